/*
 * Shows the drivers who quoted on one order as a paged pull-to-refresh list and lets the user
 * close the deal with one of them. initListener reads the order number from the intent and
 * requests page 1. loadMoreDrivers requests the next batch when the last row comes into view, and
 * it shares pageNumber and the isLoading flag with resetPaging. Choosing a driver goes through
 * showConfirmDialog, whose confirm button carries the quote id toward confirmOrder. Results and
 * taps are handled by separate listener and callback classes that are given this activity, and
 * most fields have no access modifier, so classes in this package can see them.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.MoreQuoteDriver;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreQuoteDriverActivity extends BaseActivity {

    private TextView titleView;
    private Button backButton;
    private Button rightButton;
    /**
     * Package-private, like the other fields without a modifier, so classes in this package, such
     * as the listeners and callbacks built with this activity, can read and change it.
     */
    LoadingLayout loadingLayout;
    PullToRefreshListView listView;
    ImageView icon;
    TextView hintText;
    private Button actionButton;
    private View emptyView;
    /**
     * 1-based page index sent as the page parameter; resetPaging puts it back to 1.
     */
    int pageNumber = 1;
    /**
     * Guards loadMoreDrivers against overlapping requests; once set it stays true until something
     * clears it, and resetPaging is the one place in this class that does.
     */
    boolean isLoading;

    QuickAdapter<MoreQuoteDriver.Data.DriverQuoteList> adapter;
    List<MoreQuoteDriver.Data.DriverQuoteList> quoteDrivers;
    String orderSn;
    int fromType;
    AlertDialog dialog;
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_quote_driver);
    }

    @Override
    protected void initView() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        icon = (ImageView) findViewById(R.id.icon);
        hintText = (TextView) findViewById(R.id.hintText);
        actionButton = (Button) findViewById(R.id.actionButton);
        actionButton.setOnClickListener(new MoreQuoteActionClickListener(this));
        loadingLayout.setOnClickListener(new MoreQuoteReloadClickListener(this));
        initAdapter();
        listView.setOnRefreshListener(new MoreQuotePullRefreshListener(this));
        listView.setOnLastItemVisibleListener(new MoreQuoteDriverLoadMoreListener(this));
        // Inflated without a parent, so it is not attached here; listView.setEmptyView takes it
        // over and shows it while the adapter has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.list_empty_view, null);
        Button retryButton = (Button) emptyView.findViewById(R.id.emptyButton);
        retryButton.setText("点击刷新");
        // The empty area and its button each get their own listener, so a tap on either one starts
        // a reload.
        emptyView.setOnClickListener(new MoreQuoteDriverRetryClickListener(this));
        retryButton.setOnClickListener(new MoreQuoteRefreshListener(this));
        TextView hintText = (TextView) emptyView.findViewById(R.id.emptyText);
        hintText.setText("暂无报价司机信息！");
        listView.setEmptyView(emptyView);
    }

    /**
     * 初始化分页
     */
    final void resetPaging() {
        // Clears the in-flight flag together with the page, so a refresh can start a new load-more
        // sequence from page 1 even if an earlier load-more never cleared the flag.
        isLoading = false;
        pageNumber = 1;
    }
    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.titleView);
        backButton = (Button) findViewById(R.id.backButton);
        rightButton = (Button) findViewById(R.id.rightButton);

        titleView.setText("报价列表");
        rightButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new MoreQuoteCloseListener(this));
    }

    @Override
    protected void initListener() {
        orderSn = getIntent().getStringExtra("order_sn");
        // Defaults to 0 when the caller passed no "from" extra.
        fromType = getIntent().getIntExtra("from", 0);
        // Relies on initView having already assigned loadingLayout; the loading state stays until
        // the request's callback changes it.
        loadingLayout.showLoading();
        loadQuoteDrivers(orderSn);
    }

    @Override
    protected void loadData() {

    }

    /**
     * 加载司机报价列表
     */
    void loadQuoteDrivers(String orderSn) {
        Map<String, String> params = new HashMap<>();
        // Page and page size go out as decimal strings, e.g. "1" and "20" for the first request.
        params.put("page", new StringBuilder().append(pageNumber).toString());
        params.put("page_size", new StringBuilder().append(20).toString());
        params.put("order_sn", orderSn);
        // form_token and time each call currentTimeMillis separately, so the two values can differ
        // by a millisecond.
        params.put("form_token", new StringBuilder().append(System.currentTimeMillis()).toString());
        params.put("time", new StringBuilder().append(System.currentTimeMillis()).toString());
        // sign and token are read from preferences on every request, so a value stored later is
        // used by the next call.
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));

        // The tag argument differs from the one loadMoreDrivers passes, so the two requests carry
        // different tags; results go to MoreQuoteDriverCallback.
        NetworkManager.postForm("https://api.freight.example/freightSource/getMoreQuoteDriver", params, new MoreQuoteDriverCallback(this), "pull_down_load_done_list", context);
    }

    /**
     * 加载更多报价司机
     */
    final void loadMoreDrivers() {
        // A second trigger while a page is still loading is dropped, e.g. the last row becoming
        // visible twice during one request.
        if(isLoading) {
            return;
        }
        isLoading = true;
        listView.startLoading();
        Map<String, String> params = new HashMap<>();
        // Sends pageNumber as it stands; this method does not advance it.
        params.put("page", new StringBuilder().append(pageNumber).toString());
        params.put("page_size", new StringBuilder().append(20).toString());
        params.put("order_sn", orderSn);
        params.put("form_token", new StringBuilder().append(System.currentTimeMillis()).toString());
        params.put("time", new StringBuilder().append(System.currentTimeMillis()).toString());
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));

        NetworkManager.postForm("https://api.freight.example/freightSource/getMoreQuoteDriver", params, new MoreQuoteLoadMoreCallback(this), "pull_up_load_done_more", context);
    }

    private void initAdapter() {
        // The adapter is bound to whatever list quoteDrivers refers to at this moment.
        adapter = new QuoteDriverAdapter(this, context, R.layout.list_quote_driver_item, quoteDrivers);
        listView.setAdapter(adapter);
    }

    /**
     * 显示确认对话框
     * @param driverName 司机姓名
     */
    final void showConfirmDialog(final String driverName, final String quoteId, final String price) {
        AlertBuilder builder = new AlertBuilder(context);
        // Driver name and price appear only in the message text. The button labelled 取消 (cancel)
        // is the positive button and 确认 (confirm) the negative one, and only the confirm listener
        // receives quoteId.
        builder.setTitle("提示").setMessage("您确定要与" + driverName
                + "（报价" + price + "元）成交吗？").setStyle(3)
                .setPositiveButton("取消", new MoreQuoteCancelDialogListener(this))
                .setNegativeButton("确认",new MoreQuoteConfirmDialogListener(this, quoteId)).show2();

    }

    /**
     * 确认交易
     * @param orderSn 订单号
     * @param quoteId 报价单号
     */
    final void confirmOrder(final String orderSn, String quoteId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_sn", orderSn);
        params.put("quote_id", quoteId);
        params.put("form_token", new StringBuilder().append(System.currentTimeMillis()).toString());
        params.put("time", new StringBuilder().append(System.currentTimeMillis()).toString());
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));

        // Uses the postForm overload without a tag; the outcome is handled by TradeCallback.
        NetworkManager.postForm("https://api.freight.example/freightSource/confirmOrder", params, new TradeCallback(this), context);
    }
}
