/*
 * Shows the full details of one arrived order that has already been rated, including the broker's
 * and driver's star ratings and review text. initListener reads the order number and three status
 * values from the launching intent, and requestOrderDetails posts them with the stored sign and
 * token to the order-detail endpoint. showOrderDetails then renders the parsed response. The
 * layout set in initBundle must exist before initView looks up views, and loadingLayout must be
 * found before initListener shows it. The confirm button and a tap on the loading layout both show
 * loading again and repeat the same request.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.MyOrderDetails;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
import cn.velmeno.partner.util2.HtmlUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.http.callback.NetworkManager;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转车到达。已评价
 */
public class CarriageEvaluatedActivity extends BaseActivity implements
		View.OnClickListener {

	// 货单号，货单创建时间，发货地址，发货人名称，发货人电话，收获地址，收获人名称，收货人电话，发货时间，到达时间，车型，货物名称，货物属性，重量，体积，报价，备注，货物图片，订单图片
	private TextView orderSnText, createTimeText,
			consignorAddressText, consignorNameText, consignorTelText,
			consigneeAddressText, consigneeNameText, consigneeTelText,
			deliveryDateText, arrivalDateText, cartText, goodsNameText,
			goodsAttrText, weightText, volumeText, quoteText, remarkText;
	/**
	 * Grids for goods photos and receipt photos. Each grid gets an adapter and item-click listener
	 * only when its image list in the response is non-empty.
	 */
	private MyGridView goodsGridView, receiptGridView;
	private CarriageEvaluatedGoodsAdapter goodsAdapter;
	private CarriageEvaluatedReceiptAdapter receiptAdapter;
	/**
	 * Full image URLs built in showOrderDetails by putting the API host in front of each relative
	 * path. They stay null until a response carries a non-empty list, and each refresh replaces
	 * them with a new list instead of appending. Package access lets other classes in this package
	 * read them.
	 */
	List<String> goodsImageUrls, receiptImageUrls;

	/**
	 * Copied from intent extras in initListener and sent unchanged as request parameters. An
	 * absent extra leaves the value null.
	 */
	private String orderSn, orderStatus, quoteStatus, assignStatus;
	/**
	 * Latest response payload. It stays null until a response arrives and becomes null again when
	 * a response has no data.
	 */
	private MyOrderDetails.Data orderDetails;

	private Button confirmButton;
	LoadingLayout loadingLayout;
	private TextView titleText;
	private Button backButton, hiddenButton;
	
	private RatingBar brokerRating, driverRating;
	private TextView brokerContent,driverContent;
	

	@Override
	protected void initBundle(Bundle extras) {
		// Must come before initView and initData, since every findViewById there resolves against
		// this layout.
		setContentView(R.layout.carriage_evaluated_activity);

	}

	@Override
	protected void initView() {


		// 货单号，货单创建时间，发货地址，发货人名称，发货人电话,
		orderSnText = (TextView) findViewById(R.id.order_sn);
		createTimeText = (TextView) findViewById(R.id.create_time);
		consignorAddressText = (TextView) findViewById(R.id.consignor_address);
		consignorNameText = (TextView) findViewById(R.id.consignor_name);
		consignorTelText = (TextView) findViewById(R.id.consignor_tel);
		// 收获地址，收获人名称，收货人电话
		consigneeAddressText = (TextView) findViewById(R.id.consignee_address);
		consigneeNameText = (TextView) findViewById(R.id.consignee_name);
		consigneeTelText = (TextView) findViewById(R.id.consignee_tel);
		// 发货时间，到达时间，车型，货物名称，货物属性，重量，体积
		deliveryDateText = (TextView) findViewById(R.id.goods_delivery_date);
		arrivalDateText = (TextView) findViewById(R.id.goods_arrival_date);
		cartText = (TextView) findViewById(R.id.cart);

		goodsNameText = (TextView) findViewById(R.id.goods_name);
		goodsAttrText = (TextView) findViewById(R.id.goods_attr);
		weightText = (TextView) findViewById(R.id.weight);
		volumeText = (TextView) findViewById(R.id.volume);

		// 报价，备注，货单图片,收货单图片
		quoteText = (TextView) findViewById(R.id.quote);
		remarkText = (TextView) findViewById(R.id.remark);
		goodsGridView = (MyGridView) findViewById(R.id.goods_grid_view);
		receiptGridView = (MyGridView) findViewById(R.id.receipt_grid_view);

		//评分
		brokerRating = (RatingBar) findViewById(R.id.broker_rating);
		brokerContent = (TextView) findViewById(R.id.broker_content);
		driverRating = (RatingBar) findViewById(R.id.driver_assess_rating);
		driverContent = (TextView) findViewById(R.id.driver_content);
		

		loadingLayout = (LoadingLayout) findViewById(R.id.loading);
		confirmButton = (Button) findViewById(R.id.confirm);
		// The confirm button and the loading layout below lead to the same reload path.
		confirmButton.setOnClickListener(new CarriageEvaluatedRetryListener());
		// 给loading设置默认事件
		loadingLayout.setOnClickListener(new CarriageEvaluatedRefreshClickListener());

	}

	/**
	 * Puts the loading layout back into its loading state before requesting again, so progress
	 * shows while the request runs.
	 */
	class CarriageEvaluatedRetryListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			loadingLayout.showLoading();
			requestOrderDetails();
		}
	}

	// 刷新数据
	class CarriageEvaluatedRefreshClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			loadingLayout.showLoading();
			requestOrderDetails();
		}

	}

	/**
	 * Sets up the header: a fixed title, the right-hand button hidden, and the back button closing
	 * the activity.
	 */
	@Override
	protected void initData() {
		titleText = (TextView) findViewById(R.id.header_title);
		backButton = (Button) findViewById(R.id.header_back);
		hiddenButton = (Button) findViewById(R.id.header_right);
		titleText.setText("运单详情");
		hiddenButton.setVisibility(View.GONE);
		backButton.setOnClickListener(new CarriageEvaluatedCloseListener());

	}

	class CarriageEvaluatedCloseListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}

	@Override
	protected void initListener() {
		// requestOrderDetails below reads these four fields, so they must be set before it is
		// called.
		orderSn = getIntent().getStringExtra("order_sn");
		orderStatus = getIntent().getStringExtra("order_status");
		quoteStatus = getIntent().getStringExtra("order_quote_status");
		assignStatus = getIntent().getStringExtra("order_assign_status");

		// 首先去请求网络
		loadingLayout.showLoading();
		// First request for this screen. Later requests come only from the two reload listeners.
		requestOrderDetails();
	}

	@Override
	protected void loadData() {
	}

	@Override
	public void onClick(View v) {
	}

	// ====================================================================

	final void requestOrderDetails() {

		// Both form_token and time hold the current time in milliseconds as decimal text. sign and
		// token fall back to empty strings when nothing is stored under those preference keys.
		Map<String, String> params = new HashMap<String, String>();
		params.put("form_token", "" + System.currentTimeMillis());
		params.put("time", "" + System.currentTimeMillis());

		params.put("order_sn", orderSn);
		params.put("order_status", orderStatus);
		params.put("order_quote_status", quoteStatus);
		params.put("order_assign_status", assignStatus);
		params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		params.put("token", PreferenceHelper.getInstance().getString("token", ""));

		String url = "https://api.logistics.example/orders/ordersDetail";

		// The callback is given this activity. The tag string and context are passed through to
		// NetworkManager.
		NetworkManager.postForm(url, params, new CarriageEvaluatedOrderCallback(this),
				"request_not_offer_order_details", context);
	}



	

	/**
	 * A null data payload switches the loading layout to its error state, and nothing else is
	 * updated. Otherwise each field is copied into its view. A null timestamp is formatted from
	 * "0" instead, so the date views always receive formatted text.
	 */
	void showOrderDetails(MyOrderDetails response) {
		orderDetails = response.data;
		if (orderDetails == null) {
			loadingLayout.showError();
		} else {
			orderSnText.setText("运单号" + orderDetails.order_sn);
			createTimeText.setText(orderDetails.create_time == null ? TimeUtils
					.formatTimestamp("0") : TimeUtils
					.formatTimestamp(orderDetails.create_time));
			consignorAddressText.setText(orderDetails.consignor_address);
			consignorNameText.setText(orderDetails.consignor_name);
			consignorTelText.setText(orderDetails.consignor_tel);
			// 收获地址，收获人名称，收货人电话
			consigneeAddressText.setText(orderDetails.consignee_address);
			consigneeNameText.setText(orderDetails.consignee_name);
			consigneeTelText.setText(orderDetails.consignee_tel);
			// 发货时间，到达时间，车型，货物名称，货物属性，重量，体积
			deliveryDateText
					.setText(orderDetails.goods_delivery_date == null ? TimeUtils
							.formatTimestamp("0") : TimeUtils
							.formatTimestamp(orderDetails.goods_delivery_date));
			arrivalDateText
					.setText(orderDetails.goods_arrival_date == null ? TimeUtils
							.formatTimestamp("0") : TimeUtils
							.formatTimestamp(orderDetails.goods_arrival_date));
			goodsNameText.setText(orderDetails.goods_name);
			goodsAttrText.setText(orderDetails.goods_attr_desc);
			weightText.setText(orderDetails.weight);
			volumeText.setText(orderDetails.volume);
			// 报价，备注
			quoteText.setText(orderDetails.consignor_quote);
			
			// One loop index shared by the goods and receipt loops below.
			int i;
			// 设置货物图片
			if (orderDetails.goods_image != null
					&& orderDetails.goods_image.size() > 0) {
				// 拼接完整图片地址
				goodsImageUrls = new ArrayList<String>();
				// Each relative path becomes host plus path, so "/a.jpg" yields the host followed
				// by "/a.jpg". Order and duplicates are kept.
				for (i = 0; i < orderDetails.goods_image.size(); i++) {
					goodsImageUrls.add("http://api.logistics.example"
							+ orderDetails.goods_image.get(i));
				}
				// A new adapter is built on every response that has images, replacing the one
				// previously set on the grid.
				goodsAdapter = new CarriageEvaluatedGoodsAdapter(this);
				goodsGridView.setAdapter(goodsAdapter);
				goodsGridView
						.setOnItemClickListener(new CarriageEvaluatedGoodsClickListener(this));
			}

			// 设置收货单图片
			if (orderDetails.receipt_image != null
					&& orderDetails.receipt_image.size() > 0) {
				// 拼接完整图片地址
				receiptImageUrls = new ArrayList<String>();
				// Receipt paths are prefixed the same way as goods paths.
				for (i = 0; i < orderDetails.receipt_image.size(); i++) {
					receiptImageUrls.add("http://api.logistics.example"
							+ orderDetails.receipt_image.get(i));
				}
				receiptAdapter = new CarriageEvaluatedReceiptAdapter(this);
				receiptGridView.setAdapter(receiptAdapter);
				receiptGridView
						.setOnItemClickListener(new CarriageEvaluatedReceiptClickListener(this));
			}

			// 是否含有税点，是否需要送货，是否需要保险
			boolean isIncludeTax = false;
			boolean isNeedCarry = false;
			boolean isNeedInsurance = false;

			// isIncludeTax
			if (!TextUtils.isEmpty(orderDetails.include_tax)) {
				// A flag stays false when its field is null or empty. Otherwise the text must
				// parse as a decimal integer, and only 1 turns the flag on, so "0" or "2" leave it
				// false.
				isIncludeTax = Integer.parseInt(orderDetails.include_tax) == 1;
			}
			// isNeedCarry
			if (!TextUtils.isEmpty(orderDetails.need_carry)) {
				isNeedCarry = Integer.parseInt(orderDetails.need_carry) == 1;
			}
			// isNeedInsurance
			if (!TextUtils.isEmpty(orderDetails.need_insurance)) {
				isNeedInsurance = Integer.parseInt(orderDetails.need_insurance) == 1;
			}
			// The three flags decide which icons HtmlUtils adds to the remark markup.
			String remarkHtmlContent = HtmlUtils.appendIcons(
					orderDetails.remark, isIncludeTax, isNeedCarry,
					isNeedInsurance);

			//解析
			Spanned remark = Html.fromHtml(remarkHtmlContent, HtmlUtils.createImageGetter(context), null);
			// Html.fromHtml resolves the icon images in the markup through HtmlUtils' image
			// getter, then shows the styled result.
			remarkText.setText(remark);

			// The rating is changed only for a non-null, non-empty star value, parsed as a float,
			// so "4.5" gives 4.5. Otherwise the bar keeps its previous rating.
			if (orderDetails.broker_assess.star != null && !"".equals(orderDetails.broker_assess.star)) {
				
				brokerRating.setRating(Float.parseFloat(orderDetails.broker_assess.star));
			}
			// The review text is set whether or not a star value was present.
			brokerContent.setText(orderDetails.broker_assess.content);
			
			
			// Same rule as the broker rating above.
			if (orderDetails.driver_assess.star != null && !"".equals(orderDetails.driver_assess.star)) {
				driverRating.setRating(Float.parseFloat(orderDetails.driver_assess.star));
			}
			driverContent.setText(orderDetails.driver_assess.content);

			cartText.setText(orderDetails.cart);
			
		}
	}

}
