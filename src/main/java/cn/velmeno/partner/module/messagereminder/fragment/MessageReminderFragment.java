/*
 * Shows a summary screen with three rows for system, order and exception messages. On attach it
 * hands its handler to the main activity, so code holding that handler can post what 1 to trigger
 * a reload. createView binds the rows, starts the loading state and posts the refresh task. That
 * task sends a form request whose MessageCallback passes the parsed result to showMessageMain.
 * Tapping a row opens the matching message list activity.
 */
package cn.velmeno.partner.module.messagereminder.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseFragment;
import cn.velmeno.partner.model.MessageMain;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.messagereminder.activity.MessageExceptionActivity;
import cn.velmeno.partner.module.messagereminder.activity.MessageOrderActivity;
import cn.velmeno.partner.module.messagereminder.activity.MessageSystemActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.ActivityLauncher;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.util.log.ELogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener for the three row layouts, and onClick dispatches on view id.
 */
public class MessageReminderFragment extends BaseFragment implements View.OnClickListener{

    private RelativeLayout systemLayout;
    private RelativeLayout orderLayout;
    private RelativeLayout exceptionLayout;

    private TextView systemTitle;
    private TextView systemTime;
    private TextView systemContent;
    private TextView systemLabel;

    private TextView orderTime;
    private TextView orderContent;
    private TextView orderLabel;

    private TextView exceptionTime;
    private TextView exceptionContent;

    private ImageView systemIcon;
    private ImageView orderIcon;
    private ImageView exceptionIcon;

    /**
     * The icons' drawables as inflated from the layout are kept here so showMessageMain can
     * restore them after swapping in the off resources.
     */
    private Drawable systemIconOn;
    private Drawable orderIconOn;
    private Drawable exceptionIconOn;

    private MainActivity mainActivity;

    /**
     * Package-private so MessageCallback and MessageHandler can switch it between loading and
     * content.
     */
    LoadingLayout loadingLayout;

