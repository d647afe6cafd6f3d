/*
 * Shows the user's orders that need a truck in a pull-to-refresh list and opens a screen chosen by
 * each order's status fields when a row is tapped. createView wires the views, listeners and
 * adapter, then requests page one from the seekCarList endpoint. Reaching the last item requests
 * the current page through loadNextPage, which sends the same form but uses its own callback and
 * cancel tag. Each listener, callback and the handler is built with this fragment, and page,
 * loading, orders and adapter are package-private fields within their reach. On attach the
 * activity receives the handler, and onDestroy cancels both list requests by tag.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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
import cn.velmeno.partner.base.BaseFragment;
import cn.velmeno.partner.model.FindTruck.Data.Data2;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck.CarriageDriverUnKeepDateActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck.CarriageOutOfDateActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck.CarriageWaitAssignDriverActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck.CarriageWaitDriverHandleActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck.SelfOrderChooseDriverActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck.SelfOrderDriverRefuseActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck.SelfOrderNoOfferActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck.SelfOrderOutOfDateActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck.SelfWaitDriverHandleActivity;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.util.log.ELogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我要找车碎片(订单列表)
 */

public class FindTruckFragment extends BaseFragment {
    /**
     * Set in onAttach by an unchecked cast, so attaching this fragment to any activity other than
     * MainActivity throws ClassCastException.
     */
    private MainActivity activity;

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
     * Backing list passed to the adapter in initAdapter; the adapter is built with this reference,
     * not a copy made here.
     */
    List<Data2> orders;

    /**
     * Guard read by loadNextPage; neither load method in this class sets it to true or advances
     * page, so those updates must happen elsewhere for paging to move past page 1.
     */
    boolean loading;
    int page = 1;
    QuickAdapter<Data2> adapter;

    AlertDialog dialog;

    /**
     * The handler field is built by its initializer during construction, so it already exists when
     * it is handed to the activity here.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        activity = (MainActivity) context;
        activity.setOrdersHandler(handler);
        ELogger.getInstance().tag("FindTruckFragment____onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogger.getInstance().tag("FindTruckFragment____onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ELogger.getInstance().tag("FindTruckFragment____onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        ELogger.getInstance().tag("FindTruckFragment____onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        ELogger.getInstance().tag("FindTruckFragment____onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        ELogger.getInstance().tag("FindTruckFragment____onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        ELogger.getInstance().tag("FindTruckFragment____onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ELogger.getInstance().tag("FindTruckFragment____onDestroyView");
    }

    /**
     * The two tags match the ones passed to postForm in loadFirstPage and loadNextPage, so pending
     * list responses are dropped instead of reaching a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkManager.cancel("pull_down_load_find_truck_list");
        NetworkManager.cancel("pull_up_load_find_truck_more");
        ELogger.getInstance().tag("FindTruckFragment____onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ELogger.getInstance().tag("FindTruckFragment____onDetach");
    }

    /**
     * Order matters: initAdapter must run before the list listeners and the first load so the list
     * already has an adapter. The empty view is attached last.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_truck_list, container, false);
        loadingLayout = (LoadingLayout) view.findViewById(R.id.loading_layout);
        listView = (PullToRefreshListView) view.findViewById(R.id.fragment_find_truck_lv);

        icon = (ImageView) view.findViewById(R.id.empty_view_icon_iv);
        hintView = (TextView) view.findViewById(R.id.empty_view_hint_tv);

        //设置重新加载的点击事件
        reloadButton = (Button) view.findViewById(R.id.reload_bb);
        // Both the reload button and a tap on the loading layout use listeners that receive this
        // fragment.
        reloadButton.setOnClickListener(new ToolbarRefreshClickListener(this));

        loadingLayout.setOnClickListener(new EmptyViewRefreshClickListener(this));

        //初始化适配器
        initAdapter();

        loadingLayout.showLoading();

        listView.setOnRefreshListener( new ListRefreshListener(this));

        //为列表设置load more监听 传入回调接口
        listView.setOnLastItemVisibleListener(new FindTruckLoadMoreListener(this));

        //设置list item点击
        listView.setOnItemClickListener(new FindTruckItemClickListener(this));


        // Puts page back to 1 and loading back to false before the first request; initAdapter has
        // already done the same a few lines earlier.
        resetPaging();
        //页面加载
        loadFirstPage();

        //空数据视图
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.toolbar_empty_view, null);
        Button clickButton =(Button) emptyView.findViewById(R.id.toolbar_empty_view_refresh_bb);
        clickButton.setText("点击刷新");
        emptyView.setOnClickListener(new ReloadClickListener(this));
        clickButton.setOnClickListener(new RetryClickListener2(this));
        ((TextView)emptyView.findViewById(R.id.toolbar_empty_view_tv)).setText("暂无车辆信息！");
        listView.setEmptyView(emptyView);

         return view;
    }


    /**
     * 空数据图
     */
    private View emptyView;

