/*
 * Shows an order's details while the driver it is tentatively assigned to has not yet responded: a
 * driver card with portrait, name, rating, vehicle and cooperation count, followed by shipper,
 * consignee, dates, goods, images and remark. initListener reads the order number and three status
 * strings from the launching intent, shows the loading state and posts them with the stored sign
 * and token. The response goes to a callback object built around this activity, and showOrder
 * fills every view from the returned data. The call button dials the driver's number from that
 * data, and onDestroy cancels the pending detail request by its tag.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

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
import cn.velmeno.partner.model.FindTruckOrder;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
import cn.velmeno.partner.ui.PhoneDialer;
import cn.velmeno.partner.util2.HtmlUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.widget.FButton;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拟派给车时，司机未处理时候的显示
 */
public class CarriageWaitDriverHandleActivity extends BaseActivity implements View.OnClickListener{
	private TextView titleView;//标题栏的标题
	private Button moreButton;//标题栏的返回
	private Button hiddenButton;//隐藏的Button
	
	 /**
	  * Package-private, unlike most views here; initListener switches it to loading and showOrder
	  * to empty.
	  */
	 LoadingLayout loadingLayout;
	 private Button retryButton;
	
	private ImageView portraitView;//头像
	private TextView nameView;//姓名
	private RatingBar ratingBar;//评分
	private TextView cartDescView;//车辆描述
	private TextView cooperationTimesView;//合作次数
	private FButton callButton;//打电话
	
	private TextView orderSnView;//运单号
	private TextView createTimeView;//创建时间
	private TextView consignorAddressView;//发货地址
	private TextView consignorNameView;//发货人姓名
	private TextView consignorTelView;//发货人电话
	private TextView consigneeAddressView;//收货地址
	private TextView consigneeNameView;//收货人姓名
	private TextView consigneeTelView;//收货人电话
	private TextView deliveryDateView;//发货日期
	private TextView arrivalDateView;//到货日期
	private TextView cartView;//车辆类型
	private TextView goodsNameView;//货物名称
	private TextView goodsAttrDescView;//货物属性描述
	private TextView weightView;//重量
	private TextView volumeView;//体积
	private TextView consignorQuoteView;//货主出价
	private TextView remarkView;//备注
	private MyGridView goodsImageGrid;//货物图片

	/**
	 * Set from the response in showOrder and null until then; onClick reads the driver's phone
	 * number from it.
	 */
	private FindTruckOrder.Data order;//订单信息
	/**
	 * Absolute image URLs, rebuilt only when the response carries at least one goods image;
	 * DriverHandleImageAdapter is created after this list is filled.
	 */
	List<String> goodsImageUrls;//货物图片URL列表
    private DriverHandleImageAdapter goodsAdapter;//货物图片适配器
	
	/**
	 * These four values come straight from the launching intent's extras and are sent back
	 * unchanged as form fields of the detail request; a missing extra stays null.
	 */
	private String orderSn;//运单号
	private String orderStatus;//订单的状态
	private  String  orderQuoteStatus;//订单的报价状态
	private String orderAssignStatus; //订单的指派状态
	
	@Override
	protected void initBundle(Bundle savedInstanceState) {
		// Only inflates the layout; every view lookup happens later in initView and initData.
		setContentView(R.layout.activity_carriage_waitdriver_order_details);
	}
	
	@Override
	protected void initView() {
		portraitView = (ImageView) findViewById(R.id.iv_portrait);
		nameView = (TextView) findViewById(R.id.tv_name);
		ratingBar = (RatingBar) findViewById(R.id.rb_assess);
		cartDescView = (TextView) findViewById(R.id.tv_cart_desc);
		cooperationTimesView = (TextView) findViewById(R.id.tv_cooperation_times);
		callButton = (FButton) findViewById(R.id.btn_call);
		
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
		goodsAttrDescView = (TextView) findViewById(R.id.tv_goods_attr_desc);
		weightView = (TextView) findViewById(R.id.tv_weight);
		volumeView = (TextView) findViewById(R.id.tv_volume);
		consignorQuoteView = (TextView) findViewById(R.id.tv_consignor_quote);
		remarkView = (TextView) findViewById(R.id.tv_remark);
		goodsImageGrid = (MyGridView) findViewById(R.id.gv_goods_image);
		

		 // Retry and loading-layout clicks are handled by listener objects that each receive this
		 // activity.
		 loadingLayout = (LoadingLayout) findViewById(R.id.lodayt_loading);
		 retryButton = (Button) findViewById(R.id.btn_retry);
		 retryButton.setOnClickListener(new OrderDetailClickListener(this));
		 loadingLayout.setOnClickListener(new OrderDetailLoadingClickListener(this));

	}
	
	@Override
	protected void initListener() {
		//获取运单的信息、司机、运力信息
		orderSn = getIntent().getStringExtra("order_sn");
		// Reading the extras here relies on initView having already assigned loadingLayout, which
		// the lines below use.
		orderStatus = getIntent().getStringExtra("order_status");
		orderQuoteStatus = getIntent().getStringExtra("order_quote_status");
		orderAssignStatus = getIntent().getStringExtra("order_assign_status");
		loadingLayout.showLoading();
		requestOrderDetails();
	}
	
	@Override
	protected void initData() {
		  titleView = (TextView) findViewById(R.id.common_head_title);
		  moreButton = (Button) findViewById(R.id.common_head_bt_back);
		  hiddenButton = (Button) findViewById(R.id.common_head_bt_more);
		  
		  titleView.setText("运单详情");
		  hiddenButton.setVisibility(View.GONE);
		  moreButton.setOnClickListener(new CloseDrivHandListener(this));
		
	}
	
	@Override
	protected void loadData() {
		// The call listener is attached here rather than in initView; dialing needs the order that
		// showOrder stores.
		callButton.setOnClickListener(this);//拨打电话
	}
	
