/*
 * Shows a paged list of recommended drivers for an existing order and assigns the chosen driver on
 * the server. createView binds the views and listeners, then reads order_sn, order_id and jump_to
 * from the arguments and loads the first page keyed by order_sn. The listener, adapter and
 * callback classes take this fragment and use its package-private fields and methods for refresh,
 * paging and confirmation. After the user confirms in the dialog, dealOrder posts the order and
 * driver ids, with the result going to AssignDriverCallback2. onAttach registers the Handler with
 * the host, so the host must be an AssignedDriverBetaActivity.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseFragment2;
import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.AssignedDriverBetaActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.util.log.ELogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendedDriverFragment extends BaseFragment2 {

    LoadingLayout loadingLayout;
    PullToRefreshListView listView;
    ImageView imageView;
    TextView textView;
    private Button actionButton;
    QuickAdapter<AssignedDriver.Data.DriversList.DriverData> adapter;
    List<AssignedDriver.Data.DriversList.DriverData> driverList;
    /**
     * Order serial from the "order_sn" argument; both list loaders send it.
     */
    String orderSn;
    /**
     * Order id from the "order_id" argument; dealOrder receives the order id as a parameter rather
     * than reading this field.
     */
    String orderId;
    int jumpTo;
    int count;
    AlertDialog dialog;
    /**
     * Page number sent by both loaders; it starts at 1 and resetPaging sets it back to 1.
     */
    int page = 1;
    /**
     * While true, loadMoreDrivers returns without sending anything.
     */
    boolean loadingMore;
    private View emptyView;
    /**
     * Created with the fragment so onAttach can register it with the activity.
     */
    public Handler handler = new RecommendedOrderHandler(this);

    private AssignedDriverBetaActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not an AssignedDriverBetaActivity.
        this.activity = (AssignedDriverBetaActivity) activity;
        this.activity.setRecommendHandler(handler);
        ELogger.getDefaultInstance().setTag("RecommendedDriverFragment____onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogger.getDefaultInstance().setTag("RecommendedDriverFragment____onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ELogger.getDefaultInstance().setTag("RecommendedDriverFragment____onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        ELogger.getDefaultInstance().setTag("RecommendedDriverFragment____onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        ELogger.getDefaultInstance().setTag("RecommendedDriverFragment____onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        ELogger.getDefaultInstance().setTag("RecommendedDriverFragment____onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        ELogger.getDefaultInstance().setTag("RecommendedDriverFragment____onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ELogger.getDefaultInstance().setTag("RecommendedDriverFragment____onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Names the two tags the list loaders post under; dealOrder posts with no tag, so these
        // calls do not name it.
        NetworkManager.cancel("pull_down_load_find_goods_list");
        NetworkManager.cancel("pull_up_load_find_goods_more");
        ELogger.getDefaultInstance().setTag("RecommendedDriverFragment____onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ELogger.getDefaultInstance().setTag("RecommendedDriverFragment____onDetach");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.myfreightbooking_item, container, false);
        loadingLayout = (LoadingLayout) contentView.findViewById(R.id.loading_layout_personal_freight_booking);
        listView = (PullToRefreshListView) contentView.findViewById(R.id.freight_listView);
        imageView = (ImageView) contentView.findViewById(R.id.iv_openfreightbooking);
        textView = (TextView) contentView.findViewById(R.id.tv_openfreightbooking);
        actionButton = (Button) contentView.findViewById(R.id.btn_submit_personal_freight_booking);
        actionButton.setOnClickListener(new RecommendedDriverRetryClickListener(this));

        loadingLayout.setOnClickListener(new RecommendedDriverErrorClickListener(this));
        // The adapter is installed before the refresh, paging and item-click listeners are
        // attached.
        setupAdapter();
        listView.setOnRefreshListener(new RecommendedDriverRefreshListener(this));
        listView.setOnLastItemVisibleListener(new RecommendedDriverLoadMoreListener(this));
        listView.setOnItemClickListener(new RecommendedDriverItemClickListener(this));
        emptyView = getActivity().getLayoutInflater().inflate(
                R.layout.loading_complete_list_empty, null);
        Button button = (Button) emptyView.findViewById(R.id.btn_reload);
        button.setText("点击刷新");
        emptyView.setOnClickListener(new RecommendedDriverNetworkClickListener(this));
        button.setOnClickListener(new RecommendedDriverEmptyClickListener(this));
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_error);
        tv.setText("暂无推荐司机信息！");
        listView.setEmptyView(emptyView);

        // The loading state is shown before the arguments are read; a null bundle leads only to a
        // toast.
        loadingLayout.showLoading();
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderSn = bundle.getString("order_sn");
            orderId = bundle.getString("order_id");
            // getInt returns 0 when the key is absent.
            jumpTo = bundle.getInt("jump_to");
            loadDriverList(orderSn);
        } else {
            ToastUtil.showToast(context, "参数异常，请稍后再试");
        }
        return contentView;
    }

    @Override
    protected void initView(View contentView) {
    }

    /**
     * Resets paging to page 1 with loadingMore cleared; setupAdapter calls it first.
     */
    final void resetPaging() {
        loadingMore = false;
        page = 1;
    }

    private void setupAdapter() {
        resetPaging();
        listView.reset();
        // RecommendedDriverAdapter receives this fragment and wraps the driverList field.
        adapter = new RecommendedDriverAdapter(this, context, R.layout.item_listview_alterfreight, driverList);
        listView.setAdapter(adapter);
    }

    /**
     * Only the driver id reaches the confirm listener, which sits in the negative slot; the
     * positive slot carries the dismiss listener.
     */
    final void showAssignDialog(String message, final String driverId) {
        new AlertBuilder(context).setTitle("提示").setMessage("您确认将该运单指派给" + message + "吗？").
                setStyle(3).setPositiveButton("取消", new DialogDismissListener(this)).
                setNegativeButton("确认", new DialogConfirmListener(this, driverId)).show2();
    }

    /**
     * Starts the list's loading indicator, then posts page, a page size of 20, driver_type "2" and
     * the order serial to the order's driver-list endpoint under the pull-down tag. For example,
     * on the first load it sends page "1". form_token and time both take the current milliseconds;
     * sign and token come from preferences, defaulting to "".
     */
    void loadDriverList(String orderSn) {
        listView.startLoading();
        Map<String, String> param = new HashMap<String, String>();
        param.put("page", page + "");
        param.put("page_size", "20");
        param.put("driver_type", "2");
        param.put("order_sn", orderSn);
        param.put("form_token", System.currentTimeMillis() + "");
        param.put("time", System.currentTimeMillis() + "");
        param.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        param.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.freight.example/freightSource/OrderDealDriverList", param, new RecommendedDriverListCallback(this), "pull_down_load_find_goods_list", context);
    }

    /**
     * Sends the loadDriverList form for the current page under the pull-up tag, with
     * RecommendedDriverAppendCallback. It sends nothing while loadingMore is true.
     */
    final void loadMoreDrivers() {
        if (!loadingMore) {
            listView.startLoading();
            Map<String, String> param = new HashMap<String, String>();
            param.put("page", page + "");
            param.put("page_size", "20");
            param.put("driver_type", "2");
            param.put("order_sn", orderSn);
            param.put("form_token", System.currentTimeMillis() + "");
            param.put("time", System.currentTimeMillis() + "");
            param.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
            param.put("token", PreferenceHelper.getInstance().getString("token", ""));
            NetworkManager.postForm("https://api.freight.example/freightSource/OrderDealDriverList", param, new RecommendedDriverAppendCallback(this), "pull_up_load_find_goods_more", context);
        }
    }

    /**
     * Posts the driver and order ids with fresh form_token and time values and the stored sign and
     * token. It uses the postForm overload without a tag, and its result goes to
     * AssignDriverCallback2.
     */
    final void dealOrder(String orderId, String driverId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("driver_id", driverId);
        param.put("order_id", orderId);
        param.put("form_token", System.currentTimeMillis() + "");
        param.put("time", System.currentTimeMillis() + "");
        param.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        param.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.freight.example/freightSource/OrderDeal", param, new AssignDriverCallback2(this), context);
    }
}
