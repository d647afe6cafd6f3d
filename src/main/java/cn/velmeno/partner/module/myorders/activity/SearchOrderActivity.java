/*
 * Searches orders by order number and lists the results in a paged list, then routes each row to a
 * detail screen picked from its status strings. A search trims the field, resets paging to page 1
 * and posts a form request with a page size of 20. Reaching the last visible row posts another
 * request through loadMore under a separate tag. Both requests hand this activity to callback
 * objects, and the package-private fields pageNo, loadingMore, orderList and adapter are state
 * those same-package classes can reach. convertOrder draws a row and openOrderDetail opens one,
 * and both branch on order_owner, is_exception and order_status in the same nesting.
 */
package cn.velmeno.partner.module.myorders.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.SearchOrder;
import cn.velmeno.partner.module.myorders.module.arrival.CarriageEvaluatedActivity;
import cn.velmeno.partner.module.myorders.module.arrival.CarriageToCheckActivity;
import cn.velmeno.partner.module.myorders.module.arrival.CarriageUnassessActivity;
import cn.velmeno.partner.module.myorders.module.arrival.SelfEvaluatedActivity;
import cn.velmeno.partner.module.myorders.module.arrival.SelfToCheckActivity;
import cn.velmeno.partner.module.myorders.module.arrival.SelfUnassessActivity;
import cn.velmeno.partner.module.myorders.module.done.CommonDriverArriveEndPlaceActivity;
import cn.velmeno.partner.module.myorders.module.done.CommonDriverArriveStartPlaceActivity;
import cn.velmeno.partner.module.myorders.module.done.CommonLoadFinishActivity;
import cn.velmeno.partner.module.myorders.module.done.CommonWaitDriverLoadActivity;
import cn.velmeno.partner.module.myorders.module.inexception.ExceptionDetailsActivity;
import cn.velmeno.partner.module.myorders.module.inexception.ExceptionEmptyActivity;
import cn.velmeno.partner.module.myorders.module.invalid.CancelByPartnerActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.ui.pulltorefresh.OnLastItemVisibleListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshMode;
import cn.velmeno.partner.util2.InputUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.widget.FButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索运单
 */