    private Button emptyButton;
    private Button retryButton;
    private TextView emptyText;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast assumes the host is MainActivity, and any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) activity;
        // handler is a field initialized when the fragment is constructed, so it already exists
        // when it is handed over here.
        mainActivity.setRefreshHandler(handler);
        // The lifecycle overrides below only log the callback name after calling super.
        ELogger.getDefaultInstance().log("MessageReminderFragment____onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogger.getDefaultInstance().log("MessageReminderFragment____onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ELogger.getDefaultInstance().log("MessageReminderFragment____onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        ELogger.getDefaultInstance().log("MessageReminderFragment____onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        ELogger.getDefaultInstance().log("MessageReminderFragment____onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        ELogger.getDefaultInstance().log("MessageReminderFragment____onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        ELogger.getDefaultInstance().log("MessageReminderFragment____onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ELogger.getDefaultInstance().log("MessageReminderFragment____onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ELogger.getDefaultInstance().log("MessageReminderFragment____onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ELogger.getDefaultInstance().log("MessageReminderFragment____onDetach");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_reminder, container, false);

        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loadingLayout);

        systemLayout = (RelativeLayout) rootView.findViewById(R.id.relativeLayout1);
        orderLayout = (RelativeLayout) rootView.findViewById(R.id.relativeLayout2);
        exceptionLayout = (RelativeLayout) rootView.findViewById(R.id.relativeLayout3);

        systemTitle = (TextView) rootView.findViewById(2131362090);
        systemTime = (TextView) rootView.findViewById(2131362091);
        systemContent = (TextView) rootView.findViewById(R.id.textView4);
        systemLabel = (TextView) rootView.findViewById(R.id.textView5);

        orderTime = (TextView) rootView.findViewById(R.id.textView6);
        orderContent = (TextView) rootView.findViewById(R.id.textView7);
        orderLabel = (TextView) rootView.findViewById(R.id.textView8);

        exceptionTime = (TextView) rootView.findViewById(R.id.textView9);
        exceptionContent = (TextView) rootView.findViewById(R.id.textView10);

        systemIcon = (ImageView) rootView.findViewById(2131362089);
        orderIcon = (ImageView) rootView.findViewById(R.id.imageView2);
        exceptionIcon = (ImageView) rootView.findViewById(R.id.imageView3);

        // Captured before any showMessageMain call, so these hold the layout's default icons.
        systemIconOn = systemIcon.getDrawable();
        orderIconOn = orderIcon.getDrawable();
        exceptionIconOn = exceptionIcon.getDrawable();

        systemLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        exceptionLayout.setOnClickListener(this);

        // The loading state lasts until MessageCallback shows content on success, on error or when
        // there is no connection.
        loadingLayout.showLoading();

        // The first request goes through the handler with a 500 ms delay instead of being made
        // directly.
        handler.postDelayed(refreshTask, 500);

        return rootView;
    }

    @Override
    protected void initView(View container) {

        emptyText = (TextView) container.findViewById(2131361859);
        emptyButton = (Button) container.findViewById(R.id.button1);
        retryButton = (Button) container.findViewById(R.id.button2);

        // Sets the empty-state text and hides both buttons found in the container.
        emptyText.setText(R.string.empty_reminder);
        emptyButton.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        // Ids other than the three row layouts fall through with no action.
        switch (v.getId()) {
            case R.id.relativeLayout1:
                ActivityLauncher.launch(context, MessageSystemActivity.class);
                break;
            case R.id.relativeLayout2:
                ActivityLauncher.launch(context, MessageOrderActivity.class);
                break;
            case R.id.relativeLayout3:
                ActivityLauncher.launch(context, MessageExceptionActivity.class);
                break;
        }
    }

    final void requestMessages() {

        Map<String, String> params = new HashMap<String, String>();

        // form_token and time each take their own currentTimeMillis call, so the two values can
        // differ by a millisecond.
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        // sign and token are read from stored preferences under those same keys.
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));

        // The request is tagged request_message_main so onDestroyOptionsMenu can cancel it by that
        // tag.
        NetworkManager.postForm("https://api.example/msg/getMessage", params, new MessageCallback(this),
                "request_message_main", context);
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();

        // Cancels any in-flight summary request by its tag when the options menu is torn down.
        NetworkManager.cancel("request_message_main");
    }

    /**
     * Public so onAttach can pass it to the main activity. It is built with this fragment so
     * MessageHandler can reach loadingLayout and refreshTask.
     */
    public Handler handler = new MessageHandler(this);

    /**
     * Shared by createView and MessageHandler, and each run calls requestMessages once.
     */
    Runnable refreshTask = new RefreshTask(this);

    void showMessageMain(MessageMain msg) {

        // A null result shows a data-error toast and leaves the rows as they were.
        if (msg == null) {
            ToastUtil.show(context, "数据异常，请稍后再试");
            return;
        }

        // All three sections follow one rule. A total above 0 shows the latest message's time and
        // content and the saved icon. A total of 0 or less makes the time INVISIBLE (keeping its
        // space), shows placeholder text and sets an off icon. msg.data must be non-null, and each
        // section's message object must be non-null whenever its total is above 0.
        if (msg.data.sy_msg_total > 0) {
            // A null create_time is formatted as "0" rather than passed to formatTimestamp.
            systemTime.setText(msg.data.sy_msg.create_time == null ? TimeUtils.formatTimestamp("0") :
                    TimeUtils.formatTimestamp(msg.data.sy_msg.create_time));
            systemContent.setText(msg.data.sy_msg.content);
            systemTime.setVisibility(View.VISIBLE);
            systemIcon.setImageDrawable(systemIconOn);
        } else {
            systemTime.setVisibility(View.INVISIBLE);
            systemContent.setText("暂无系统消息");
            // Example: a sy_msg_total of 0 hides the time and sets placeholder text and the off
            // system icon. A later summary with a total of 3 restores the icon held in
            // systemIconOn.
            systemIcon.setImageResource(R.drawable.bg_xitong_off);
        }

        if (msg.data.user_order_msg_total > 0) {
            orderTime.setText(msg.data.user_order_msg.create_time == null ? TimeUtils.formatTimestamp("0") :
                    TimeUtils.formatTimestamp(msg.data.user_order_msg.create_time));
            orderContent.setText(msg.data.user_order_msg.content);
            orderTime.setVisibility(View.VISIBLE);
            orderIcon.setImageDrawable(orderIconOn);
        } else {
            orderTime.setVisibility(View.INVISIBLE);
            orderContent.setText("暂无运单消息");
            orderIcon.setImageResource(R.drawable.bg_redio_blue_off);
        }

        if (msg.data.user_exception_msg_total > 0) {
            exceptionTime.setText(msg.data.user_exception_msg.create_time == null ? TimeUtils.formatTimestamp("0") :
                    TimeUtils.formatTimestamp(msg.data.user_exception_msg.create_time));
            exceptionContent.setText(msg.data.user_exception_msg.content);
            exceptionTime.setVisibility(View.VISIBLE);
            exceptionIcon.setImageDrawable(exceptionIconOn);
        } else {
            exceptionTime.setVisibility(View.INVISIBLE);
            exceptionContent.setText("暂无异常消息");
            exceptionIcon.setImageResource(R.drawable.bg_tip_off);
        }

    }
}
