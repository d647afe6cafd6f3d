/*
 * Shows a paged, pull-to-refresh list of orders, fetched 20 at a time from the order-list endpoint
 * with status "1", and opens a per-status screen for a chosen order. createView finds the views,
 * wires listener classes built with this fragment, resets paging through setupAdapter and sends
 * the first-page request. loadFirstPage and loadNextPage post the same signed form and differ only
 * in their callback class, their request tag and the loading guard. The page, loading, dataList
 * and adapter fields are package-visible and shared with the listener, callback and adapter
 * classes. onDestroy cancels both request tags.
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
import cn.velmeno.partner.model.Done;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.myorders.module.arrival.CarriageToCheckActivity;
import cn.velmeno.partner.module.myorders.module.arrival.SelfToCheckActivity;
import cn.velmeno.partner.module.myorders.module.done.CommonDriverArriveEndPlaceActivity;
import cn.velmeno.partner.module.myorders.module.done.CommonDriverArriveStartPlaceActivity;
import cn.velmeno.partner.module.myorders.module.done.CommonLoadFinishActivity;
import cn.velmeno.partner.module.myorders.module.done.CommonWaitDriverLoadActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.util.log.ELogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InProgressFragment extends BaseFragment {

    LoadingLayout loadingLayout;
    PullToRefreshListView listView;

    ImageView imageView;
    TextView emptyTextView;
    private Button refreshButton;

    QuickAdapter<Done.Data.Data2> adapter;
    /**
     * Page number sent with the next request. It starts at 1 and resetPaging puts it back to 1.
     * Neither request method changes it.
     */
    int page = 1;
    /**
     * setupAdapter hands this same list reference to the adapter, so the fragment and the adapter
     * share one list.
     */
    List<Done.Data.Data2> dataList;
    private MainActivity mainActivity;
    /**
     * While true, loadNextPage sends nothing. resetPaging clears it, and no method in this class
     * sets it.
     */
    boolean loading;
    private View emptyView;

    /**
     * Built at field initialisation, so it already exists when onAttach passes it to the activity.
     * It keeps a reference to this fragment.
     */
    public Handler handler = new InProgressFragmentHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than MainActivity.
        mainActivity = (MainActivity) activity;
        // Gives the host activity this fragment's handler so it can post messages to it.
        // InvalidFragment registers through setBidHandler instead.
        mainActivity.setReminderHandler(handler);
        ELogger.getDefaultInstance().log("DoneFragment____onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogger.getDefaultInstance().log("DoneFragment____onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ELogger.getDefaultInstance().log("DoneFragment____onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        ELogger.getDefaultInstance().log("DoneFragment____onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        ELogger.getDefaultInstance().log("DoneFragment____onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        ELogger.getDefaultInstance().log("DoneFragment____onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        ELogger.getDefaultInstance().log("DoneFragment____onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ELogger.getDefaultInstance().log("DoneFragment____onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These tags must match the ones passed to postForm in loadFirstPage and loadNextPage.
        // Renaming one side without the other leaves those requests uncancelled.
        NetworkManager.cancel("pull_down_load_done_list");
        NetworkManager.cancel("pull_up_load_done_more");
        ELogger.getDefaultInstance().log("DoneFragment____onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ELogger.getDefaultInstance().log("DoneFragment____onDetach");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_wait_for_bid, container, false);

        /**加载对界面的过程**/
        loadingLayout = (LoadingLayout) view.findViewById(R.id.fragment_wait_for_bid_layout2);
        listView = (PullToRefreshListView) view.findViewById(R.id.fragment_wait_for_bid_listview);

        imageView = (ImageView) view.findViewById(R.id.tips_image_view);
        emptyTextView = (TextView) view.findViewById(R.id.tips_text_view);
        refreshButton = (Button) view.findViewById(R.id.refresh_button);
        refreshButton.setOnClickListener(new InProgressRetryClickListener(this));
        loadingLayout.setOnClickListener(new InProgressReloadClickListener(this));
        //init adapter
        setupAdapter();
        loadingLayout.showLoading();
        listView.setOnRefreshListener(new InProgressRefreshListener(this));
        listView.setOnLastItemVisibleListener(new InProgressLoadMoreListener(this));
        listView.setOnItemClickListener(new InProgressItemClickListener(this));
        // Requests page 1, because setupAdapter has just reset page.
        loadFirstPage();

        /**加载零记录界面的过程**/
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.pull_to_refresh_network, null);
        // This local variable shadows the refreshButton field. It refers to the empty view's
        // button, not the one wired to InProgressRetryClickListener above.
        Button refreshButton = (Button) emptyView.findViewById(R.id.network_refresh_button);
        refreshButton.setText("点击刷新");
        // Both the empty view and its button get listeners. A tap on the button is handled by the
        // button's own listener, and a tap elsewhere in the view by the view's listener.
        emptyView.setOnClickListener(new InProgressEmptyClickListener(this));
        refreshButton.setOnClickListener(new InProgressErrorClickListener(this));
        ((TextView) emptyView.findViewById(R.id.network_tips_text_view)).setText("暂无已成交的运单信息！");
        listView.setEmptyView(emptyView);
        return view;
    }

    /**
     * Left empty because all view setup happens in createView.
     */
    @Override
    protected void initView(View view) {

    }

    // Lets the listener classes of this package reach the private method.
    static void requestOrderDetail(InProgressFragment fragment, Done.Data.Data2 data) {
        fragment.openOrderDetail(data);
    }

    /**
     * Picks the target screen by exact string match on order_status. For example, owner "1" with
     * status "7.5" opens CommonLoadFinishActivity, as "6.0" and "7.0" do. A status outside the
     * seven listed values, null included, opens nothing because equals returns false. Every branch
     * passes the same four extras, so only the target class varies.
     */
    void openOrderDetail(Done.Data.Data2 data) {
        // The two branches differ only in the screen opened for status "8.5".
        if ("1".equals(data.order_owner)) {
            if ("4.0".equals(data.order_status)) { // 待装货
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.setClass(context, CommonWaitDriverLoadActivity.class);
                startActivity(intent);
            } else if ("5.0".equals(data.order_status)) { // 已到站点
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.setClass(context, CommonDriverArriveStartPlaceActivity.class);
                startActivity(intent);
            } else if ("6.0".equals(data.order_status)) { // 装货完毕
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.setClass(context, CommonLoadFinishActivity.class);
                startActivity(intent);

            } else if ("7.0".equals(data.order_status)) {
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.setClass(context, CommonLoadFinishActivity.class);
                startActivity(intent);
            } else if ("7.5".equals(data.order_status)) {
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.setClass(context, CommonLoadFinishActivity.class);
                startActivity(intent);
            } else if ("8.0".equals(data.order_status)) { // 运输到达卸货地
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.setClass(context, CommonDriverArriveEndPlaceActivity.class);
                startActivity(intent);
            }else if ("8.5".equals(data.order_status)) {
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.setClass(context, CarriageToCheckActivity.class);
                startActivity(intent);
            }
        } else {
            if ("4.0".equals(data.order_status)) { // 待装货
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.setClass(context, CommonWaitDriverLoadActivity.class);
                startActivity(intent);
            } else if ("5.0".equals(data.order_status)) { // 已到站点
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.setClass(context, CommonDriverArriveStartPlaceActivity.class);
                startActivity(intent);
            } else if ("6.0".equals(data.order_status)) { // 装货完毕
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.setClass(context, CommonLoadFinishActivity.class);
                startActivity(intent);
            } else if ("7.0".equals(data.order_status)) {
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.setClass(context, CommonLoadFinishActivity.class);
                startActivity(intent);
            } else if ("7.5".equals(data.order_status)) {
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.setClass(context, CommonLoadFinishActivity.class);
                startActivity(intent);
            } else if ("8.0".equals(data.order_status)) { // 运输到达卸货地
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.setClass(context, CommonDriverArriveEndPlaceActivity.class);
                startActivity(intent);
            }else if ("8.5".equals(data.order_status)) {
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.setClass(context, SelfToCheckActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Restores only the first-page state. It neither clears the list nor sends a request, so a
     * refresh still needs loadFirstPage afterwards.
     */
    final void resetPaging() {
        loading = false;
        page = 1;
    }

    /**
     * Resets paging and the list view before creating the adapter, so the new adapter always
     * starts at page 1. createView is its only caller here.
     */
    private void setupAdapter() {
        resetPaging();
        listView.reset();
        adapter = new InProgressAdapter(this, context, R.layout.list_item2, dataList);
        listView.setAdapter(adapter);
    }

    /**
     * Unlike loadNextPage, it ignores the loading flag, so it sends even while another request may
     * be pending. It sends whatever page holds, so a true refresh needs resetPaging first.
     */
    final void loadFirstPage() {
        listView.startLoading();
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Page size is fixed at 20. Status "1" is this fragment's list filter; InvalidFragment
        // sends "5".
        map.put("page_size", "20");
        map.put("status", "1");
        // form_token and time come from two separate clock reads, so they can differ by a
        // millisecond.
        map.put("form_token", String.valueOf(System.currentTimeMillis()));
        map.put("time", String.valueOf(System.currentTimeMillis()));
        // sign and token are read from preferences on every request rather than kept in the
        // fragment. Each falls back to the given default when absent.
        map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        map.put("token", PreferenceHelper.getInstance().getString("token", ""));
        /**第三个参数为回调接口**/
        NetworkManager.postForm("https://api.freight.example/orders/getOrderList", map, new InProgressRefreshCallback(this), "pull_down_load_done_list", context);
    }

    /**
     * Skips the request entirely while loading is true, so repeated last-item events cannot stack
     * requests. It leaves page unchanged and sends its current value.
     */
    final void loadNextPage() {
        if (!loading) {
            listView.startLoading();
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("page_size", "20");
            map.put("status", "1");
            map.put("form_token", String.valueOf(System.currentTimeMillis()));
            map.put("time", String.valueOf(System.currentTimeMillis()));
            map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
            map.put("token", PreferenceHelper.getInstance().getString("token", ""));
            /**第三个参数为回调接口**/
            NetworkManager.postForm("https://api.freight.example/orders/getOrderList", map, new InProgressLoadMoreCallback(this), "pull_up_load_done_more", context);
        }
    }
}
