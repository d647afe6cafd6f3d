/*
 * Shows the details of an order the user published together with its driver quote count, and
 * offers revoking, republishing, viewing more quotes and assigning a driver. initListener reads
 * the order number and statuses from the intent, shows the loading state and posts the detail
 * request; showOrder then fills the views and keeps the order id for the intents that open
 * MoreQuoteDriverActivity and AssignedDriverBetaActivity. Revoking, republishing and confirming a
 * quote each go through an AlertBuilder dialog whose listener objects receive this activity, and
 * cancelOrder and confirmOrder post the matching requests. The activity stays registered with
 * EventBus from initBundle to onDestroy and finishes when an EventClose asks it to close.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.FindTruckOrder;
import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.AssignedDriverBetaActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.MoreQuoteDriverActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
import cn.velmeno.partner.ui.MyListView;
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

/**
 * 发布的运单详情
 */
public class SelfOrderChooseDriverActivity extends BaseActivity implements View.OnClickListener{
	private TextView titleView;//标题
	private Button titleBackButton;//返回的按钮
	/**
	 * The header's right button, relabelled in initData to revoke the order.
	 */
	private Button revokeButton;//撤销运单的按钮
	
    LoadingLayout loadingLayout;
    private Button backButton;


	private MyListView quoteListView;//已报价的司机列表
	private TextView orderSnView;//运单号
	private TextView createTimeView;//创建时间
	private TextView consignorAddressView;//发货地址
	private TextView consignorNameView;//发货联系人
	private TextView consignorTelView;//发货电话
	private TextView consigneeAddressView;//收货地址
	private TextView consigneeNameView;//收货联系人
	private TextView consigneeTelView;//收货电话
	private TextView deliveryDateView;//发货日期
	private TextView arrivalDateView;//到货日期
	private TextView cartView;//车辆类型
	private TextView goodsNameView;//货物名称
	private TextView goodsAttrDescView;//货物属性
	private TextView weightView;//重量
	private TextView volumeView;//体积
	private TextView consignorQuoteView;//货主出价
	private TextView remarkView;//备注
	private MyGridView goodsImageGrid;//货物的图像
	
	private GoodsImageAdapter goodsImageAdapter;//货物图片Adapter
	List<String> goodsImageUrls;//货物图片URL列表
	
	private TextView quoteCountView;//报价的总数
	private TextView moreQuoteView;//更多报价
	private FButton republishButton;//重新发布
	private FButton assignButton;//指派
	
	String orderSn;//运单号
	AlertDialog cancelDialog;
	private FindTruckOrder.Data orderData;//订单详情
	/**
	 * Data source handed to DriverQuoteAdapter in showOrder.
	 */
	List<FindTruckOrder.Data.DriverQuoteList> quoteList;//报价数据
	private QuickAdapter<FindTruckOrder.Data.DriverQuoteList> quoteAdapter;//报价司机的Adapter

	private String orderStatus;//订单的状态
	private  String  orderQuoteStatus;//订单的报价状态
	private String orderAssignStatus; //订单的指派状态

