/*
 * Shows a paged list of the user's own fleet drivers for one route and car type, and lets the user
 * pick a driver for the waybill. createView binds the views, reads start province, end province
 * and car type from the arguments, and posts the first-page request. The pull-to-refresh,
 * last-item-visible and item-click listeners are separate classes that receive this fragment, and
 * they drive refreshing, paging and assignment through its package-private fields and methods. The
 * Handler is handed to the host activity in onAttach, so the host must be a
 * PublishAssignedDriverBetaActivity. Confirming a driver publishes it on the default EventBus
 * instead of calling the server.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.app.Activity;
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
import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.model.event.EventObject;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.PublishAssignedDriverBetaActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.util.log.ELogger;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishMyTruckTeamFragment extends BaseFragment2 {

    LoadingLayout loadingLayout;
    PullToRefreshListView listView;
    ImageView imageView;
    TextView textView;
    private Button actionButton;
    QuickAdapter<AssignedDriver.Data.FleetDriversList.FleetData> adapter;
    List<AssignedDriver.Data.FleetDriversList.FleetData> driverList;
    String startProvinceId;
    String endProvinceId;
    String carType;
    /**
     * Page number sent as the "page" parameter by both loaders; it starts at 1 and resetPaging
     * puts it back to 1.
     */
    int page = 1;
    /**
     * While true, loadMoreDrivers sends nothing; resetPaging clears it.
     */
    boolean loadingMore;
    private View emptyView;
    /**
     * Built when the field is initialised, so it already exists when onAttach passes it to the
     * activity.
     */
    public Handler handler = new PublishMyTruckTeamHandler(this);

    private PublishAssignedDriverBetaActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        this.activity = (PublishAssignedDriverBetaActivity) activity;
        this.activity.setTeamHandler(handler);
        ELogger.getDefaultInstance().setTag("MyTruckTeamFragment____onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogger.getDefaultInstance().setTag("MyTruckTeamFragment____onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ELogger.getDefaultInstance().setTag("MyTruckTeamFragment____onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        ELogger.getDefaultInstance().setTag("MyTruckTeamFragment____onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        ELogger.getDefaultInstance().setTag("MyTruckTeamFragment____onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        ELogger.getDefaultInstance().setTag("MyTruckTeamFragment____onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        ELogger.getDefaultInstance().setTag("MyTruckTeamFragment____onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ELogger.getDefaultInstance().setTag("MyTruckTeamFragment____onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These tag strings are the ones loadDriverList and loadMoreDrivers pass to postForm, so
        // both page requests are named here.
        NetworkManager.cancel("pull_down_load_find_goods_list");
        NetworkManager.cancel("pull_up_load_find_goods_more");
        ELogger.getDefaultInstance().setTag("MyTruckTeamFragment____onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ELogger.getDefaultInstance().setTag("MyTruckTeamFragment____onDetach");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout and list view are looked up by raw resource integers rather than R constants;
        // keep them in step with the resources if either changes.
        View contentView = inflater.inflate(2130903120, container, false);
        loadingLayout = (LoadingLayout) contentView.findViewById(R.id.loading_layout_personal_freight_booking);
        listView = (PullToRefreshListView) contentView.findViewById(2131362018);
        imageView = (ImageView) contentView.findViewById(R.id.iv_openfreightbooking);
        textView = (TextView) contentView.findViewById(R.id.tv_openfreightbooking);

        // The first-page request is sent here, before setupAdapter and showLoading run; its result
        // comes back later through PublishMyTruckTeamFirstPageCallback.
        readArguments();

        actionButton = (Button) contentView.findViewById(R.id.btn_submit_personal_freight_booking);
        actionButton.setOnClickListener(new PublishMyTruckTeamRetryClickListener(this));

        loadingLayout.setOnClickListener(new PublishMyTruckTeamRefreshClickListener(this));
        setupAdapter();
        // The loading state stays up until a callback replaces it; if the arguments are missing,
        // no request is sent and nothing clears it here.
        loadingLayout.showLoading();

        listView.setOnRefreshListener(new PublishMyTruckTeamPullRefreshListener(this));
        listView.setOnLastItemVisibleListener(new PublishMyTruckTeamLoadMoreListener(this));
        listView.setOnItemClickListener(new PublishMyTruckTeamItemClickListener(this));
        // Inflated with no parent; setEmptyView below lets the list show it when the adapter has
        // no rows.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.loading_complete_list_empty, null);
        Button button = (Button) emptyView.findViewById(R.id.btn_reload);
        button.setText("点击刷新");

        emptyView.setOnClickListener(new PublishMyTruckTeamEmptyClickListener(this));
        // The empty view and its reload button get different listener classes, so a tap on the
        // button and a tap elsewhere on the view can act differently.
        button.setOnClickListener(new PublishMyTruckTeamErrorClickListener(this));
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_error);
        tv.setText("暂无收藏司机信息！");
        listView.setEmptyView(emptyView);

        return contentView;
    }

    @Override
    protected void initView(View contentView) {

    }

    /**
     * Returns paging to its first-page state; setupAdapter calls it before attaching a new
     * adapter.
     */
    final void resetPaging() {
        loadingMore = false;
        page = 1;
    }

    /**
     * A missing key gives null, and that null goes into the request map unchanged; a null bundle
     * only shows a toast.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            startProvinceId = bundle.getString("start_province_id");
            endProvinceId = bundle.getString("end_province_id");
            carType = bundle.getString("car_type");
            loadDriverList(startProvinceId, endProvinceId, carType);
        } else {
            ToastUtil.showToast(context, "参数异常，请稍后再试");
        }
    }

    private void setupAdapter() {
        resetPaging();
        listView.reset();
        // The adapter subclass is given this fragment so its row code can call back into it, and
        // it is built over the driverList field.
        adapter = new PublishMyTruckTeamAdapter(this, context, R.layout.item_listview_alterfreight, driverList);
        listView.setAdapter(adapter);
    }

    /**
     * Builds the form for the fleet-driver list: page from the field, a fixed page size of 20 and
     * driver_type "1". As an example, right after resetPaging the form carries page "1" and
     * page_size "20". form_token and time each take the current milliseconds; sign and token come
     * from preferences, defaulting to "".
     */
    void loadDriverList(String startProvinceId, String endProvinceId, String carType) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("page", page + "");
        param.put("page_size", "20");
        param.put("driver_type", "1");
        param.put("start_province", startProvinceId);
        param.put("end_province", endProvinceId);
        param.put("carType", carType);
        param.put("form_token", System.currentTimeMillis() + "");
        param.put("time", System.currentTimeMillis() + "");
        param.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        param.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.freight.example/freightSource/fleet_drivers_list", param, new PublishMyTruckTeamFirstPageCallback(this), "pull_down_load_find_goods_list", context);
    }

    /**
     * Sends the same form as loadDriverList with the current page, but under the pull-up tag and
     * with PublishMyTruckTeamNextPageCallback. It also starts the list's loading footer first, and
     * it does nothing while loadingMore is true.
     */
    final void loadMoreDrivers() {
        if (!loadingMore) {
            listView.startLoading();
            Map<String, String> param = new HashMap<String, String>();
            param.put("page", page + "");
            param.put("page_size", "20");
            param.put("driver_type", "1");
            param.put("start_province", startProvinceId);
            param.put("end_province", endProvinceId);
            param.put("carType", carType);
            param.put("form_token", System.currentTimeMillis() + "");
            param.put("time", System.currentTimeMillis() + "");
            param.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
            param.put("token", PreferenceHelper.getInstance().getString("token", ""));
            NetworkManager.postForm("https://api.freight.example/freightSource/fleet_drivers_list", param, new PublishMyTruckTeamNextPageCallback(this), "pull_up_load_find_goods_more", context);
        }
    }

    /**
     * The driver name goes into the confirmation text. The cancel listener sits in the positive
     * slot and the confirm listener, which carries the chosen driver, sits in the negative slot.
     */
    void showAssignDialog(String message, String cancel, AssignedDriver.Data.FleetDriversList.FleetData driver) {
        new AlertBuilder(context).setTitle("提示").setMessage("您确认将该运单指派给" + message + "吗？").
                setStyle(3).setPositiveButton("取消", new PublishMyTruckTeamCancelListener(this)).
                setNegativeButton("确认", new PublishMyTruckTeamConfirmListener(this, driver)).show2();
    }

    /**
     * Publishes the chosen driver and then a close event on the default EventBus, in that order;
     * no server call is made here.
     */
    void assignDriver(AssignedDriver.Data.FleetDriversList.FleetData driver) {
        EventBus.getDefault().post(new EventObject(driver));
        EventBus.getDefault().post(new EventClose(true, 1007));
    }
}
