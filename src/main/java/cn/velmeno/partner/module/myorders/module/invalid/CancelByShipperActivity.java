/*
 * Shows the read-only details of one order cancelled by the shipper, with no edit action.
 * initListener reads four order extras from the intent and calls requestDetails, which posts them
 * together with the stored sign and token. The reply goes to CancelShipperDetailsCallback, and
 * showDetails writes each field of a parsed reply into its TextView. The retry, reload and back
 * actions use separate listener classes that hold this activity and reach the package-visible
 * loadingLayout and requestDetails. Views must be bound in initView before initListener runs,
 * because the first request starts by showing the loading state.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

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
 * Description: 货主取消的订单</br>
 */
public class CancelByShipperActivity extends BaseActivity implements View.OnClickListener{
    
    private TextView titleView;//头部的标题
    private Button backButton;//返回的按钮
    private Button rightButton;//右侧按钮
    /**
     * Data part of the latest reply passed to showDetails. It is null before the first reply and
     * after any reply without data.
     */
    private MyOrderDetails.Data orderDetails;//运单详情
    private TextView orderSnText;//订单编号
    private TextView createTimeText;//发布时间
    private TextView consignorAddressText;//始发
    private TextView consignorNameText;//联系人
    private TextView consignorTelText;//联系电话
    private TextView consigneeAddressText;//目的地
    private TextView consigneeNameText;//联系人
    private TextView consigneeTelText;//联系电话
    private TextView deliveryDateText;//指定装货时间
    private TextView arrivalDateText;//要求达到时间
    private TextView cartText;//车辆要求
    private TextView goodsNameText;//货物名字
    private TextView goodsAttrText;//货物属性
    private TextView weightText;//重量
    private TextView volumeText;//体积
    private TextView quoteText;//人气报价
    private TextView remarkText;//备注信息
    private TextView cancelTimeText;//取消时间
    private MyGridView imageGrid;//小图片
    private Button retryButton;//错误时候的重试
    private CancelShipperImageAdapter imageAdapter;//适配器
    /**
     * Full image URLs, rebuilt only from replies that list images. A reply without images leaves
     * the previous list, or null, in place.
     */
    List<String> imageUrls;
    /**
     * Read once from the intent in initListener and reused by every retry.
     */
    private String orderSn;//运单编号
    /**
     * Package-visible so the retry and reload listeners can switch it back to the loading state.
     */
    LoadingLayout loadingLayout;//布局
    /**
     * The three status extras are forwarded unchanged. A missing extra stays null and still goes
     * into the request map as a null value.
     */
    private String orderStatus;
    private String orderQuoteStatus;
    private String orderAssignStatus;
    
