/*
 * Shows the details of one freight order, without the driver section. The order keys come from
 * intent extras and are posted, with the sign and token stored in preferences, to the order detail
 * endpoint; showOrderDetail then fills the order widgets from the response. initView binds the
 * widgets and has to run before initListener, which shows the loading state and starts the
 * request. onDestroy cancels the pending request by its tag.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.FindTruckOrder;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
import cn.velmeno.partner.ui.PhoneDialer;
import cn.velmeno.partner.util2.HtmlUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.http.callback.NetworkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instance state mirrors the driver-detail screen minus the driver widgets; view fields are null
 * until initView runs.
 */
public class CarriageOutOfDateActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Filled from intent extras in initListener and sent as-is in the request; a missing extra
	 * stays null.
	 */
	private String orderSn;
	private String orderStatus;
	private String orderQuoteStatus;
	private String orderAssignStatus;
    
    /**
     * Set from each response, and null when the response carried no data.
     */
    private FindTruckOrder.Data orderData;

    /**
     * Package-private so classes in this package can reach it; it moves to loading before the
     * request and to empty on a data-less response.
     */
    LoadingLayout loadingLayout;
    
    private Button backButton;
    private TextView titleView;
    private Button detailButton;
    private Button hiddenButton;
    
	private TextView orderSnView;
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
	private MyGridView goodsGridView;
	
	private CarriageImageAdapter goodsAdapter;
    /**
     * Package-private list of absolute image URLs, filled in showOrderDetail before the adapter is
     * created.
     */
    List<String> goodsImageUrls;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.driver_found_phoneResId:
                // Guarded because the order data is only present once a response has been
                // rendered.
                if (orderData != null) {
                    PhoneDialer.call(context, orderData.order_deal_info.tel);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Shares its layout with the driver-detail screen; it must be set before initView looks up
        // views.
        setContentView(R.layout.activity_driver_wait_handle);
    }

    @Override
    protected void initView() {
    	
		orderSnView = (TextView) this.findViewById(R.id.order_details_order_snResId);
		createTimeView = (TextView) this.findViewById(R.id.order_details_create_timeResId);
		consignorAddressView = (TextView) this.findViewById(R.id.order_details_consignor_addressResId);
		consignorNameView = (TextView) this.findViewById(R.id.order_details_consignor_nameResId);
		consignorTelView = (TextView) this.findViewById(R.id.order_details_consignor_telResId);
		consigneeAddressView = (TextView) this.findViewById(R.id.order_details_consignee_addressResId);
		consigneeNameView = (TextView) this.findViewById(R.id.order_details_consignee_nameResId);
		consigneeTelView = (TextView) this.findViewById(R.id.order_details_consignee_telResId);
		deliveryDateView = (TextView) this.findViewById(R.id.order_details_goods_delivery_dateResId);
		arrivalDateView = (TextView) this.findViewById(R.id.order_details_goods_arrival_dateResId);
		cartView = (TextView) this.findViewById(R.id.order_details_cartResId);
		goodsNameView = (TextView) this.findViewById(R.id.order_details_goods_nameResId);
		goodsAttrView = (TextView) this.findViewById(R.id.order_details_goods_attr_descResId);
		weightView = (TextView) this.findViewById(R.id.order_details_weightResId);
		volumeView = (TextView) this.findViewById(R.id.order_details_volumeResId);
		totalView = (TextView) this.findViewById(R.id.order_details_totalResId);
		remarkView = (TextView) this.findViewById(R.id.order_details_remarkResId);
		goodsGridView = (MyGridView) this.findViewById(R.id.order_details_goods_imageResId);
	    loadingLayout = (LoadingLayout) this.findViewById(R.id.loading_layout);
	    backButton = (Button) findViewById(R.id.btn_back);
		
		// Both listeners are constructed with this activity as their only argument.
		backButton.setOnClickListener(new CarriageRetryListener(this));
		loadingLayout.setOnClickListener(new CarriageReloadListener(this));

	}

    @Override
    protected void initListener() {
        // loadingLayout must already be bound by initView, since it is used right after the extras
        // are read.
        orderSn = (String) this.getIntent().getStringExtra("order_sn");
        orderStatus = this.getIntent().getStringExtra("order_status");
        orderQuoteStatus = this.getIntent().getStringExtra("order_quote_status");
        orderAssignStatus = this.getIntent().getStringExtra("order_assign_status");
        loadingLayout.showLoading();
        requestOrderDetail();
    }

    @Override
    protected void initData() {
    	// Header views are looked up here and depend on the layout set in initBundle.
    	titleView = (TextView) findViewById(R.id.txt_title);
        detailButton = (Button) findViewById(R.id.btn_detail);
        hiddenButton = (Button) findViewById(R.id.btn_right_hidden);
    	
    	titleView.setText("运单详情");
    	// The right header button is hidden; only the detail button gets a listener.
    	hiddenButton.setVisibility(View.GONE);
    	detailButton.setOnClickListener(new CarriageBackListener(this));
    }

    @Override
    protected void loadData() {
        
    }

    /*------------------------------------- 解析 网络数据  --------------------------------------*/
    
    final void requestOrderDetail() {

        // Same parameters as the other order screens: two clock values, the four order keys, and
        // the sign and token from preferences, with an empty string when unset.
        Map<String, String> params = new HashMap<String, String>();
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("order_sn", orderSn);
        params.put("order_status", orderStatus);
        params.put("order_quote_status", orderQuoteStatus);
        params.put("order_assign_status", orderAssignStatus);
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        
        // The tag must match the one cancelled in onDestroy; the callback is constructed with this
        // activity.
        NetworkManager.postForm("https://broker.freight.example/freightSource/orderSeekCarDetail", params,
                new CarriageOrderCallback(this), "request_order_details", context);
    }
    
    /**
     * Package-private renderer for one response; order must be non-null since order.data is read
     * first.
     */
    void showOrderDetail(FindTruckOrder order) {
        orderData = order.data;
        // A response without data only switches to the empty state.
        if (orderData == null) {
            loadingLayout.showEmpty();
        } else {
        	        	        	
        	
        	//下面开始 显示 运单信息 
        	orderSnView.setText("运单号" + orderData.order_sn);
        	// A null timestamp is formatted as "0" instead, so formatTimestamp never receives
        	// null; both date rows below work the same way.
        	createTimeView.setText(orderData.create_time == null ? TimeUtils.formatTimestamp("0") : 
        		TimeUtils.formatTimestamp(orderData.create_time));
            consignorAddressView.setText(orderData.consignor_address);
            consignorNameView.setText(orderData.consignor_name);
            consignorTelView.setText(orderData.consignor_tel);
            consigneeAddressView.setText(orderData.consignee_address);
            consigneeNameView.setText(orderData.consignee_name);
            consigneeTelView.setText(orderData.consignee_tel);
            deliveryDateView.setText(orderData.goods_delivery_date == null ? TimeUtils.formatTimestamp("0") :
            	TimeUtils.formatTimestamp(orderData.goods_delivery_date));
            arrivalDateView.setText(orderData.goods_arrival_date == null ? TimeUtils.formatTimestamp("0") : 
            	TimeUtils.formatTimestamp(orderData.goods_arrival_date));
            goodsNameView.setText(orderData.goods_name);
            goodsAttrView.setText(orderData.goods_attr_desc);
            weightView.setText(orderData.weight);
            volumeView.setText(orderData.volume);
            totalView.setText(orderData.total);
            
            // Images are attached only for a non-empty list; an empty or missing list leaves the
            // grid as it was.
            if (null != orderData.goods_image && orderData.goods_image.size() > 0) {
                goodsImageUrls = new ArrayList<String>();
                for (int position = 0; position < orderData.goods_image.size(); position++) {
                    // Each relative image path is prefixed with the server origin, keeping the
                    // server's order.
                    goodsImageUrls.add("http://broker.freight.example" + orderData.goods_image.get(position).image);
                }
                // Created after the URL list is complete; a later render builds a fresh list and
                // adapter.
                goodsAdapter = new CarriageImageAdapter(this);
                goodsGridView.setAdapter(goodsAdapter);
                goodsGridView.setOnItemClickListener(new CarriageImageClickListener(this));
            }
    		
    		// A flag is set only when its field is the integer 1; an empty field yields false
    		// without parsing.
    		boolean isInvoice = TextUtils.isEmpty(orderData.include_tax) ? false : Integer.parseInt(orderData.include_tax) == 1 ? true : false;
    		boolean isCarry = TextUtils.isEmpty(orderData.need_carry) ? false : Integer.parseInt(orderData.need_carry) == 1 ? true : false;
    		boolean isInsured = TextUtils.isEmpty(orderData.need_insurance) ? false : Integer.parseInt(orderData.need_insurance) == 1 ? true : false;
    		// The remark plus the flag markup from HtmlUtils is parsed as HTML, and the image
    		// getter resolves embedded images.
    		Spanned spanned = Html.fromHtml(HtmlUtils.appendIcons(orderData.remark, isInvoice, isCarry, isInsured), HtmlUtils.createImageGetter(context), null);
    		remarkView.setText(spanned);
    		
            cartView.setText(orderData.cart);
            
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the detail request by the tag given to postForm.
        NetworkManager.cancel("request_order_details");
    }
}
