/*
 * Fetches one order's details from the server, shows them read-only, and offers revoking the order
 * from the title bar plus republishing it or assigning a driver from two buttons. initListener
 * copies the order number and three status strings from the Intent and posts the detail request
 * straight away; NoOfferOrderCallback receives the reply, and showOrder fills the views and the
 * image grid from its payload. Every action opens an AlertBuilder confirmation whose listener
 * objects get this activity; the package-private final methods are visible to those listeners
 * because they share the package. EventBus registration spans from initBundle to onDestroy, and an
 * EventClose with isClose true finishes the screen.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.FindGoodsOrder;
import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.AssignedDriverBetaActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.util2.HtmlUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.widget.FButton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfOrderNoOfferActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private Button leftButton;
	private Button revokeButton;
	
	private TextView orderSnView;
	private TextView createTimeView;
	private TextView consignorAddressView;
	private TextView consignorNameView;
	private TextView consignorTelView;
	private TextView consigneeAddressView;
	private TextView consigneeNameView;
	private TextView consigneeTelView;
	private TextView deliveryDateView;
	private TextView arrivalDateView;
	private TextView cartView;
	private TextView goodsNameView;
	private TextView goodsAttrView;
	private TextView weightView;
	private TextView volumeView;
	
	private TextView quoteView;
	private TextView remarkView;
	
	private MyGridView imageGrid;
	private NoOfferImageAdapter imageAdapter;
	
	private FButton republishButton;	//重新修改发布
	private FButton reassignButton;	//重新指派
	
	private Button backButton;
	LoadingLayout loadingLayout;
	/**
	 * Order number from the order_sn extra; included in every request and passed to the republish
	 * and assign dialogs.
	 */
	private String orderSn;
	/**
	 * These three status strings come from Intent extras and are only forwarded in the detail
	 * request.
	 */
	private String orderStatus;
	private String orderQuoteStatus;
	private String orderAssignStatus;
	
	/**
	 * Holds the payload from the latest showOrder call; stays null before any reply and becomes
	 * null for a reply without data.
	 */
	private FindGoodsOrder.Data orderData;

	/**
	 * Filled in showOrder with one absolute URL per goods image; a later order without images
	 * leaves the old list in place.
	 */
	List<String> imageUrls;
	AlertDialog dialog;
	
	/**
	 * Goes out as order_id in the square request and is handed to the assign dialog.
	 */
	String orderId;
	
	@Override
	protected void initBundle(Bundle arg0) {
		// The layout has to be set before initView and initData look up their views; the EventBus
		// registration here is undone in onDestroy.
		setContentView(R.layout.activity_self_order_no_offer);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initView() {
		
		orderSnView = (TextView) findViewById(R.id.orderSnView);
		createTimeView = (TextView) findViewById(R.id.createTimeView);
		consignorAddressView = (TextView) findViewById(R.id.consignorAddressView);
		consignorNameView = (TextView) findViewById(R.id.consignorNameView);
		consignorTelView = (TextView) findViewById(R.id.consignorTelView);
		consigneeAddressView = (TextView) findViewById(R.id.consigneeAddressView);
		consigneeNameView = (TextView) findViewById(R.id.consigneeNameView);
		consigneeTelView = (TextView) findViewById(R.id.consigneeTelView);
		deliveryDateView = (TextView) findViewById(R.id.deliveryDateView);
		arrivalDateView = (TextView) findViewById(R.id.arrivalDateView);
		cartView = (TextView) findViewById(R.id.cartView);
		goodsNameView = (TextView) findViewById(R.id.goodsNameView);
		goodsAttrView = (TextView) findViewById(R.id.goodsAttrView);
		weightView = (TextView) findViewById(R.id.weightView);
		volumeView = (TextView) findViewById(R.id.volumeView);
		quoteView = (TextView) findViewById(R.id.quoteView);
		remarkView = (TextView) findViewById(R.id.remarkView);
		imageGrid = (MyGridView) findViewById(R.id.imageGrid);
	
		republishButton = (FButton) findViewById(R.id.republishButton);
		reassignButton = (FButton) findViewById(R.id.reassignButton);
		loadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
		
		backButton = (Button) findViewById(R.id.backButton);
		// The back button and loading layout each get a listener object bound to this activity;
		// the two action buttons use onClick.
		backButton.setOnClickListener(new NoOfferRetryClickListener(this));
		loadingLayout.setOnClickListener(new NoOfferReloadClickListener(this));
	}

	@Override
	protected void initListener() {
		// getStringExtra returns null for a missing extra, and that null goes into the request map
		// unchanged.
		orderSn = getIntent().getStringExtra("order_sn");
		orderStatus = getIntent().getStringExtra("order_status");
		orderQuoteStatus = getIntent().getStringExtra("order_quote_status");
		orderAssignStatus = getIntent().getStringExtra("order_assign_status");
		// Depends on loadingLayout from initView, so that method must already have run.
		loadingLayout.showLoading();
		requestOrderDetail();
	}

	@Override
	protected void initData() {
		titleView = (TextView) findViewById(R.id.titleView);
		leftButton = (Button) findViewById(R.id.leftButton);
		revokeButton = (Button) findViewById(R.id.revokeButton);
		
		titleView.setText("运单详情");
		revokeButton.setText("撤销运单");
		
		leftButton.setOnClickListener(new NoOfferBackClickListener(this));
		revokeButton.setOnClickListener(new NoOfferActionClickListener(this));
	}
	
	final void showRevokeDialog()
	{
		// The cancel label is in the positive slot and the confirm label in the negative slot, so
		// confirmation runs the listener given to setNegativeButton.
		new AlertBuilder(this)
		.setTitle("提示")
		.setMessage("您确认撤销此条运单吗？")
		.setStyle(3)
		.setPositiveButton("取消", new NoOfferNegativeDialogListener(this))
		.setNegativeButton("确认", new NoOfferPositiveDialogListener(this))
		.show2();
	}
	
	final void requestCancelOrder()
	{
		Map<String, String> map = new HashMap<String,String>();
		// Two separate currentTimeMillis calls feed form_token and time, so the two values may
		// differ by one millisecond.
		map.put("form_token", System.currentTimeMillis()+"");
		map.put("time", System.currentTimeMillis()+"");
		map.put("order_sn", orderSn);
		// If no sign or token is stored, empty strings are sent in their place.
		map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		map.put("token", PreferenceHelper.getInstance().getString("token", ""));
		
		// Tagged post_cancel_order so onDestroy can cancel it.
		NetworkManager.postForm("https://api.example/orders/cancelOrder", map, new CancelOrderCallback2(this), "post_cancel_order", context);
	}
	
	final void requestPutIntoSquare()
	{
		Map<String, String> map = new HashMap<String,String>();
		map.put("form_token", System.currentTimeMillis()+"");
		map.put("time", System.currentTimeMillis()+"");
		map.put("order_id", orderId);
		map.put("order_sn", orderSn);
		map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		map.put("token", PreferenceHelper.getInstance().getString("token", ""));
		
		// Tagged post_put_order_into_square, one of the three tags onDestroy cancels.
		NetworkManager.postForm("https://api.example/freightSource/orderAllowBroadcast", map, new DropToHallCallback(this), "post_put_order_into_square", context);
	}
	
	private void showDiscardDialog() {
		new AlertBuilder(this)
		.setTitle("提示")
		.setMessage("您确认将此运单丢进广场吗？")
		.setStyle(3)
		.setPositiveButton("取消", new NoOfferInfoDialogListener(this))
		.setNegativeButton("确认", new NoOfferDialogAcceptListener(this))
		.show2();
	}

	@Override
	protected void loadData() {
		republishButton.setOnClickListener(this);
		reassignButton.setOnClickListener(this);
	}

	final void requestOrderDetail()
	{
		Map<String, String> map = new HashMap<String,String>();
		map.put("form_token", System.currentTimeMillis()+"");
		map.put("time", System.currentTimeMillis()+"");
		map.put("order_sn", orderSn);
		map.put("order_status", orderStatus);
		map.put("order_quote_status", orderQuoteStatus);
		map.put("order_assign_status", orderAssignStatus);
		map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		map.put("token", PreferenceHelper.getInstance().getString("token", ""));
		
		// NoOfferOrderCallback handles the reply and is given this activity; the tag
		// request_order_details is cancelled in onDestroy.
		NetworkManager.postForm("https://api.example/freightSource/orderSeekCarDetail", map, new NoOfferOrderCallback(this), "request_order_details", context);
	}
	
	void showOrder(FindGoodsOrder order) {
		orderData = order.data;
		// Missing data switches the loading layout to its empty state and leaves every detail view
		// untouched.
		if (orderData == null) {
			loadingLayout.showEmpty();
		} else {
			orderSnView.setText("运单号" + orderData.order_sn);
			// A null time is formatted from "0" instead of being left blank; the delivery and
			// arrival dates follow the same rule.
			createTimeView.setText(orderData.create_time == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(orderData.create_time));
			consignorAddressView.setText(orderData.consignor_address);
			consignorNameView.setText(orderData.consignor_name);
			consignorTelView.setText(orderData.consignor_tel);
			consigneeAddressView.setText(orderData.consignee_address);
			consigneeNameView.setText(orderData.consignee_name);
			consigneeTelView.setText(orderData.consignee_tel);
			deliveryDateView.setText(orderData.goods_delivery_date == null ? TimeUtils.formatTimestamp("0") :TimeUtils.formatTimestamp(orderData.goods_delivery_date));
			arrivalDateView.setText(orderData.goods_arrival_date == null ? TimeUtils.formatTimestamp("0") :TimeUtils.formatTimestamp(orderData.goods_arrival_date));
			goodsNameView.setText(orderData.goods_name);
			goodsAttrView.setText(orderData.goods_attr_desc);
			weightView.setText(orderData.weight);
			volumeView.setText(orderData.volume);
			quoteView.setText(orderData.consignor_quote);
			// An image adapter and click listener are installed only when at least one image is
			// present; otherwise the grid keeps whatever it had.
			if (orderData.goods_image != null && orderData.goods_image.size() > 0) {
				imageUrls = new ArrayList<String>();
				for (int i = 0; i < orderData.goods_image.size(); i++) {
					// The relative image path is prefixed with the API host over plain HTTP, so a
					// path /a.jpg becomes the host followed by /a.jpg.
					imageUrls.add("http://api.example" + orderData.goods_image.get(i).image);
				}
				imageAdapter = new NoOfferImageAdapter(this);
				imageGrid.setAdapter(imageAdapter);
				imageGrid.setOnItemClickListener(new NoOfferImageClickListener(this));
			}
			
			// A flag is true only for the exact string "1"; null, "" and "0" give false, and a
			// value such as "1.0" makes parseInt throw NumberFormatException.
			boolean includeTax = TextUtils.isEmpty(orderData.include_tax) ? false : Integer.parseInt(orderData.include_tax) == 1;
			boolean needCarry = TextUtils.isEmpty(orderData.need_carry) ? false : Integer.parseInt(orderData.need_carry) == 1;
			boolean needInsurance = TextUtils.isEmpty(orderData.need_insurance) ? false : Integer.parseInt(orderData.need_insurance) == 1;
			// The remark and flags become HTML through appendIcons, and Html.fromHtml renders it
			// with the context-based image getter and no custom tag handler.
			remarkView.setText(Html.fromHtml(HtmlUtils.appendIcons(orderData.remark, includeTax, needCarry, needInsurance), HtmlUtils.createImageGetter(context), null));
			
			cartView.setText(orderData.cart);
		}
	}
	
	private void showReassignDialog(String orderSn, String orderId)
	{
		AlertBuilder ab = new AlertBuilder(this)
		.setTitle("提示")
		.setMessage("您确认将此运单指派司机吗？")
		.setStyle(3)
		.setPositiveButton("取消", new NoOfferDismissListener(this))
		.setNegativeButton("确认", new NoOfferActionDialogListener(this, orderSn, orderId));
		
		ab.show2();
	}
	
	final void openAssignedDriver(String orderSn, String orderId)
	{
		 Intent it = new Intent();
		 it.setClass(context, AssignedDriverBetaActivity.class);
		 it.putExtra("order_sn", orderSn);
		 it.putExtra("order_id", orderId);
		 // Unlike the refused-order screen, this adds a from extra with the value 3002 to the
		 // assign screen's Intent.
		 it.putExtra("from", 3002);
		 startActivity(it);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the same tags given to postForm; the unregister that follows stops EventClose
		// delivery to this instance.
		NetworkManager.cancel("post_cancel_order");
		NetworkManager.cancel("request_order_details");
		NetworkManager.cancel("post_put_order_into_square");
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onClick(View v) {
		// Routes by view id; orderSn and orderId are read when the click happens, not when the
		// listener is set.
		switch (v.getId()) {
		case R.id.republishButton:
				showRepublishDialog(orderSn);
			break;
		case R.id.discardButton:
				showDiscardDialog();
			break;
		case R.id.reassignButton:
				showReassignDialog(orderSn, orderId);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 确认重新修改发布运单的对话框
	 */
	private void showRepublishDialog(final String orderSn)
	{
		new AlertBuilder(context)
		.setTitle("提示")
		.setMessage("您确认将该运单重新修改发布吗？")
		.setStyle(3)
		.setPositiveButton("取消", new NoOfferCancelDialogListener(this))
		.setNegativeButton("确认", new NoOfferEditOrderListener(this, orderSn)).show2();
	}

	/**
	 * EventBus invokes this on the main thread for each EventClose posted while registered; only
	 * an event whose isClose is true finishes the activity.
	 */
	public void onEventMainThread(EventClose eventClose) {
		if (eventClose != null && eventClose.isClose()) {
			finish();
		}
	}
}