    /**
     * ----------------------------------------------Title：initBundle </br>
     * <p>Description:填充布局  </br>
     * @param savedInstanceState
     */
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Sets the layout only, and the lookups in initView and initData need it inflated first.
        setContentView(R.layout.activity_can_shipper);// 设置布局
    }

    /**
     * ----------------------------------------------Title：initView</br>
     * <p>Description:初始化</br>
     */
    @Override
    protected void initView() {
        // No view in this screen registers the activity itself as its click listener.
        cancelTimeText = (TextView) findViewById(R.id.tv_task_time);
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
        // A click on the retry button and a tap on the loading layout both lead back to a fresh
        // request through their own listener classes.
        retryButton.setOnClickListener(new CancelShipperRetryListener(this));
        loadingLayout.setOnClickListener(new CancelShipperReloadListener(this));
    }

    /**
     * ----------------------------------------------
     * Title：initData</br> 
     * <p>Description:赋值  </br>
     */
    @Override
    protected void initData() {
        // The title bar views come from the content layout, so this depends on initBundle having
        // run.
        titleView = (TextView) findViewById(R.id.titlebar_tv);
        backButton = (Button) findViewById(R.id.back_iv);
        rightButton = (Button) findViewById(R.id.main_top_more);
        titleView.setText("运单详情");
        rightButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new CancelShipperBackListener(this));
    }

    /**
     * ----------------------------------------------------------
     * Title：initListener</br> 
     * <p>Description: 向服务器取数据 </br>
     */
    @Override
    protected void initListener() {
        
        // 获取order_sn
        orderSn = getIntent().getStringExtra("order_sn");// 订单号
        orderStatus = getIntent().getStringExtra("order_status");
        orderQuoteStatus = getIntent().getStringExtra("order_quote_status");
        orderAssignStatus = getIntent().getStringExtra("order_assign_status");
        // The loading state is shown before the request, so the screen has a placeholder until the
        // reply arrives.
        loadingLayout.showLoading();
        requestDetails();
    }
    

    /**
     * Empty, because the only load starts in initListener.
     */
    @Override
    protected void loadData() {
        
    }
    
    /**
     * Required by View.OnClickListener, and it does nothing.
     */
    @Override
    public void onClick(View v) {
    }
    
    /**
     * ----------------------------------------------Title：requestDetails</br>
     * <p>Description:请求详情</br>
     */
    final void requestDetails() {
        // A new map is built per call, so each retry sends fresh clock values with the same order
        // fields.
        Map<String, String> params = new HashMap<String, String>();
        // The two clock values come from separate currentTimeMillis calls and may differ.
        params.put("form_token",String.valueOf(System.currentTimeMillis()));
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("order_sn", orderSn);// 订单号码
        params.put("order_status", orderStatus);
        params.put("order_quote_status",orderQuoteStatus);
        params.put("order_assign_status",orderAssignStatus);
        // sign and token default to empty strings when nothing is stored.
        params.put("sign",PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token",PreferenceHelper.getInstance().getString("token", ""));
        // Each request gets a new CancelShipperDetailsCallback bound to this activity.
        NetworkManager.postForm("https://api.example/orders/ordersDetail", params, new CancelShipperDetailsCallback(this),"request_not_offer_order_details", context);
    }
    
    /**
     * ----------------------------------------------Title：showDetails</br>
     * <p>Description: 展示信息界面数据</br>
     * @param info 运单详情
     */
    @SuppressWarnings({ "deprecation", "unused" })
    void showDetails(MyOrderDetails info) {
        // The reply's data object is stored before the null check.
        orderDetails = info.data;
        // With no data, the loading layout shows its empty state and no field is written.
        if (orderDetails == null) {
            loadingLayout.showEmpty();
        } else {
            // A null order_sn is rendered as the word null after the prefix through concatenation,
            // whereas a null passed straight to setText below shows empty text. Each null time
            // field is formatted from the string 0.
            orderSnText.setText("运单号"+ orderDetails.order_sn);// 订单编号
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
                    .formatTimestamp("0") : TimeUtils
                    .formatTimestamp(orderDetails.goods_arrival_date));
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
            if (orderDetails.goods_image != null && orderDetails.goods_image.size() > 0) {
                // The URL list and grid adapter are rebuilt only when the image list is non-empty.
                // Otherwise the previous adapter stays.
                imageUrls = new ArrayList<String>();
                for (int i = 0; i < orderDetails.goods_image.size(); i++) {
                    // Paths are concatenated directly onto the fixed host with no separator added.
                    imageUrls.add("http://api.example" + orderDetails.goods_image.get(i));
                }
                // A fresh adapter and item click listener are created per reply, both holding this
                // activity.
                imageAdapter = new CancelShipperImageAdapter(this);
                imageGrid.setAdapter(imageAdapter);
                imageGrid.setOnItemClickListener(new CancelShipperImageClickListener(this));
            }
            // 含税 //1：为含税 0：为不含税
            //是否为含税                               
            boolean isTax = false;
            // A value that parses to 1 gives true and any other number gives false. Null or empty
            // stays false without parsing. Non-numeric text makes Integer.parseInt throw
            // NumberFormatException out of showDetails.
            if (!TextUtils.isEmpty(orderDetails.include_tax)) {
                isTax = ((Integer.parseInt(orderDetails.include_tax)) == 1) ? true
                        : false;
            }

            // 上楼 //1：为上楼 0：为下楼
            //是否为上楼  
            boolean isUpstairs = false;
            // need_carry uses the same rule, where only 1 means true.
            if (!TextUtils.isEmpty(orderDetails.need_carry)) {
                isUpstairs = ((Integer.parseInt(orderDetails.need_carry)) == 1) ? true
                        : false;
            }

            // 保险 //1：为保险 0：为下保
            //是否为保险
            boolean isInsurance = false;
            // need_insurance uses the same rule, where only 1 means true.
            if (!TextUtils.isEmpty(orderDetails.need_insurance)) {
                isInsurance = ((Integer.parseInt(orderDetails.need_insurance)) == 1) ? true
                        : false;
            }

            // 备注信息(带标签)
            Spanned remarkSpan = Html.fromHtml(HtmlUtils.appendIcons(
                    orderDetails.remark, isTax, isUpstairs, isInsurance),
                    HtmlUtils.createImageGetter(context), null);
            // HtmlUtils.appendIcons builds markup from the remark and the three flags, and
            // Html.fromHtml renders it through the HtmlUtils image getter.
            remarkText.setText(remarkSpan);
            // 车辆要求
            cartText.setText(orderDetails.cart);
            // The cancel time is written last, with the same null-to-0 fallback as the other
            // dates.
            cancelTimeText.setText(orderDetails.cancel_time == null ? TimeUtils
                    .formatTimestamp("0") : TimeUtils
                    .formatTimestamp(orderDetails.cancel_time));
        }
    }
}
