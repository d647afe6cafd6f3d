/*
 * Shows the read-only details of one order on the cancelled-by-partner screen and lets the user
 * ask to republish it. initListener reads the order_sn, order_status, order_quote_status and
 * order_assign_status extras from the intent. requestDetails posts them as a form, and
 * OrderDetailsCallback takes the reply and calls showDetails to fill the TextViews and the image
 * grid. RetryClickListener and ReloadClickListener call requestDetails again, and
 * CloseClickListener finishes the screen. Those helpers all drive loadingLayout between its
 * loading, error, empty and content states. It must therefore be bound in initView before
 * initListener starts the first request.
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
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.util2.HtmlUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.widget.FButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancelByPartnerActivity extends BaseActivity implements View.OnClickListener{
    
    private TextView titleView;//头部的标题
    private Button backButton;//返回的按钮
    private Button rightButton;//右侧按钮
    /**
     * Holds the data part of the last reply passed to showDetails. It is null before the first
     * reply and after any reply that carries no data.
     */
    private MyOrderDetails.Data orderDetails;//订单详情数据对象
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
    private Button retryButton;//重试的按钮
    private FButton editButton;//修改按钮
    
    /**
     * A new adapter built with this activity replaces the old one on each reply that lists images.
     */
    private CancelPartnerImageAdapter imageAdapter;//适配器
    /**
     * Package-visible list of full image URLs, rebuilt from goods_image on each reply that has
     * images. A reply without images leaves the previous list, or null, in place.
     */
    List<String> imageUrls;//链接
    /**
     * Package-visible order number read from the intent. Every request sends it as order_sn,
     * including retries, so it must be read before the first requestDetails call.
     */
    String orderSn;//订单编号
    /**
     * Package-visible because the listener and callback classes switch its state directly.
     */
    LoadingLayout loadingLayout;
    /**
     * These three status extras are forwarded to the server exactly as read. A missing extra
     * leaves the field null, and it is still put into the HashMap as a null value.
     */
    private String orderStatus;//订单状态
    private String orderQuoteStatus;//报价
    private String orderAssignStatus;//分配
    
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Only the layout is set here, and every findViewById in initView and initData needs it to
        // be inflated first.
        setContentView(R.layout.activity_can_partner);// 设置布局
    }

    /**
     * ----------------------------------------------Title：initView</br>
     * <p>
     * Description:初始化</br>
     * </p>
     */
    @Override
    protected void initView() {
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
        editButton = (FButton) findViewById(R.id.revise_btn);
        // The activity itself handles the edit button, and onClick routes it by view id to the
        // confirmation dialog.
        editButton.setOnClickListener(this);
        loadingLayout = (LoadingLayout) findViewById(R.id.tp_loading);
        retryButton = (Button) findViewById(R.id.bt_network_wifi_retry);
        // A click on the retry button and a tap anywhere on the loading layout both repeat the
        // request. OrderDetailsCallback toggles the layout's clickability, so the layout tap acts
        // only after an error.
        retryButton.setOnClickListener(new RetryClickListener(this));
        loadingLayout.setOnClickListener(new ReloadClickListener(this));
    }

    /**
     * ----------------------------------------------Title：initData</br>
     * <p>
     * Description: 赋值</br>
     * </p>
     */
    @Override
    protected void initData() {
        // The title bar views come from the same content layout, so this lookup depends on
        // initBundle having set it.
        titleView = (TextView) findViewById(R.id.titlebar_tv);
        backButton = (Button) findViewById(R.id.back_iv);
        rightButton = (Button) findViewById(R.id.main_top_more);

        titleView.setText("运单详情");
        rightButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new CloseClickListener(this));//返回按钮
    }

    /**
     * ----------------------------------------------------------
     * Title：initListener</br> 
     * <p>
     * Description:获取参数并请求详情</br>
     * </p>
     */
    @Override
    protected void initListener() {
        // 获取order_sn
        orderSn = getIntent().getStringExtra("order_sn");// 订单号
        orderStatus = getIntent().getStringExtra("order_status");// 订单状态
        orderQuoteStatus = getIntent().getStringExtra("order_quote_status");
        orderAssignStatus = getIntent().getStringExtra("order_assign_status");
        // The loading state is shown before the request so the screen has a placeholder. The
        // callback later replaces it with the content or the error view.
        loadingLayout.showLoading();
        requestDetails();
    }

    /**
     * Left empty, because all loading for this screen starts from initListener.
     */
    @Override
    protected void loadData() {
        
    }

    
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.revise_btn:
            // Only the edit button's id is handled, and any other view id falls through to the
            // empty default.
            showModifyDialog();
            break;
        default:
            break;
        }
    }

    /**
     * Asks for confirmation before republishing. The labels sit in opposite slots: the positive
     * slot carries 取消 with CancelPartnerDialogCancelListener, and the negative slot carries 确认
     * with CancelPartnerDialogConfirmListener. Any change to the button order must keep each label
     * paired with its own listener.
     */
    private void showModifyDialog() {
        new AlertBuilder(this)
        .setTitle("提示")
        .setMessage("您确认修改发布此条运单吗？")
        .setStyle(3)
        .setPositiveButton("取消",new CancelPartnerDialogCancelListener(this))
        .setNegativeButton("确认",new CancelPartnerDialogConfirmListener(this))
        .show2();
    }
    
    /**
     * ----------------------------------------------Title：requestDetails</br>
     * <p>
     * Description:请求详情</br>
     * </p>
     */
    final void requestDetails() {
        // A new parameter map is built on each call, so a retry sends fresh clock values with the
        // same order fields.
        Map<String, String> params = new HashMap<String, String>();
        // form_token and time come from two separate currentTimeMillis calls, so they can differ
        // by a millisecond or more.
        params.put("form_token",String.valueOf(System.currentTimeMillis()));
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("order_sn", orderSn);// 订单号码
        params.put("order_status", orderStatus);
        params.put("order_quote_status",orderQuoteStatus);
        params.put("order_assign_status",orderAssignStatus);
        // sign and token are read from preferences at request time, and each is sent as an empty
        // string when nothing is stored.
        params.put("sign",PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token",PreferenceHelper.getInstance().getString("token", ""));
        // Each call creates a new OrderDetailsCallback bound to this activity. It checks
        // connectivity before sending and later calls showDetails.
        NetworkManager.postForm("https://api.example/orders/ordersDetail", params, new OrderDetailsCallback(this),"request_not_offer_order_details", context);
    }

    /**
     * 
     * ----------------------------------------------Title：showDetails</br>
     * 
     * <p>
     * Description: 展示信息界面数据</br>
     * </p>
     * 
     * @param info
     */
    @SuppressWarnings({ "unused", "deprecation" })
    void showDetails(MyOrderDetails info) {
        
        // Called by OrderDetailsCallback after the reply passes its status check. The data object
        // is stored before the null test, so orderDetails always reflects the latest reply.
        orderDetails = info.data;
        // A reply with no data switches to the empty state and writes no field.
        if (orderDetails == null) {
            loadingLayout.showEmpty();
        } else {
            // String concatenation turns a null order_sn into the word null after the prefix,
            // while a null passed straight to setText below shows as empty text. A null time field
            // is formatted from the string 0 instead of being handed to TimeUtils as null.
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
                // Only a non-empty image list rebuilds the URLs and the grid. An empty or null
                // list leaves any earlier adapter in place.
                imageUrls = new ArrayList<String>();
                for (int i = 0; i < orderDetails.goods_image.size(); i++) {
                    // No separator is inserted, so each stored path is joined directly after the
                    // fixed image host.
                    imageUrls.add("http://api.example" + orderDetails.goods_image.get(i));
                }
                // A fresh adapter and item click listener, each holding this activity, are
                // installed on every reply with images.
                imageAdapter = new CancelPartnerImageAdapter(this);
                imageGrid.setAdapter(imageAdapter);
                imageGrid.setOnItemClickListener(new CancelPartnerImageClickListener(this));
            }
            // 含税 //1：为含税 0：为不含税
            //是否为含税
            boolean isTax = false;
            // Only a value that parses to 1 counts as true: 1 gives true, while 0 or 2 give false.
            // Null or empty skips parsing and stays false. Non-numeric text makes parseInt throw,
            // and OrderDetailsCallback catches that by showing a toast and finishing the screen.
            if (!TextUtils.isEmpty(orderDetails.include_tax)) {
                isTax = ((Integer.parseInt(orderDetails.include_tax)) == 1) ? true
                        : false;
            }

            // 上楼 //1：为上楼 0：为下楼
            //是否为上楼
            boolean isUpstairs = false;
            // need_carry follows the same rule and is true only when it parses to 1.
            if (!TextUtils.isEmpty(orderDetails.need_carry)) {
                isUpstairs = ((Integer.parseInt(orderDetails.need_carry)) == 1) ? true
                        : false;
            }

            // 保险 //1：为保险 0：为下保
            //是否为保险
            boolean isInsurance = false;
            // need_insurance follows the same rule and is true only when it parses to 1.
            if (!TextUtils.isEmpty(orderDetails.need_insurance)) {
                isInsurance = ((Integer.parseInt(orderDetails.need_insurance)) == 1) ? true
                        : false;
            }

            // 备注信息(带标签)
            Spanned remarkSpan = Html.fromHtml(HtmlUtils.appendIcons(
                    orderDetails.remark, isTax, isUpstairs, isInsurance),
                    HtmlUtils.createImageGetter(context), null);
            // HtmlUtils.appendIcons merges the remark with the three flags. Html.fromHtml then
            // renders the markup, resolving any img tags through the HtmlUtils image getter.
            remarkText.setText(remarkSpan);
            // 车辆要求
            cartText.setText(orderDetails.cart);
            // The cancel time goes into the view bound from tv_task_time, using the same null-to-0
            // fallback as the other dates.
            cancelTimeText.setText(orderDetails.cancel_time == null ? TimeUtils
                    .formatTimestamp("0") : TimeUtils
                    .formatTimestamp(orderDetails.cancel_time));
        }
    }
}
