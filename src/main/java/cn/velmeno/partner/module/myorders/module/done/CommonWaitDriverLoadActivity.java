/*
 * Shows a normal-goods waybill that is still waiting for the driver to load, fetched from the
 * server by order number. initListener reads the intent extras and requestOrderDetails posts them
 * with the stored sign and token, handing the reply to a callback built around this activity.
 * showOrderDetails then fills the views, builds goods-image URLs for the grid and shows the time
 * left until the delivery date. initView must have found the loading layout before initListener
 * shows the loading state, and the call button reads data stored by showOrderDetails.
 */
package cn.velmeno.partner.module.myorders.module.done;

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
 * 普通货物,等待司机装货的详情
 */
public class CommonWaitDriverLoadActivity extends BaseActivity implements View.OnClickListener {

    // 1.页面传参
    private String orderSn;
    /**
     * These status values come unchanged from the calling screen and are only forwarded as request
     * parameters; any extra missing from the intent is null.
     */
    private String orderStatus;
    private String quoteStatus;
    private String assignStatus;

    // 2.请求返回参数
    List<String> imageUrls;

    // 3.Data
    private MyOrderDetails.Data data;

    // 4.View
    private TextView titleView;
    private Button leftButton;
    private Button rightButton;

    private TextView remainingTimeView;
    private ImageView driverPortraitView;
    private TextView driverNameView;
    private RatingBar ratingBar;
    private TextView cartTypeView;
    private TextView cooperationTimesView;
    private FButton callDriverButton;

    private TextView orderNumberView;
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
     * Package-private, like imageUrls, so classes in this package that are handed this activity
     * can reach it; it switches between the loading and empty states.
     */
    LoadingLayout loadingLayout;
    private Button backButton;