    @Override
    protected void initView(View view) {
    }



    /**
     * Maps an order's string status fields to a detail screen. Comparisons put the literal first,
     * so null fields just fail to match. Example: order_owner "1", delivery date passed,
     * order_status "3.0", order_assign_status "2" opens CarriageDriverUnKeepDateActivity. Example:
     * any other owner, status "2.0", date not passed, assign "1", quote "2" opens
     * SelfOrderChooseDriverActivity. Combinations outside these branches, such as owner "1" with a
     * status other than "3.0", open nothing.
     */
    void handleOrderClick(Data2 order) {
        if ("1".equals(order.order_owner)) {
            // The expired or valid split is decided by TimeUtils.isBeforeNow on
            // goods_delivery_date; only order_status "3.0" is handled on either side.
            if (TimeUtils.isBeforeNow(order.goods_delivery_date)) {
                //表示这是一个无效的订单，已经过期了。
                if ("3.0".equals(order.order_status)) {
                    // Expired orders with assign status "1" or "3" both open
                    // CarriageOutOfDateActivity, while "2" opens a different screen.
                    if ("1".equals(order.order_assign_status)) {
                        Intent intent = new Intent();
                        intent.putExtra("order_sn", order.order_sn);
                        intent.putExtra("order_id", order.id);
                        intent.putExtra("order_status", order.order_status);
                        intent.putExtra("order_quote_status", order.order_quote_status);
                        intent.putExtra("order_assign_status", order.order_assign_status);
                        intent.setClass(context, CarriageOutOfDateActivity.class);
                        startActivity(intent);

                    } else if ("2".equals(order.order_assign_status)) {
                        //说明订单处于已经被指派，但司机尚未处理的状态。
                        Intent intent = new Intent();
                        intent.putExtra("order_sn", order.order_sn);
                        intent.putExtra("order_id", order.id);
                        intent.putExtra("order_status", order.order_status);
                        intent.putExtra("order_quote_status", order.order_quote_status);
                        intent.putExtra("order_assign_status", order.order_assign_status);
                        intent.setClass(context, CarriageDriverUnKeepDateActivity.class);
                        startActivity(intent);

                    } else if ("3".equals(order.order_assign_status)) {
                        Intent intent = new Intent();
                        intent.putExtra("order_sn", order.order_sn);
                        intent.putExtra("order_id", order.id);
                        intent.putExtra("order_status", order.order_status);
                        intent.putExtra("order_quote_status", order.order_quote_status);
                        intent.putExtra("order_assign_status", order.order_assign_status);
                        intent.setClass(context, CarriageOutOfDateActivity.class);
                        startActivity(intent);
                    }
                }
            } else {
                //表示这是一个有效订单
                if ("3.0".equals(order.order_status)) {
                    if ("1".equals(order.order_assign_status)) {
                        //说明订单处于尚未分配的状态
                        Intent intent = new Intent();
                        intent.putExtra("order_sn", order.order_sn);
                        intent.putExtra("order_id", order.id);
                        intent.putExtra("order_status", order.order_status);
                        intent.putExtra("order_quote_status", order.order_quote_status);
                        intent.putExtra("order_assign_status", order.order_assign_status);
                        intent.setClass(context, CarriageWaitAssignDriverActivity.class);
                        startActivity(intent);

                    } else if ("2".equals(order.order_assign_status)) {
                        //说明订单处于已经被指派，但司机尚未处理的状态。
                        Intent intent = new Intent();
                        // Unlike the sibling branches, this intent carries no order_id extra, only
                        // order_sn and the three status strings.
                        intent.putExtra("order_sn", order.order_sn);
                        intent.putExtra("order_status", order.order_status);
                        intent.putExtra("order_quote_status", order.order_quote_status);
                        intent.putExtra("order_assign_status", order.order_assign_status);
                        intent.setClass(context, SelfWaitDriverHandleActivity.class);
                        startActivity(intent);

                    } else if ("3".equals(order.order_assign_status)) {
                        Intent intent = new Intent();
                        intent.putExtra("order_sn", order.order_sn);
                        intent.putExtra("order_id", order.id);
                        intent.putExtra("order_status", order.order_status);
                        intent.putExtra("order_quote_status", order.order_quote_status);
                        intent.putExtra("order_assign_status", order.order_assign_status);
                        intent.setClass(context, CarriageWaitAssignDriverActivity.class);
                        startActivity(intent);
                    }

                }
            }
        } else {
            // Owners other than "1" are handled only when order_status is "2.0"; none of the
            // intents in this branch carry order_id.
            if ("2.0".equals(order.order_status)) {
                //先判断该订单是否已经过期
                if (TimeUtils.isBeforeNow(order.goods_delivery_date)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, SelfOrderOutOfDateActivity.class);
                    startActivity(intent);
                } else {
                    //当前订单处于未失效状态，也就是说订单仍然有效
                    if ("1".equals(order.order_assign_status)) {
                        //订单尚未被指派，进入下面可以细化为两种子状态，有报价
                        // 或尚无报价。
                        if ("2".equals((order.order_quote_status))) {
                            //表示该订单下有车辆报价
                            Intent intent = new Intent();
                            intent.putExtra("order_sn", order.order_sn);
                            intent.putExtra("order_status", order.order_status);
                            intent.putExtra("order_quote_status", order.order_quote_status);
                            intent.putExtra("order_assign_status", order.order_assign_status);
                            // Quote status "2" leads here and "1" to SelfOrderNoOfferActivity; any
                            // other quote value with assign status "1" opens nothing.
                            intent.setClass(context, SelfOrderChooseDriverActivity.class);
                            startActivity(intent);

                        } else if ("1".equals(order.order_quote_status)) {
                            //表示订单下尚无报价
                            Intent intent = new Intent();
                            intent.putExtra("order_sn", order.order_sn);
                            intent.putExtra("order_status", order.order_status);
                            intent.putExtra("order_quote_status", order.order_quote_status);
                            intent.putExtra("order_assign_status", order.order_assign_status);
                            intent.setClass(context, SelfOrderNoOfferActivity.class);
                            startActivity(intent);
                        }
                    } else if ("2".equals(order.order_assign_status)) {
                        //说明订单处于已经被指派，但司机尚未处理的状态。
                        Intent intent = new Intent();
                        intent.putExtra("order_sn", order.order_sn);
                        intent.putExtra("order_status", order.order_status);
                        intent.putExtra("order_quote_status", order.order_quote_status);
                        intent.putExtra("order_assign_status", order.order_assign_status);
                        intent.setClass(context, CarriageWaitDriverHandleActivity.class);
                        startActivity(intent);
                    } else if ("3".equals(order.order_assign_status)) {
                        //司机拒绝了订单
                        Intent intent = new Intent();
                        intent.putExtra("order_sn", order.order_sn);
                        intent.putExtra("order_status", order.order_status);
                        intent.putExtra("order_quote_status", order.order_quote_status);
                        intent.putExtra("order_assign_status", order.order_assign_status);
                        intent.setClass(context, SelfOrderDriverRefuseActivity.class);
                        startActivity(intent);
                    }
                }
            }


        }
    }

    /**
     * Returns paging to its starting state; called before building the adapter and before the
     * first page load.
     */
    final void resetPaging() {
        loading = false;
        page = 1;
    }

    /**
     * Resets paging and the list widget before attaching a new adapter, which is built with this
     * fragment, the row layout and the current orders reference.
     */
    private void initAdapter() {
        resetPaging();
        listView.reset();
        //初始化适配器
        adapter = new FindTruckOrderAdapter(this, context,
                R.layout.find_truck_list_item, orders);
        listView.setAdapter(adapter);
    }

    /**
     * Calls listView.startLoading, then posts page, a fixed page_size of 20, form_token and time,
     * and the stored sign and token, which default to "" when absent. form_token and time each
     * read the clock separately, so they can differ by a millisecond. Unlike loadNextPage it
     * ignores the loading flag.
     */
    final void loadFirstPage() {
        listView.startLoading();

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("page_size", "20");
        map.put("form_token", System.currentTimeMillis() + "");
        map.put("time", System.currentTimeMillis() + "");
        map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        map.put("token", PreferenceHelper.getInstance().getString("token", ""));

        NetworkManager.postForm("https://api.example/freightSource/seekCarList",
                map, new FindTruckLoadCallback(this),
                "pull_down_load_find_truck_list", context);
    }

    /**
     * Sends the same form as loadFirstPage with the current page value, but only while loading is
     * false. Results go to FindTruckLoadCallback2 under the pull-up tag.
     */
    final void loadNextPage() {
        if (!loading) {
            listView.startLoading();

            Map<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("page_size", "20");
            map.put("form_token", System.currentTimeMillis() + "");
            map.put("time", System.currentTimeMillis() + "");
            map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
            map.put("token", PreferenceHelper.getInstance().getString("token", ""));

            NetworkManager.postForm("https://api.example/freightSource/seekCarList",
                    map, new FindTruckLoadCallback2(this),
                    "pull_up_load_find_truck_more", context);
        }
    }

    /**
     * The positive button is labelled cancel and only dismisses. The negative button is labelled
     * confirm and carries orderId and orderSn to the listener that follows up.
     */
    final void showDropDialog(String orderId, String orderSn) {
        AlertBuilder builder = new AlertBuilder(getActivity());
        builder.setTitle("提示")
                .setMessage("您确认将此运单丢进广场吗？")
                .setStyle(3)
                .setPositiveButton("取消", new DismissDialogClickListener(this))
                .setNegativeButton("确认", new ConfirmDialogClickListener(this, orderId, orderSn))
                .show2();
    }

    /**
     * Posts order_id and order_sn with the usual token fields to orderAllowBroadcast;
     * OrderTransferCallback receives the result under the tag "post_my_offer".
     */
    final void broadcastOrder(String orderId, String orderSn) {
        Map<String, String> map = new HashMap<>();
        map.put("form_token", System.currentTimeMillis() + "");
        map.put("time", System.currentTimeMillis() + "");
        map.put("order_id", orderId);
        map.put("order_sn", orderSn);
        map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        map.put("token", PreferenceHelper.getInstance().getString("token", ""));
        //调用将订单丢进广场的接口
        NetworkManager.postForm("https://api.example/freightSource/orderAllowBroadcast",
                map, new OrderTransferCallback(this), "post_my_offer", context);
    }


    /**
     * Initialized with the fragment instance so messages sent by the activity can reach this
     * fragment's state.
     */
    public Handler handler = new FindTruckHandler(this);

}
