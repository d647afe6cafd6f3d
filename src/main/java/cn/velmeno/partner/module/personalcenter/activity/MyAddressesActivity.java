/*
 * Shows the user's saved addresses in a pull-to-refresh list, loading 20 per page. initView shows
 * the loading layout and wires the listeners; it then calls loadFirstPage for the first request
 * and attaches the empty view. Page state lives in currentPage and loading and is reset through
 * resetPaging. The page and load-more callbacks, created with this activity, take the responses.
 * Posting an EventRefresh with which 100 to the default EventBus reloads from page 1. onDestroy
 * unregisters the activity from that bus and cancels both tagged requests.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.MyAddresses;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的地址
 */
public class MyAddressesActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;

    private Button rightButton;

    private ImageView rightIcon;

    PullToRefreshListView listView;

    /**
     * Built once in setupAdapter with the addresses list and the item_my_address_list layout.
     */
    QuickAdapter<MyAddresses.Data.Data2> adapter;

    private Button refreshButton;

    private LayoutInflater inflater;

    private View emptyView;

    /**
     * The page number sent by both loadFirstPage and loadMore. It starts at 1 and is reset to 1 by
     * resetPaging.
     */
    int currentPage = 1;

    /**
     * While true, loadMore returns without sending anything; resetPaging clears it.
     */
    boolean loading;

    ImageView backImage;

    TextView titleText;

    List<MyAddresses.Data.Data2> addresses;

    LoadingLayout loadingLayout;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_addresses);
        // Registered this early so refresh events can arrive at any point while the page exists;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        loadingLayout = (LoadingLayout) findViewById(R.id.my_address_loading_layout);
        listView = (PullToRefreshListView) findViewById(R.id.list_view);
        backImage = (ImageView) findViewById(R.id.icon_image);
        titleText = (TextView) findViewById(R.id.content_text);
        refreshButton = (Button) findViewById(R.id.refresh_button);
        refreshButton.setOnClickListener(new MyAddressesRefreshClickListener(this));
        loadingLayout.setOnClickListener(new MyAddressesRetryClickListener(this));
        setupAdapter();
        // The full-screen progress shows only on this first load and again on each refresh event.
        loadingLayout.showLoading();//第一次初始化时候的进度条
        listView.setOnRefreshListener(new MyAddressesPullRefreshListener(this));
        listView.setOnLastItemVisibleListener(new MyAddressesLoadMoreListener(this));
        listView.setOnItemClickListener(new MyAddressesItemClickListener(this));
        // The first request is sent before the empty view below is built and attached to the list.
        loadFirstPage();

        inflater = getLayoutInflater();
        emptyView = inflater.inflate(R.layout.include_empty_view, null);
        Button freshButton = (Button) emptyView.findViewById(R.id.empty_view_button);
        freshButton.setText("点击刷新");
        // Tapping the empty view and tapping its button have separate listeners.
        emptyView.setOnClickListener(new MyAddressesFooterClickListener(this));
        freshButton.setOnClickListener(new MyAddressesEmptyClickListener(this));
        TextView emptyViewText = (TextView) emptyView.findViewById(R.id.tips_text_view);
        emptyViewText.setText("暂无地址记录！");
        listView.setEmptyView(emptyView);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.title_content);
        // Clicks on the title's back view and on its right-hand icon go to the back and add
        // listeners.
        rightButton = (Button) findViewById(R.id.title_back);
        rightIcon = (ImageView) findViewById(R.id.title_right);

        titleView.setText(R.string.title_my_address);
        rightButton.setOnClickListener(new MyAddressesBackClickListener(this));
        rightIcon.setOnClickListener(new MyAddressesAddClickListener(this));
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void loadData() {

    }

    /**
     * 事件通知，收到刷新事件后重新加载地址列表
     */
    public void onEventMainThread(EventRefresh refresh) {
        // Only a non-null event with isRefresh() true and which == 100 triggers a reload; other
        // EventRefresh posts are ignored.
        if (refresh != null && refresh.isRefresh() && refresh.getWhich() == 100) {
            loadingLayout.showLoading();
            // Paging must be reset before loadFirstPage, because that method sends whatever
            // currentPage holds rather than forcing 1.
            resetPaging();
            loadFirstPage();
        }
    }

    final void resetPaging() {
        loading = false;
        currentPage = 1;
    }

    private void setupAdapter() {
        // The list's paging state is reset before the adapter is attached, so the list starts from
        // the first page.
        resetPaging();
        listView.reset();
        adapter = new MyAddressesAdapter(this, context, R.layout.item_my_address_list, addresses);
        listView.setAdapter(adapter);
    }

    final void loadFirstPage() {
        listView.startLoading();
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        params.put("page_size", "20");
        params.put("form_token",System.currentTimeMillis()+"");
        params.put("time",System.currentTimeMillis()+"");
        params.put("sign",PreferenceHelper.getInstance().getString("sign",""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        // This request has its own tag and callback, separate from load-more, so onDestroy can
        // cancel each one.
        NetworkManager.postForm("https://api.freight.example/address/getAddressList", params, new MyAddressesFirstPageCallback(this), "pull_down_load_my_address_list", context);
    }

    final void loadMore() {
        // A call while the loading flag is set is dropped, which keeps a second scroll to the end
        // from starting the same page twice.
        if (loading) {
            return;
        } else {
            listView.startLoading();
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(currentPage));
            params.put("page_size", "20");
            params.put("form_token",System.currentTimeMillis()+"");
            params.put("time",System.currentTimeMillis()+"");
            params.put("sign",PreferenceHelper.getInstance().getString("sign",""));
            params.put("token",PreferenceHelper.getInstance().getString("token",""));
            // Same parameters as the first load, but the page comes from currentPage and the
            // response goes to MyAddressesNextPageCallback.
            NetworkManager.postForm("https://api.freight.example/address/getAddressList", params, new MyAddressesNextPageCallback(this), "pull_up_load_my_address_more", context);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in initBundle, so the bus stops delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        NetworkManager.cancel("pull_down_load_my_address_list");
        NetworkManager.cancel("pull_up_load_my_address_more");
    }
}
