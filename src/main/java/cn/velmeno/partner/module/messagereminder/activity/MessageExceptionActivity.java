/*
 * Shows the user's exception waybill reminders (message_type 2) as a paged pull-to-refresh list,
 * and lets the user open, delete or clear them. initView connects every retry surface, pull-down
 * refresh and last-item scrolling to loadFirstPage or loadNextPage. Those two methods post form
 * requests to the paged message endpoint and pass the reply to callback objects built with this
 * activity. pageIndex and loadingMore are the paging state they share: loadNextPage sends whatever
 * pageIndex holds and does nothing while loadingMore is true. Read, delete and clear-all requests
 * go out the same way, each under a tag that onDestroy uses to cancel it.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.MessageOrder.Data1.Data.OrderData;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.module.myorders.module.inexception.ExceptionDetailsActivity;
import cn.velmeno.partner.module.myorders.module.inexception.ExceptionEmptyActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.sheet.entity.ActionSheetItem;
import cn.velmeno.partner.ui.sheet.widget.ActionSheetDialog;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.ui.pulltorefresh.OnLastItemVisibleListener;
import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.util2.PreferenceHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类消息提醒-我的异常运单提醒
 */
public class MessageExceptionActivity extends BaseActivity {
    LoadingLayout loadingLayout;
    PullToRefreshListView listView;
    QuickAdapter<OrderData> adapter;
    /**
     * Guard for loadNextPage: while it is true, reaching the last item sends no request. In this
     * class only resetPaging assigns it, setting it to false.
     */
    boolean loadingMore;
    /**
     * Backing list that setupListView hands to the adapter.
     */
    List<OrderData> orders;
    /**
     * Page number sent as the page parameter. It starts at 1, and loadFirstPage and resetPaging
     * set it back to 1. loadNextPage sends it as it stands and does not increment it.
     */
    int pageIndex = 1;

    ImageView headerIcon;
    TextView headerText;
    AlertDialog dialog;

    private LayoutInflater inflater;
    private View emptyView;
    private TextView titleText;//头标题
    private Button leftButton;
    private Button clearButton;
    private Button backButton;
    private int position = 0;

    @Override
    protected void initBundle(Bundle bundle) {
        // initView and initData find all their views in this layout, so it must be set before they
        // look anything up.
        setContentView(R.layout.activity_message_exception);
    }

