/*
 * Shows the details of one waybill. It reads the order number and three status strings from the
 * launching Intent, then posts them with the stored sign and token to the order-detail endpoint.
 * From the parsed response it fills the sender, receiver, goods, remark and driver views. initView
 * must have found the views before initListener runs, because initListener shows the loading state
 * and starts the request at once. The downloaded order is kept in orderData, which onClick reads.
 * Until a response with data arrives, taps on the call-driver and tracking buttons do nothing; the
 * tracking button opens FollowingActivity with the order number.
 */
package cn.velmeno.partner.module.myorders.module.done;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.model.MyOrderDetails;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
import cn.velmeno.partner.ui.PhoneDialer;
import cn.velmeno.partner.util2.HtmlUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.widget.FButton;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运单详情页
 */
public class CommonDriverArriveEndPlaceActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private Button actionButton;
	/**
	 * The title bar's settings button; initData hides it, and nothing else uses it.
	 */
	private Button hiddenButton;
	
	/**
	 * The last response payload. It is null before the first response and again after a response
	 * without data, and onClick ignores taps while it is null.
	 */
	private MyOrderDetails.Data orderData;
	/**
	 * These four fields are copied from Intent extras in initListener and sent as form fields. A
	 * missing extra stays null and is put into the request map as null.
	 */
	private String orderSn;
	private String orderStatus;
	private String orderQuoteStatus;
	private String orderAssignStatus;

	private ImageView driverPortrait;
	private TextView driverName;
	private RatingBar driverRating;
	private TextView cartTypeDesc;
	private TextView cooperationTimes;
	// 司机通知按钮
	private FButton callDriverButton;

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
	private TextView consignorQuoteView;
	private TextView remarkView;
	private MyGridView goodsGrid;

	/**
	 * Holds the full image URLs built in fillOrderDetails. It is replaced only when a response
	 * carries at least one image, so it stays null until then.
	 */
	List<String> goodsImageUrls;
	private ArriveEndPlaceImageAdapter goodsAdapter;

	private FButton followButton;
	LoadingLayout loadingLayout;
	private Button backButton;

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_order_arrive_end_place);
	}

	@Override
	protected void initView() {
		// 司机信息
		this.driverPortrait = (ImageView) super.findViewById(R.id.order_driver_portrait);
		this.driverName = (TextView) super.findViewById(R.id.order_driver_name);
		this.driverRating = (RatingBar) super.findViewById(R.id.ratingBar_driver);
		this.cartTypeDesc = (TextView) findViewById(R.id.order_driver_cart_type_desc);
		this.cooperationTimes = (TextView) super.findViewById(R.id.order_cooperation_times);
		this.callDriverButton = (FButton) findViewById(R.id.action_call_driver);

		this.orderSnView = (TextView) super.findViewById(R.id.order_sn);
		this.createTimeView = (TextView) super.findViewById(R.id.create_time);
		this.consignorAddressView = (TextView) super.findViewById(R.id.consignor_address);
		this.consignorNameView = (TextView) super.findViewById(R.id.consignor_name);
		this.consignorTelView = (TextView) super.findViewById(R.id.consignor_tel);
		this.consigneeAddressView = (TextView) super.findViewById(R.id.consignee_address);
		this.consigneeNameView = (TextView) super.findViewById(R.id.consignee_name);
		this.consigneeTelView = (TextView) super.findViewById(R.id.consignee_tel);
		this.deliveryDateView = (TextView) super.findViewById(R.id.goods_delivery_date);
		this.arrivalDateView = (TextView) super.findViewById(R.id.goods_arrival_date);
		this.cartView = (TextView) super.findViewById(R.id.cart);
		this.goodsNameView = (TextView) super.findViewById(R.id.goods_name);
		this.goodsAttrView = (TextView) super.findViewById(R.id.goods_attr);
		this.weightView = (TextView) super.findViewById(R.id.weight);
		this.volumeView = (TextView) super.findViewById(R.id.volume);
		this.consignorQuoteView = (TextView) super.findViewById(R.id.consignor_quote);
		this.remarkView = (TextView) super.findViewById(R.id.remark);

		this.goodsGrid = (MyGridView) super.findViewById(R.id.goods_images);
		this.followButton = (FButton) super.findViewById(R.id.order_follow_button);
		this.loadingLayout = (LoadingLayout) super.findViewById(R.id.loadingLayout);

		// Despite its name, this field holds the layout's refresh button. Its listener and the
		// loading layout's click listener are each constructed with this activity.
		this.backButton = (Button) super.findViewById(R.id.order_refresh_button);
		this.backButton.setOnClickListener(new ArriveEndPlaceRefreshClickListener(this));
		this.loadingLayout.setOnClickListener(new ArriveEndPlaceReloadClickListener(this));
	}

	@Override
	protected void initListener() {
		// These fields must be set before requestOrderDetails runs, because it reads them into the
		// form.
		this.orderSn = super.getIntent().getStringExtra("order_sn");
		this.orderStatus = super.getIntent().getStringExtra("order_status");
		this.orderQuoteStatus = super.getIntent().getStringExtra("order_quote_status");
		this.orderAssignStatus = super.getIntent().getStringExtra("order_assign_status");

		// The loading state is shown before the request goes out. fillOrderDetails switches it to
		// the empty state when the response has no data.
		this.loadingLayout.showLoading();
		this.requestOrderDetails();
	}

	@Override
	protected void initData() {
		this.titleView = (TextView) super.findViewById(R.id.bar_title);
		this.actionButton = (Button) super.findViewById(R.id.main_nav_back_button);
		this.hiddenButton = (Button) super.findViewById(R.id.main_nav_setting_button);

		this.titleView.setText("运单详情");
		this.hiddenButton.setVisibility(View.GONE);
		this.actionButton.setOnClickListener(new ArriveEndPlaceBackClickListener(this));
	}

	@Override
	protected void loadData() {
		// 司机通知按钮
		this.callDriverButton.setOnClickListener(this);
		// 在途跟踪按钮
		this.followButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Taps before a response with data has been stored are ignored, so neither action can read
		// a null order.
		if (this.orderData == null) {
			return;
		}
		switch (view.getId()) {
			// 司机通知
			case R.id.action_call_driver :
				// Dials the number taken from the response, not from any Intent extra.
				PhoneDialer.call(context, this.orderData.driver_tel);
				break;
			// 在途跟踪
			case R.id.order_follow_button : {
				Intent intent = new Intent();
				// The order number is taken from the response rather than the Intent field, so
				// tracking follows the order that is actually shown.
				intent.putExtra("order_sn", orderData.order_sn);
				intent.setClass(context, FollowingActivity.class);
				this.startActivity(intent);
				break;
			}
		}
	}

	/**
	 * 运单详情
	 */
	final void requestOrderDetails() {
		Map<String, String> params = new HashMap<String, String>();
		// form_token and time are each read from the clock by a separate call, so they can differ
		// by a millisecond.
		params.put("form_token", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
		params.put("time", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
		params.put("order_sn", orderSn);
		params.put("order_status", orderStatus);
		params.put("order_quote_status", orderQuoteStatus);
		params.put("order_assign_status", orderAssignStatus);
		// sign and token come from saved preferences and are sent as empty strings when none are
		// stored.
		params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		params.put("token", PreferenceHelper.getInstance().getString("token", ""));

		// The callback is constructed with this activity. The string tag is passed through to
		// NetworkManager as is.
		NetworkManager.postForm("https://api.freight.example/orders/ordersDetail", params,
				new ArriveEndPlaceRequestCallback(this), "request_not_offer_order_details", context);
	}

	/**
	 * 填充运单详情
	 * 
	 * @param orderDetails
	 */
	void fillOrderDetails(MyOrderDetails orderDetails) {
		// The payload is stored before the null check, so a response without data also clears any
		// earlier order and disables the buttons.
		this.orderData = orderDetails.data;
		if (this.orderData == null) {
			loadingLayout.showEmpty();
			return;
		}

		this.orderSnView.setText("运单号" + this.orderData.order_sn);

		// A null timestamp is formatted from "0" instead, so the view always receives formatted
		// text. Both goods dates below use the same fallback.
		this.createTimeView.setText((this.orderData.create_time == null) ? TimeUtils.formatTimestamp("0") : TimeUtils
				.formatTimestamp(this.orderData.create_time));
		this.consignorAddressView.setText(this.orderData.consignor_address);
		this.consignorNameView.setText(this.orderData.consignor_name);
		this.consignorTelView.setText(this.orderData.consignor_tel);
		this.consigneeAddressView.setText(this.orderData.consignee_address);
		this.consigneeNameView.setText(this.orderData.consignee_name);
		this.consigneeTelView.setText(this.orderData.consignee_tel);
		this.deliveryDateView
				.setText((this.orderData.goods_delivery_date == null) ? TimeUtils.formatTimestamp("0") : TimeUtils
						.formatTimestamp(this.orderData.goods_delivery_date));
		this.arrivalDateView
				.setText((this.orderData.goods_arrival_date == null) ? TimeUtils.formatTimestamp("0") : TimeUtils
						.formatTimestamp(this.orderData.goods_arrival_date));
		this.goodsNameView.setText(this.orderData.goods_name);
		this.goodsAttrView.setText(this.orderData.goods_attr_desc);
		this.weightView.setText(this.orderData.weight);
		this.volumeView.setText(this.orderData.volume);
		this.consignorQuoteView.setText(this.orderData.consignor_quote);

		// 货物图片
		if (this.orderData.goods_image != null && this.orderData.goods_image.size() > 0) {
			this.goodsImageUrls = new ArrayList<String>();
			for (int i = 0; i < this.orderData.goods_image.size(); i++) {
				this.goodsImageUrls.add("http://api.freight.example" + this.orderData.goods_image.get(i));
			}
			// A new adapter and item-click listener, both constructed with this activity, are set
			// on every fill that has images.
			this.goodsAdapter = new ArriveEndPlaceImageAdapter(this);
			this.goodsGrid.setAdapter(this.goodsAdapter);
			this.goodsGrid.setOnItemClickListener(new ArriveEndPlaceImageClickListener(this));
		}

		// Each flag is true only when its field parses to 1. "1" gives true; "0", empty or null
		// gives false; a non-numeric value makes Integer.parseInt throw NumberFormatException.
		boolean includeTax = !TextUtils.isEmpty(this.orderData.include_tax) ? Integer
				.parseInt(this.orderData.include_tax) == 1 : false;
		boolean needCarry = !TextUtils.isEmpty(this.orderData.need_carry) ? Integer
				.parseInt(this.orderData.need_carry) == 1 : false;
		boolean needInsure = !TextUtils.isEmpty(this.orderData.need_insurance) ? Integer
				.parseInt(this.orderData.need_insurance) == 1 : false;

		// 特殊备注
		Spanned spRemarks = Html.fromHtml(HtmlUtils.appendIcons(this.orderData.remark, includeTax, needCarry,
				needInsure), HtmlUtils.createImageGetter(context), null);
		// HtmlUtils adds icons for the three flags to the remark before Html.fromHtml styles it.
		// The image getter from HtmlUtils supplies drawables for any image tags in that HTML.
		this.remarkView.setText(spRemarks);

		// 司机信息
		Picasso.with(context).load("http://api.freight.example" + this.orderData.driver_portrait).placeholder(R.drawable.default_portrait)
				.resize(100, 100).centerCrop().into(this.driverPortrait);
		// Picasso shows the default portrait while the driver's image loads, then scales it to 100
		// by 100 and center-crops it.
		this.driverName.setText(this.orderData.driver_name);
		// The rating is set only when star is non-empty. For example, "4.5" becomes 4.5f, while a
		// non-numeric value makes Float.parseFloat throw.
		if (this.orderData.driver_assess.star != null && !"".equals(this.orderData.driver_assess.star)) {
			this.driverRating.setRating(Float.parseFloat(this.orderData.driver_assess.star));
		}
		this.cooperationTimes.setText(this.orderData.cooperation_times);
		this.cartTypeDesc.setText(this.orderData.driver_cart_type_desc);
		this.cartView.setText(this.orderData.cart);
	}
}
