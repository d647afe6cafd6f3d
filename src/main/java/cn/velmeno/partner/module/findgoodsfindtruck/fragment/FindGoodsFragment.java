/*
 * Shows a paged list of goods in a pull-to-refresh list. createView finds the views, builds the
 * adapter, shows the loading layout, attaches the refresh, load-more, item and retry listeners,
 * and starts the first loadGoods. loadGoods and loadMoreGoods post the same form: page, a fixed
 * page_size of 20, two timestamps, and a sign and token read from PreferenceHelper. They differ
 * only in callback and request tag, and onDestroy cancels both tags. The page and loadingMore
 * fields are the paging state shared with the listener and callback classes, and resetPaging puts
 * it back to page one.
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
import cn.velmeno.partner.base.BaseFragment;
import cn.velmeno.partner.model.FindGoods;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.util.log.ELogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindGoodsFragment extends BaseFragment {

    PullToRefreshListView listView;

    QuickAdapter<FindGoods.Data.Data2> adapter;

    ImageView emptyImage;

    private Button refreshButton;

    TextView emptyText;

    LoadingLayout loadingLayout;

    private MainActivity mainActivity;

    List<FindGoods.Data.Data2> goodsList;

    private View emptyView;

    /**
     * While true, loadMoreGoods returns without sending anything. This class clears it only in
     * resetPaging.
     */
    boolean loadingMore;

    /**
     * One-based page number, sent as the page form field.
     */
    int page = 1;

    /**
     * Registered with MainActivity in onAttach as its find-goods handler.
     */
    public Handler handler = new FindGoodsRefreshHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
        mainActivity.setFindGoodsHandler(handler);
        ELogger.getDefaultInstance().setTag("FindGoodsFragment____onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogger.getDefaultInstance().setTag("FindGoodsFragment____onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ELogger.getDefaultInstance().setTag("FindGoodsFragment____onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        ELogger.getDefaultInstance().setTag("FindGoodsFragment____onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        ELogger.getDefaultInstance().setTag("FindGoodsFragment____onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        ELogger.getDefaultInstance().setTag("FindGoodsFragment____onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        ELogger.getDefaultInstance().setTag("FindGoodsFragment____onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ELogger.getDefaultInstance().setTag("FindGoodsFragment____onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by the exact tags that loadGoods and loadMoreGoods pass to postForm.
        NetworkManager.cancel("pull_down_load_find_goods_list");
        NetworkManager.cancel("pull_up_load_find_goods_more");
        ELogger.getDefaultInstance().setTag("FindGoodsFragment____onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ELogger.getDefaultInstance().setTag("FindGoodsFragment____onDetach");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_goods_fragment, container, false);

        loadingLayout = (LoadingLayout) view.findViewById(R.id.loading_layout);

        listView = (PullToRefreshListView) view.findViewById(R.id.pull_goods_lv);

        emptyImage = (ImageView) view.findViewById(R.id.empty_image);
        emptyText = (TextView) view.findViewById(R.id.empty_text);
        refreshButton = (Button) view.findViewById(R.id.empty_refresh_button);

        refreshButton.setOnClickListener(new FindGoodsRetryClickListener(this));

        loadingLayout.setOnClickListener(new FindGoodsEmptyClickListener(this));

        // Must run after listView is found, because initAdapter resets the list and sets its
        // adapter.
        initAdapter();

        loadingLayout.showLoading();
        listView.setOnRefreshListener(new FindGoodsRefreshListener(this));
        listView.setOnLastItemVisibleListener(new FindGoodsLoadMoreListener(this));
        listView.setOnItemClickListener(new FindGoodsItemClickListener(this));
        // The first request is sent before the empty view is built and attached below.
        loadGoods();
        // Inflated with no parent and then passed to listView.setEmptyView. Its button and its
        // background click go to separate listeners.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.trucks_empty_layout, null);
        Button emptyButton = (Button) (emptyView.findViewById(R.id.empty_view_button));
        emptyButton.setText("点击刷新");
        emptyView.setOnClickListener(new FindGoodsErrorClickListener(this));
        emptyButton.setOnClickListener(new FindGoodsNetworkClickListener(this));
        TextView emptyText = (TextView) emptyView.findViewById(R.id.empty_view_text);
        emptyText.setText("暂无货物信息！");
        listView.setEmptyView(emptyView);
        return view;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Shared by initAdapter and the listener and callback classes, so a reload starts again from
     * page 1 with load-more allowed.
     */
    final void resetPaging() {
        loadingMore = false;
        page = 1;
    }

    private void initAdapter() {
        // Paging is reset before the list is reset and the new adapter is set.
        resetPaging();
        listView.reset();
        // The adapter is built over the goodsList field as it stands when createView runs.
        adapter = new FindGoodsAdapter(this, context, R.layout.find_goods_item, goodsList);
        listView.setAdapter(adapter);
    }

    final void loadGoods() {
        listView.startLoading();

        Map<String, String> stringMap = new HashMap<String, String>();
        stringMap.put("page", page + "");
        stringMap.put("page_size", 20 + "");
        // form_token and time each read the clock separately, so the two values can differ by a
        // millisecond.
        stringMap.put("form_token", System.currentTimeMillis() + "");
        stringMap.put("time", System.currentTimeMillis() + "");
        // sign and token fall back to an empty string when nothing is stored under those keys.
        stringMap.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        stringMap.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.example/freightSource/seekGoodsList", stringMap, new FindGoodsLoadCallback(this), "pull_down_load_find_goods_list", context);
    }

    /**
     * Sends the current page value unchanged, so whoever calls it must have advanced page first.
     */
    final void loadMoreGoods() {
        if (loadingMore) {
            return;
        }

        listView.startLoading();

        Map<String, String> stringMap = new HashMap<String, String>();
        stringMap.put("page", page + "");
        stringMap.put("page_size", 20 + "");
        stringMap.put("form_token", System.currentTimeMillis() + "");
        stringMap.put("time", System.currentTimeMillis() + "");
        stringMap.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        stringMap.put("token", PreferenceHelper.getInstance().getString("token", ""));
        // Uses its own tag and callback, so a pull-up request can be cancelled apart from a
        // pull-down one.
        NetworkManager.postForm("https://api.example/freightSource/seekGoodsList", stringMap, new FindGoodsLoadMoreCallback(this), "pull_up_load_find_goods_more", context);
    }
}
