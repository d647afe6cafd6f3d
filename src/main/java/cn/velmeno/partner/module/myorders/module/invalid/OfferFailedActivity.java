/*
 * Shows the details of an order whose offer failed and lets the user open
 * UpdatePublishOrderActivity to edit it. initListener reads the order extras plus show_status, and
 * requestDetails posts them with the stored sign and token. showDetails fills the views from a
 * parsed reply, but the status line comes from the intent rather than the reply. The screen
 * subscribes to EventBus in initBundle until onDestroy and finishes itself when an EventClose with
 * which 1008 arrives. That is the same number it passes as close_obj when launching the edit
 * screen. Separate listener classes share loadingLayout and requestDetails for retry and reload.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.MyOrderDetails;
import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.UpdatePublishOrderActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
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
 * 报价失败的运单详情页面
 */
public class OfferFailedActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;// 头部的显示
    private Button backButton;// 返回按钮
    private Button rightButton;// 右边的按钮
    /**
     * Data from the latest reply. onClick reads order_sn from it, so a reply with data must have
     * been shown before the edit button is used.
     */
    private MyOrderDetails.Data orderDetails;// 订单对象
    private TextView orderSnText;// 订单编号
    private TextView createTimeText;// 发布时间
    private TextView statusText;// 状态
    private TextView consignorAddressText;// 始发地
    private TextView consignorNameText;// 始发人信息
    private TextView consignorTelText;// 始发人电话
    private TextView consigneeAddressText;// 目的地
    private TextView consigneeNameText;// 目的人信息
    private TextView consigneeTelText;// 目的人电话
    private TextView deliveryDateText;// 指定装货时间
    private TextView arrivalDateText;// 要求达到时间
    private TextView cartText;// 车辆要求
    private TextView goodsNameText;// 货物名字
    private TextView goodsAttrText;// 货物属性
    private TextView weightText;// 重量
    private TextView volumeText;// 体积
    private TextView quoteText;// 价格：人气报价
    private TextView remarkText;// 备注信息
    private MyGridView imageGrid;// 图片
    private OfferFailedImageAdapter imageAdapter;// 适配器
    /**
     * Full image URLs, rebuilt only from replies that list images.
     */
    List<String> imageUrls;// 地址们
    private String orderSn;// 订单号
    /**
     * Package-visible so the retry and reload listeners can switch it to the loading state.
     */
    LoadingLayout loadingLayout;// 过程图
    private Button retryButton;// 重试
    private String orderStatus;//状态
    private String orderQuoteStatus;
    private String orderAssignStatus;
    private FButton submitButton;//修改按钮
    /**
     * Text from the show_status extra, shown as the status line and never taken from the server
     * reply.
     */
    private String showStatus;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_offer_failed);// 设置布局
        // Registration happens here and is undone in onDestroy. Without the unregister, EventBus
        // would keep a reference to the finished activity.
        EventBus.getDefault().register(this);
    }
    

    /**
     * ----------------------------------------------Title：initView</br>
     * <p>Description:初始化</br>
     */
    @Override
    protected void initView() {
        // The edit button is found here, but its click listener is attached only in loadData.
        submitButton = (FButton) findViewById(R.id.revise_btn);
        statusText = (TextView) findViewById(R.id.tv_type_from); // 状态
        orderSnText = (TextView) findViewById(R.id.order_num_from);// 订单编号
        createTimeText = (TextView) findViewById(R.id.create_time_from);// 发布时间
        consignorAddressText = (TextView) findViewById(R.id.tv_consignor_address_from);// 始发地
        consignorNameText = (TextView) findViewById(R.id.tv_consignor_name_from);// 联系人
        consignorTelText = (TextView) findViewById(R.id.tv_consignor_tel_from);// 联系电话
        consigneeAddressText = (TextView) findViewById(R.id.tv_consignee_address_from);// 目的地
        consigneeNameText = (TextView) findViewById(R.id.tv_consignee_name_from);// 联系人
        consigneeTelText = (TextView) findViewById(R.id.tv_consignee_tel_from);// 联系电话
        deliveryDateText = (TextView) findViewById(R.id.tv_conarr_time_from);// 指定装货时间
        arrivalDateText = (TextView) findViewById(R.id.tv_conarr_detime_from);// 要求达到时间
        cartText = (TextView) findViewById(R.id.car_req_from);// 车辆要求
        goodsNameText = (TextView) findViewById(R.id.tv_goods_name_from);// 货物名字
        goodsAttrText = (TextView) findViewById(R.id.goods_name_from);// 货物属性
        weightText = (TextView) findViewById(R.id.tv_goods_weight_from);// 重量
        volumeText = (TextView) findViewById(R.id.tv_goods_volume_from);// 体积
        quoteText = (TextView) findViewById(R.id.tv_goods_cost_from);// 人气报价
        remarkText = (TextView) findViewById(R.id.tv_remark_from);// 备注信息
        imageGrid = (MyGridView) findViewById(R.id.iv_select_photo_from);
        loadingLayout = (LoadingLayout) findViewById(R.id.tp_loading);
        retryButton = (Button) findViewById(R.id.bt_network_wifi_retry);
        // A click on the retry button and a tap on the loading layout both re-request the details
        // through their own listener classes.
        retryButton.setOnClickListener(new OfferFailedRetryListener(this));
        loadingLayout.setOnClickListener(new OfferFailedReloadListener(this));
    }

    /**
     * ----------------------------------------------
     * Title：initData</br> 
     * <p>Description:赋值 </br>
     */
    @Override
    protected void initData() {
        // These lookups rely on the content layout set in initBundle.
        titleView = (TextView) findViewById(R.id.titlebar_tv);
        backButton = (Button) findViewById(R.id.back_iv);
        rightButton = (Button) findViewById(R.id.main_top_more);
        titleView.setText("运单详情");
        rightButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new OfferFailedBackListener(this));
    }

    /**
     * ----------------------------------------------
     * Title：initListener</br> 
     * <p>Description:取数据 </br>
     */
    @Override
    protected void initListener() {
        orderSn = getIntent().getStringExtra("order_sn"); 
        orderStatus = getIntent().getStringExtra("order_status");
        orderQuoteStatus = getIntent().getStringExtra("order_quote_status");
        orderAssignStatus = getIntent().getStringExtra("order_assign_status");
        // show_status is specific to this screen and is displayed as-is. A missing extra leaves
        // the status line empty.
        showStatus = getIntent().getStringExtra("show_status");
        // The loading state comes first and then the request, and the reply handler decides what
        // replaces it.
        loadingLayout.showLoading();
        requestDetails();
    }

    @Override
    protected void loadData() {
        // The activity becomes the edit button's listener here, apart from the other listeners set
        // in initView.
        submitButton.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        // Only the edit button's id is handled here.
        switch (v.getId()) {
        case R.id.revise_btn:
            Intent submitForOffer = new Intent();
            // The order number comes from the loaded reply, not from the intent extra.
            submitForOffer.putExtra("order_sn", orderDetails.order_sn);//订单号
            // close_obj 1008 is the value onEventMainThread checks before finishing this screen.
            // refresh_obj 105 is passed through without any use in this class.
            submitForOffer.putExtra("is_success_close", true);
            submitForOffer.putExtra("close_obj", 1008);
            submitForOffer.putExtra("refresh_obj", 105);
            submitForOffer.setClass(context, UpdatePublishOrderActivity.class);
            // No finish call follows, so this screen stays open until the matching close event
            // arrives.
            startActivity(submitForOffer);
            break;
        }
    }
    /**
     * ----------------------------------------------Title：requestDetails</br>
     * <p>Description:请求详情</br>
     */
    final void requestDetails() {
        // Parameters are built fresh per call, so repeated calls send new clock values with the
        // same order fields.
        Map<String, String> params = new HashMap<String, String>();
        // form_token and time are two separate millisecond clock reads and can differ.
        params.put("form_token",String.valueOf(System.currentTimeMillis()));
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("order_sn", orderSn);// 订单号码
        params.put("order_status", orderStatus);
        params.put("order_quote_status",orderQuoteStatus);
        params.put("order_assign_status",orderAssignStatus);
        // A missing sign or token is sent as an empty string.
        params.put("sign",PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token",PreferenceHelper.getInstance().getString("token", ""));
        // A new OfferFailedDetailsCallback bound to this activity receives the reply.
        NetworkManager.postForm("https://api.example/orders/ordersDetail", params, new OfferFailedDetailsCallback(this),"request_not_offer_order_details", context);
    }

    /**
     * ----------------------------------------------Title：showDetails</br>
     * <p>Description:展示信息界面数据</br>
     * @param info
     */
    @SuppressWarnings({ "unused", "deprecation" })
    void showDetails(MyOrderDetails info) {
        // The data object is stored before the null check, so onClick can read the order number
        // later.
        orderDetails = info.data;
        // With no data, the empty state is shown and no field is written.
        if (orderDetails == null) {
            loadingLayout.showEmpty();
        } else {
            // 状态
            statusText.setText(showStatus);
            // Concatenation shows a null order_sn as the word null after the prefix, whereas a
            // null passed straight to setText shows empty text. Null time fields are formatted
            // from the string 0.
            orderSnText.setText("运单号" + orderDetails.order_sn);// 订单编号
            // 发布时间
            createTimeText.setText(orderDetails.create_time == null ? TimeUtils
                    .formatTimestamp("0") : TimeUtils
                    .formatTimestamp(orderDetails.create_time));
            // 始发地地
            consignorAddressText.setText(orderDetails.consignor_address);
            // 联系人
            consignorNameText.setText(orderDetails.consignor_name);
            // 联系电话
            consignorTelText.setText(orderDetails.consignor_tel);
            // 目的地
            consigneeAddressText.setText(orderDetails.consignee_address);
            // 联系人
            consigneeNameText.setText(orderDetails.consignee_name);
            // 联系电话
            consigneeTelText.setText(orderDetails.consignee_tel);
            // 指定装货时间
            deliveryDateText.setText(orderDetails.goods_delivery_date == null ? TimeUtils
                    .formatTimestamp("0") : TimeUtils
                    .formatTimestamp(orderDetails.goods_delivery_date));
            // 要求达到时间
            arrivalDateText.setText(orderDetails.goods_arrival_date == null ? TimeUtils
                    .formatTimestamp("0") : TimeUtils.formatTimestamp(orderDetails.goods_arrival_date));
            // 货物名
            goodsNameText.setText(orderDetails.goods_name);
            // 货物属性
            goodsAttrText.setText(orderDetails.goods_attr_desc);
            // 重量
            weightText.setText(orderDetails.weight);
            // 体积
            volumeText.setText(orderDetails.volume);
            // 人气报价
            quoteText.setText(orderDetails.consignor_quote);
            // 图片
            if (orderDetails.goods_image != null&& orderDetails.goods_image.size() > 0) {
                // Only a non-empty list rebuilds the URL list, adapter and item listener.
                // Otherwise the earlier grid setup stays.
                imageUrls = new ArrayList<String>();
                for (int i = 0; i < orderDetails.goods_image.size(); i++) {
                    // No separator is inserted between the fixed host and each stored path.
                    imageUrls.add("http://api.example"+ orderDetails.goods_image.get(i));
                }
                // A new adapter and item click listener are created per reply, each holding this
                // activity.
                imageAdapter = new OfferFailedImageAdapter(this);
                imageGrid.setAdapter(imageAdapter);
                imageGrid.setOnItemClickListener(new OfferFailedImageClickListener(this));
            }
            // 含税 //1：为含税 0：为不含税
            //是否为含税
            boolean isTax = false;
            // Only a value that parses to 1 counts: 1 gives true, and 0 or any other number gives
            // false. Null or empty stays false without parsing. Non-numeric text makes parseInt
            // throw out of showDetails.
            if (!TextUtils.isEmpty(orderDetails.include_tax)) {
                isTax = ((Integer.parseInt(orderDetails.include_tax)) == 1) ? true
                        : false;
            }
            // 上楼 //1：为上楼 0：为下楼
            //是否为上楼
            boolean isUpstairs = false;
            // need_carry follows the same rule, where only 1 means true.
            if (!TextUtils.isEmpty(orderDetails.need_carry)) {
                isUpstairs = ((Integer.parseInt(orderDetails.need_carry)) == 1) ? true
                        : false;
            }
            // 保险 //1：为保险 0：为下保
            //是否为保险
            boolean isInsurance = false;
            // need_insurance follows the same rule, where only 1 means true.
            if (!TextUtils.isEmpty(orderDetails.need_insurance)) {
                isInsurance = ((Integer.parseInt(orderDetails.need_insurance)) == 1) ? true
                        : false;
            }
            // 备注信息(带标签)
            Spanned remarkSpan = Html.fromHtml(HtmlUtils.appendIcons(orderDetails.remark , isTax,isUpstairs, isInsurance),HtmlUtils.createImageGetter(context), null);
            // HtmlUtils.appendIcons turns the remark and the three flags into markup, which
            // Html.fromHtml renders with the HtmlUtils image getter. Unlike the cancelled screens,
            // no cancel time is shown here.
            remarkText.setText(remarkSpan);
            // 车辆要求
            cartText.setText(orderDetails.cart);
        }
    }
    /**
     * ----------------------------------------------Title：onDestroy</br>
     * <p>Description:销毁时注销EventBus</br>
     */
    @Override
    protected void onDestroy() {
        // The base teardown runs first, then the subscription made in initBundle is removed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * 事件总线消息
     * 
     * @Title: onEventMainThread
     * @param eventClose
     */
    public void onEventMainThread(EventClose eventClose) {
        // A null event, or one whose isClose is false, is ignored.
        if (eventClose != null && eventClose.isClose()) {// 收到关闭事件时关闭页面
            // Only which 1008, the value sent as close_obj from onClick, closes this screen.
            if (eventClose.getWhich() == 1008) {
                finish();
            }
        }
    }
}
