/*
 * Shows the details of a self-operated order that has arrived but is not yet assessed: the driver,
 * addresses, dates, goods, remark icons, and goods and receipt images. initListener reads the
 * order number and three status extras, shows the loading state and posts them to fetch the
 * details. bindOrderDetails then stores the response data in orderData and fills the views. The
 * evaluate and call-driver buttons do nothing until orderData is set, and evaluate opens
 * SelfToEvaluateActivity with the order number. The activity stays registered on the EventBus from
 * initBundle to onDestroy and closes itself when a matching close event is posted.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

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
import cn.velmeno.partner.model.MyOrderDetails;
import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
import cn.velmeno.partner.ui.PhoneDialer;
import cn.velmeno.partner.util2.HtmlUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.widget.FButton;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自营－未评价订单
 */
public class SelfUnassessActivity extends BaseActivity implements View.OnClickListener {

    private String orderSn;        // 订单号
    private String orderStatus;    // 订单状态
    private String quoteStatus;    // 报价状态
    private String assignStatus;    // 指派状态

    private TextView titleView;
    private Button backButton;
    private Button rightButton;
    // 司机信息
    private TextView driverReachTimeView;        // 司机到达时间
    private ImageView driverPortraitView;        // 司机头像
    private TextView driverNameView;            // 司机姓名
    private RatingBar driverRating;              // 司机评分
    private TextView cooperationTimesView;        // 合作次数
    private TextView cartTypeView;                // 车型
    private FButton callDriverButton;            // 呼叫司机按钮

    private TextView orderSnView;                // 运单编号
    private TextView createTimeView;                // 发布时间
    private TextView consignorAddressView;        // 发货地
    private TextView consignorNameView;            // 发货联系人
    private TextView consignorTelView;    // 发货联系电话
    private TextView consigneeAddressView;        // 收货地
    private TextView consigneeNameView;            // 收货联系人
    private TextView consigneeTelView;    // 收货联系电话

    private TextView deliveryDateView;            // 发货日期
    private TextView arrivalDateView;            // 送达日期

    private TextView cartView;                    // 车辆

    private TextView goodsNameView;                // 货物名称
    private TextView goodsAttrView;    // 货物属性
    private TextView weightView;                // 重量
    private TextView volumeView;                // 体积
    private TextView consignorQuoteView; // 发货人报价
    private TextView remarkView;                // 其他要求

    private MyGridView goodsImageGrid;
    private SelfUnassessImageAdapter goodsImageAdapter;
    /**
     * Both image lists are package-private, and the adapters and item listeners are built with the
     * activity rather than with a list. Each list is rebuilt only when the response has images, so
     * a response without images leaves the earlier list in place.
     */
    List<String> goodsImageUrls;            // 货物图片列表

    private MyGridView receiptImageGrid;
    private SelfUnassessReceiptAdapter receiptImageAdapter;
    List<String> receiptImageUrls;        // 签收图片列表

    // 评价运输服务按钮
    private FButton evaluateButton;

    LoadingLayout loadingLayout;
    private Button footerButton;

    /**
     * Stays null until a detail response is bound, and becomes null again if a response has no
     * data; onClick checks it first.
     */
    private MyOrderDetails.Data orderData;