	/**
	 * Order id from the detail response; null until showOrder runs, and sent as the order_id extra
	 * by onClick.
	 */
	private String orderId;
	
	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_self_order_chooose_driver);
		// Registration here is paired with unregister in onDestroy; between them onEventMainThread
		// receives EventClose posts.
		EventBus.getDefault().register(this);
	}
	
	@Override
	protected void initView() {
		quoteListView = (MyListView) findViewById(R.id.lv_quote);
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
		
		quoteCountView = (TextView) findViewById(R.id.tv_quote_count);
		moreQuoteView = (TextView) findViewById(R.id.tv_more_quote);
		republishButton = (FButton) findViewById(R.id.btn_republish);
		assignButton = (FButton) findViewById(R.id.btn_assign);
		 

        loadingLayout = (LoadingLayout) findViewById(R.id.lodayt_loading);
        backButton = (Button) findViewById(R.id.btn_retry);
        // The retry button and the loading layout each get a listener object bound to this
        // activity.
        backButton.setOnClickListener(new SelfOrderClickListener(this));
       
        loadingLayout.setOnClickListener(new SelfOrderLoadingClickListener(this));

	}
	
	@Override
	protected void initListener() {
		//获取运单的信息
		orderSn = getIntent().getStringExtra("order_sn");
		orderStatus = getIntent().getStringExtra("order_status");
		orderQuoteStatus = getIntent().getStringExtra("order_quote_status");
		orderAssignStatus = getIntent().getStringExtra("order_assign_status");
		// Needs loadingLayout from initView; the loading state is shown before the request starts.
		loadingLayout.showLoading();
		requestOrderDetails();
	}
	
	@Override
	protected void initData() {
        titleView = (TextView) findViewById(R.id.common_head_title);
        titleBackButton = (Button) findViewById(R.id.common_head_bt_back);
        revokeButton = (Button) findViewById(R.id.common_head_bt_more);
 
        titleView.setText("运单详情");
        // The header's right button is repurposed: its text becomes the revoke label and its click
        // opens the revoke confirmation through ShowDeleteDialogListenner.
        revokeButton.setText("撤销运单");
        titleBackButton.setOnClickListener(new FinishActiviListener(this));
        revokeButton.setOnClickListener(new ShowDeleteDialogListenner(this));
	}
	
	
	@Override
	protected void loadData() {
		// All three views share onClick, which dispatches by view id.
		moreQuoteView.setOnClickListener(this);
		republishButton.setOnClickListener(this);
		assignButton.setOnClickListener(this);
	}
	
	 /**
     * 查询拟派给车的最新的订单信息
     */
     final void requestOrderDetails() {
        // Same field set as the detail request in CarriageWaitDriverHandleActivity; the four order
        // values come unchanged from the intent, and sign and token default to empty strings.
        Map<String, String> map = new HashMap<String, String>();
        map.put("form_token", System.currentTimeMillis() + "");
        map.put("time", System.currentTimeMillis() + "");
        map.put("order_sn", orderSn);
        map.put("order_status",orderStatus);
        map.put("order_quote_status", orderQuoteStatus);
        map.put("order_assign_status", orderAssignStatus);
        map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        map.put("token", PreferenceHelper.getInstance().getString("token", ""));

        // Tagged so onDestroy can cancel it; the response is handled by LoadDriverOrderCallback
        // bound to this activity.
        NetworkManager.postForm("https://api.example/freightSource/orderSeekCarDetail", map, new LoadDriverOrderCallback(this), "request_order_details", context);
    }
	
	     /**
        * 拟派给车的刷新运单信息
        */
      void showOrder(FindTruckOrder order) {
		orderData = order.data;
		// Missing data shows the empty state and skips every view update, leaving orderId unset.
		if (orderData == null) {
			loadingLayout.showEmpty();
			return;
		}

		orderId = orderData.id;

		quoteCountView.setText(String.valueOf(orderData.driver_quote_count));
		// The more-quotes link appears only above three quotes: a count of 4 shows it, while 3 or
		// fewer hide it.
		if (orderData.driver_quote_count > 3) {
			moreQuoteView.setVisibility(View.VISIBLE);
		} else {
			moreQuoteView.setVisibility(View.GONE);
		}
		
		// A new adapter is created on each call, so a repeated response replaces the list's
		// adapter rather than updating it.
		quoteAdapter = new DriverQuoteAdapter(this, context, R.layout.item_driver_quote, quoteList);
		quoteListView.setAdapter(quoteAdapter);
		
		orderSnView.setText("运单号" + orderData.order_sn);
		// A null timestamp is formatted from "0" instead of being left blank; the two goods dates
		// below follow the same rule.
		createTimeView.setText(orderData.create_time == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(orderData.create_time));
		consignorAddressView.setText(orderData.consignor_address);
		consignorNameView.setText(orderData.consignor_name);
		consignorTelView.setText(orderData.consignor_tel);
		consigneeAddressView.setText(orderData.consignee_address);
		consigneeNameView.setText(orderData.consignee_name);
		consigneeTelView.setText(orderData.consignee_tel);
		deliveryDateView.setText(orderData.goods_delivery_date == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(orderData.goods_delivery_date));
		arrivalDateView.setText(orderData.goods_arrival_date == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(orderData.goods_arrival_date));
		goodsNameView.setText(orderData.goods_name);
		goodsAttrDescView.setText(orderData.goods_attr_desc);
		weightView.setText(orderData.weight);
		volumeView.setText(orderData.volume);
		consignorQuoteView.setText(orderData.consignor_quote);
		// Image paths are prefixed with a fixed host; without images the grid keeps no adapter and
		// no click listener.
		if (orderData.goods_image != null && orderData.goods_image.size() > 0) {
			goodsImageUrls = new ArrayList<String>();
			for (int i = 0; i < orderData.goods_image.size(); i++) {
				goodsImageUrls.add("http://api.example" + orderData.goods_image.get(i).image);
			}
			goodsImageAdapter = new GoodsImageAdapter(this);
			goodsImageGrid.setAdapter(goodsImageAdapter);
			goodsImageGrid.setOnItemClickListener(new SelfOrderImageClickListener(this));
		}
		
		//显示备注
		boolean isIncludeTax = !TextUtils.isEmpty(orderData.include_tax) ? Integer.parseInt(orderData.include_tax) == 1 : false;
		// Like the tax flag above, this and the insurance flag are true only when the string
		// parses to 1; an empty string gives false and a non-numeric value throws
		// NumberFormatException.
		boolean isNeedCarry = !TextUtils.isEmpty(orderData.need_carry) ? Integer.parseInt(orderData.need_carry) == 1 : false;
		boolean isInsurance = !TextUtils.isEmpty(orderData.need_insurance) ? Integer.parseInt(orderData.need_insurance) == 1 : false;
		// The remark is rendered as HTML with icons appended for the flags that are true, and the
		// image getter resolves those icons.
		Spanned spanned = Html.fromHtml(HtmlUtils.appendIcons(orderData.remark , isIncludeTax , isNeedCarry , isInsurance), HtmlUtils.createImageGetter(context), null);
		remarkView.setText(spanned);
		
		//显示车辆的类型
		cartView.setText(orderData.cart);
	    }
	
	 @Override
     public void onClick(View v) {// 立即指派、重新发布、更多报价
		  // One intent is shared by the switch; only the two navigation branches fill and start
		  // it, while republish leaves it unused.
		  Intent intent = new Intent();
		    switch (v.getId()) {
		    // 更多报价
		    case R.id.tv_more_quote:
		     intent.putExtra("order_sn", orderSn);
		     intent.putExtra("order_id", orderId);
		 	 // Both navigation targets receive the same three extras, with from set to 3000;
		 	 // orderId is whatever the last showOrder stored.
		 	 intent.putExtra("from", 3000);
		     intent.setClass(context, MoreQuoteDriverActivity.class);
		     startActivity(intent);
		     break;
		    // 指派
		    case R.id.btn_assign:
		     intent.putExtra("order_sn", orderSn);
		     intent.putExtra("order_id", orderId);
		 	 intent.putExtra("from", 3000);
		     intent.setClass(context, AssignedDriverBetaActivity.class);
		     startActivity(intent);
		     break;
		    // 重新发布
		    case R.id.btn_republish:
		     showRepublishDialog(orderSn);
		     break;
		    }
     }
	
	    /**
	     * EventBus delivers this on the main thread; a null event or one that is not a close
	     * request is ignored.
	     */
	    public void onEventMainThread(EventClose event) {
            if (event != null && event.isClose()) {
                finish();
            }
        }
	     	//撤销运单弹出的对话框
         final void showCancelDialog(){
		          // The positive slot carries the cancel label and closes the dialog, while the
		          // negative slot carries the confirm label and goes to ConfirmAssignListener.
		          new AlertBuilder(this)
		                .setTitle("提示")
		                .setMessage("您确认撤销此条运单吗？")
		                .setStyle(3)
		                .setPositiveButton("取消", new CloseDialogListener(this))
		                .setNegativeButton("确认", new ConfirmAssignListener(this))
		                .show2();
         }
         
         /**
          * 撤销运单
          */
         final void cancelOrder() {
             // Revoking sends only the order number with the timestamps and stored credentials,
             // not the status fields used by the detail request.
             Map<String, String> map = new HashMap<String, String>();
             map.put("form_token", System.currentTimeMillis() + "");
             map.put("time", System.currentTimeMillis() + "");
             map.put("order_sn", orderSn);
             map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
             map.put("token", PreferenceHelper.getInstance().getString("token", ""));

             // The post_cancel_order tag is cancelled in onDestroy; the response goes to
             // CancelOrderCallback.
             NetworkManager.postForm("https://api.example/orders/cancelOrder", map, new CancelOrderCallback(this), "post_cancel_order", context);
         }
         
	@Override
    protected void onDestroy() {
		super.onDestroy();
		// Both tagged requests are cancelled, and unregistering here balances the registration in
		// initBundle.
		NetworkManager.cancel("request_order_details");
		NetworkManager.cancel("post_cancel_order");
		EventBus.getDefault().unregister(this);
	}
	
	 /**
	  * 弹出重新修改运单对话框
	  */
	 private void showRepublishDialog(final String orderSn) {
	       // The orderSn parameter shadows the field; ReviseOrderListener receives it together
	       // with this activity and is run by the confirm button.
	       new AlertBuilder(context)
	           .setTitle("提示")
	           .setMessage("您确认将该运单重新修改发布吗？")
	           .setStyle(3)
	           .setPositiveButton("取消", new DismissDialogListener(this))
	           .setNegativeButton("确认", new ReviseOrderListener(this, orderSn))
	           .show2();
	 }
	 
	    /**
	     * 指派给司机
	     */
	    final void showConfirmQuoteDialog(String driverName , final String orderSn , String money) {
	            // The message names the driver and price: driverName "A" and money "500" give
	            // 您确定要与A（报价500元）成交吗？. Confirm goes to AssignDriverListener with the order number.
	            new AlertBuilder(context)
	                .setTitle("提示")
	                .setMessage("您确定要与"  + driverName  +  "（报价" + money + "元）成交吗？")
	                .setStyle(3)
	                .setPositiveButton("取消", new CancelDialogListener(this))
	                .setNegativeButton("确认", new AssignDriverListener(this , orderSn))
	                .show2();
	    }
	    
	    /**
	     * 确认与报价的司机成交
	     */
	    final void confirmOrder(final String orderSn , String quoteId) {
	            // Posts the chosen quote id with the order number, timestamps and stored
	            // credentials.
	            Map<String, String> map = new HashMap<String, String>();
	            map.put("order_sn", orderSn);
	            map.put("quote_id", quoteId);
	            map.put("form_token", System.currentTimeMillis() + "");
	            map.put("time", System.currentTimeMillis() + "");
	            map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
	            map.put("token", PreferenceHelper.getInstance().getString("token", ""));

	            // Unlike the other two requests this one passes no tag, so neither cancel call in
	            // onDestroy refers to it; AssignOrderCallback handles the response.
	            NetworkManager.postForm("https://api.example/freightSource/confirmOrder", map, new AssignOrderCallback(this), context);
	    }
}
