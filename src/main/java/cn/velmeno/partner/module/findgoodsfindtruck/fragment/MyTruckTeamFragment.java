/*
 * Lists the drivers for one order, fetched from OrderDealDriverList with driver_type 1, and lets
 * the user confirm assigning the order to a driver. The order comes from the arguments order_sn,
 * order_id and jump_to, and reading them also sends the first page request. When the arguments are
 * missing, no request is sent and a toast is shown. Paging works through the page and loading
 * fields, with a guarded next-page request. The handler is registered with
 * AssignedDriverBetaActivity on attach, and onDestroy cancels both list request tags.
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
import cn.velmeno.partner.model.AssignedDriver.Data.FleetDriversList.FleetData;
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

/**
 * 我的车队
 */

public class MyTruckTeamFragment extends BaseFragment2 {

    /**
     * Cast unchecked in onAttach, so this fragment can only attach to AssignedDriverBetaActivity.
     */
    private AssignedDriverBetaActivity activity;

    /**
     * 根视图加载进度
     */
    LoadingLayout loadingLayout;
    /**
     * 列表
     */
    PullToRefreshListView listView;

    ImageView icon;
    TextView hintView;

    private Button reloadButton;

    /**
     * 空数据图
     */
    private View emptyView;

    List<FleetData> drivers;

    /**
     * Filled from the arguments. Bundle.getString yields null for a missing key, and that null is
     * then put into the request form.
     */
    String orderSn;

    String orderId;
    /**
     * Bundle.getInt returns 0 when jump_to is absent.
     */
    int jumpTo;

    int offset;

