/*
 * Shows one order's details together with the exception reported on it, the assigned driver, and
 * the goods and exception photos. initListener reads the order id and three status strings from
 * the launching intent, shows the loading state and posts them, with the stored sign and token, to
 * the order-detail endpoint. showOrderDetails takes a parsed MyOrderDetails, keeps its data in
 * orderData and writes it into the text views, building full image URLs for the two grids. The
 * call button dials the driver's number from orderData, so it does nothing until a response has
 * been shown.
 */
package cn.velmeno.partner.module.myorders.module.inexception;

import android.os.Bundle;
import android.text.Html;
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
import java.util.regex.Pattern;

public class ExceptionDetailsActivity extends BaseActivity implements View.OnClickListener {
	/* Components */
	private ImageView driverPortraitView;
	private TextView  driverNameText;
	private RatingBar ratingBar;
	private TextView  cooperationTimesText;
	private TextView  carTypeText;
	private TextView  addressText;
	private TextView  exceptionTypeText;
	private TextView  exceptionRemarkText;
	private FButton   callButton;
	private TextView  orderSnText;
	private TextView  createTimeText;
	private TextView  consignorAddressText;
	private TextView  consignorNameText;
	private TextView  consignorTelText;
	private TextView  consigneeAddressText;
	private TextView  consigneeNameText;
	private TextView  consigneeTelText;

	private MyGridView          exceptionImageGrid;
	private DetailsExceptionImageAdapter exceptionImageAdapter;
	private MyGridView          goodsImageGrid;
	private DetailsGoodsImageAdapter goodsImageAdapter;
	private Button reloadButton;
	private Button orderTab;
	private Button exceptionTab;

	private TextView deliveryDateText;
	private TextView arrivalDateText;
	private TextView cartText;
	private TextView goodsNameText;
	private TextView goodsAttrText;
	private TextView weightText;
	private TextView volumeText;
	private TextView quoteText;
	private TextView remarkText;
	private TextView titleText;
	/**
	 * Shows the loading, error, empty and content states
	 */
	LoadingLayout loadingLayout;
	/**
	 * Order Sn
	 */
	private String orderSn;
	/**
	 * Order status
	 */
	private String orderStatus;
	/**
	 * Quote status
	 */
	private String quoteStatus;
	/**
	 * Assign status
	 */
	private String assignStatus;
	/**
	 * Order data
	 */
	MyOrderDetails.Data orderData;

	/**
	 * Full goods image URLs, built in showOrderDetails only when the response lists goods images;
	 * null until then, and the same holds for the exception list below.
	 */
	List<String> goodsImageUrls;
	List<String> exceptionImageUrls;

	/**
	 * Only the call button is handled; before a response has set orderData the tap is ignored
	 * rather than dialing with no data.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.call_button:
				if (orderData != null) {
					PhoneDialer.dial(context, orderData.driver_tel);
				}
				break;
		}
	}
	/**
	 * Sets the layout that every findViewById in initView and initData depends on, so this has to
	 * run before them.
	 */
	@Override
	protected void initBundle(Bundle bundle) {
		setContentView(R.layout.order_details);
	}

	@Override
	protected void initView() {
		addressText    = (TextView) findViewById(R.id.details_exception_address);
		exceptionTypeText   = (TextView) findViewById(R.id.details_exception_type);
		exceptionRemarkText = (TextView) findViewById(R.id.details_exception_remark);

		driverPortraitView  = (ImageView) findViewById(R.id.driver_portrait);
		driverNameText      = (TextView) findViewById(R.id.driver_name);
		ratingBar           = (RatingBar) findViewById(R.id.driver_rating_star);
		carTypeText         = (TextView) findViewById(R.id.details_car_type);
		cooperationTimesText = (TextView) findViewById(R.id.cooperation_times);
		callButton = (FButton) findViewById(R.id.call_button);

		orderSnText = (TextView) findViewById(R.id.order_sn);
		createTimeText = (TextView) findViewById(R.id.details_create_date);
		consignorAddressText = (TextView) findViewById(R.id.consignor_address);
		consignorNameText = (TextView) findViewById(R.id.consignor_name);
		consignorTelText = (TextView) findViewById(R.id.consignor_tel);
		consigneeAddressText = (TextView) findViewById(R.id.consignee_address);
		consigneeNameText = (TextView) findViewById(R.id.consignee_name);
		consigneeTelText = (TextView) findViewById(R.id.consignee_tel);

		deliveryDateText = (TextView) findViewById(R.id.details_departure_date);
		arrivalDateText = (TextView) findViewById(R.id.details_arrival_date);
		cartText = (TextView) findViewById(R.id.details_cart);
		goodsNameText = (TextView) findViewById(R.id.details_goods_name);
		goodsAttrText = (TextView) findViewById(R.id.details_goods_attr);
		weightText = (TextView) findViewById(R.id.details_weight);
		volumeText = (TextView) findViewById(R.id.details_volume);
		quoteText = (TextView) findViewById(R.id.details_quote);
		remarkText = (TextView) findViewById(R.id.details_remark);

		goodsImageGrid = (MyGridView) findViewById(R.id.details_order_image_grid);
		exceptionImageGrid = (MyGridView) findViewById(R.id.details_exception_image_grid);
		loadingLayout = (LoadingLayout) findViewById(R.id.details_loading);
		reloadButton = (Button) findViewById(R.id.retry_button);
		// The retry button and a tap on the loading layout each get a helper listener built around
		// this activity.
		reloadButton.setOnClickListener(new DetailsRetryClickListener(this));
		loadingLayout.setOnClickListener(new DetailsReloadClickListener(this));

	}

