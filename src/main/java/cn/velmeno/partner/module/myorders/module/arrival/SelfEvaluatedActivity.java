/*
 * Shows a read-only order detail screen that ends with the driver's star rating and evaluation
 * text. The order identifiers come from the launching Intent and are posted, together with the
 * stored sign and token, to the order-details endpoint. initBundle sets the layout, initView binds
 * the views and the loading controls, and initData sets up the title bar. initListener has to run
 * after initView, because it calls loadingLayout.showLoading before it sends the request. An
 * OrderDetailsCallback is given this activity, and showOrderDetails turns a MyOrderDetails into
 * text, image grids, an icon-decorated remark, the portrait and the rating.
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
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
import cn.velmeno.partner.util2.HtmlUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.http.callback.NetworkManager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自有待评价车辆
 * <p>
 */
public class SelfEvaluatedActivity extends BaseActivity implements
        View.OnClickListener {

    /** 车辆头像、姓名、星级 */
    private ImageView driverPortraitView;
    private TextView driverNameView;
    private RatingBar driverRatingBar;
    /** 运单号、发布时间 */
    private TextView orderNumberView;
    private TextView createTimeView;
    /** 发货地址、发货人、电话 */
    private TextView consignorAddressView;
    private TextView consignorNameView;
    private TextView consignorTelView;
    /** 收货地址、收货人姓名、电话 */
    private TextView consigneeAddressView;
    private TextView consigneeNameView;
    private TextView consigneeTelView;
    /** 发货日期、到货日期 */
    private TextView deliveryDateView;
    private TextView arrivalDateView;
    private TextView cartView;
    /** 货物名称 */
    private TextView goodsNameView;
    /** 包装要求、件数、长宽高 */
    private TextView goodsAttrView;
    /** 重量 */
    private TextView weightView;
    /** 体积 */
    private TextView volumeView;
    /** 报价 */
    private TextView quoteView;
    /** 备注 */
    private TextView remarkView;
    /** 货图 */
    private MyGridView goodsGrid;
    private EvaluatedGoodsImageAdapter goodsAdapter;
    /**
     * Holds host-prefixed goods image URLs and is rebuilt only when a response carries at least
     * one goods image. Otherwise the earlier value is left as it was, which is null before any
     * images arrive.
     */
    List<String> goodsImageUrls;
    /** 回单 */
    private MyGridView receiptGrid;
    private EvaluatedReceiptImageAdapter receiptAdapter;
    /**
     * Holds host-prefixed receipt image URLs and follows the same rule as goodsImageUrls: it is
     * rebuilt only for a non-empty receipt_image list.
     */
    List<String> receiptImageUrls;
    /** 车辆评价 */
    private TextView evaluationContentView;

    /** 用于加载 */
    LoadingLayout loadingLayout;
    /** 重新请求 */
    private Button reloadButton;

    /** 顶部栏 */
    private TextView titleView;
    private Button backButton;
    /** 菜单按钮 */
    private Button hiddenButton;

    /**
     * Copied from the launching Intent's extras in initListener and sent unchanged as form fields.
     * An extra that is missing from the Intent leaves its field null.
     */
    private String orderSn;
    private String orderStatus;
    private String orderQuoteStatus;
    private String orderAssignStatus;

    /** 运单详情 */
    private MyOrderDetails.Data orderData;

    /**
     * 用于创建界面
     */
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Every findViewById in initView and initData looks up ids inside this layout, so the
        // layout must be set before either of them runs.
        setContentView(R.layout.activity_my_orders_driver_self_evaluated);
    }

    /**
     * 用于绑定控件
     */
    @Override
    protected void initView() {
        driverPortraitView = (ImageView) findViewById(R.id.order_my_driver_floor_portrait);
        driverNameView = (TextView) findViewById(R.id.order_my_driver_floor_name);
        driverRatingBar = (RatingBar) findViewById(R.id.order_info_goods_evaluation_star);
        orderNumberView = (TextView) findViewById(R.id.order_info_number);
        createTimeView = (TextView) findViewById(R.id.order_info_create_time);
        consignorAddressView = (TextView) findViewById(R.id.order_info_consignor_address);
        consignorNameView = (TextView) findViewById(R.id.order_info_consignor_name);
        consignorTelView = (TextView) findViewById(R.id.order_info_consignor_tel);
        consigneeAddressView = (TextView) findViewById(R.id.order_info_consignee_address);
        consigneeNameView = (TextView) findViewById(R.id.order_info_consignee_name);
        consigneeTelView = (TextView) findViewById(R.id.order_info_consignee_tel);
        deliveryDateView = (TextView) findViewById(R.id.order_info_goods_delivery);
        arrivalDateView = (TextView) findViewById(R.id.order_info_goods_arrival);
        cartView = (TextView) findViewById(R.id.order_info_cart_name);
        goodsNameView = (TextView) findViewById(R.id.order_info_goods_name);
        goodsAttrView = (TextView) findViewById(R.id.order_info_goods_attr);
        weightView = (TextView) findViewById(R.id.order_info_goods_weight);
        volumeView = (TextView) findViewById(R.id.order_info_goods_dimension);
        quoteView = (TextView) findViewById(R.id.order_info_offers_price);
        remarkView = (TextView) findViewById(R.id.order_info_remark_content);
        goodsGrid = (MyGridView) findViewById(R.id.order_info_goods_picture_grid);
        receiptGrid = (MyGridView) findViewById(R.id.order_info_goods_receipt);
        evaluationContentView = (TextView) findViewById(R.id.order_info_goods_evaluation);
        // loading framework
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        reloadButton = (Button) findViewById(R.id.loading_btn_handle);
        // The loading layout's button and the layout itself each get a separate listener object
        // that holds this activity.
        reloadButton.setOnClickListener(new SelfEvaluatedReloadListener(this));
        loadingLayout.setOnClickListener(new SelfEvaluatedRetryListener(this));
    }

    /**
     * 初始化顶部栏
     */
    @Override
    protected void initData() {
        // The title bar views are bound here rather than in initView. The menu button is set to
        // GONE, so it takes no space in the bar.
        titleView = (TextView) findViewById(R.id.title);
        backButton = (Button) findViewById(R.id.btn_back);
        hiddenButton = (Button) findViewById(R.id.btn_menu);
        titleView.setText("运单详情");
        hiddenButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new SelfEvaluatedCloseListener(this));
    }
    /**
     * 读取参数并请求运单详情
     */
    @Override
    protected void initListener() {
        // The extras must be read before requestOrderDetails, because it puts these four fields
        // into the form. loadingLayout must already be bound by initView, or the showLoading call
        // would fail.
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("order_sn");
        orderStatus = intent.getStringExtra("order_status");
        orderQuoteStatus = intent.getStringExtra("order_quote_status");
        orderAssignStatus = intent.getStringExtra("order_assign_status");
        loadingLayout.showLoading();
        requestOrderDetails();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 运单详情
     */
    final void requestOrderDetails() {
        // The form has eight entries: two timestamps, the four order identifiers, and the stored
        // sign and token.
        Map<String, String> params = new HashMap<>();
        // form_token and time come from two separate currentTimeMillis calls, so their values can
        // differ by a millisecond or more.
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("order_sn", orderSn);
        params.put("order_status", orderStatus);
        params.put("order_quote_status", orderQuoteStatus);
        params.put("order_assign_status", orderAssignStatus);

        // Both sign and token fall back to an empty string when nothing is stored under their key.
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        // The reply goes to an OrderDetailsCallback that holds this activity. The string argument
        // is passed to NetworkManager as it stands.
        NetworkManager.postForm(
                "https://api.freight.example/orders/ordersDetail",
                params,
                new OrderDetailsCallback(this),
                "request_not_offer_order_details",
                context
        );
    }

    /**
     * 单个运单详情
     * @param response response
     */
    void showOrderDetails(MyOrderDetails response) {
        // orderData is assigned before the null check, so a response without data also clears any
        // earlier data. The screen then switches to the empty state and no other view is touched.
        orderData = response.data;
        if (null == orderData) {
            loadingLayout.showEmpty();
        } else {
            // 运单号
            orderNumberView.setText("运单号" + orderData.order_sn);
            // 发布时间
            createTimeView.setText(orderData.create_time == null ?
                    TimeUtils.formatTimestamp("0")
                    :
                    TimeUtils.formatTimestamp(orderData.create_time)
            );
            // 发货人信息
            consignorAddressView.setText(orderData.consignor_address);
            // Text fields are set straight from the response strings, and a null field simply
            // gives an empty TextView.
            consignorNameView.setText(orderData.consignor_name);
            consignorTelView.setText(orderData.consignor_tel);
            // 收货人信息
            consigneeAddressView.setText(orderData.consignee_address);
            consigneeNameView.setText(orderData.consignee_name);
            consigneeTelView.setText(orderData.consignee_tel);
            // 发货日期、到货日期
            deliveryDateView.setText(orderData.goods_delivery_date == null ?
                    TimeUtils.formatTimestamp("0")
                    :
                    TimeUtils.formatTimestamp(orderData.goods_delivery_date)
            );
            // A null date is formatted from the string "0" rather than passed on as null, so the
            // view still gets a formatted value.
            arrivalDateView.setText(orderData.goods_arrival_date == null ?
                    TimeUtils.formatTimestamp("0")
                    :
                    TimeUtils.formatTimestamp(orderData.goods_arrival_date)
            );
            // 货物名称
            goodsNameView.setText(orderData.goods_name);
            // 包装要求、件数、长宽高
            goodsAttrView.setText(orderData.goods_attr_desc);
            // 重量
            weightView.setText(orderData.weight);
            // 体积
            volumeView.setText(orderData.volume);
            // 报价
            quoteView.setText(orderData.consignor_quote);
            // 货图
            if (orderData.goods_image != null && orderData.goods_image.size() > 0) {
                // Each relative path has the server host prepended; for example, a path "/g/1.jpg"
                // becomes the host followed by "/g/1.jpg". The list is complete before the adapter
                // and the item-click listener are created from this activity.
                goodsImageUrls = new ArrayList<>();
                for (int i = 0; i < orderData.goods_image.size(); i++) {
                    goodsImageUrls.add("http://api.freight.example" + orderData.goods_image.get(i));
                }
                goodsAdapter = new EvaluatedGoodsImageAdapter(this);
                goodsGrid.setAdapter(goodsAdapter);
                goodsGrid.setOnItemClickListener(new EvaluatedGoodsImageClickListener(this));
            }
            // 回单
            if (orderData.receipt_image != null && orderData.receipt_image.size() > 0) {
                // The receipt images follow the same steps as the goods images: prefix every path,
                // then set a new adapter and click listener on the receipt grid.
                receiptImageUrls = new ArrayList<>();
                for (int i = 0; i < orderData.receipt_image.size(); i++) {
                    receiptImageUrls.add("http://api.freight.example" + orderData.receipt_image.get(i));
                }
                receiptAdapter = new EvaluatedReceiptImageAdapter(this);
                receiptGrid.setAdapter(receiptAdapter);
                receiptGrid.setOnItemClickListener(new EvaluatedReceiptImageClickListener(this));
            }
            // 备注
            boolean include_tax = false;
            // Only a value that parses to exactly 1 sets a flag, so "0" or "2" leave it false. A
            // null or empty string skips parsing altogether. need_carry and need_insurance below
            // follow the same rule.
            if (!TextUtils.isEmpty(orderData.include_tax)) {
                include_tax = Integer.parseInt(orderData.include_tax) == 1;
            }
            boolean need_carry = false;
            if (!TextUtils.isEmpty(orderData.need_carry)) {
                need_carry = Integer.parseInt(orderData.need_carry) == 1;
            }
            boolean need_insurance = false;
            if (!TextUtils.isEmpty(orderData.need_insurance)) {
                need_insurance = Integer.parseInt(orderData.need_insurance) == 1;
            }
            // The remark and the three flags go to HtmlUtils.appendIcons, and the HTML it returns
            // is parsed with an image getter built from context. No tag handler is passed.
            Spanned remark =
                    Html.fromHtml(
                            HtmlUtils.appendIcons(orderData.remark, include_tax, need_carry, need_insurance),
                            HtmlUtils.createImageGetter(context), null
                    );
            remarkView.setText(remark);
            // 车辆头像、姓名
            Picasso.with(context)
                    .load("http://api.freight.example" + orderData.driver_portrait)
                    .placeholder(R.drawable.default_user_portrait)
                    .resize(100, 100)
                    .centerCrop()
                    .into(driverPortraitView);
            // The Picasso request just above shows default_user_portrait until the image loads,
            // then scales the image to 100 by 100 with a center crop.
            driverNameView.setText(orderData.driver_name);
            // 车辆头像、姓名、星级
            if (orderData.driver_assess.star != null && !"".equals(orderData.driver_assess.star)) {
                // The rating is set only for a non-null, non-empty star string, so otherwise the
                // bar keeps its layout value. A string such as "4.5" becomes 4.5f.
                driverRatingBar.setRating(Float.parseFloat(orderData.driver_assess.star));
            }
            // 车辆评价
            evaluationContentView.setText(orderData.driver_assess.content);
            // cart
            cartView.setText(orderData.cart);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