	/**
	 * 拟派给车的未处理前查询订单信息
	 */
	final void requestOrderDetails() {
        // Form fields for the detail endpoint; SelfOrderChooseDriverActivity.requestOrderDetails
        // builds the same set.
        Map<String, String> map = new HashMap<String, String>();
        // form_token and time come from two separate clock reads, so they can differ by a
        // millisecond.
        map.put("form_token", System.currentTimeMillis() + "");
        map.put("time", System.currentTimeMillis() + "");
        map.put("order_sn", orderSn);
        map.put("order_status",orderStatus);
        map.put("order_quote_status", orderQuoteStatus);
        map.put("order_assign_status", orderAssignStatus);
        // Sign and token are read from preferences and fall back to empty strings when none were
        // stored.
        map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        map.put("token", PreferenceHelper.getInstance().getString("token", ""));

        // The tag lets onDestroy cancel this request; the response goes to
        // DriverHandleRequestCallback, which is given this activity.
        NetworkManager.postForm("https://api.example/freightSource/orderSeekCarDetail", map, new DriverHandleRequestCallback(this), "request_order_details", context);
    }
	
	/**
	 * 刷新运单信息
	 */
	void showOrder(FindTruckOrder order) {
		this.order = order.data;
		// A response without data switches the layout to its empty state and leaves every view
		// untouched.
		if (this.order == null) {
			loadingLayout.showEmpty();
			return;
		}
		
		// The portrait path is appended to a fixed host; Picasso shows the default driver drawable
		// while loading, then resizes to 100 by 100 and center-crops.
		Picasso.with(context)
				.load("http://api.example" + this.order.order_deal_info.portrait)
				.placeholder(R.drawable.ic_common_driver_default).resize(100, 100).centerCrop().into(portraitView);//司机的头像
		nameView.setText(this.order.order_deal_info.real_name);//司机的名称
		// The rating is parsed only for a non-null, non-empty value, so a missing score leaves the
		// bar unchanged; a non-numeric one makes parseFloat throw NumberFormatException.
		if (this.order.order_deal_info.assess != null && !"".equals(this.order.order_deal_info.assess)) {
			ratingBar.setRating(Float.parseFloat(this.order.order_deal_info.assess));
		}
		cartDescView.setText(this.order.order_deal_info.cart_desc);//车辆描述
		cooperationTimesView.setText(this.order.order_deal_info.cooperation_times);//合作次数
		
		orderSnView.setText("运单号" + this.order.order_sn);
		// A null timestamp is formatted from "0" instead of leaving the view blank; the delivery
		// and arrival dates below follow the same rule.
		createTimeView.setText(this.order.create_time == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(this.order.create_time));
		consignorAddressView.setText(this.order.consignor_address);
		consignorNameView.setText(this.order.consignor_name);
		consignorTelView.setText(this.order.consignor_tel);
		consigneeAddressView.setText(this.order.consignee_address);
		consigneeNameView.setText(this.order.consignee_name);
		consigneeTelView.setText(this.order.consignee_tel);
		deliveryDateView.setText(this.order.goods_delivery_date == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(this.order.goods_delivery_date));
		arrivalDateView.setText(this.order.goods_arrival_date == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(this.order.goods_arrival_date));
		goodsNameView.setText(this.order.goods_name);//货物的名称描述
		goodsAttrDescView.setText(this.order.goods_attr_desc);
		weightView.setText(this.order.weight);
		volumeView.setText(this.order.volume);
		consignorQuoteView.setText(this.order.consignor_quote);
		// With no images the grid gets neither an adapter nor a click listener.
		if (this.order.goods_image != null && this.order.goods_image.size() > 0) {
			goodsImageUrls = new ArrayList<String>();
			for (int i = 0; i < this.order.goods_image.size(); i++) {
				goodsImageUrls.add("http://api.example" + this.order.goods_image.get(i).image);
			}
			goodsAdapter = new DriverHandleImageAdapter(this);//货物图片的Adapter
			goodsImageGrid.setAdapter(goodsAdapter);
			goodsImageGrid.setOnItemClickListener(new DriverHandleImageClickListener(this));
		}
		
		//显示备注
		boolean isIncludeTax = !TextUtils.isEmpty(this.order.include_tax) ? Integer.parseInt(this.order.include_tax) == 1 : false;
		// Like the tax flag above, this and the insurance flag are true only when the string
		// parses to 1: "1" gives true, "0" or an empty string give false, and a non-numeric value
		// makes parseInt throw.
		boolean isNeedCarry = !TextUtils.isEmpty(this.order.need_carry) ? Integer.parseInt(this.order.need_carry) == 1 : false;
		boolean isInsurance = !TextUtils.isEmpty(this.order.need_insurance) ? Integer.parseInt(this.order.need_insurance) == 1 : false;
		// HtmlUtils.appendIcons merges the remark with icons for the three flags, and the image
		// getter from createImageGetter resolves those icons when Html.fromHtml renders the text.
		Spanned spanned = Html.fromHtml(HtmlUtils.appendIcons(this.order.remark , isIncludeTax , isNeedCarry , isInsurance), HtmlUtils.createImageGetter(context), null);
		remarkView.setText(spanned);
		
		//显示车辆的类型
		cartView.setText(this.order.cart);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_call://打电话
			// Dials the number held in the loaded order's deal info.
			PhoneDialer.call(context, this.order.order_deal_info.tel);
			break;
		}
	}
	
	@Override
	protected void onDestroy() {//毁掉时候的操作 取消查询订单
		super.onDestroy();
		// Cancels by the same tag that requestOrderDetails passed to postForm.
		NetworkManager.cancel("request_order_details");
	}
	
}
