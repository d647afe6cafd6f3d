/*
 * Shows the details of one freight order that has not been quoted yet, and lets the user send a
 * price for it. The order is identified by four intent extras, which are forwarded to a detail
 * request. showOrderDetail fills the views from the returned FindGoodsOrder, or shows the empty
 * state when it carries no data. submitQuote posts the trimmed price together with the stored sign
 * and token. Both requests are tagged, and onDestroy cancels them by those tags.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.FindGoodsOrder;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.HtmlUtils;
import cn.velmeno.partner.util2.InputUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.widget.FButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the fetched order and the image URL list that showOrderDetail builds. The helper
 * listeners, callbacks and adapter are each constructed with this activity.
 */
public class NotOfferActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private Button backButton, moreButton;
	
	private TextView orderSnView, createTimeView;
	private TextView consignorAddressView, consignorNameView, consignorTelView;
	private TextView consigneeAddressView, consigneeNameView, consigneeTelView;
	private TextView deliveryDateView, arrivalDateView;
	private TextView cartView;
	private TextView goodsNameView, goodsAttrView, weightView, volumeView;
	private TextView quoteView;
	private TextView remarkView;
	private MyGridView goodsImageGrid;
	private EditText priceInput;
	private FButton submitButton;
	
	private NotOfferImageAdapter imageAdapter;

	/**
	 * These are copied from the intent in initListener and passed unchanged as parameters of the
	 * detail request.
	 */
	private String orderSn, orderStatus, orderQuoteStatus, orderAssignStatus;

	/**
	 * Sent as order_id when a quote is submitted.
	 */
	String orderId;

	private FindGoodsOrder.Data order;
	/**
	 * Absolute image addresses, built by putting the fixed host string in front of each relative
	 * path. A new list is made only when the order has at least one image; otherwise the field
	 * keeps its previous value.
	 */
	List<String> imageUrls;
	AlertDialog dialog;

	LoadingLayout loadingLayout;
	private Button reloadButton;
	@Override
	public void onClick(View v) {
		
		// Only the submit button is routed here, because loadData registers this activity as its
		// listener.
		switch (v.getId()) {
		
		case R.id.btn_submit:
			submitQuote();
			break;
		
		}
		
	}

	@Override
	protected void initBundle(Bundle bundle) {
		setContentView(2130903072);
	}

	@Override
	protected void initView() {
		orderSnView = (TextView) findViewById(R.id.tv_order_sn);
		createTimeView = (TextView) findViewById(R.id.tv_create_time);

		consignorAddressView = (TextView) findViewById(R.id.tv_consignor_address);
		consignorNameView = (TextView) findViewById(R.id.tv_consignor_name);
		consignorTelView = (TextView) findViewById(R.id.tv_consignor_tel);

		consigneeAddressView = (TextView) findViewById(R.id.tv_consignee_address);
		consigneeNameView = (TextView) findViewById(R.id.tv_consignee_name);
		consigneeTelView = (TextView) findViewById(R.id.tv_consignee_tel);

		deliveryDateView = (TextView) findViewById(R.id.tv_delivery_date);
		arrivalDateView = (TextView) findViewById(R.id.tv_arrival_date);

		cartView = (TextView) findViewById(R.id.tv_cart);

		goodsNameView = (TextView) findViewById(R.id.tv_goods_name);
		goodsAttrView = (TextView) findViewById(R.id.tv_goods_attr);
		weightView = (TextView) findViewById(R.id.tv_weight);
		volumeView = (TextView) findViewById(R.id.tv_volume);
		quoteView = (TextView) findViewById(R.id.tv_consignor_quote);
		remarkView = (TextView) findViewById(R.id.tv_remark);

		goodsImageGrid = (MyGridView) findViewById(R.id.gv_goods_image);

		priceInput = (EditText) findViewById(R.id.et_price);

		submitButton = (FButton) findViewById(R.id.btn_submit);

		loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
		reloadButton=(Button) findViewById(R.id.reload);
		// The reload button and the loading layout each get their own listener object that holds
		// this activity.
		reloadButton.setOnClickListener(new NotOfferRefreshListener(this));
		loadingLayout.setOnClickListener(new NotOfferReloadListener(this));
	}

	@Override
	protected void initListener() {
		// getStringExtra returns null for a missing extra, and HashMap accepts the null as the
		// parameter value.
		orderSn = getIntent().getStringExtra("order_sn");
		orderStatus = getIntent().getStringExtra("order_status");
		orderQuoteStatus = getIntent().getStringExtra("order_quote_status");
		orderAssignStatus = getIntent().getStringExtra("order_assign_status");
		// The loading state stays visible until the request's callback replaces it.
		loadingLayout.showLoading();
		loadOrderDetail();
	}

	@Override
	protected void initData() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (Button) findViewById(R.id.btn_back);
		moreButton = (Button) findViewById(R.id.btn_more);

		titleView.setText("运单详情");
		moreButton.setVisibility(View.GONE);
		backButton.setOnClickListener(new NotOfferCloseListener(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// On a finger-down outside the focused view, the soft keyboard is hidden before the event
		// is dispatched as usual. All other actions go to the window first, and to onTouchEvent
		// only when the window does not consume them.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			View v = NotOfferActivity.this.getCurrentFocus();

			if (InputUtils.isTouchOutside(v, event)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(event);
		}

		if (getWindow().superDispatchTouchEvent(event)) {
			return true;
		}
		return onTouchEvent(event);
	}

	@Override
	protected void loadData() {
		submitButton.setOnClickListener(this);
	}


	/**
	 * 加载运单详情
	 */
	 final void loadOrderDetail() {


		Map<String, String> params = new HashMap<String, String>();
		// form_token and time come from separate clock reads, so they can differ by a millisecond.
		params.put("form_token", System.currentTimeMillis()+"");
		params.put("time", System.currentTimeMillis()+"");
		params.put("orderSn", orderSn);
		params.put("order_status", orderStatus);
		params.put("order_quote_status", orderQuoteStatus);
		params.put("order_assign_status", orderAssignStatus);
		// An empty string is sent when no sign or token has been stored.
		params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		params.put("token", PreferenceHelper.getInstance().getString("token", ""));

		// This tag must match the one cancelled in onDestroy.
		NetworkManager
				.postForm("https://api.freight.example/freightSource/orderSeekGoodsDetail",
						params,
						new NotOfferDetailCallback(this),
						"request_not_offer_order_details",
						context);
	}

	/**
	 * 显示订单详情
	 */
	void showOrderDetail(FindGoodsOrder data) {
		// A response without data only switches the layout to its empty state and leaves every
		// view untouched.
		order = data.data;
		if (order == null) {
			loadingLayout.showEmpty();
		} else {
			orderSnView.setText("运单号"+order.order_sn);
			// A missing timestamp is formatted from "0" instead of leaving the field blank.
			createTimeView.setText(order.create_time==null? TimeUtils.formatTimestamp("0"):TimeUtils.formatTimestamp(order.create_time));

			consignorAddressView.setText(order.consignor_address);
			consignorNameView.setText(order.consignor_name);
			consignorTelView.setText(order.consignor_tel);

			consigneeAddressView.setText(order.consignee_address);
			consigneeNameView.setText(order.consignee_name);
			consigneeTelView.setText(order.consignee_tel);

			deliveryDateView.setText(order.goods_delivery_date==null?TimeUtils.formatTimestamp("0"):TimeUtils.formatTimestamp(order.goods_delivery_date));
			arrivalDateView.setText(order.goods_arrival_date==null?TimeUtils.formatTimestamp("0"):TimeUtils.formatTimestamp(order.goods_arrival_date));

			goodsNameView.setText(order.goods_name);
			goodsAttrView.setText(order.goods_attr_desc);
			weightView.setText(order.weight);
			volumeView.setText(order.volume);
			quoteView.setText(order.consignor_quote);

			// 设置货物图片
			if (order.goods_image != null && order.goods_image.size() > 0) {
				imageUrls = new ArrayList<>();
				for (int i = 0; i < order.goods_image.size(); i++) {
					imageUrls.add("http://api.freight.example" + order.goods_image.get(i).image);
				}
				imageAdapter = new NotOfferImageAdapter(this);
				goodsImageGrid.setAdapter(imageAdapter);
				goodsImageGrid.setOnItemClickListener(new NotOfferImageClickListener(this));
			}

			// 处理一下运单备注
			boolean includeTax = false;
			// A flag is true only when its field parses to exactly 1, so "1" gives true and "0"
			// gives false. An empty or null field leaves it false, and non-numeric text makes
			// parseInt throw NumberFormatException.
			if (!TextUtils.isEmpty(order.include_tax)) {
				includeTax = Integer.parseInt(order.include_tax) == 1;
			}
			boolean needCarry = false;
			if (!TextUtils.isEmpty(order.need_carry)) {
				needCarry = Integer.parseInt(order.need_carry) == 1;
			}
			boolean needInsurance = false;
			if (!TextUtils.isEmpty(order.need_insurance)) {
				needInsurance = Integer.parseInt(order.need_insurance) == 1;
			}

			// The remark and the three flags are turned into HTML with icons. fromHtml then
			// resolves the image tags through an image getter built from the context.
			String text = HtmlUtils.appendIcons(order.remark, includeTax, needCarry, needInsurance);
			Spanned spanned = Html.fromHtml(text, HtmlUtils.createImageGetter(context), null);
			remarkView.setText(spanned);

			cartView.setText(order.cart);

		}
	}

	/**
	 * 提交报价
	 */
	private void submitQuote() {
		// The text is trimmed, so input made only of spaces counts as empty.
		String inputPrice = priceInput.getText().toString().trim();
		if (TextUtils.isEmpty(inputPrice)) {
			// When the input is empty, a toast is shown and the keyboard opens on the price field,
			// and no request is sent.
			ToastUtil.show(context, "请输入您的报价");
			InputUtils.showKeyboard(priceInput);
		} else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("form_token", System.currentTimeMillis()+"");
            params.put("time", System.currentTimeMillis()+"");
            params.put("order_id", orderId);
            params.put("price", inputPrice);
            params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
            params.put("token", PreferenceHelper.getInstance().getString("token", ""));

			// This tag must match the one cancelled in onDestroy.
			NetworkManager.postForm("https://api.freight.example/freightSource/orderQuote", params,
					new NotOfferQuoteCallback(this),
					"post_my_offer", context);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels both requests this screen can start, using the same tags that were passed to
		// postForm.
		NetworkManager.cancel("post_my_offer");
		NetworkManager.cancel("request_not_offer_order_details");
	}
}
