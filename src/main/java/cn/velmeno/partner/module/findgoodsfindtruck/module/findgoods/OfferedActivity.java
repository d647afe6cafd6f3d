/*
 * Shows the details of one quoted freight order. The order number and three status codes come from
 * intent extras, and they are posted with the stored sign and token as a form request tagged
 * "request_offered_order_details". When a result reaches showOrderDetail, it either switches the
 * loading layout to its empty state or fills the text views, the goods image grid and an HTML
 * remark with icons. The call button dials the consignor once data has loaded, and destroying the
 * activity cancels the request by its tag.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.FindGoodsOrder;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
import cn.velmeno.partner.ui.PhoneDialer;
import cn.velmeno.partner.util2.HtmlUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.widget.FButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfferedActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText;
    private Button rightButton;
    private Button backButton;

    private TextView orderNoText;
    private TextView createTimeText;
    private TextView consignorAddressText;
    private TextView consignorNameText;
    private TextView consignorTelText;
    private TextView consigneeAddressText;
    private TextView consigneeNameText;
    private TextView consigneeTelText;
    private TextView deliveryDateText;
    private TextView arrivalDateText;
    private TextView cartText;
    private TextView goodsNameText;
    private TextView goodsAttrText;
    private TextView weightText;
    private TextView volumeText;
    private TextView consignorQuoteText;
    private TextView brokerQuoteText;
    private TextView remarkText;
    private MyGridView imageGrid;
    private FButton callButton;
    LoadingLayout loadingLayout;
    private Button retryButton;

    /**
     * Copied from intent extras in initListener and sent unchanged as request parameters; a
     * missing extra is null and goes into the parameter map as a null value.
     */
    private String orderSn;
    private String orderStatus;
    private String quoteStatus;
    private String assignStatus;
    /**
     * Null until showOrderDetail receives a response with data, and reset to null by an empty one,
     * so onClick can only dial after a successful load.
     */
    private FindGoodsOrder.Data orderData;
    private OfferedImageAdapter imageAdapter;
    /**
     * Rebuilt only when the response carries at least one image; otherwise it keeps its previous
     * value, which is null before the first load.
     */
    List<String> imageUrls;

    @Override
    protected void initBundle(Bundle bundle) {
        setContentView(R.layout.activity_offered);
    }

    @Override
    protected void initView() {
        orderNoText = (TextView) findViewById(R.id.orderNo);
        createTimeText = (TextView) findViewById(R.id.createTime);
        consignorAddressText = (TextView) findViewById(R.id.consignorAddress);
        consignorNameText = (TextView) findViewById(R.id.consignorName);
        consignorTelText = (TextView) findViewById(R.id.consignorTel);
        consigneeAddressText = (TextView) findViewById(R.id.consigneeAddress);
        consigneeNameText = (TextView) findViewById(R.id.consigneeName);
        consigneeTelText = (TextView) findViewById(R.id.consigneeTel);
        deliveryDateText = (TextView) findViewById(R.id.deliveryDate);
        arrivalDateText = (TextView) findViewById(R.id.arrivalDate);
        cartText = (TextView) findViewById(R.id.cart);
        goodsNameText = (TextView) findViewById(R.id.goodsName);
        goodsAttrText = (TextView) findViewById(R.id.goodsAttr);
        weightText = (TextView) findViewById(R.id.weight);
        volumeText = (TextView) findViewById(R.id.volume);
        consignorQuoteText = (TextView) findViewById(R.id.consignorQuote);
        remarkText = (TextView) findViewById(R.id.remark);
        brokerQuoteText = (TextView) findViewById(R.id.brokerQuote);
        imageGrid = (MyGridView) findViewById(R.id.imageGridView);
        callButton = (FButton) findViewById(R.id.callButton);
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        retryButton = (Button) findViewById(R.id.buttonRetry);
        retryButton.setOnClickListener(new OfferedRefreshListener(this));
        loadingLayout.setOnClickListener(new OfferedReloadListener(this));
    }

    @Override
    protected void initListener() {
        // This method reads loadingLayout, so it depends on initView having already assigned it.
        orderSn = getIntent().getStringExtra("order_sn");
        orderStatus = getIntent().getStringExtra("order_status");
        quoteStatus = getIntent().getStringExtra("order_quote_status");
        assignStatus = getIntent().getStringExtra("order_assign_status");
        // The loading state is shown before the request is sent, and showOrderDetail switches it
        // to empty if the response has no data.
        loadingLayout.showLoading();
        requestOrderDetail();
    }

    @Override
    protected void initData() {
        titleText = (TextView) findViewById(R.id.textTitle);
        backButton = (Button) findViewById(R.id.buttonBack);
        rightButton = (Button) findViewById(R.id.buttonRight);
        titleText.setText("运单详情");
        rightButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new OfferedCloseListener(this));
    }

    @Override
    protected void loadData() {
        // Until this runs, taps on the call button are not routed to onClick.
        callButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.callButton:
                // A tap made before the detail arrives, or after an empty response, does nothing.
                if (orderData != null) {
                    PhoneDialer.dial(context, orderData.consignor_tel);
                }
                break;
        }
    }

    final void requestOrderDetail(){
        Map<String, String> params = new HashMap<>();
        // form_token and time each take their own clock reading, so the two values can differ by a
        // millisecond.
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("orderSn", orderSn);
        params.put("order_status", orderStatus);
        params.put("order_quote_status", quoteStatus);
        params.put("order_assign_status", assignStatus);
        // Sign and token come from stored preferences and default to an empty string when they are
        // absent.
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        // The tag given here must match the one in onDestroy so that cancellation reaches this
        // request.
        NetworkManager.postForm("https://broker.example/freightSource/orderSeekGoodsDetail",
                params,
                new OfferedDetailCallback(this),
                "request_offered_order_details",
                context);
    }

    /**
     * Package-private so it can be reached from classes in this package; every view it sets must
     * already be bound by initView.
     */
    void showOrderDetail(FindGoodsOrder findGoodsOrder) {
        orderData = findGoodsOrder.data;
        if(orderData == null){
            loadingLayout.showEmpty();
        }else {
            orderNoText.setText("运单号" + orderData.order_sn);
            // A null create time is replaced with the string "0", so the formatter is always given
            // a value; the two date fields below do the same.
            createTimeText.setText(orderData.create_time == null ? TimeUtils.formatTimestamp("0"):TimeUtils.formatTimestamp(orderData.create_time));
            consignorAddressText.setText(orderData.consignor_address);
            consignorNameText.setText(orderData.consignor_name);
            consignorTelText.setText(orderData.consignor_tel);
            consigneeAddressText.setText(orderData.consignee_address);
            consigneeNameText.setText(orderData.consignee_name);
            consigneeTelText.setText(orderData.consignee_tel);
            deliveryDateText.setText(orderData.goods_delivery_date==null
                    ? TimeUtils.formatTimestamp("0")
                    :TimeUtils.formatTimestamp(orderData.goods_delivery_date));
            arrivalDateText.setText(orderData.goods_arrival_date==null
                    ? TimeUtils.formatTimestamp("0")
                    :TimeUtils.formatTimestamp(orderData.goods_arrival_date));
            goodsNameText.setText(orderData.goods_name);
            goodsAttrText.setText(orderData.goods_attr_desc);
            weightText.setText(orderData.weight);
            volumeText.setText(orderData.volume);
            consignorQuoteText.setText(orderData.consignor_quote);
            brokerQuoteText.setText(orderData.broker_quote);

            // Images are built only for a non-empty list; a null or empty list leaves the grid
            // without a new adapter.
            if (orderData.goods_image != null && orderData.goods_image.size() > 0) {
                imageUrls = new ArrayList<>();
                for (int i = 0; i < orderData.goods_image.size(); i++) {
                    // Each image path from the server is prefixed with the fixed host, so a path
                    // that begins with a slash becomes a full URL.
                    imageUrls.add("http://broker.example" + orderData.goods_image.get(i).image);
                }
                // imageUrls is complete before the adapter and the click listener, which both
                // receive this activity, are attached.
                imageAdapter = new OfferedImageAdapter(this);
                imageGrid.setAdapter(imageAdapter);
                imageGrid.setOnItemClickListener(new OfferedImageClickListener(this));
            }
            // A flag is true only when its string parses to 1: "1" gives true, "0" or "2" gives
            // false, and an empty or null string gives false without parsing. A non-numeric value
            // makes parseInt throw NumberFormatException.
            boolean includeTaxFlag = TextUtils.isEmpty(orderData.include_tax) ? false : Integer.parseInt(orderData.include_tax) == 1 ? true : false;
            boolean needCarrayFlag = TextUtils.isEmpty(orderData.need_carry) ? false : Integer.parseInt(orderData.need_carry) == 1 ? true : false;
            boolean giveInsuranceFlag = TextUtils.isEmpty(orderData.need_insurance) ? false : Integer.parseInt(orderData.need_insurance) == 1 ? true : false;
            // The remark and the three flags are combined by HtmlUtils, and the result is parsed
            // as HTML with HtmlUtils' image getter supplying drawables for image tags and no tag
            // handler.
            String remark = HtmlUtils.appendIcons(orderData.remark, includeTaxFlag, needCarrayFlag, giveInsuranceFlag);
            Spanned spanned = Html.fromHtml(remark, HtmlUtils.createImageGetter(context),null);
            remarkText.setText(spanned);
            cartText.setText(orderData.cart);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the same tag used in requestOrderDetail, so the in-flight detail request is
        // the one dropped when the activity goes away.
        NetworkManager.cancel("request_offered_order_details");
    }

}
