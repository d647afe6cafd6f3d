/*
 * Lets the user move the account to a new phone number. Each number is checked against the stored
 * current one, and the page requests an SMS or voice verification code and then submits the new
 * number with the code. initListener loads the current number and initView wires the views, then
 * calls loadData to attach key listeners and text watchers and to schedule a delayed task. The
 * send-code, voice-code and submit paths each run their own checks in a fixed order before posting
 * a form.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.module.sms.SmsObserver;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.PhoneValidator;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.widget.ClearableEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 重新绑定手机
 */
public class ChangeBundingPhoneActivity extends BaseActivity implements View.OnClickListener {

    private TextView currentPhoneView;

    private TextView voiceTipView;
    /**
     * These fields are package-private, so the helper listener and watcher classes in this
     * package, each built with this activity, can reach them.
     */
    ClearableEditText codeEdit;
    Button sendCodeButton;
    ClearableEditText phoneEdit;
    Button submitButton;
    /**
     * Read from preferences with a default of ""; all three request paths reject a new number
     * equal to it.
     */
    private String oldPhone;

    @Override
    protected void initView() {
        initialized = true;

        currentPhoneView = (TextView) findViewById(R.id.currentPhone_textView);

        voiceTipView = (TextView) findViewById(R.id.tip_textView);
        codeEdit = (ClearableEditText) findViewById(R.id.code_editText);
        sendCodeButton = (Button) findViewById(R.id.sendCode_button);
        phoneEdit = (ClearableEditText) findViewById(R.id.newPhone_editText);
        submitButton = (Button) findViewById(R.id.submit_button);

        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // loadData is called directly here, so the key listeners and watchers are attached as soon
        // as the views are found.
        loadData();

        ChangeBindingPhoneLinkSpan timerSpan = new ChangeBindingPhoneLinkSpan(this);
        String voiceTipStr = "长时间未收到短信，点击收听语音验证码";
        // The span runs from index 11 to the end of the 18-character text, covering the last seven
        // characters "收听语音验证码"; if the text changes, these bounds must change with it.
        int start1 = 11;
        int end1 = voiceTipStr.length();
        setClickableSpan(voiceTipView, timerSpan, voiceTipStr, start1, end1);
    }

    private void setClickableSpan(TextView textView, ClickableSpan span, String content,
            int start, int end) {
        SpannableString spanable = new SpannableString(content);
        spanable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanable);
        textView.setLinkTextColor(Color.parseColor("#FF8000"));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setFocusable(false);// 去掉点击的高亮样式
        textView.setClickable(false);
        textView.setLongClickable(false);
    }

    /**
     * Checks run in this order: not empty, exactly 11 characters, then different from the current
     * number. There is no isMobileNumber check, and the request carries user_exist "2" like the
     * SMS request.
     */
    final void sendVoiceCode() {
        String phone = phoneEdit.getText().toString().trim();
        if (phone == null || "".equals(phone)) {
            ToastUtil.show(context, "请输入手机号");
            phoneEdit.requestFocus();
            return;
        }

        if (phone.length() != 11) {
            ToastUtil.show(context, "请输入11位手机号码");
            phoneEdit.requestFocus();
            return;
        }

        if (oldPhone.equals(phone)) {
            ToastUtil.show(getApplicationContext(), "新绑定号码不能与当前号码一致");
            phoneEdit.requestFocus();
            return;
        }

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        paramMap.put("user_exist", "2");
        NetworkManager.postForm("https://api.freight.example/SMS/sendVoiceVerifyCode",
                paramMap,
                new VoiceCodeCallback2(this), context);
    }

    @Override
    protected void initListener() {
        // oldPhone is filled and displayed here, so it must run before any send or submit path
        // compares against it.
        oldPhone = PreferenceHelper.getInstance().getString("phone_number", "");
        currentPhoneView.setText(oldPhone);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_binding_phone);
    }

    private Button backButton;
    private Button rightButton;
    private TextView titleView;

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.title_textView);
        backButton = (Button) findViewById(R.id.topBar_left_button);
        rightButton = (Button) findViewById(R.id.topBar_right_button);

        titleView.setText("重新绑定手机");
        // The right button is hidden, so only the back button gets a listener.
        rightButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new ChangeBindingPhoneBackListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendCode_button:
                sendVerifyCode();
                break;
            case R.id.submit_button:
                submitPhoneChange();
                break;
            default:
                break;
        }
    }

    AlertDialog dialog;

    @Override
    protected void loadData() {
        // Both inputs get replacement key listeners and text watchers, each built with this
        // activity.
        phoneEdit.setKeyListener(new PhoneKeyListener(this));
        codeEdit.setKeyListener(new CodeKeyListener(this));

        codeEdit.addTextChangedListener(new PhoneInputWatcher2(this));

        phoneEdit.addTextChangedListener(new PhoneNumberWatcher(this));

        // A java.util.Timer runs ShowKeyboardTask2 on its own background thread after 1000 ms, not
        // on the UI thread.
        Timer timer = new Timer();
        timer.schedule(new ShowKeyboardTask2(this), 1 * 1000);
    }

    /**
     * These checks are lighter than at submit time: only empty and same-as-current are rejected,
     * so a 10-digit number still gets a code requested.
     */
    private void sendVerifyCode() {

        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(context, "请输入手机号");
            phoneEdit.requestFocus();
            return;
        }

        if (oldPhone.equals(phone)) {
            ToastUtil.show(getApplicationContext(), "新绑定号码不能与当前号码一致");
            phoneEdit.requestFocus();
            return;
        }

        requestVerifyCode(phone);
    }

    private void requestVerifyCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("user_exist", "2");
        NetworkManager.postForm("https://api.freight.example/SMS/sendVerifycode", params,
                new SendSmsCallback(this), context);
    }

    boolean initialized = false;

    /**
     * The first failed check wins. For example, "1380013800" (10 digits) stops at the length
     * check, before the code is even looked at.
     */
    private void submitPhoneChange() {
        String phone = phoneEdit.getText().toString().trim();
        String verifyCode = codeEdit.getText().toString().trim();

        if (phone == null || "".equals(phone)) {
            ToastUtil.show(getApplicationContext(), "请输入手机号");
            phoneEdit.requestFocus();
            return;
        }

        if (phone.length() != 11) {
            ToastUtil.show(getApplicationContext(), "请输入11位手机号码");
            phoneEdit.requestFocus();
            return;
        }

        if (oldPhone.equals(phone)) {
            ToastUtil.show(getApplicationContext(), "新绑定号码不能与老号码一致");
            phoneEdit.requestFocus();
            return;
        }

        if (verifyCode == null || "".equals(verifyCode)) {
            ToastUtil.show(getApplicationContext(), "请输入验证码");
            codeEdit.requestFocus();
            return;
        }

        if (verifyCode.length() != 6) {
            ToastUtil.show(getApplicationContext(), "请输入6位验证码");
            codeEdit.requestFocus();
            return;
        }

        // The mobile-number pattern is checked last, after the code checks, and unlike the earlier
        // checks it does not move focus.
        if (!PhoneValidator.isMobileNumber(phone)) {
            ToastUtil.show(getApplicationContext(), "请输入正确的手机号码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("new_phone", phone);
        params.put("verify_code", verifyCode);
        // form_token and time come from two separate clock reads and may differ by a millisecond.
        params.put("form_token", String.valueOf(System.currentTimeMillis()));
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.freight.example/user/changUserPhone", params,
                new BindingPhoneCallback(this), context);
    }

    SmsObserver countdownHelper;

}
