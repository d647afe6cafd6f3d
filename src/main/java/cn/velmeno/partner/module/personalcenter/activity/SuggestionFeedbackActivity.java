/*
 * Collects free-text feedback and posts it, with app version data and the stored sign and token,
 * to the feedback endpoint. When the box holds any text, the back key asks for confirmation before
 * leaving; an empty box closes at once. A tap outside the focused view hides the soft keyboard,
 * and the touch is then delivered as usual.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.util2.AppInfoUtils;
import cn.velmeno.partner.util2.InputUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.VersionUtils;
import cn.velmeno.partner.http.callback.NetworkManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class SuggestionFeedbackActivity extends BaseActivity {

    EditText contentEditText;
    TextView countText;

    private Button submitButton;
    /**
     * Set in initListener from VersionUtils.getVersionName and sent as version_code, so it must be
     * filled before submitFeedback runs.
     */
    private String versionCode;

    AlertDialog dialog;

    private TextView titleText;
    private Button backButton;
    private Button rightButton;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_suggestion);
    }

    @Override
    protected void initView() {
        contentEditText = (EditText) findViewById(R.id.et_suggestion_content);
        countText = (TextView) findViewById(R.id.tv_suggestion_count);
        submitButton = (Button) findViewById(R.id.bt_suggestion_submit);
    }

    @Override
    protected void initListener() {
        versionCode = VersionUtils.getVersionName(context);
    }

    @Override
    protected void initData() {
        titleText = (TextView) findViewById(R.id.tv_titleText);
        backButton = (Button) findViewById(R.id.bt_back);
        rightButton = (Button) findViewById(R.id.bt_rightButton);

        titleText.setText(R.string.suggestion_title);
        rightButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new SuggestionBackListener(this));
    }

    @Override
    protected void loadData() {
        // Listeners are attached here, after initView has found the views. The keyboard task runs
        // once after 1000 ms on the Timer's background thread.
        submitButton.setOnClickListener(new SubmitFeedbackClickListener(this));
        contentEditText.addTextChangedListener(new ContentWatcher(this));

        Timer timer = new Timer();
        timer.schedule(new ShowFeedbackKeyboardTask(this), 1000);
    }

    /**
     * Does no check of its own on content, so whatever string it receives is sent as is.
     */
    void submitFeedback(String content) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("channel", "0");
        params.put("version_code", versionCode);
        params.put("version_name", AppInfoUtils.loadAppInfo(context).getVersionName());
        params.put("os", "2");
        params.put("content", content);             //意见反馈

        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));

        NetworkManager.postForm("https://api.example/feedback/report", params, new FeedbackSubmitCallback(this), context);
    }

    /**
     * 判断是否有内容
     *
     * @return true:有，false:没有
     */
    final boolean hasContent() {
        // The text is not trimmed, so a box holding only spaces counts as content and brings up
        // the discard prompt.
        String content = contentEditText.getText().toString();
        return !TextUtils.isEmpty(content);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back is always consumed here: it either opens the prompt or finishes the activity
        // directly, and it never reaches the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasContent()) {
                showDiscardDialog();
            } else {
                finish();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    final void showDiscardDialog() {
        AlertBuilder builder = new AlertBuilder(this);
        builder.setTitle("提示")
                .setMessage("您确认放弃提交建议反馈吗？")
                .setStyle(3)
                .setPositiveButton("取消", new SuggestionDismissListener(this))
                .setNegativeButton("确认", new SuggestionDismissAndFinishListener(this))
                .show2();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatched;
        // On ACTION_DOWN the keyboard is hidden if the touch falls outside the focused view, and
        // the event then goes through the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = this.getCurrentFocus();

            if (InputUtils.isTouchOutside(view, ev)) {
                InputMethodManager manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                // Flag 0 hides the keyboard whether it was opened explicitly or implicitly.
                if (manager != null)
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            dispatched = super.dispatchTouchEvent(ev);
        } else {
            // Other actions go straight to the window and then to onTouchEvent. This is the same
            // path Activity.dispatchTouchEvent takes, apart from the onUserInteraction call it
            // makes only on ACTION_DOWN.
            dispatched = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        return dispatched;
    }
}
