/*
 * Shows a pull-to-refresh list of system messages that are fetched page by page from a server,
 * along with a loading layout, a no-content view and a title bar. initView resets paging, attaches
 * the adapter, shows the loading state and then requests the first page. Pull-down,
 * last-item-visible, item-click, retry and back events go to listener objects that each receive
 * this activity. Requests go through NetworkManager.postForm, and callback objects handle the
 * results. pageNumber, noMoreData and messages are package-visible fields that the request methods
 * read.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.MessageSystem;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageSystemActivity extends BaseActivity {

    LoadingLayout loadingLayout;
    ImageView errorImage;
    PullToRefreshListView refreshListView;
    TextView errorText;
    QuickAdapter<MessageSystem.Data.SystemData> adapter;
    /**
     * When true, loadNextPage sends no request; in this class only resetPaging clears it.
     */
    boolean noMoreData;
    /**
     * One-based page index sent as the "page" parameter; resetPaging sets it back to 1.
     */
    int pageNumber = 1;
    /**
     * Backing list handed to the adapter when initAdapter builds it.
     */
    List<MessageSystem.Data.SystemData> messages;
    private Button refreshButton;
    private LayoutInflater inflater;
    private View emptyView;

    private TextView titleText;
    private Button rightButton;
    private Button backButton;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_reminder);
    }

    @Override
    protected void initView() {
        loadingLayout = (LoadingLayout) findViewById(R.id.my_address_loading_layout);
        refreshListView = (PullToRefreshListView) findViewById(R.id.system_reminder_list);
        errorImage = (ImageView) findViewById(R.id.page_error_icon);
        errorText = (TextView) findViewById(R.id.page_error_text);
        refreshButton = (Button) findViewById(R.id.page_top_btn_refresh);
        refreshButton.setOnClickListener(new SystemRetryClickListener(this));
        loadingLayout.setOnClickListener(new SystemReloadClickListener(this));
        initAdapter();
        // The loading state is shown before loadFirstPage below sends the first request.
        loadingLayout.showLoading();
        refreshListView.setOnRefreshListener(new SystemPullDownListener(this));
        refreshListView.setOnLastItemVisibleListener(new SystemLastItemVisibleListener(this));
        refreshListView.setOnItemClickListener(new SystemItemClickListener(this));
        loadFirstPage();
        inflater = getLayoutInflater();
        // Inflated without a parent; its button and text are set up before it is registered as the
        // list's empty view.
        emptyView = inflater.inflate(R.layout.page_no_content, null);
        Button btn = (Button) emptyView.findViewById(R.id.page_bottom_btn_refresh);
        btn.setText("点击刷新");
        // The whole empty view and its button each get their own listener, and both listeners are
        // built with this activity.
        emptyView.setOnClickListener(new SystemReloadClickListener2(this));
        btn.setOnClickListener(new SystemRetryClickListener2(this));
        TextView titleText = (TextView) emptyView.findViewById(R.id.page_info_text);
        titleText.setText("暂无系统消息记录！");
        refreshListView.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        titleText = (TextView) findViewById(R.id.page_top_text_title);
        backButton = (Button) findViewById(R.id.page_top_btn_back);
        rightButton = (Button) findViewById(R.id.page_top_btn_right);
        titleText.setText("系统消息");
        // The right-hand title-bar button is not used on this screen.
        rightButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new SystemBackClickListener(this));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void loadData() {
    }

    /**
     * Returns paging to its start state: the first page, with more data assumed to be available.
     */
    final void resetPaging() {
        noMoreData = false;
        pageNumber = 1;
    }

    private void initAdapter() {
        // Paging is reset before the adapter is created, so a new list starts requesting from page
        // 1.
        resetPaging();
        refreshListView.reset();
        adapter = new SystemMessageAdapter(this, context, R.layout.item_system_message, messages);
        refreshListView.setAdapter(adapter);
    }

    final void loadFirstPage() {
        // Marks the list as loading before the request is sent.
        refreshListView.startLoading();
        Map<String, String> params = new HashMap<String, String>();
        // Sends the current pageNumber, which is 1 right after resetPaging; page_size is fixed at
        // 20 items per request.
        params.put("page", pageNumber + "");
        params.put("page_size", "20");
        // form_token and time come from two separate reads of the epoch-millisecond clock, so they
        // can differ by a millisecond.
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        // sign and token are read from stored preferences and fall back to empty strings when
        // absent.
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        String apiName = "pull_down_load_my_address_list";
        // The response is handled by SystemMessageLoadCallback, which is built with this activity.
        NetworkManager.postForm("https://api.example/msg/getSysMessageByPage", params,
                new SystemMessageLoadCallback(this), apiName, context);
    }

    /**
     * Sends the same request as loadFirstPage but does nothing once noMoreData is set, and its
     * response goes to SystemMessageMoreCallback. It does not change pageNumber itself, so the
     * page it requests is whatever value the field holds at call time.
     */
    final void loadNextPage() {
        if (!noMoreData) {
            refreshListView.startLoading();
            Map<String, String> params = new HashMap<String, String>();
            params.put("page", pageNumber + "");
            params.put("page_size", "20");
            params.put("form_token", System.currentTimeMillis() + "");
            params.put("time", System.currentTimeMillis() + "");
            params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
            params.put("token", PreferenceHelper.getInstance().getString("token", ""));
            String apiName = "pull_up_load_my_address_more";
            NetworkManager.postForm("https://api.example/msg/getSysMessageByPage", params,
                    new SystemMessageMoreCallback(this), apiName, context);
        }
    }
}
