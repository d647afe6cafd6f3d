/*
 * Shows the details of one freight order fetched from the server and lets the user withdraw it or
 * send it back for editing and republishing. The order key and status strings come from intent
 * extras and are posted by requestOrderDetails. The returned order is passed to fillOrderData,
 * which fills the views, builds the image URL list and renders the remark as HTML with icons.
 * Withdrawal and revision go through a confirmation dialog first, and withdrawal posts through
 * cancelOrder. Requests are tagged so onDestroy can cancel them by tag. An EventBus close event
 * finishes the screen.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.AlertDialog;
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
import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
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

public class SelfOrderOutOfDateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Four strings copied from intent extras in initListener and sent unchanged with the detail
     * request. Each is null if its extra is missing.
     */
    private String orderSn;
    private String orderStatus;
    private String orderQuoteStatus;
    private String orderAssignStatus;
    private Button backButton;
    private TextView titleView;
    private Button leftButton;
    private Button cancelButton;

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
    private TextView totalView;
    private TextView remarkView;
    private MyGridView goodsImageGrid;
    private SelfOrderImageAdapter goodsImageAdapter;
    private FButton reviseButton;

    /**
     * The last order payload given to fillOrderData. It is null until a response arrives, and also
     * when the response carried no data.
     */
    private FindGoodsOrder.Data orderData;
    AlertDialog loadingDialog;
    LoadingLayout loadingLayout;
    List<String> goodsImageUrls;
    String pendingText;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // The EventBus registration made here is paired with the unregister in onDestroy. Both are
        // needed for onEventMainThread to receive close events while the screen exists.
        setContentView(R.layout.self_order_out_of_date_activity);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        orderNumberView = (TextView) findViewById(R.id.self_order_number);
        createTimeView = (TextView) findViewById(R.id.self_order_time);
        consignorAddressView = (TextView) findViewById(R.id.self_order_send_address);
        consignorNameView = (TextView) findViewById(R.id.self_order_send_name);
        consignorTelView = (TextView) findViewById(R.id.self_order_send_tel);
        consigneeAddressView = (TextView) findViewById(R.id.self_order_take_address);
        consigneeNameView = (TextView) findViewById(R.id.self_order_take_name);
        consigneeTelView = (TextView) findViewById(R.id.self_order_take_tel);
        deliveryDateView = (TextView) findViewById(R.id.self_order_send_date);
        arrivalDateView = (TextView) findViewById(R.id.self_order_take_date);
        cartView = (TextView) findViewById(R.id.self_order_truck);
        goodsNameView = (TextView) findViewById(R.id.self_order_goods_name);
        goodsAttrView = (TextView) findViewById(R.id.self_order_goods_type);
        weightView = (TextView) findViewById(R.id.self_order_weight);
        volumeView = (TextView) findViewById(R.id.self_order_seizing);
        totalView = (TextView) findViewById(R.id.self_order_total);
        remarkView = (TextView) findViewById(R.id.self_order_remark);
        goodsImageGrid = (MyGridView) findViewById(R.id.self_order_goods_image_gridview);
        reviseButton = (FButton) findViewById(R.id.self_action_revise);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        backButton = (Button) findViewById(R.id.retry_button);
        // The retry button and the loading layout each get a listener that holds this activity, so
        // they can act on it after a failed or empty load.
        backButton.setOnClickListener(new OutOfDateRetryClickListener(this));
        loadingLayout.setOnClickListener(new OutOfDateReloadClickListener(this));

    }

    @Override
    protected void initListener() {
        // The order extras must be read before requestOrderDetails builds its form. This step also
        // uses loadingLayout, so initView must already have run.
        orderSn = getIntent().getStringExtra("order_sn");
        orderStatus = getIntent().getStringExtra("order_status");
        orderQuoteStatus = getIntent().getStringExtra("order_quote_status");
        orderAssignStatus = getIntent().getStringExtra("order_assign_status");
        // The loading state is shown before the request goes out, so the screen is never blank
        // while it waits.
        loadingLayout.showLoading();
        requestOrderDetails();

    }

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.header_middle_title);
        leftButton = (Button) findViewById(R.id.left_back_button);
        cancelButton = (Button) findViewById(R.id.right_cancel);
        titleView.setText("运单详情");
        cancelButton.setText("撤销运单");
        leftButton.setOnClickListener(new OutOfDateBackClickListener(this));
        // The header's right button is relabelled as the withdraw action. Its listener leads to
        // the confirmation dialog rather than cancelling straight away.
        cancelButton.setOnClickListener(new OutOfDateActionClickListener(this));
    }

    final void showCancelDialog() {
        // Only the positive listener continues toward withdrawal. The negative listener gets this
        // activity too, but nothing is posted when the dialog is dismissed that way.
        new AlertBuilder(this).setTitle("提示").setMessage("您确认撤销此条运单吗？").setStyle(3).setNegativeButton("取消", new OutOfDateNegativeDialogListener(this)).setPositiveButton("确认", new OutOfDatePositiveDialogListener(this)).show2();
    }

    /**
     * Posts a withdrawal for orderSn with the stored sign and token. The response is handled by
     * the callback under the tag "post_cancel_order", which onDestroy cancels.
     */
    final void cancelOrder() {
        Map<String, String> headers = new HashMap<>();
        // form_token and time each call currentTimeMillis separately, so the two values can differ
        // by a millisecond or more.
        headers.put("form_token", String.valueOf(System.currentTimeMillis()));
        headers.put("time", String.valueOf(System.currentTimeMillis()));
        headers.put("order_sn", orderSn);
        // sign and token fall back to an empty string when nothing is stored under those
        // preference keys.
        headers.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        headers.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.freight.example/orders/cancelOrder", headers, new OutOfDateCancelOrderCallback(this), "post_cancel_order", context);
    }

    @Override
    protected void loadData() {
        // Only the revise button is routed to this activity's onClick. Header buttons and dialog
        // buttons use their own listener objects.
        reviseButton.setOnClickListener(this);
    }

    /**
     * Sends the four order strings plus timestamps and credentials. The tag
     * "request_order_details" lets onDestroy cancel a request still in flight. It can be called
     * again to reload, for example from the retry listeners, which hold this activity.
     */
    final void requestOrderDetails() {
        Map<String, String> headers = new HashMap<>();
        headers.put("form_token", String.valueOf(System.currentTimeMillis()));
        headers.put("time", String.valueOf(System.currentTimeMillis()));
        headers.put("order_sn", orderSn);
        headers.put("order_status", orderStatus);
        headers.put("order_quote_status", orderQuoteStatus);
        headers.put("order_assign_status", orderAssignStatus);
        headers.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        headers.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.freight.example/freightSource/orderSeekCarDetail", headers, new OutOfDateOrderCallback(this), "request_order_details", context);
    }

    /**
     * Stores the payload, then either shows the empty state (when data is null) or copies every
     * field into its view.
     */
    void fillOrderData(FindGoodsOrder obj) {
        orderData = obj.data;
        if (orderData == null) {
            loadingLayout.showEmpty();
        } else {
            orderNumberView.setText("运单号" + orderData.order_sn);
            // Each missing timestamp is formatted as "0" rather than skipped. So a null
            // create_time still shows whatever TimeUtils makes of zero.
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
            totalView.setText(orderData.total);

            // The URL list and grid adapter are only rebuilt when there is at least one image. If
            // the list is empty or null, goodsImageUrls keeps its earlier value, which is null on
            // the first fill. Each URL is the server host followed by the relative image path.
            if (orderData.goods_image != null && orderData.goods_image.size() > 0) {
                goodsImageUrls = new ArrayList<>();
                for (int i = 0;i < orderData.goods_image.size();i ++) {
                    goodsImageUrls.add("http://api.freight.example" + orderData.goods_image.get(i).image);
                }
                goodsImageAdapter = new SelfOrderImageAdapter(this);
                goodsImageGrid.setAdapter(goodsImageAdapter);
                goodsImageGrid.setOnItemClickListener(new OutOfDateImageClickListener(this));
            }

            // Each flag is true only for a value that parses to 1. "1" gives true, while "0", ""
            // and null give false. A non-numeric value such as "yes" makes Integer.parseInt throw
            // NumberFormatException.
            boolean hasTax = !TextUtils.isEmpty(orderData.include_tax) && Integer.parseInt(orderData.include_tax) == 1;
            boolean hasCarriage = !TextUtils.isEmpty(orderData.need_carry) && Integer.parseInt(orderData.need_carry) == 1;
            boolean hasInsurance = !TextUtils.isEmpty(orderData.need_insurance) && Integer.parseInt(orderData.need_insurance) == 1;
            // The three flags decide which icons HtmlUtils adds to the remark. The markup is then
            // parsed with an image getter that resolves those icons and no custom tag handler.
            String remark = HtmlUtils.appendIcons(orderData.remark, hasTax, hasCarriage, hasInsurance);
            Spanned remarkSpan = Html.fromHtml(remark, HtmlUtils.createImageGetter(context), null);
            remarkView.setText(remarkSpan);
            cartView.setText(orderData.cart);

        }
    }

    @Override
    protected void onDestroy() {
        // The three tags cancelled here are fixed strings, matched against the tags given to
        // NetworkManager.postForm.
        super.onDestroy();
        NetworkManager.cancel("post_cancel_order");
        NetworkManager.cancel("request_order_details");
        NetworkManager.cancel("post_put_order_into_square");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Only the revise button is handled. Any other view routed here is ignored.
        switch (v.getId()) {
            case R.id.self_action_revise:
                showReviseDialog(orderSn);
                break;
        }
    }

    private void showReviseDialog(String orderSn) {
        // The revise dialog follows the same pattern as the withdraw dialog, but the positive
        // listener also receives the order number to edit.
        new AlertBuilder(context).setTitle("提示").setMessage("您确认将该运单重新修改发布吗？").setStyle(3).setNegativeButton("取消", new OutOfDateDismissListener(this)).setPositiveButton("确认", new OutOfDateEditOrderListener(this, orderSn)).show2();
    }

    /**
     * Events arrive on the main thread because of EventBus's onEventMainThread naming. A null
     * event or one whose isClose is false leaves the screen open.
     */
    public void onEventMainThread(EventClose event) {
        if (event != null && event.isClose()) {
            finish();
        }
    }
}