    @Override
    protected void initView() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        listView = (PullToRefreshListView) findViewById(R.id.plv_exception_message);
        headerIcon = (ImageView) findViewById(R.id.tv_emptyview_prompt_header_icon);
        headerText = (TextView) findViewById(R.id.tv_emptyview_prompt_header_text);
        // The retry button and a tap anywhere on the loading layout both restart from page 1.
        backButton = (Button) findViewById(R.id.btn_emptyview_retry);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPage();
            }
        });
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPage();
            }
        });
        // Paging is reset and the adapter installed before the refresh and scroll listeners are
        // attached.
        setupListView();
        loadingLayout.showLoading();
        listView.setOnRefreshListener(new OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                MessageExceptionActivity.this.loadFirstPage();
            }
        });

        // Reaching the bottom asks for the next page; loadNextPage drops the call itself while
        // loadingMore is set.
        listView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                MessageExceptionActivity.this.loadNextPage();
            }
        });

        // The first page is requested at once; the empty view below is built and attached only
        // after this request has been posted.
        loadFirstPage();
        inflater = this.getLayoutInflater();
        // Inflated with no parent; it becomes the list's empty view at the end of this method.
        emptyView = inflater.inflate(R.layout.emptyview_refresh, null);
        Button refreshBtn = (Button) emptyView.findViewById(R.id.btn_emptyview_refresh);
        refreshBtn.setText("点击刷新");
        // The empty view and its button both reload page 1, so a tap anywhere on it retries.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPage();
            }
        });
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPage();
            }
        });
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_emptyview_prompt_hint);
        textView.setText("暂无异常运单消息记录！");
        listView.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        //初始化标题
        titleText = (TextView) findViewById(R.id.titleTextView);
        leftButton = (Button) findViewById(R.id.backButon);
        clearButton = (Button) findViewById(R.id.clearButton);
        titleText.setText("异常消息");
        clearButton.setText("清空");
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title back button posts the same EventRefresh(true, 104) as the hardware
                // back key in onKeyDown, then finishes.
                EventBus.getDefault().post(new EventRefresh(true, 104));
                MessageExceptionActivity.this.finish();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空当前异常消息
                showClearConfirm();
            }

        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * 显示异常运单提醒清空确认框
     */
    final void showClearConfirm() {
        // The cancel label sits in the positive slot and the confirm label in the negative slot,
        // so ExceptionDialogConfirmListener handles the confirm text. Both listeners receive this
        // activity. setStyle(3) is passed to the builder as is.
        new AlertBuilder(this)
                .setTitle("提示")
                .setMessage("您确认清空所有异常运单消息吗？")
                .setStyle(3)
                .setPositiveButton("取消", new ExceptionCancelDialogListener(this))
                .setNegativeButton("确认", new ExceptionDialogConfirmListener(this))
                .show2();
    }

    /**
     * 重置分页参数
     */
    final void resetPaging() {
        // Together these return paging to its start: page 1, with loadNextPage no longer blocked.
        loadingMore = false;
        pageIndex = 1;
    }

    /**
     * ListView的准备工作
     */
    private void setupListView() {
        resetPaging();
        listView.reset();
        // The adapter receives this activity as well as the context and the orders list, and uses
        // item_order_elegant as its row layout.
        adapter = new ExceptionMessageAdapter(this, context,
                R.layout.item_order_elegant, orders);
        //设置适配器
        listView.setAdapter(adapter);
    }

    /**
     * 点击异常消息item，打开对应的运单
     *
     * @param msg
     */
    void openOrderByStatus(OrderData msg) {
        Intent intent = new Intent();
        // The screen is chosen from order_status. 5.0 opens ExceptionEmptyActivity, and 6.0, 7.0,
        // 7.5 and 8.0 open ExceptionDetailsActivity. The order_owner "1" branch and the other
        // branch use this same mapping. Any other status, including null, starts nothing, because
        // each test calls equals on the literal. Every launched screen gets the same four extras:
        // order_sn, order_status, order_quote_status and order_assign_status.
        if ("1".equals(msg.order_owner)) {
            if ("5.0".equals(msg.order_status)) {
                intent.putExtra("order_sn", msg.order_sn);
                intent.putExtra("order_status", msg.order_status);
                intent.putExtra("order_quote_status", msg.order_quote_status);
                intent.putExtra("order_assign_status", msg.order_assign_status);
                intent.setClass(context, ExceptionEmptyActivity.class);
                startActivity(intent);
            } else if ("6.0".equals(msg.order_status)) {
                intent.putExtra("order_sn", msg.order_sn);
                intent.putExtra("order_status", msg.order_status);
                intent.putExtra("order_quote_status", msg.order_quote_status);
                intent.putExtra("order_assign_status", msg.order_assign_status);
                intent.setClass(context, ExceptionDetailsActivity.class);
                startActivity(intent);
            } else if ("7.0".equals(msg.order_status)) {
                intent.putExtra("order_sn", msg.order_sn);
                intent.putExtra("order_status", msg.order_status);
                intent.putExtra("order_quote_status", msg.order_quote_status);
                intent.putExtra("order_assign_status", msg.order_assign_status);
                intent.setClass(context, ExceptionDetailsActivity.class);
                startActivity(intent);
            } else if ("7.5".equals(msg.order_status)) {
                intent.putExtra("order_sn", msg.order_sn);
                intent.putExtra("order_status", msg.order_status);
                intent.putExtra("order_quote_status", msg.order_quote_status);
                intent.putExtra("order_assign_status", msg.order_assign_status);
                intent.setClass(context, ExceptionDetailsActivity.class);
                startActivity(intent);
            } else if ("8.0".equals(msg.order_status)) {
                intent.putExtra("order_sn", msg.order_sn);
                intent.putExtra("order_status", msg.order_status);
                intent.putExtra("order_quote_status", msg.order_quote_status);
                intent.putExtra("order_assign_status", msg.order_assign_status);
                intent.setClass(context, ExceptionDetailsActivity.class);
                startActivity(intent);
            }
        } else {
            if ("5.0".equals(msg.order_status)) {
                intent.putExtra("order_sn", msg.order_sn);
                intent.putExtra("order_status", msg.order_status);
                intent.putExtra("order_quote_status", msg.order_quote_status);
                intent.putExtra("order_assign_status", msg.order_assign_status);
                intent.setClass(context, ExceptionEmptyActivity.class);
                startActivity(intent);
            } else if ("6.0".equals(msg.order_status)) {
                intent.putExtra("order_sn", msg.order_sn);
                intent.putExtra("order_status", msg.order_status);
                intent.putExtra("order_quote_status", msg.order_quote_status);
                intent.putExtra("order_assign_status", msg.order_assign_status);
                intent.setClass(context, ExceptionDetailsActivity.class);
                startActivity(intent);
            } else if ("7.0".equals(msg.order_status)) {
                intent.putExtra("order_sn", msg.order_sn);
                intent.putExtra("order_status", msg.order_status);
                intent.putExtra("order_quote_status", msg.order_quote_status);
                intent.putExtra("order_assign_status", msg.order_assign_status);
                intent.setClass(context, ExceptionDetailsActivity.class);
                startActivity(intent);
            } else if ("7.5".equals(msg.order_status)) {
                intent.putExtra("order_sn", msg.order_sn);
                intent.putExtra("order_status", msg.order_status);
                intent.putExtra("order_quote_status", msg.order_quote_status);
                intent.putExtra("order_assign_status", msg.order_assign_status);
                intent.setClass(context, ExceptionDetailsActivity.class);
                startActivity(intent);
            } else if ("8.0".equals(msg.order_status)) {
                intent.putExtra("order_sn", msg.order_sn);
                intent.putExtra("order_status", msg.order_status);
                intent.putExtra("order_quote_status", msg.order_quote_status);
                intent.putExtra("order_assign_status", msg.order_assign_status);
                intent.setClass(context, ExceptionDetailsActivity.class);
                startActivity(intent);
            }
        }
    }

    void showDeleteSheet(final String msgId) {
        // The sheet has one entry, so index 0 is the only choice that does anything.
        ArrayList<ActionSheetItem> items = new ArrayList<ActionSheetItem>();
        items.add(new ActionSheetItem("删除该消息", 0));
        ActionSheetDialog dialog = new ActionSheetDialog(context, items);
        // The cast selects which setAnimation overload receives the null argument.
        dialog.setAnimation((LayoutAnimationController) null);
        dialog.setTitle("请选择").show();
        // Choosing the entry dismisses the sheet, then posts the delete for the msgId captured by
        // this closure.
        dialog.setOnItemClickListener(new ActionSheetDialog.OnItemClickListener() {
            @Override
            public void onItemClick(ActionSheetDialog dialog, int index) {
                if (index == 0) {
                    dialog.dismiss();
                    deleteMessage(msgId);
                }
            }
        });
    }

    /**
     * 1.0 获取第一页消息列表
     */
    final void loadFirstPage() {
        // Sets pageIndex back to 1 but leaves loadingMore unchanged; only resetPaging clears both.
        pageIndex = 1;
        listView.startLoading();
        Map<String, String> requestData = new HashMap<String, String>();
        requestData.put("page", pageIndex + "");
        // Asks for 20 messages per page; message_type 2 selects the exception waybill reminders.
        requestData.put("page_size", 20 + "");
        requestData.put("message_type", "2");// 异常运单提醒
        // form_token and time are both epoch milliseconds read in two separate calls, so they can
        // differ by a millisecond.
        requestData.put("form_token", System.currentTimeMillis() + "");
        requestData.put("time", System.currentTimeMillis() + "");
        // sign and token are read from stored preferences, with an empty string as the default
        // when absent.
        requestData.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        requestData.put("token", PreferenceHelper.getInstance().getString("token", ""));
        // The tag lets onDestroy cancel this request. The first-page callback receives this
        // activity.
        NetworkManager.postForm("https://api.example/msg/getUserMessageByPage", requestData, new ExceptionListFirstPageCallback(this),
                "pull_down_load_message_exception_list", context);
    }

    /**
     * 1.1. 获取下一页消息列表
     */
    final void loadNextPage() {
        // Returns without a request while loadingMore is true, so repeated last-item events send
        // nothing during that time.
        if (loadingMore)
            return;
        listView.startLoading();
        Map<String, String> requestData = new HashMap<String, String>();
        // Sends pageIndex as it stands; unlike loadFirstPage, this method never changes it.
        requestData.put("page", pageIndex + "");
        requestData.put("page_size", 20 + "");
        requestData.put("message_type", "2");// 异常运单提醒
        requestData.put("form_token", System.currentTimeMillis() + "");
        requestData.put("time", System.currentTimeMillis() + "");
        requestData.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        requestData.put("token", PreferenceHelper.getInstance().getString("token", ""));
        // A separate callback and tag from the first-page load, so each load can be cancelled on
        // its own.
        NetworkManager.postForm("https://api.example/msg/getUserMessageByPage", requestData, new ExceptionListNextPageCallback(this),
                "pull_up_load_message_exception_more", context);
    }

    /**
     * read the exception message
     */
    final void readMessage(String msgId) {
        Map<String, String> requestData = new HashMap<String, String>();
        requestData.put("form_token", System.currentTimeMillis() + "");
        requestData.put("time", System.currentTimeMillis() + "");
        // The read request names the message with msg_id, whereas deleteMessage sends it as msgid.
        requestData.put("msg_id", msgId);
        requestData.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        requestData.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.example/msg/msgView", requestData, new ExceptionRequestCallback(this),
                "post_read_message", context);
    }

    /**
     * 清空异常运单消息
     */
    final void clearAllMessages() {
        Map<String, String> requestData = new HashMap<String, String>();
        requestData.put("form_token", System.currentTimeMillis() + "");
        requestData.put("time", System.currentTimeMillis() + "");
        // Clears by type: message_type 2 is the same type the list requests, so the whole
        // exception category is targeted at once.
        requestData.put("message_type", "2");
        requestData.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        requestData.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.example/msg/clearUserMessageByMtype", requestData, new ExceptionClearCallback(this),
                "post_clear_message", context);
    }

    /**
     * 删除异常提醒的单条消息
     */
    final void deleteMessage(String msgId) {
        Map<String, String> requestData = new HashMap<String, String>();
        requestData.put("form_token", System.currentTimeMillis() + "");
        requestData.put("time", System.currentTimeMillis() + "");
        requestData.put("msgid", msgId);
        requestData.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        requestData.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.example/msg/msgClear", requestData, new ExceptionDeleteCallback(this),
                "post_delete_message_by_id", context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels each tag this activity posts with: both list loads, read, clear and delete. A
        // new request tag has to be added here as well to be cancelled.
        NetworkManager.cancel("pull_up_load_message_exception_more");
        NetworkManager.cancel("pull_down_load_message_exception_list");
        NetworkManager.cancel("post_read_message");
        NetworkManager.cancel("post_clear_message");
        NetworkManager.cancel("post_delete_message_by_id");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts EventRefresh(true, 104) and finishes. It returns true so the default back
        // handling does not also run. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventRefresh(true, 104));
            this.finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
