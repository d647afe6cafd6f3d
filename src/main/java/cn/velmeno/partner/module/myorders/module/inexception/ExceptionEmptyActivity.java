/*
 * Shows the details of one order. It reads the order identifiers from the launching Intent, posts
 * them to an order-details endpoint along with the stored sign and token, and fills the views with
 * the order, consignor, consignee, goods and driver data that come back. The activity passes
 * itself to separate helper objects for the response, retry, reload, back and image-click
 * handling, and bindOrderDetails is where the fetched data reaches the views. The field orderData
 * is shared state: it stays null until a response is bound, and the call-driver click reads it.
 */
package cn.velmeno.partner.module.myorders.module.inexception;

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
 * Implements OnClickListener itself only for the call-driver button; every other listener is a
 * separate helper object that receives this activity.
 */
public class ExceptionEmptyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These four values come from Intent extras in initListener and are sent unchanged as request
     * parameters; a missing extra stays null.
     */
    private String orderSn;
    private String orderStatus;
    private String orderQuoteStatus;
    private String orderAssignStatus;

    /**
     * Holds the last bound response payload, and stays null until bindOrderDetails receives
     * non-null data, so click handling has to check it first.
     */
    private MyOrderDetails.Data orderData;
    //标题
    private TextView titleView;
    //返回按钮
    private Button backButton;
    //头部右侧按钮
    private Button hiddenButton;
    //例外地址
    private TextView exceptionAddressView;
    //司机头像
    private ImageView driverPortraitView;
    //司机姓名
    private TextView driverNameView;
    //司机星级
    private RatingBar driverRatingBar;
    //司机车型
    private TextView cartTypeView;
    //合作次数
    private TextView cooperationTimesView;
    //联系司机
    private FButton callDriverButton;
    //内容布局
    //运单号
    private TextView orderSnView;
    //创建时间
    private TextView createTimeView;
    //发货地址
    private TextView consignorAddressView;
    //发货人
    private TextView consignorNameView;
    //发货人电话
    private TextView consignorTelView;
    //收货地址
    private TextView consigneeAddressView;
    //收货人
    private TextView consigneeNameView;
    //收货人电话
    private TextView consigneeTelView;
    //发货时间
    private TextView goodsDeliveryDateView;
    //送货时间
    private TextView goodsArrivalDateView;
    //车型
    private TextView cartView;
    //货物名称
    private TextView goodsNameView;
    //货物属性
    private TextView goodsAttrDescView;
    //货物重量
    private TextView weightView;
    //货物体积
    private TextView volumeView;
    //报价
    private TextView consignorQuoteView;
    //其他
    private TextView remarkView;
    //图片
    private MyGridView goodsImageGrid;
    //布局控制
    LoadingLayout loadingLayout;
    /**
     * Wired to the retry helper in initView; the reference is kept only so the listener can be
     * attached.
     */
    private Button retryButton;
    /**
     * Filled with absolute image URLs in bindOrderDetails, before the image adapter is created,
     * and only when the order has at least one image.
     */
    List<String> goodsImageUrls;
    private EmptyGoodsImageAdapter goodsImageAdapter;

    /**
     * Only sets the layout; every findViewById in the other init methods depends on this having
     * run first.
     */
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_details_confirm);
    }

    /**
     * Looks up the detail views from the layout set in initBundle; the title bar views are looked
     * up separately in initData.
     */
    @Override
    protected void initView() {
        exceptionAddressView = (TextView) findViewById(R.id.tv_msg);
        driverPortraitView = (ImageView) findViewById(R.id.iv_headPortrait);
        driverNameView = (TextView) findViewById(R.id.tv_order_no);
        driverRatingBar = (RatingBar) findViewById(R.id.rb_stars);
        cartTypeView = (TextView) findViewById(R.id.tv_truck_style);
        cooperationTimesView = (TextView) findViewById(R.id.tv_deal_count);
        callDriverButton = (FButton) findViewById(R.id.fbtn_call_driver);
        orderSnView = (TextView) findViewById(R.id.tv_order_no_run);
        createTimeView = (TextView) findViewById(R.id.tv_starting_time);
        consignorAddressView = (TextView) findViewById(R.id.tv_start_place_run);
        consignorNameView = (TextView) findViewById(R.id.tv_sender_name);
        consignorTelView = (TextView) findViewById(R.id.tv_sender_number);
        consigneeAddressView = (TextView) findViewById(R.id.tv_end_place_run);
        consigneeNameView = (TextView) findViewById(R.id.tv_receiver_name);
        consigneeTelView = (TextView) findViewById(R.id.tv_receiver_number);
        goodsDeliveryDateView = (TextView) findViewById(R.id.tv_start_time_run);
        goodsArrivalDateView = (TextView) findViewById(R.id.tv_arrive_time);
        cartView = (TextView) findViewById(R.id.tv_car_model1);
        goodsNameView = (TextView) findViewById(R.id.tv_goods_name);
        goodsAttrDescView = (TextView) findViewById(R.id.tv_goods_property);
        weightView = (TextView) findViewById(R.id.tv_goods_weight);
        volumeView = (TextView) findViewById(R.id.tv_goods_volume);
        consignorQuoteView = (TextView) findViewById(R.id.tv_heavy_truck_price);
        remarkView = (TextView) findViewById(R.id.tv_remarks);
        goodsImageGrid = (MyGridView) findViewById(R.id.goods_images);
        //布局控制
        loadingLayout = (LoadingLayout) findViewById(R.id.layout_loading);
        retryButton = (Button) findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(new EmptyRetryClickListener(this));
        loadingLayout.setOnClickListener(new EmptyReloadClickListener(this));
    }

    /**
     * Reads the order identifiers before calling loadDetails, because loadDetails puts these
     * fields straight into the request map.
     */
    @Override
    protected void initListener() {
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("order_sn");
        orderStatus = intent.getStringExtra("order_status");
        orderQuoteStatus = intent.getStringExtra("order_quote_status");
        orderAssignStatus = intent.getStringExtra("order_assign_status");
        //展示加载
        loadingLayout.showLoading();
        //加载订单详细信息
        loadDetails();
    }

    /**
     * Sets the fixed title, hides the right header button and binds the back button.
     */
    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (Button) findViewById(R.id.btn_back);
        hiddenButton = (Button) findViewById(R.id.btn_right);
        titleView.setText("运单详情");
        hiddenButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new EmptyBackClickListener(this));
    }

    /**
     * Attaches this activity as the call-driver listener; the handler ignores taps until orderData
     * is set.
     */
    @Override
    protected void loadData() {
        callDriverButton.setOnClickListener(this);
    }

    /**
     * Builds the form for the details request. form_token and time are separate reads of the
     * clock, so they can differ by a millisecond. sign and token fall back to an empty string when
     * nothing is stored. The response goes to a callback object that holds this activity.
     */
    final void loadDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("order_sn", orderSn);
        params.put("order_status", orderStatus);
        params.put("order_quote_status", orderQuoteStatus);
        params.put("order_assign_status", orderAssignStatus);
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://broker.example/orders/ordersDetail", params, new EmptyResponseCallback(this), "request_not_offer_order_details", context);
    }

    /**
     * A null data payload switches the loading layout to its empty state and binds nothing;
     * otherwise every field is written to its view.
     */
    void bindOrderDetails(MyOrderDetails details) {
        orderData = details.data;
        if (orderData == null) {
            loadingLayout.showEmpty();
        } else {
            orderSnView.setText("运单号" + orderData.order_sn);
            // A null create_time is formatted as "0" instead, so the view still shows a formatted
            // value; the two date fields below follow the same rule.
            createTimeView.setText(orderData.create_time == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(orderData.create_time));
            consignorAddressView.setText(orderData.consignor_address);
            consignorNameView.setText(orderData.consignor_name);
            consignorTelView.setText(orderData.consignor_tel);
            consigneeAddressView.setText(orderData.consignee_address);
            consigneeNameView.setText(orderData.consignee_name);
            consigneeTelView.setText(orderData.consignee_tel);
            goodsDeliveryDateView.setText(orderData.goods_delivery_date == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(orderData.goods_delivery_date));
            goodsArrivalDateView.setText(orderData.goods_arrival_date == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(orderData.goods_arrival_date));
            goodsNameView.setText(orderData.goods_name);
            goodsAttrDescView.setText(orderData.goods_attr_desc);
            weightView.setText(orderData.weight);
            volumeView.setText(orderData.volume);
            consignorQuoteView.setText(orderData.consignor_quote);
            // The grid gets an adapter and click listener only when at least one image path is
            // present; with no images the grid keeps whatever it had before.
            if (orderData.goods_image != null && orderData.goods_image.size() > 0) {
                goodsImageUrls = new ArrayList<>();
                for (int i = 0; i < orderData.goods_image.size(); i++) {
                    // Each stored path is relative, so the host is prepended; for example
                    // "/img/a.jpg" becomes the host followed by "/img/a.jpg".
                    goodsImageUrls.add("http://broker.example" + orderData.goods_image.get(i));
                }
                goodsImageAdapter = new EmptyGoodsImageAdapter(this);
                goodsImageGrid.setAdapter(goodsImageAdapter);
                goodsImageGrid.setOnItemClickListener(new EmptyGoodsImageClickListener(this));
            }

            // Each flag is true only when its string parses to exactly 1: empty or null gives
            // false, "1" gives true, "0" or "2" give false, and a non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            boolean include_tax = TextUtils.isEmpty(orderData.include_tax) ? false : Integer.parseInt(orderData.include_tax) == 1 ? true : false;
            boolean need_carry = TextUtils.isEmpty(orderData.need_carry) ? false : Integer.parseInt(orderData.need_carry) == 1 ? true : false;
            boolean need_insurance = TextUtils.isEmpty(orderData.need_insurance) ? false : Integer.parseInt(orderData.need_insurance) == 1 ? true : false;
            // The remark text is combined with icon markup for the three flags, then rendered as
            // HTML, with images resolved by an image getter built from the context.
            Spanned remarkStr = Html.fromHtml(HtmlUtils.appendIcons(orderData.remark, include_tax, need_carry, need_insurance), HtmlUtils.createImageGetter(context), null);
            remarkView.setText(remarkStr);

            //司机信息
            Picasso.with(context).load("http://broker.example" + orderData.driver_portrait).placeholder(R.drawable.img_default_headportrait).resize(100, 100).centerCrop().into(driverPortraitView);
            // The portrait request on the line above uses the same host prefix as the goods
            // images, shows a default head image while loading, and scales the result to 100 by
            // 100 before centre-cropping.
            driverNameView.setText(orderData.driver_name);
            // The rating is set only when star is non-null and non-empty, and it is parsed as a
            // float, so "4.5" gives four and a half stars; otherwise the bar keeps its current
            // rating.
            if (orderData.driver_assess.star != null && !"".equals(orderData.driver_assess.star)) {
                driverRatingBar.setRating(Float.parseFloat(orderData.driver_assess.star));
            }
            cooperationTimesView.setText(orderData.cooperation_times);
            cartTypeView.setText(orderData.driver_cart_type_desc);
            // An empty or null exception address is replaced by fixed placeholder text so the
            // field is never left blank.
            if (TextUtils.isEmpty(orderData.exception.address)) {
                exceptionAddressView.setText("暂无地址信息");
            } else {
                exceptionAddressView.setText(orderData.exception.address);
            }
            cartView.setText(orderData.cart);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the call-driver button is handled; clicks from any other view fall through the
        // switch without effect.
        switch (v.getId()) {
            case R.id.fbtn_call_driver:
                // Dialing waits for a bound response, because the driver's number comes from
                // orderData, which stays null until then.
                if (orderData != null) {
                    PhoneDialer.dial(context, orderData.driver_tel);
                }
                break;
        }
    }
}