public class SearchOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the order number typed by the user. search and loadMore each read and trim its text at
     * the moment they run, so every request uses the field's current contents.
     */
    private EditText searchEdit;
    private TextView searchButton;
    private LayoutInflater inflater;
    /**
     * Inflated in initView and registered with the list through setEmptyView; its button and
     * message both start hidden.
     */
    View emptyView;
    /**
     * Starts hidden with the no-such-order message already set, so showing it later only needs a
     * visibility change.
     */
    TextView emptyText;
    /**
     * Switches between loading and content states. search shows loading before each request, and
     * initView shows loading during setup and ends by showing content.
     */
    LoadingLayout loadingLayout;
    /**
     * Title-bar views. They are looked up in initData rather than initView, so they stay null
     * until initData has run.
     */
    private TextView titleText;
    private Button backButton;
    private Button bottomLeftButton;
    private Button rightButton;
    /**
     * Backing list handed to the adapter in initAdapter. It is package-private like pageNo and
     * loadingMore, so classes in this package that are built with this activity can reach it.
     */
    List<SearchOrder.Data.Data2> orderList;
    PullToRefreshListView listView;
    /**
     * Page number sent as the page parameter, counting from 1. resetPaging sets it back to 1
     * before a new search, and loadMore sends whatever value it holds at that moment.
     */
    int pageNo = 1;
    /**
     * Guard read by loadMore: while it is true, a last-item-visible event sends no request.
     * resetPaging clears it.
     */
    boolean loadingMore;
    /**
     * Built once in initAdapter from orderList and the home_order_list_item row layout, then set
     * on the list.
     */
    QuickAdapter<SearchOrder.Data.Data2> adapter;

    /**
     * Sets the layout. Every findViewById in initView and initData depends on this having run
     * first; otherwise those lookups return null.
     */
    @Override protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_order);
    }

    ImageView headerImage;
    TextView headerText;

    /**
     * Looks up views, wires the list and builds its empty view. initAdapter calls reset and
     * setAdapter on listView, so the list lookup must stay above that call. The list is put in
     * DISABLED mode, so further pages come only from the last-item-visible callback and never from
     * a pull gesture.
     */
    @Override protected void initView() {
        searchEdit = (EditText) findViewById(R.id.search_order_edit);
        searchButton = (TextView) findViewById(R.id.search_order_search);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        listView = (PullToRefreshListView) findViewById(R.id.search_order_refresh_list_view);
        headerImage = (ImageView) findViewById(R.id.empty_view_header_image);
        headerText = (TextView) findViewById(R.id.empty_view_header_text);
        backButton = (Button) findViewById(R.id.left);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

            }
        });
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

            }
        });
        // Fires when the list's last row becomes visible. loadMore checks loadingMore itself, so
        // events arriving while that flag is true send nothing.
        listView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
            @Override public void onLastItemVisible() {
                loadMore();
            }
        });
        initAdapter();
        // The loading state covers the screen while setup runs, and the last step of this method
        // switches it back to content.
        loadingLayout.showLoading();
        listView.setMode(PullToRefreshMode.DISABLED);
        // Row taps go to an OrderItemClickListener that holds this activity. openOrderDetail is
        // the method in this class that turns an order into a screen.
        listView.setOnItemClickListener(new OrderItemClickListener(this));
        inflater = getLayoutInflater();
        // Inflated with a null parent, so the view is attached nowhere until setEmptyView hands it
        // to the list, and layout params on the XML root are not applied.
        emptyView = inflater.inflate(R.layout.fragment_common_empty_view, null);
        // The empty view's button gets a tap-to-refresh label but is set to GONE immediately
        // after.
        final Button busyView = (Button) emptyView.findViewById(R.id.fragment_common_empty_button);
        busyView.setText("点击刷新");
        busyView.setVisibility(View.GONE);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });
        busyView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });
        emptyText = (TextView) emptyView.findViewById(R.id.fragment_common_empty_text);
        emptyText.setText("无该运单信息！");
        emptyText.setVisibility(View.GONE);
        // The list, not this class, decides when emptyView is displayed, based on how many rows
        // its adapter reports.
        listView.setEmptyView(emptyView);
        loadingLayout.showContent();
    }

    @Override protected void initListener() {

    }

    /**
     * Sets up the shared title bar. The right button is hidden, the title comes from a string
     * resource, and the bottom-left button gets a FinishActivityClickListener holding this
     * activity.
     */
    @Override protected void initData() {
        titleText = (TextView) findViewById(R.id.title);
        bottomLeftButton = (Button)findViewById(R.id.bottom_left);
        rightButton=(Button)findViewById(R.id.right);
        // Hiding the right button here means only the bottom-left button and the title remain
        // active in the title bar for this screen.
        rightButton.setVisibility(View.GONE);
        titleText.setText(R.string.activity_title_search_order);
        bottomLeftButton.setOnClickListener(new FinishActivityClickListener(this));
    }

    /**
     * Only registers this activity as the search button's click listener. onClick dispatches on
     * the view id, so a search can start only after this has run.
     */
    @Override protected void loadData() {
        searchButton.setOnClickListener(this);
    }

    /**
     * Validates the input and starts a new search. The text is trimmed first, so a field holding
     * only spaces counts as empty. In that case focus returns to the field, a toast asks for an
     * order number and the keyboard opens. Otherwise the keyboard closes, loading shows and paging
     * is reset before requestSearch runs, which is why the first request of every search sends
     * page 1 even after earlier pages were loaded.
     */
    private void search() {
        String orderSn = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(orderSn)) {
            // Focus is requested before showKeyboard so the keyboard opens for the search field
            // rather than for whichever view held focus.
            searchEdit.requestFocus();
            ToastUtil.show(context, "请输入运单号");
            InputUtils.showKeyboard(searchEdit);
        } else {
            InputUtils.hideKeyboard(searchEdit);
            loadingLayout.showLoading();
            // Must come before requestSearch, because requestSearch builds its page parameter from
            // pageNo as it stands.
            resetPaging();
            requestSearch(orderSn);
        }
    }

    /**
     * Only the search button's id is handled; a tap on any other view registered with this
     * listener does nothing.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_order_search:
                search();
                break;
        }
    }

    /**
     * Chooses the detail screen from string fields compared with exact equals, so a null or
     * differently formatted value (for example "9" instead of "9.0") matches nothing. order_owner
     * "1" uses the Carriage* and Common* screens, and any other owner value uses the Self* and
     * CancelByPartner screens. Within each owner, is_exception "1" leads to the progress screens
     * and any other value leads to the exception screens. Every launch carries order_sn,
     * order_status, order_quote_status and order_assign_status, and a status with no branch opens
     * nothing. Example: owner "2", is_exception "1", status "8.5" opens SelfToCheckActivity.
     */
    void openOrderDetail(SearchOrder.Data.Data2 order) {
        if ("1".equals(order.order_owner)) {
            if ("1".equals(order.is_exception)) {
                // broker_failed_order_status "2" and "3" each show a cannot-view toast, one for a
                // failed bid and one for withdrawal by the cargo owner. This check is an
                // independent if, so the order_status chain below is still evaluated afterwards.
                if ("2".equals(order.broker_failed_order_status)) {
                    ToastUtil.show(context, "竞价失败，无法查看");
                } else if ("3".equals(order.broker_failed_order_status)) {
                    ToastUtil.show(context, "货主撤销，无法查看");
                }
                // For status "9.0", is_assessed picks the screen. "1" opens
                // CarriageUnassessActivity, and any other value, null included, opens
                // CarriageEvaluatedActivity. convertOrder labels the same two cases as not yet
                // evaluated and evaluated.
                if ("9.0".equals(order.order_status)) {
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
                } else if ("2.0".equals(order.order_status)) {
                    ToastUtil.show(context, "失效承运运单无法查看运单详情");
                } else if ("4.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, CommonWaitDriverLoadActivity.class);
                    startActivity(intent);
                } else if ("5.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, CommonDriverArriveStartPlaceActivity.class);
                    startActivity(intent);
                } else if ("6.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, CommonLoadFinishActivity.class);
                    startActivity(intent);
                } else if ("7.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, CommonLoadFinishActivity.class);
                    startActivity(intent);
                } else if ("7.5".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, CommonLoadFinishActivity.class);
                    startActivity(intent);
                } else if ("8.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, CommonDriverArriveEndPlaceActivity.class);
                    startActivity(intent);
                } else if ("8.5".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, CarriageToCheckActivity.class);
                    startActivity(intent);
                }
            } else {
                if ("5.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, ExceptionEmptyActivity.class);
                    startActivity(intent);
                } else if ("6.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, ExceptionDetailsActivity.class);
                    startActivity(intent);
                } else if ("7.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, ExceptionDetailsActivity.class);
                    startActivity(intent);
                } else if ("7.5".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, ExceptionDetailsActivity.class);
                    startActivity(intent);
                } else if ("8.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, ExceptionDetailsActivity.class);
                    startActivity(intent);
                }
            }
        } else {
            // This branch handles owner values other than "1". It uses the same Common* screens
            // for "4.0" to "8.0" but Self* screens for "8.5" and "9.0". It adds "1.0", which the
            // other owner branch does not handle. Status "2.0" opens nothing here and shows no
            // toast.
            if ("1".equals(order.is_exception)) {
                // "1.0" is the one launch that adds a fifth extra, show_status, fixed to the
                // revoked text 已撤销.
                if ("1.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.putExtra("show_status", "已撤销");
                    intent.setClass(context, CancelByPartnerActivity.class);
                    startActivity(intent);
                } else if ("9.0".equals(order.order_status)) {
                    // Same is_assessed rule as the carriage branch: "1" opens
                    // SelfUnassessActivity, and any other value opens SelfEvaluatedActivity.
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
                } else if ("4.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, CommonWaitDriverLoadActivity.class);
                    startActivity(intent);
                } else if ("5.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, CommonDriverArriveStartPlaceActivity.class);
                    startActivity(intent);
                } else if ("6.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, CommonLoadFinishActivity.class);
                    startActivity(intent);
                } else if ("7.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, CommonLoadFinishActivity.class);
                    startActivity(intent);
                } else if ("7.5".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, CommonLoadFinishActivity.class);
                    startActivity(intent);
                } else if ("8.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, CommonDriverArriveEndPlaceActivity.class);
                    startActivity(intent);
                } else if ("8.5".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, SelfToCheckActivity.class);
                    startActivity(intent);
                }
            } else {
                if ("5.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, ExceptionEmptyActivity.class);
                    startActivity(intent);
                } else if ("6.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, ExceptionDetailsActivity.class);
                    startActivity(intent);
                } else if ("7.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, ExceptionDetailsActivity.class);
                    startActivity(intent);
                } else if ("7.5".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, ExceptionDetailsActivity.class);
                    startActivity(intent);
                } else if ("8.0".equals(order.order_status)) {
                    Intent intent = new Intent();
                    intent.putExtra("order_sn", order.order_sn);
                    intent.putExtra("order_status", order.order_status);
                    intent.putExtra("order_quote_status", order.order_quote_status);
                    intent.putExtra("order_assign_status", order.order_assign_status);
                    intent.setClass(context, ExceptionDetailsActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Returns paging to the first page and clears the load-more guard. search calls it before each
     * new request, and initAdapter calls it during setup.
     */
    private void resetPaging() {
        loadingMore = false;
        pageNo = 1;
    }

    /**
     * Resets paging and the list widget, builds the adapter over orderList with the
     * home_order_list_item row layout, and sets it on the list. It must run after listView is
     * found, since both reset and setAdapter are called on that view.
     */
    private void initAdapter() {
        resetPaging();
        listView.reset();
        adapter = new SearchOrderListAdapter(this, context, R.layout.home_order_list_item, orderList);
        listView.setAdapter(adapter);
    }

    /**
     * Posts the query for orderSn at the current pageNo, which search has just reset to 1. The
     * result is handled by a SearchOrderRefreshCallback holding this activity. The request is
     * tagged request_search_order_data so that onDestroy can cancel it by the same tag.
     */
    private void requestSearch(String orderSn) {
        listView.startLoading();
        Map<String, String> params = new HashMap<String, String>();
        // page comes from pageNo and page_size is fixed at 20, so page 2 means the rows after the
        // first 20 matches.
        params.put("page", pageNo + "");
        params.put("page_size", "20");
        params.put("order_sn", orderSn);
        // form_token and time come from two separate clock reads, so they can differ by a
        // millisecond.
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        // sign and token are read from stored preferences with an empty default, so a missing
        // value is still sent as a parameter.
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://broker.api.example/orders/getOrderList", params, new SearchOrderRefreshCallback(this),
            "request_search_order_data", context);
    }

    /**
     * Requests a further page when loadingMore is false. It builds the same parameters as
     * requestSearch, but re-reads and trims the order number from the field, so the query uses
     * whatever the field holds now. It sends the value pageNo currently holds. The request is
     * tagged pull_up_load_search_order_more and handled by a SearchOrderLoadMoreCallback holding
     * this activity.
     */
    final void loadMore() {
        if (!loadingMore) {
            // Marks the list as loading before the request is posted, the same first step
            // requestSearch takes.
            listView.startLoading();
            Map<String, String> params = new HashMap<String, String>();
            params.put("page", pageNo + "");
            params.put("page_size", "20");
            params.put("order_sn", searchEdit.getText().toString().trim());
            params.put("form_token", System.currentTimeMillis() + "");
            params.put("time", System.currentTimeMillis() + "");
            params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
            params.put("token", PreferenceHelper.getInstance().getString("token", ""));
            NetworkManager.postForm("https://broker.api.example/orders/getOrderList", params, new SearchOrderLoadMoreCallback(this),
                "pull_up_load_search_order_more", context);
        }
    }

    /**
     * After the base class teardown, cancels requests still pending under the two tags used by
     * requestSearch and loadMore.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        NetworkManager.cancel("request_search_order_data");
        NetworkManager.cancel("pull_up_load_search_order_more");
    }

    /**
     * Binds one result row. The first three calls hide the operate button, clear the label and set
     * the icon, so a row matching no branch shows the owner's icon with an empty label and no
     * button. The branches then follow openOrderDetail's nesting of order_owner, is_exception and
     * order_status. Each sets the icon, label text and colour; actionable statuses also show the
     * button with a colour, a caption and a listener built from this activity and the order. Every
     * path makes exactly one bindOrderInfo call.
     */
    final void convertOrder(BaseAdapterHelper helper, final SearchOrder.Data.Data2 order) {
        helper.setVisible(R.id.operate_button, false);
        helper.setText(R.id.text_order_type, "");
        // The icon defaults by owner alone: xz_yz_ic_dsjd for owner "1" and xz_yz_ic_yjd
        // otherwise. Each branch below sets that same icon again.
        helper.setImageResource(R.id.image_order_type,
            "1".equals(order.order_owner) ? R.drawable.xz_yz_ic_dsjd : R.drawable.xz_yz_ic_yjd);
        if ("1".equals(order.order_owner)) {
            if ("1".equals(order.is_exception)) {
                // Here broker_failed_order_status "2" and "3" take precedence over order_status.
                // Each sets a #666666 label, hides the button and returns after bindOrderInfo.
                if ("2".equals(order.broker_failed_order_status)) {
                    helper.setVisible(R.id.operate_button, false);
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                    helper.setText(R.id.text_order_type, "竞价失败");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    bindOrderInfo(helper, order);
                    return;
                } else if ("3".equals(order.broker_failed_order_status)) {
                    helper.setVisible(R.id.operate_button, false);
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                    helper.setText(R.id.text_order_type, "货主撤销");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    bindOrderInfo(helper, order);
                    return;
                } else if ("9.0".equals(order.order_status)) {
                    // For "9.0" both outcomes hide the button and use the same colour. Only the
                    // label changes: 未评价 when is_assessed is "1", 已评价 otherwise.
                    if ("1".equals(order.is_assessed)) {
                        helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                        helper.setText(R.id.text_order_type, "未评价");
                        helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                        helper.setVisible(R.id.operate_button, false);
                        bindOrderInfo(helper, order);
                        return;
                    } else {
                        helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                        helper.setText(R.id.text_order_type, "已评价");
                        helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                        helper.setVisible(R.id.operate_button, false);
                        bindOrderInfo(helper, order);
                        return;
                    }
                } else if ("4.0".equals(order.order_status)) {
                    //承运运单
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, "等待装车");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    // "4.0" and "5.0" both show a #4c74d1 button captioned 联系司机. The two statuses
                    // attach different listener classes, CallDriverTelListener and
                    // CallDriverPhoneListener.
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#4c74d1"));
                    helper.setText(R.id.operate_button, "联系司机");
                    followingButton.setOnClickListener(new CallDriverTelListener(this, order));
                } else if ("5.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, "已到达发货地");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#4c74d1"));
                    helper.setText(R.id.operate_button, "联系司机");
                    followingButton.setOnClickListener(new CallDriverPhoneListener(this, order));
                } else if ("6.0".equals(order.order_status)) {
                    // "6.0", "7.0", "7.5" and "8.0" share the #FF8000 button captioned 进入监控. They
                    // differ only in label text and in the listener class, one class per status.
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, "装车完毕");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new CarriageLoadFinishFollowListener(this, order));
                } else if ("7.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, "在途");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new CarriageInTransitFollowListener(this, order));
                } else if ("7.5".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, "等待卸货");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new CarriageWaitUnloadFollowListener(this, order));
                } else if ("8.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, "抵达收货地");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new CarriageArriveEndFollowListener(this, order));
                } else if ("8.5".equals(order.order_status)) {
                    // For "8.5" this owner's row shows the 待验收 label with the button hidden. The
                    // other owner's "8.5" row shows a 去验收 button instead.
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                    helper.setVisible(R.id.operate_button, false);
                    helper.setText(R.id.text_order_type, "待验收");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));

                }
            } else {
                // Rows whose is_exception is not "1" use the #FF8000 label colour. "5.0" shows the
                // fixed label 货物走空 with no button, while "6.0" to "8.0" take the label text from
                // exception_desc as received.
                if ("5.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                    helper.setText(R.id.text_order_type, "货物走空");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#FF8000"));
                    helper.setVisible(R.id.operate_button, false);
                } else if ("6.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, order.exception_desc);
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#FF8000"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new CarriageExceptionLoadFinishFollowListener(this, order));
                } else if ("7.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, order.exception_desc);
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#FF8000"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new CarriageExceptionInTransitFollowListener(this, order));
                } else if ("7.5".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, order.exception_desc);
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#FF8000"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new CarriageExceptionWaitUnloadFollowListener(this, order));
                } else if ("8.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_dsjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, order.exception_desc);
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#FF8000"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new CarriageExceptionArriveEndFollowListener(this, order));
                }
            }
        } else {
            if ("1".equals(order.is_exception)) {
                // "1.0" is handled only in this owner branch. It shows the 已撤销 label and a #4c74d1
                // button captioned 修改发布 with a CancelOrderClickListener, then returns early after
                // binding.
                if ("1.0".equals(order.order_status)) {
                    helper.setVisible(R.id.operate_button, true);
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                    helper.setText(R.id.text_order_type, "已撤销");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    FButton button = (FButton) helper.getView(R.id.operate_button);
                    button.setButtonColor(Color.parseColor("#4c74d1"));
                    helper.setText(R.id.operate_button, "修改发布");
                    button.setOnClickListener(new CancelOrderClickListener(this, order));
                    bindOrderInfo(helper, order);
                    return;
                } else if ("9.0".equals(order.order_status)) {
                    // For "9.0" with is_assessed "1", this owner's row gets a #FF8000 去评价 button
                    // with an EvaluateOrderClickListener, whereas the carriage branch shows no
                    // button in the same case.
                    if ("1".equals(order.is_assessed)) {
                        helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                        helper.setVisible(R.id.operate_button, true);
                        helper.setText(R.id.text_order_type, "未评价");
                        helper.setTextColor(R.id.text_order_type, Color.parseColor("#FF8000"));
                        FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                        followingButton.setButtonColor(Color.parseColor("#FF8000"));
                        helper.setText(R.id.operate_button, "去评价");
                        followingButton.setOnClickListener(new EvaluateOrderClickListener(this, order));
                        bindOrderInfo(helper, order);
                        return;
                    } else {
                        helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                        helper.setText(R.id.text_order_type, "已评价");
                        helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                        helper.setVisible(R.id.operate_button, false);
                        bindOrderInfo(helper, order);
                        return;
                    }
                } else if ("4.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, "等待装车");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#4c74d1"));
                    helper.setText(R.id.operate_button, "联系司机");
                    // "4.0" and "5.0" here attach DialDriverClickListener and
                    // DialDriverTelClickListener in the positions where the carriage branch uses
                    // its CallDriver listener classes.
                    followingButton.setOnClickListener(new DialDriverClickListener(this, order));
                } else if ("5.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, "已到达发货地");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#4c74d1"));
                    helper.setText(R.id.operate_button, "联系司机");
                    followingButton.setOnClickListener(new DialDriverTelClickListener(this, order));
                } else if ("6.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, "装车完毕");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    // The monitor buttons in this branch use the Self* follow listener classes,
                    // one per status from "6.0" to "8.0".
                    followingButton.setOnClickListener(new SelfLoadFinishFollowListener(this, order));
                } else if ("7.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, "在途");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new SelfInTransitFollowListener(this, order));
                } else if ("7.5".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, "等待卸货");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new SelfWaitUnloadFollowListener(this, order));
                } else if ("8.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, "抵达收货地");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new SelfArriveEndFollowListener(this, order));
                } else if ("8.5".equals(order.order_status)) {
                    // Unlike the carriage branch, "8.5" here shows a #FF8000 button captioned 去验收,
                    // wired to a SelfToCheckClickListener.
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, "待验收");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#666666"));
                    FButton button = (FButton) helper.getView(R.id.operate_button);
                    button.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "去验收");
                    button.setOnClickListener(new SelfToCheckClickListener(this, order));
                }

            } else {
                // Exception rows for this owner match the carriage branch in text and colour.
                // "6.0" to "8.0" attach the Following* listener classes instead, one per status.
                if ("5.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                    helper.setText(R.id.text_order_type, "货物走空");
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#FF8000"));
                    helper.setVisible(R.id.operate_button, false);
                } else if ("6.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, order.exception_desc);
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#FF8000"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new FollowingClickListener(this, order));
                } else if ("7.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, order.exception_desc);
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#FF8000"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new FollowingDetailClickListener(this, order));
                } else if ("7.5".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, order.exception_desc);
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#FF8000"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new FollowingAltClickListener(this, order));
                } else if ("8.0".equals(order.order_status)) {
                    helper.setImageResource(R.id.image_order_type, R.drawable.xz_yz_ic_yjd);
                    helper.setVisible(R.id.operate_button, true);
                    helper.setText(R.id.text_order_type, order.exception_desc);
                    helper.setTextColor(R.id.text_order_type, Color.parseColor("#FF8000"));
                    FButton followingButton = (FButton) helper.getView(R.id.operate_button);
                    followingButton.setButtonColor(Color.parseColor("#FF8000"));
                    helper.setText(R.id.operate_button, "进入监控");
                    followingButton.setOnClickListener(new FollowingOrderClickListener(this, order));
                }
            }
        }
        // Reached by every branch that did not return early, including statuses no branch matched,
        // so the shared order fields are always filled in.
        bindOrderInfo(helper, order);
    }

    /**
     * Fills the fields common to every row: the order number after a 运单号 prefix, goods name,
     * weight with a 吨 suffix, volume with a 方 suffix, both addresses and the creation time. Values
     * are concatenated as received, so a weight of "12.5" shows as 12.5吨.
     */
    private void bindOrderInfo(BaseAdapterHelper helper, SearchOrder.Data.Data2 order) {
        helper.setText(R.id.text_order_number, "运单号 " + order.order_sn);
        helper.setText(R.id.text_carrying_object, order.goods_name);
        helper.setText(R.id.text_carrying_weight, order.weight + "吨");
        helper.setText(R.id.text_carrying_bulk, order.volume + "方");
        helper.setText(R.id.text_order_start_address, order.consignor_address);
        helper.setText(R.id.text_order_end_address, order.consignee_address);
        // A null create_time is replaced by the string "0" before formatting, so formatTimestamp
        // never receives null from this call.
        helper.setText(R.id.text_order_time, order.create_time == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(
            order.create_time));
    }

    /**
     * Builds and shows a dialog asking whether to modify and republish the order. The button
     * labelled 取消 occupies the positive slot with a DismissDialogClickListener. The button
     * labelled 确认 occupies the negative slot with a ConfirmUpdateOrderListener that receives
     * orderSn. The action is therefore tied to the label 确认, not to the positive slot.
     */
    final void showRepublishDialog(String orderSn) {
        AlertBuilder builder = new AlertBuilder(this.context);
        builder.setTitle("提示")
            .setMessage("您确认修改发布此条运单吗？")
            .setStyle(3)
            .setPositiveButton("取消", new DismissDialogClickListener(this))
            .setNegativeButton("确认", new ConfirmUpdateOrderListener(this, orderSn))
            .show2();
    }
}