    @Override
    public void onClick(View view) {
        // Clicks made before the details load are ignored, since both actions read fields of
        // orderData.
        if (orderData == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.evaluate:
                Intent intent = new Intent();
                // Only the order number is passed on; SelfToEvaluateActivity fetches the driver
                // itself with it.
                intent.putExtra("order_sn", orderData.order_sn);
                intent.setClass(context, SelfToEvaluateActivity.class);
                startActivity(intent);
                break;
            case R.id.call_driver:
                PhoneDialer.call(context, orderData.driver_tel);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initBundle(Bundle bundle) {
        setContentView(R.layout.activity_self_notevaluate);
        // Registered here and unregistered in onDestroy; the pair must stay matched, because the
        // bus keeps a reference to every registered subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        driverReachTimeView = (TextView) findViewById(R.id.reach_time);
        driverPortraitView = (ImageView) findViewById(R.id.driver_portrait);
        driverNameView = (TextView) findViewById(R.id.driver_name);
        driverRating = (RatingBar) findViewById(R.id.driver_rating);
        cartTypeView = (TextView) findViewById(R.id.cart_type_desc);
        cooperationTimesView = (TextView) findViewById(R.id.cooperation_times);
        callDriverButton = (FButton) findViewById(R.id.call_driver);
        orderSnView = (TextView) findViewById(R.id.order_sn_txt);
        createTimeView = (TextView) findViewById(R.id.publish_time);
        consignorAddressView = (TextView) findViewById(R.id.consignor_address);
        consignorNameView = (TextView) findViewById(R.id.consignor_name);
        consignorTelView = (TextView) findViewById(R.id.consignor_tel);
        consigneeAddressView = (TextView) findViewById(R.id.consignee_address);
        consigneeNameView = (TextView) findViewById(R.id.consignee_name);
        consigneeTelView = (TextView) findViewById(R.id.consignee_tel);
        deliveryDateView = (TextView) findViewById(R.id.goods_delivery_date);
        arrivalDateView = (TextView) findViewById(R.id.goods_arrival_date);

        cartView = (TextView) findViewById(R.id.cart);

        goodsNameView = (TextView) findViewById(R.id.goods_name);
        goodsAttrView = (TextView) findViewById(R.id.goods_attr_desc);
        weightView = (TextView) findViewById(R.id.weight);
        volumeView = (TextView) findViewById(R.id.volume);
        consignorQuoteView = (TextView) findViewById(R.id.consignor_quote);
        remarkView = (TextView) findViewById(R.id.remark);

        goodsImageGrid = (MyGridView) findViewById(R.id.goods_picture);
        receiptImageGrid = (MyGridView) findViewById(R.id.receipt_image);

        evaluateButton = (FButton) findViewById(R.id.evaluate);
        evaluateButton.setOnClickListener(this);
        callDriverButton.setOnClickListener(this);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading);
        footerButton = (Button) findViewById(R.id.footer_retry);
        footerButton.setOnClickListener(new SelfUnassessRetryClickListener(this));
        loadingLayout.setOnClickListener(new SelfUnassessReloadClickListener(this));
    }

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.top_bar_title);
        backButton = (Button) findViewById(R.id.top_bar_back);
        rightButton = (Button) findViewById(R.id.top_bar_right);

        titleView.setText("运单详情");

        rightButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new SelfUnassessBackClickListener(this));
    }


    @Override
    protected void initListener() {
        // Each extra goes into the request as it is, and a missing one becomes null in the form
        // map.
        orderSn = getIntent().getStringExtra("order_sn");
        orderStatus = getIntent().getStringExtra("order_status");
        quoteStatus = getIntent().getStringExtra("order_quote_status");
        assignStatus = getIntent().getStringExtra("order_assign_status");

        // 订单详情
        loadingLayout.showLoading();
        // The loading state is shown before the request, and bindOrderDetails switches to the
        // empty state when the response has no data.
        loadOrderDetails();
    }

    @Override
    protected void loadData() {
    }

    /**
     * 加载运单详情
     */
    final void loadOrderDetails() {
        // Reads the four fields set in initListener, so it must not run before them; because it
        // only reads them, calling it again reloads the same order.
        Map<String, String> params = new HashMap<String, String>();
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("order_sn", orderSn);
        params.put("order_status", orderStatus);
        params.put("order_quote_status", quoteStatus);
        params.put("order_assign_status", assignStatus);
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));

        NetworkManager.postForm("https://api.example/orders/ordersDetail", params,
                new SelfUnassessDetailCallback(this), "request_not_offer_order_details", context);
    }

    /**
     * 绑定运单详情
     */
    void bindOrderDetails(MyOrderDetails details) {
        // Stored before the null check, so onClick always sees the same state the screen shows.
        orderData = details.data;

        if (orderData == null) {
            loadingLayout.showEmpty();
        } else {
            orderSnView.setText("运单号" + orderData.order_sn);
            // A null timestamp is formatted from "0" instead, so the view shows whatever
            // formatTimestamp returns for zero rather than staying blank.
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
            goodsAttrView.setText(orderData.goods_attr_desc);

            weightView.setText(orderData.weight);
            volumeView.setText(orderData.volume);

            consignorQuoteView.setText(orderData.consignor_quote);
            // Each server path is appended to the fixed image host; a null or empty list skips the
            // grid setup entirely and leaves its adapter unset.
            if (orderData.goods_image != null && orderData.goods_image.size() > 0) {
                goodsImageUrls = new ArrayList<String>();
                for (int i = 0; i < orderData.goods_image.size(); i++) {
                    goodsImageUrls.add("http://api.example" + orderData.goods_image.get(i));
                }
                goodsImageAdapter = new SelfUnassessImageAdapter(this);
                goodsImageGrid.setAdapter(goodsImageAdapter);
                goodsImageGrid.setOnItemClickListener(new SelfUnassessGoodsImageClickListener(this));
            }
            // Receipt images are handled the same way, with their own adapter and click listener.
            if (orderData.receipt_image != null && orderData.receipt_image.size() > 0) {
                receiptImageUrls = new ArrayList<String>();
                for (int i = 0; i < orderData.receipt_image.size(); i++) {
                    receiptImageUrls.add("http://api.example" + orderData.receipt_image.get(i));
                }
                receiptImageAdapter = new SelfUnassessReceiptAdapter(this);
                receiptImageGrid.setAdapter(receiptImageAdapter);
                receiptImageGrid.setOnItemClickListener(new SelfUnassessSignImageClickListener(this));
            }

            // Each flag is true only for a non-empty value that parses to 1: "1" gives true, while
            // "0" or "" give false, and a non-numeric value throws NumberFormatException.
            boolean includeTax = !TextUtils.isEmpty(orderData.include_tax) ? Integer.parseInt(orderData.include_tax) == 1 : false;
            boolean needCarry = !TextUtils.isEmpty(orderData.need_carry) ? Integer.parseInt(orderData.need_carry) == 1 : false;
            boolean needInsurance = !TextUtils.isEmpty(orderData.need_insurance) ? Integer.parseInt(orderData.need_insurance) == 1 : false;
            // The remark and the three flags go through HtmlUtils.appendIcons, and the result is
            // parsed as HTML, with the HtmlUtils image getter supplying the drawables for any img
            // tags.
            Spanned spanned = Html.fromHtml(HtmlUtils.appendIcons(orderData.remark,
                            includeTax, needCarry, needInsurance),
                    HtmlUtils.createImageGetter(context),
                    null);
            remarkView.setText(spanned);

            // 司机信息
            driverReachTimeView.setText(orderData.driver_reach_time == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(orderData.driver_reach_time));
            // The portrait path is appended to the same host, and Picasso shows the placeholder
            // while loading before cropping the image to 100 by 100.
            Picasso.with(context).load("http://api.example" + orderData.driver_portrait).placeholder(R.drawable.ic_default).
                    resize(100, 100).centerCrop().into(driverPortraitView);
            driverNameView.setText(orderData.driver_name);
            // Only a non-empty star value is parsed; for example, "3.5" fills three and a half
            // stars, and otherwise the bar keeps its earlier rating.
            if (orderData.driver_assess.star != null && !"".equals(orderData.driver_assess.star)) { // 综合评分
                driverRating.setRating(Float.parseFloat(orderData.driver_assess.star));
            }
            cooperationTimesView.setText(orderData.cooperation_times);
            cartTypeView.setText(orderData.driver_cart_type_desc);
            cartView.setText(orderData.cart);
        }
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread because of its method name; only a close event whose
     * which value is 1001 finishes this screen, and all other events are ignored.
     */
    public void onEventMainThread(EventClose event) {
        if (event != null && event.isClose() && event.getWhich() == 1001) {
            finish();
        }
    }

}