    AlertDialog dialog;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (AssignedDriverBetaActivity) activity;
        this.activity.setTeamHandler(handler);
        ELogger.getInstance().tag("MyTruckTeamFragment____onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogger.getInstance().tag("MyTruckTeamFragment____onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ELogger.getInstance().tag("MyTruckTeamFragment____onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        ELogger.getInstance().tag("MyTruckTeamFragment____onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        ELogger.getInstance().tag("MyTruckTeamFragment____onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        ELogger.getInstance().tag("MyTruckTeamFragment____onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        ELogger.getInstance().tag("MyTruckTeamFragment____onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ELogger.getInstance().tag("MyTruckTeamFragment____onDestroyView");
    }

    /**
     * The tags match those used by loadDrivers and loadNextPage; assignDriver posts without a tag,
     * so it is not cancelled here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkManager.cancel("pull_down_load_find_goods_list");
        NetworkManager.cancel("pull_up_load_find_goods_more");
        ELogger.getInstance().tag("MyTruckTeamFragment____onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ELogger.getInstance().tag("MyTruckTeamFragment____onDetach");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_team_truck_list, container, false);
        loadingLayout = (LoadingLayout) view.findViewById(R.id.loading_layout);
        listView = (PullToRefreshListView) view.findViewById(R.id.fragment_my_team_truck_listView);

        icon = (ImageView) view.findViewById(R.id.empty_view_icon_iv);
        hintView = (TextView) view.findViewById(R.id.empty_view_hint_tv);

        // Runs before initAdapter, so the first request is sent before the adapter is built; page
        // is already 1 from its field initializer.
        readArguments();

        //设置重新加载的点击事件
        reloadButton = (Button) view.findViewById(R.id.reload_bb);
        reloadButton.setOnClickListener(new RefreshClickListener(this));

        loadingLayout.setOnClickListener(new RetryClickListener(this));

        //初始化适配器
        initAdapter();

        loadingLayout.showLoading();

        listView.setOnRefreshListener(new PullToRefreshListener(this));

        //为列表设置load more监听 传入回调接口
        listView.setOnLastItemVisibleListener(new LoadMoreListener(this));

        listView.setOnItemClickListener(new MyTruckTeamItemClickListener(this));


        //空数据视图
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.toolbar_empty_view, null);
        Button clickButton = (Button) emptyView.findViewById(R.id.toolbar_empty_view_refresh_bb);
        clickButton.setText("点击刷新");
        emptyView.setOnClickListener(new MyTruckTeamReloadClickListener(this));
        clickButton.setOnClickListener(new MyTruckTeamRetryClickListener(this));
        ((TextView) emptyView.findViewById(R.id.toolbar_empty_view_tv)).setText("暂无收藏司机信息！");
        listView.setEmptyView(emptyView);


        return view;
    }

    @Override
    protected void initView(View view) {
    }

    final void resetPaging() {
        loading = false;
        page = 1;
    }

    /**
     * Only a non-null arguments bundle triggers loadDrivers; otherwise the list gets no request
     * from here, and the loading layout shown later in createView stays up until a retry.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderSn = bundle.getString("order_sn");
            orderId = bundle.getString("order_id");
            jumpTo = bundle.getInt("jump_to");
            loadDrivers(orderSn);
        } else {
            ToastUtil.show(context, "参数异常，请稍后再试");
        }
    }

    /**
     * Resets paging and the list widget, then attaches an adapter built with this fragment and the
     * current drivers reference.
     */
    private void initAdapter() {
        resetPaging();
        listView.reset();
        //初始化适配器
        adapter = new MyTruckTeamAdapter(this, context ,R.layout.my_team_truck_list_item, drivers);
        listView.setAdapter(adapter);
    }


    /**
     * driverName appears only in the message text; the confirm listener receives orderSn alone,
     * together with this fragment.
     */
    final void showAssignDialog(String driverName, String orderSn) {
        AlertBuilder builder = new AlertBuilder(context);
        builder.setTitle("提示")
                .setMessage("您确认将该运单指派给" + driverName + "吗？")
                .setStyle(3)
                .setPositiveButton("取消", new DismissDialogListener(this))
                .setNegativeButton("确认", new ConfirmAssignDialogListener(this, orderSn))
                .show2();
    }

    /**
     * Posts the current page, page_size 20, driver_type "1" and the given order_sn with the token
     * fields. Unlike loadNextPage it neither checks loading nor calls listView.startLoading.
     */
    void loadDrivers(String orderSn) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("page_size", "20");
        map.put("driver_type", "1");
        map.put("order_sn", orderSn);

        map.put("form_token", System.currentTimeMillis() + "");
        map.put("time", System.currentTimeMillis() + "");
        map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        map.put("token", PreferenceHelper.getInstance().getString("token", ""));

        NetworkManager.postForm("https://api.example/freightSource/OrderDealDriverList", map, new FirstPageDriverCallback(this),
                 "pull_down_load_find_goods_list", context);
    }

    /**
     * Same form as loadDrivers but uses the stored orderSn and the pull-up tag; it sends nothing
     * while loading is true.
     */
    final void loadNextPage() {
        if (!loading) {
            listView.startLoading();

            Map<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("page_size", "20");
            map.put("driver_type", "1");
            map.put("order_sn", orderSn);

            map.put("form_token", System.currentTimeMillis() + "");
            map.put("time", System.currentTimeMillis() + "");
            map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
            map.put("token", PreferenceHelper.getInstance().getString("token", ""));

            NetworkManager.postForm("https://api.example/freightSource/OrderDealDriverList", map, new NextPageDriverCallback(this),
            "pull_up_load_find_goods_more", context);

        }
    }

    boolean loading;
    int page = 1;

    QuickAdapter<FleetData> adapter;

    /**
     * Posts driver_id and order_id to OrderDeal; AssignDriverCallback receives the result, and no
     * cancel tag is passed.
     */
    final void assignDriver(String orderId, String driverId) {
        //调用指派司机接口
        Map<String, String> map = new HashMap<>();
        map.put("driver_id", driverId);
        map.put("order_id", orderId);
        map.put("form_token", System.currentTimeMillis() + "");
        map.put("time", System.currentTimeMillis() + "");
        map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        map.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.example/freightSource/OrderDeal",
                map, new AssignDriverCallback(this),
                context);
    }

    /**
     * Built during construction, so it exists before onAttach passes it to the activity.
     */
    public Handler handler = new MyTruckTeamHandler(this);

}