    // Adapter
    private WaitDriverImageAdapter imageAdapter;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Only the layout is set here; the view fields are filled later in initView.
        setContentView(R.layout.partner_common_wait_driver_load);
    }

    @Override
    protected void initView() {
        // Caches every detail view, including the remaining-time text, so showOrderDetails can
        // write into the fields directly; it depends on this method having run.
        remainingTimeView = (TextView)findViewById(R.id.tv_until);
        driverPortraitView = (ImageView)findViewById(R.id.img_driver);
        driverNameView = (TextView)findViewById(R.id.tv_name);
        ratingBar = (RatingBar)findViewById(R.id.rb_car_star);
        cartTypeView = (TextView)findViewById(R.id.tv_car);
        cooperationTimesView = (TextView)findViewById(R.id.tv_coordinate);
        callDriverButton = (FButton)findViewById(R.id.btn_tel);

        orderNumberView = (TextView)findViewById(R.id.tv_order_num);
        createTimeView = (TextView)findViewById(R.id.tv_order_time);
        consignorAddressView = (TextView)findViewById(R.id.tv_start_address);
        consignorNameView = (TextView)findViewById(R.id.tv_shipper);
        consignorTelView = (TextView)findViewById(R.id.tv_shipper_phone);
        consigneeAddressView = (TextView)findViewById(R.id.tv_end_address);
        consigneeNameView = (TextView)findViewById(R.id.tv_receiver);
        consigneeTelView = (TextView)findViewById(R.id.tv_receiver_phone);
        deliveryDateView = (TextView)findViewById(R.id.tv_stow);
        arrivalDateView = (TextView)findViewById(R.id.tv_arrival_date);
        cartView = (TextView)findViewById(R.id.tv_car_type);
        goodsNameView = (TextView)findViewById(R.id.tv_goods_type);
        goodsAttrView = (TextView)findViewById(R.id.tv_packaging_measurement);
        weightView = (TextView)findViewById(R.id.tv_weight);
        volumeView = (TextView)findViewById(R.id.tv_volume);
        consignorQuoteView = (TextView)findViewById(R.id.tv_freight);
        remarkView = (TextView)findViewById(R.id.tv_qita);
        goodsGrid = (MyGridView)findViewById(R.id.goods_image);

        loadingLayout = (LoadingLayout)findViewById(R.id.loading);
        backButton = (Button) findViewById(R.id.btn_refresh);
        // The refresh button and the loading layout each get their own listener object built with
        // this activity instead of going through onClick.
        backButton.setOnClickListener(new WaitDriverRefreshClickListener(this));
        loadingLayout.setOnClickListener(new WaitDriverReloadClickListener(this));
    }

    @Override
    protected void initListener() {
        // 获取Intent
        orderSn = getIntent().getStringExtra("order_sn");
        orderStatus = getIntent().getStringExtra("order_status");
        quoteStatus = getIntent().getStringExtra("order_quote_status");
        assignStatus = getIntent().getStringExtra("order_assign_status");

        // The loading state is shown before the request is sent and relies on initView having set
        // loadingLayout.
        loadingLayout.showLoading();
        // 获取订单详情
        requestOrderDetails();

    }

    @Override
    protected void initData() {
        // The title bar views are looked up here; the right button is hidden and the left one gets
        // a separate listener holding this activity.
        titleView = (TextView)findViewById(R.id.title);
        leftButton = (Button)findViewById(R.id.btn_select_back);
        rightButton = (Button)findViewById(R.id.btn_close);

        titleView.setText("运单详情");
        rightButton.setVisibility(View.GONE);
        leftButton.setOnClickListener(new WaitDriverCloseClickListener(this));
    }

    @Override
    protected void loadData() {
        // Only the call button is routed to onClick; this screen wires no progress button.
        callDriverButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 拨打电话
            case R.id.btn_tel: {
                // Reads data, so it depends on showOrderDetails having stored a response; the
                // number is passed to PhoneDialer as received.
                PhoneDialer.dial(context, data.driver_tel);
                break;
            }
            // Clicks from any other view are ignored.
            default:
        }
    }

    /**
     * 获取运单详情
     */
    final void requestOrderDetails() {
        Map<String, String> params = new HashMap<String, String>();
        // form_token and time are read from the clock in two separate calls, so they can differ
        // slightly; a missing sign or token preference is sent as an empty string.
        params.put("form_token", String.valueOf(System.currentTimeMillis()));
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("order_sn", orderSn);
        params.put("order_status", orderStatus);
        params.put("order_quote_status", quoteStatus);
        params.put("order_assign_status", assignStatus);
        params.put("sign", PreferenceHelper.getInstance().getString("sign",""));
        params.put("token", PreferenceHelper.getInstance().getString("token",""));

        // The reply is handled by a WaitDriverOrderCallback built around this activity; no view is
        // updated here.
        NetworkManager.postForm("https://api.example/orders/ordersDetail", params, new WaitDriverOrderCallback(this), "request_not_offer_order_details", context);

    }

    void showOrderDetails(MyOrderDetails myOrderDetails) {

        // The field is set before the null check, so after an empty reply data is null; the layout
        // then shows its empty state and no view is filled.
        data = myOrderDetails.data;
        if (data == null) {
            loadingLayout.showEmpty();
            return;
        }

        // 编号和创建时间
        orderNumberView.setText("运单号" + data.order_sn);
        // A null timestamp is formatted as "0" instead, so the view shows whatever TimeUtils gives
        // for zero rather than staying blank.
        createTimeView.setText(data.create_time == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(data.create_time));
        // 起始地址、发货人姓名以及电话
        consignorAddressView.setText(data.consignor_address);
        consignorNameView.setText(data.consignor_name);
        consignorTelView.setText(data.consignor_tel);
        // 目的地地址、收货人姓名以及电话
        consigneeAddressView.setText(data.consignee_address);
        consigneeNameView.setText(data.consignee_name);
        consigneeTelView.setText(data.consignee_tel);
        // 装货日期、卸货日期
        deliveryDateView.setText(data.goods_delivery_date == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(data.goods_delivery_date));
        arrivalDateView.setText(data.goods_arrival_date == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(data.goods_arrival_date));
        // 货物名称、包装规格
        goodsNameView.setText(data.goods_name);
        goodsAttrView.setText(data.goods_attr_desc);
        // 重量
        weightView.setText(data.weight);
        // 体积
        volumeView.setText(data.volume);
        // 货主报价
        consignorQuoteView.setText(data.consignor_quote);
        // 货物图片
        if (data.goods_image != null && data.goods_image.size() > 0) {
            // Each server path is prefixed with the fixed host, e.g. /a.jpg becomes the host
            // followed by /a.jpg; the list is rebuilt on every call.
            imageUrls = new ArrayList<String>();
            for (int i = 0; i < data.goods_image.size(); i++) {
                imageUrls.add("http://api.example" + data.goods_image.get(i));
            }
            // The adapter and item listener receive this activity and are only installed when at
            // least one image exists.
            imageAdapter = new WaitDriverImageAdapter(this);
            goodsGrid.setAdapter(imageAdapter);
            goodsGrid.setOnItemClickListener(new WaitDriverImageClickListener(this));
        }
        // 备注
        boolean includeTax = TextUtils.isEmpty(data.include_tax) ? false : Integer.parseInt(data.include_tax) == 1;
        boolean needCarry = TextUtils.isEmpty(data.need_carry) ? false : Integer.parseInt(data.need_carry) == 1;
        boolean needInsurance = TextUtils.isEmpty(data.need_insurance) ? false : Integer.parseInt(data.need_insurance) == 1;
        // The remark plus the flag icons is built as HTML and rendered with an image getter, so
        // the icons appear inline.
        Spanned spanned =  Html.fromHtml(HtmlUtils.appendIcons(data.remark, includeTax, needCarry, needInsurance), HtmlUtils.createImageGetter(context), null);
        remarkView.setText(spanned);

        // 司机头像
        Picasso.with(context).load("http://api.example" + data.driver_portrait).placeholder(R.drawable.icon_default_user).resize(100, 100).centerCrop().into(driverPortraitView);
        // 司机姓名
        driverNameView.setText(data.driver_name);
        // 司机评分
        if (data.driver_assess.star != null && !"".equals(data.driver_assess.star)) {
            ratingBar.setRating(Float.parseFloat(data.driver_assess.star));
        }
        // 近期合作次数
        cooperationTimesView.setText(data.cooperation_times);
        // 车型
        cartTypeView.setText(data.driver_cart_type_desc);

        // 距离发货日期剩余
        long[] partArray = TimeUtils.getTimeDiffParts(data.goods_delivery_date, String.valueOf(System.currentTimeMillis()));
        String remaing = partArray[0] + "天" + partArray[1] + "小时" + partArray[2] + "分钟";
        remainingTimeView.setText(remaing);
        // 车型
        cartView.setText(data.cart);

    }

}