	@Override
	protected void initListener() {
		// Any extra missing from the intent comes back null and is forwarded unchanged in the
		// request parameters.
		orderSn = getIntent().getStringExtra("order_sn");
		orderStatus = getIntent().getStringExtra("order_status");
		quoteStatus = getIntent().getStringExtra("order_quote_status");
		assignStatus = getIntent().getStringExtra("order_assign_status");

		// Needs loadingLayout from initView, so initView must already have run when this method is
		// called.
		loadingLayout.showLoading();
		requestOrderDetails();
	}

	@Override
	protected void initData() {
		titleText= (TextView) findViewById(R.id.title_name);
		orderTab= (Button) findViewById(R.id.consignor_tab);
		exceptionTab= (Button) findViewById(R.id.consignor_tab_assigned);

		titleText.setText("运单详情");
		exceptionTab.setText("异常详情");
		orderTab.setOnClickListener(new DetailsBackClickListener(this));
		exceptionTab.setOnClickListener(new FollowingClickListener(this));
	}

	@Override
	protected void loadData() {
		callButton.setOnClickListener(this);
	}

 	/**
 	 * Posts the order id and the three status strings as a form to the order-detail endpoint, with
 	 * the response handled by DetailsResponseCallback and the request tagged and bound to context.
 	 * A sign or token absent from preferences is sent as an empty string. It is final and
 	 * package-visible, so helpers in this package can call it again to reload.
 	 */
 	final void requestOrderDetails() {

		Map<String, String> params = new HashMap<>();
		// form_token and time both come from the millisecond clock but are read separately, so
		// they can differ by a millisecond or more.
		params.put("form_token", System.currentTimeMillis() + "");
		params.put("time", System.currentTimeMillis() + "");
		params.put("order_sn", orderSn);
		params.put("order_status", orderStatus);
		params.put("order_quote_status", quoteStatus);
		params.put("order_assign_status", assignStatus);
		params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		params.put("token", PreferenceHelper.getInstance().getString("token", ""));

 		NetworkManager.postForm(   "https://api.example/orders/ordersDetail"    // The url string
				,  params   // The request parameters
				,  new DetailsResponseCallback(this)
				,  "request_not_offer_order_details"  // The request tag
				,  context      // Activity or Fragment instance
		);
	}

