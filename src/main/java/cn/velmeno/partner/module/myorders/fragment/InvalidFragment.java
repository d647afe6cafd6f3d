/*
 * Shows a paged list of orders fetched 20 at a time with status "5" from the order-list endpoint,
 * using the same loading, paging and empty-view setup as InProgressFragment. openInvalidOrder
 * either opens a cancelled-order screen or shows a toast, depending on the owner and status
 * fields. showRepublishDialog raises a confirm dialog bound to an order serial. page and loading
 * are shared with the listener and callback classes built with this fragment, and onDestroy
 * cancels both request tags.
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
import cn.velmeno.partner.model.Invalid;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.myorders.module.invalid.CancelByPartnerActivity;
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

public class InvalidFragment extends BaseFragment {

    LoadingLayout loadingLayout;
    PullToRefreshListView listView;

    ImageView imageView;
    TextView emptyTextView;
    private Button refreshButton;

    QuickAdapter<Invalid.Data.Data2> adapter;
    int page = 1;
    List<Invalid.Data.Data2> dataList;
    private MainActivity mainActivity;
    boolean loading;
    private View emptyView;

    public Handler handler = new InvalidFragmentHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
        // Registers through setBidHandler, not setReminderHandler as InProgressFragment does, so
        // the host activity keeps the two handlers apart.
        mainActivity.setBidHandler(handler);
        ELogger.getDefaultInstance().log("InvalidFragment____onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogger.getDefaultInstance().log("InvalidFragment____onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ELogger.getDefaultInstance().log("InvalidFragment____onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        ELogger.getDefaultInstance().log("InvalidFragment____onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        ELogger.getDefaultInstance().log("InvalidFragment____onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        ELogger.getDefaultInstance().log("InvalidFragment____onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        ELogger.getDefaultInstance().log("InvalidFragment____onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ELogger.getDefaultInstance().log("InvalidFragment____onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These tags must match those given to postForm in loadFirstPage and loadNextPage, or the
        // cancel misses those requests.
        NetworkManager.cancel("pull_down_load_invalid_list");
        NetworkManager.cancel("pull_up_load_invalid_more");
        ELogger.getDefaultInstance().log("InvalidFragment____onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ELogger.getDefaultInstance().log("InvalidFragment____onDetach");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invalid, container, false);

        /**加载对界面的过程**/
        loadingLayout = (LoadingLayout) view.findViewById(R.id.fragment_wait_for_bid_layout2);
        listView = (PullToRefreshListView) view.findViewById(R.id.fragment_invalid_listview);

        imageView = (ImageView) view.findViewById(R.id.tips_image_view);
        emptyTextView = (TextView) view.findViewById(R.id.tips_text_view);
        refreshButton = (Button) view.findViewById(R.id.refresh_button);
        refreshButton.setOnClickListener(new InvalidRetryClickListener(this));
        loadingLayout.setOnClickListener(new InvalidReloadClickListener(this));
        // Must precede loadFirstPage, because it resets page to 1 and loading to false.
        setupAdapter();
        loadingLayout.showLoading();
        listView.setOnRefreshListener(new InvalidPullListener(this));
        listView.setOnLastItemVisibleListener(new InvalidLoadMoreListener(this));
        listView.setOnItemClickListener(new InvalidItemClickListener(this));
        loadFirstPage();

        /**加载零记录界面的过程**/
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.pull_to_refresh_network, null);
        // This local variable shadows the refreshButton field and refers to the empty view's
        // button.
        Button refreshButton = (Button) emptyView.findViewById(R.id.network_refresh_button);
        refreshButton.setText("点击刷新");
        emptyView.setOnClickListener(new InvalidNetworkClickListener(this));
        refreshButton.setOnClickListener(new InvalidTryAgainClickListener(this));
        ((TextView) emptyView.findViewById(R.id.network_tips_text_view)).setText("暂无已失效的运单信息！");
        listView.setEmptyView(emptyView);
        return view;
    }

    @Override
    protected void initView(View view) {

    }

    // Lets the listener classes of this package reach the private method.
    static void requestRepublishDialog(InvalidFragment fragment, String orderSn) {
        fragment.showRepublishDialog(orderSn);
    }

    /**
     * The positive slot carries the cancel label with a plain dialog listener. The negative slot
     * carries the confirm label with the listener that holds orderSn, so the republish action is
     * wired to the negative button.
     */
    void showRepublishDialog(String orderSn) {
        new AlertBuilder(context).setTitle("提示")
                .setMessage("您确认修改发布此条运单吗？")
                .setStyle(3)
                .setPositiveButton("取消", new InvalidDialogListener(this))
                .setNegativeButton("确认", new InvalidRepublishClickListener(this, orderSn)).show2();
    }

    // Lets the listener classes of this package reach the private method.
    static void requestInvalidOrder(InvalidFragment fragment, Invalid.Data.Data2 data) {
        fragment.openInvalidOrder(data);
    }

    /**
     * For owner "1" it only shows a toast, for broker_failed_order_status "2" or "3", and ignores
     * other values. For any other owner, only order_status "1.0" opens CancelByPartnerActivity,
     * with a show_status extra added to the usual four.
     */
    void openInvalidOrder(Invalid.Data.Data2 data) {
        if ("1".equals(data.order_owner)) {
            if ("2".equals(data.broker_failed_order_status)) {
                ToastUtil.show(context,"竞价失败，无法查看");
            } else if ("3".equals(data.broker_failed_order_status)) {
                ToastUtil.show(context,"货主撤销，无法查看");
            }
        } else {
            if ("1.0".equals(data.order_status)) {
                Intent intent = new Intent();
                intent.putExtra("order_sn", data.order_sn);
                intent.putExtra("order_status", data.order_status);
                intent.putExtra("order_quote_status", data.order_quote_status);
                intent.putExtra("order_assign_status", data.order_assign_status);
                intent.putExtra("show_status","已撤销");
                intent.setClass(context, CancelByPartnerActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Resets only the paging state. It neither clears the list nor sends a request.
     */
    final void resetPaging() {
        loading = false;
        page = 1;
    }

    private void setupAdapter() {
        resetPaging();
        listView.reset();
        adapter = new InvalidOrderAdapter(this, context, R.layout.list_item2, dataList);
        listView.setAdapter(adapter);
    }

    /**
     * Ignores the loading flag and sends the current page, so a refresh needs resetPaging first.
     */
    final void loadFirstPage() {
        listView.startLoading();
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("page_size", "20");
        // String.valueOf(5) yields "5", the filter this list sends.
        map.put("status", String.valueOf(5));
        map.put("form_token", String.valueOf(System.currentTimeMillis()));
        map.put("time", String.valueOf(System.currentTimeMillis()));
        map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        map.put("token", PreferenceHelper.getInstance().getString("token", ""));
        /**第三个参数为回调接口**/
        NetworkManager.postForm("https://api.freight.example/orders/getOrderList", map, new InvalidRefreshCallback(this), "pull_down_load_invalid_list", context);
    }

    /**
     * Does nothing while loading is true, and sends the current page without advancing it.
     */
    final void loadNextPage() {
        if (!loading) {
            listView.startLoading();
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("page_size", "20");
            map.put("status", String.valueOf(5));
            map.put("form_token", String.valueOf(System.currentTimeMillis()));
            map.put("time", String.valueOf(System.currentTimeMillis()));
            map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
            map.put("token", PreferenceHelper.getInstance().getString("token", ""));
            /**第三个参数为回调接口**/
            NetworkManager.postForm("https://api.freight.example/orders/getOrderList", map, new InvalidLoadMoreCallback(this), "pull_up_load_invalid_more", context);
        }
    }
}
