/*
 * Shows a paged, pull-to-refresh list of orders fetched with status "4", and opens one of four
 * detail screens when a row is tapped. createView builds the views, attaches listener objects for
 * retry, refresh, last-item scrolling and taps, and resets paging and installs the adapter through
 * setupList before it sends the first request. The fields page and loading hold the paging state
 * that both loaders share: resetPaging returns them to page 1 and not loading, and loadNextPage
 * sends nothing while loading is true. Each request carries its own tag, and onDestroy cancels
 * both tags.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.app.Activity;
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
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util.log.ELogger;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.model.Arrival;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.myorders.module.arrival.CarriageEvaluatedActivity;
import cn.velmeno.partner.module.myorders.module.arrival.CarriageUnassessActivity;
import cn.velmeno.partner.module.myorders.module.arrival.SelfEvaluatedActivity;
import cn.velmeno.partner.module.myorders.module.arrival.SelfUnassessActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoneFragment extends BaseFragment {

    private View emptyView;
    private Button retryButton;
    /**
     * Checked by loadNextPage to skip a request; resetPaging sets it back to false.
     */
    boolean loading;
    /**
     * The list the adapter is constructed over in setupList.
     */
    List<Arrival.Data.Data2> orders;
    /**
     * Sent as the "page" parameter by both loaders; it starts at 1 and resetPaging returns it to
     * 1.
     */
    int page = 1;
    LoadingLayout loadingLayout;
    TextView emptyText;
    ImageView emptyImage;
    /**
     * Created around this fragment and handed to the host activity in onAttach.
     */
    public Handler handler = new DoneFragmentHandler(this);
    PullToRefreshListView listView;
    private MainActivity mainActivity;
    QuickAdapter<Arrival.Data.Data2> adapter;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to a MainActivity host; attaching it to any other activity
        // throws ClassCastException here.
        mainActivity = (MainActivity) activity;
        mainActivity.setShipHandler(handler);
        ELogger.getDefaultInstance().log("ArrivalFragment____onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogger.getDefaultInstance().log("ArrivalFragment____onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ELogger.getDefaultInstance().log("ArrivalFragment____onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        ELogger.getDefaultInstance().log("ArrivalFragment____onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        ELogger.getDefaultInstance().log("ArrivalFragment____onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        ELogger.getDefaultInstance().log("ArrivalFragment____onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        ELogger.getDefaultInstance().log("ArrivalFragment____onStop");
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ELogger.getDefaultInstance().log("ArrivalFragment____onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending list requests using the same tags that loadFirstPage and loadNextPage
        // pass to postForm, so both a refresh and a load-more are covered.
        NetworkManager.cancel("pull_down_load_arrival_list");
        NetworkManager.cancel("pull_up_load_arrival_more");
        ELogger.getDefaultInstance().log("ArrivalFragment____onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ELogger.getDefaultInstance().log("ArrivalFragment____onDetach");
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_arrival, container, false);
        loadingLayout = (LoadingLayout) view.findViewById(R.id.common_list_loading);
        listView = (PullToRefreshListView) view.findViewById(R.id.common_list_pull);
        emptyImage = (ImageView) view.findViewById(R.id.empty_image);
        emptyText = (TextView) view.findViewById(R.id.empty_text);
        retryButton = (Button) view.findViewById(2131361793);
        retryButton.setOnClickListener(new DoneRetryClickListener(this));
        loadingLayout.setOnClickListener(new DoneReloadClickListener(this));
        // setupList has to run before loadFirstPage: it resets page to 1, so the first request
        // asks for page 1, and it installs the adapter on the list.
        setupList();
        loadingLayout.showLoading();
        listView.setOnRefreshListener(new DonePullListener(this));
        listView.setOnLastItemVisibleListener(new DoneLoadMoreListener(this));
        listView.setOnItemClickListener(new DoneItemClickListener(this));
        // Sends the first request before the empty view is built; that view is attached to the
        // list just below, after the request has gone out.
        loadFirstPage();
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_type, null);
        Button button = (Button) emptyView.findViewById(R.id.empty_type_retry_button);
        button.setText("点击刷新");
        // The empty view as a whole and its button each get their own listener, so a tap outside
        // the button is handled as well.
        emptyView.setOnClickListener(new DoneTryAgainClickListener(this));
        button.setOnClickListener(new DoneNetworkClickListener(this));
        TextView text = (TextView) emptyView.findViewById(R.id.empty_type_text);
        text.setText("暂无抵运的运单信息！");
        listView.setEmptyView(emptyView);
        return view;
    }

    @Override
    protected void initView(View view) {

    }

    // Gives the item click listener access to the private detail navigation.
    static void showDetail(DoneFragment fragment, Arrival.Data.Data2 order) {
        fragment.openOrderDetail(order);
    }

    /**
     * Routes on two string fields. An order_owner of "2" picks the Self screens, and any other
     * value, including null, picks the Carriage ones. Within each group, is_assessed "1" opens the
     * Unassess screen and anything else opens the Evaluated one; for example, owner "2" with
     * is_assessed "0" opens SelfEvaluatedActivity. Each comparison puts the literal first, so a
     * null field takes the else path instead of throwing, and all four intents carry the same four
     * extras.
     */
    void openOrderDetail(Arrival.Data.Data2 order) {
        if ("2".equals(order.order_owner)) {
            if ("1".equals(order.is_assessed)) {
                Intent intent = new Intent();
                intent.putExtra("order_sn", order.order_sn);
                intent.putExtra("order_status", order.order_status);
                intent.putExtra("order_quote_status", order.order_quote_status);
                intent.putExtra("order_assign_status", order.order_assign_status);
                intent.setClass(context, SelfUnassessActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("order_sn", order.order_sn);
                intent.putExtra("order_status", order.order_status);
                intent.putExtra("order_quote_status", order.order_quote_status);
                intent.putExtra("order_assign_status", order.order_assign_status);
                intent.setClass(context, SelfEvaluatedActivity.class);
                startActivity(intent);
            }
        } else {
            if ("1".equals(order.is_assessed)) {
                Intent intent = new Intent();
                intent.putExtra("order_sn", order.order_sn);
                intent.putExtra("order_status", order.order_status);
                intent.putExtra("order_quote_status", order.order_quote_status);
                intent.putExtra("order_assign_status", order.order_assign_status);
                intent.setClass(context, CarriageUnassessActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("order_sn", order.order_sn);
                intent.putExtra("order_status", order.order_status);
                intent.putExtra("order_quote_status", order.order_quote_status);
                intent.putExtra("order_assign_status", order.order_assign_status);
                intent.setClass(context, CarriageEvaluatedActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Returns paging to its starting state; setupList calls it before the adapter is built.
     */
    final void resetPaging() {
        loading = false;
        page = 1;
    }

    private void setupList() {
        resetPaging();
        listView.reset();
        // Builds the adapter over orders with the loading_type row layout and stores it in the
        // field used by the rest of the class.
        adapter = new ArrivalOrderAdapter(this, context, R.layout.loading_type, orders);
        listView.setAdapter(adapter);
    }

    /**
     * Sends whatever page currently holds and does not check loading. On the createView path page
     * is 1, because setupList has just run resetPaging. The reply goes to a DoneListCallback built
     * around this fragment.
     */
    final void loadFirstPage() {
        listView.startLoading();
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", page + "");
        params.put("page_size", "20");
        // The status value is the only parameter that differs from InExceptionFragment's requests,
        // which send "3".
        params.put("status", "4");
        // form_token and time come from two separate currentTimeMillis calls, so the two values
        // can differ by a millisecond.
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        // sign and token are read from preferences on every call and fall back to the empty string
        // when absent.
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.freight.example/orders/getOrderList", params, new DoneListCallback(this), "pull_down_load_arrival_list", context);
    }

    /**
     * Builds the same request as loadFirstPage, but skips it completely while loading is true. The
     * reply goes to a DoneLoadCallback, and a separate tag lets onDestroy cancel this request
     * independently of the refresh.
     */
    final void loadNextPage() {
        if (!loading) {
            listView.startLoading();
            Map<String, String> params = new HashMap<String, String>();
            params.put("page", page + "");
            params.put("page_size", "20");
            params.put("status", "4");
            params.put("form_token", System.currentTimeMillis() + "");
            params.put("time", System.currentTimeMillis() + "");
            params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
            params.put("token", PreferenceHelper.getInstance().getString("token", ""));
            NetworkManager.postForm("https://api.freight.example/orders/getOrderList", params, new DoneLoadCallback(this), "pull_up_load_arrival_more", context);
        }
    }
}