	/**
	 * Stores the response's data in orderData and writes it into the views; null data shows the
	 * empty state and leaves the views untouched. It expects data.exception and data.driver_assess
	 * to be non-null, since both are dereferenced without a check.
	 */
	void showOrderDetails(MyOrderDetails details) {
		orderData = details.data;
		if (orderData == null) {
			loadingLayout.showEmpty();
			return;
			
		}

		orderSnText.setText("运单号" + orderData.order_sn);
		// A null timestamp is replaced by "0" so TimeUtils always receives a string; the delivery
		// and arrival dates use the same fallback.
		createTimeText.setText(orderData.create_time == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(orderData.create_time));
		consignorAddressText.setText(orderData.consignor_address);
		consignorNameText.setText(orderData.consignor_name);
		consignorTelText.setText(orderData.consignor_tel);
		consigneeAddressText.setText(orderData.consignee_address);
		consigneeNameText.setText(orderData.consignee_name);
		consigneeTelText.setText(orderData.consignee_tel);

		deliveryDateText.setText(orderData.goods_delivery_date == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(orderData.goods_delivery_date));
		arrivalDateText.setText(orderData.goods_arrival_date == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(orderData.goods_arrival_date));
		/* Goods name */
		goodsNameText.setText(orderData.goods_name);
		goodsAttrText.setText(orderData.goods_attr_desc);
		weightText.setText(orderData.weight);
		volumeText.setText(orderData.volume);
		quoteText.setText(orderData.consignor_quote);
		/* Order images */
		if(orderData.goods_image != null && orderData.goods_image.size() > 0) {
			goodsImageUrls = new ArrayList<>();
			for(int i = 0; i < orderData.goods_image.size(); i ++) {
				goodsImageUrls.add("http://api.example" + orderData.goods_image.get(i));
			}
			// The adapter and click listener are attached only when there is at least one image,
			// so an order without photos leaves this grid without an adapter.
			goodsImageAdapter = new DetailsGoodsImageAdapter(this);
			goodsImageGrid.setAdapter(goodsImageAdapter);
			goodsImageGrid.setOnItemClickListener(new DetailsOrderImageClickListener(this));
		}
		/* Exception images */
		if(orderData.exception.image != null && orderData.exception.image.size() > 0) {
			exceptionImageUrls = new ArrayList<>();
			for(int i = 0; i < orderData.exception.image.size(); i ++) {
				exceptionImageUrls.add("http://api.example" + orderData.exception.image.get(i));
			}
			exceptionImageAdapter = new DetailsExceptionImageAdapter(this);
			exceptionImageGrid.setAdapter(exceptionImageAdapter);
			exceptionImageGrid.setOnItemClickListener(new DetailsExceptionImageClickListener(this));
		}
		/* include_tax | need_carry | need_insurance */
		boolean includeTax = false;
		if(!TextUtils.isEmpty(orderData.include_tax)) {
			// Only the value 1 counts as true, so "0" or "2" gives false; a non-numeric flag makes
			// parseInt throw NumberFormatException out of this method.
			includeTax = Integer.parseInt(orderData.include_tax) == 1;
		}
		boolean needCarry = false;
		if(!TextUtils.isEmpty(orderData.need_carry)) {
			needCarry = Integer.parseInt(orderData.need_carry) == 1;
		}
		boolean needInsurance = false;
		if(!TextUtils.isEmpty(orderData.need_insurance)) {
			needInsurance = Integer.parseInt(orderData.need_insurance) == 1;
			
		}
		// The remark and the three flags go to HtmlUtils.appendIcons, and the resulting HTML is
		// rendered with an image getter so that embedded images can be drawn.
		CharSequence charSequence = Html.fromHtml(
				HtmlUtils.appendIcons(orderData.remark, includeTax, needCarry, needInsurance), 
				HtmlUtils.createImageGetter(context), null
		);
		remarkText.setText(charSequence);

		/* Driver info */
		Picasso.with(context)
			   .load("http://api.example" + orderData.driver_portrait)
			   .placeholder(R.drawable.default_logo)
			   .resize(100, 100)
	           .centerCrop()
	           .into(driverPortraitView);
		driverNameText.setText(orderData.driver_name);

		if (orderData.driver_assess.star != null && !"".equals(orderData.driver_assess.star)) {
			// Parsed only when the string is non-empty; "4.5" sets a rating of 4.5, while an empty
			// value leaves the bar as it was.
			ratingBar.setRating(Float.parseFloat(orderData.driver_assess.star));
		}
		cooperationTimesText.setText(orderData.cooperation_times);
		carTypeText.setText(orderData.driver_cart_type_desc);
		addressText.setText(orderData.exception.address);
		String desc = "";
		// The label is chosen from exception.desc, but only when exception.etype is non-empty;
		// codes "1" to "7" map to fixed labels, so "3" gives the vehicle-fault label, and any
		// other value, null included, gives the final catch-all label.
		if (!TextUtils.isEmpty(orderData.exception.etype)) {
			desc = orderData.exception.desc;
			desc = "1".equals(desc) ? "放空申告" :
			       "2".equals(desc) ? "恶劣天气" :
			       "3".equals(desc) ? "车辆故障" :
			       "4".equals(desc) ? "交通事故" :
			       "5".equals(desc) ? "行政扣留" :
			   	   "6".equals(desc) ? "消防事故" :
			   	   "7".equals(desc) ? "货损拒签" :
			   		"其他原因";
		}
		exceptionTypeText.setText(desc);
		// A non-empty remark has its whitespace stripped before display; an empty or null remark
		// clears the field.
		if (!TextUtils.isEmpty(orderData.exception.remark)) {
			exceptionRemarkText.setText(trimWhitespace(orderData.exception.remark));
		} else {
			exceptionRemarkText.setText("");	
		}
		cartText.setText(orderData.cart);

	}

	/**
	 * Removes every whitespace character, interior ones too, so " a b\n" becomes "ab", and null
	 * yields an empty string. The \s* alternative already covers tab, carriage return and newline
	 * and also matches empty runs, which replaceAll replaces with nothing.
	 */
	public static String trimWhitespace(String source) {
		return source != null ? Pattern.compile("\\s*|\t|\r|\n").matcher(source).replaceAll("") : "";
	}

}
