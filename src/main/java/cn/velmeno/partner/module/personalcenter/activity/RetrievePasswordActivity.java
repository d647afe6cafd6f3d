/*
 * Lets a user reset a forgotten password by phone: the user requests a text or voice code, then
 * submits the phone number, the six-digit code and a new password to the forgot-password endpoint.
 * initView and initData look up the views, and loadData then attaches listeners to them, so those
 * fields must be filled before loadData runs. Each request first checks the phone input in order
 * (empty, not 11 characters, then a format check) and stops at the first failure with a toast.
 * Replies go to callback objects that are built with this activity.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.module.sms.SmsObserver;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.InputUtils;
import cn.velmeno.partner.util2.Md5Utils;
import cn.velmeno.partner.util2.PhoneValidator;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.widget.FButton;

import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class RetrievePasswordActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    //手机号码
    EditText phoneEditText;
    //验证码
    EditText verifyCodeEditText;
    //发送验证码
    Button sendCodeButton;
    //语音验证码
    private TextView voiceCodeHintText;
    //新密码
    EditText passwordEditText;
    //显示/隐藏
    private ToggleButton passwordToggle;
    //提交修改
    FButton submitButton;

    //对话框
    AlertDialog dialog;
    //手机短信监听
    SmsObserver smsObserver;
    //标题
    private TextView titleText;
    private Button backButton;
    private Button rightButton;
    //初始化
    boolean initialized = false;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_retrive_password);
    }

    @Override
    protected void initView() {
        initialized = true;

        phoneEditText = (EditText) findViewById(R.id.et_retrivePassword_phoneNumber);
        verifyCodeEditText = (EditText) findViewById(R.id.et_retrivePassword_verifyCode);
        sendCodeButton = (Button) findViewById(R.id.bt_retrivePassword_sendSmsCode);
        passwordEditText = (EditText) findViewById(R.id.et_retrivePassword);
        passwordToggle = (ToggleButton) findViewById(R.id.tb_updatePassword);
        voiceCodeHintText = (TextView) findViewById(R.id.tv_votiveCodeHint);
        submitButton = (FButton) findViewById(R.id.bt_updatePassword_submit);


        //语音验证码点击事件
        LinkClickableSpan clickableSpan = new LinkClickableSpan(RetrievePasswordActivity.this);
        // The hint is 18 characters long, and the span runs from index 11 to 18 (end exclusive),
        // which covers the trailing 收听语音验证码. Only that part carries the clickable span and the
        // link colour.
        setClickableSpanText(voiceCodeHintText, clickableSpan, "长时间未收到短信，点击收听语音验证码", 11, "长时间未收到短信，点击收听语音验证码".length());
    }

    /**
     * 设置文本部分文本为可点击文本
     *
     * @param clickText  文本控件
     * @param clickabled 点击事件
     * @param str        文本
     * @param start      开始
     * @param lenght     结束位置
     */
    private void setClickableSpanText(TextView clickText, ClickableSpan clickabled, String str, int start, int lenght) {
        SpannableString spannableString = new SpannableString(str);
        // The last parameter is used as the exclusive end index, not as a length.
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted at either
        // edge.
        spannableString.setSpan(clickabled, start, lenght, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickText.setText(spannableString);
        clickText.setLinkTextColor(Color.parseColor("#FF8000"));
        clickText.setMovementMethod(LinkMovementMethod.getInstance());
        // setMovementMethod switches focusable, clickable and long-clickable back on, so these
        // three calls must come after it. The span still gets its taps through LinkMovementMethod.
        clickText.setFocusable(false);
        clickText.setClickable(false);
        clickText.setLongClickable(false);
    }


    @Override
    protected void initListener() {

    }

    /**
     * Checks the phone number the same way requestSmsCode does, with two differences: on an empty
     * or wrong-length number it also refocuses the field and opens the keyboard, and it validates
     * with PhoneValidator rather than PhoneNumberUtils. On success it posts phone and user_exist=1
     * to the voice-code endpoint.
     */
    final void requestVoiceCode() {
        String phoneNumber = phoneEditText.getText().toString().trim();

        // Input made only of spaces trims to an empty string and ends up here.
        if (phoneNumber == null || "".equals(phoneNumber)) {
            ToastUtil.show(context, "请输入手机号码");
            phoneEditText.requestFocus();
            InputUtils.showKeyboard(phoneEditText);
        } else if (phoneNumber.length() != 11) {
            ToastUtil.show(context, "请输入11位手机号码");
            phoneEditText.requestFocus();
            InputUtils.showKeyboard(phoneEditText);
        } else if (!PhoneValidator.isValid(phoneNumber)) {
            ToastUtil.show(getApplicationContext(), "请输入合法的11位手机号码");
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("phone", phoneNumber);
            params.put("user_exist", "1");
            NetworkManager.postForm("https://api.example/SMS/sendVoiceVerifyCode", params, new VoiceCodeCallback(this), context);
        }
    }

    @Override
    protected void initData() {
        titleText = (TextView) findViewById(R.id.tv_titleText);
        backButton = (Button) findViewById(R.id.bt_back);
        rightButton = (Button) findViewById(R.id.bt_rightButton);

        titleText.setText(R.string.retrive_pwd);
        rightButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Only the send-code and submit buttons are registered with this listener in loadData. Any
        // other id falls to the default case and does nothing.
        switch (v.getId()) {
            case R.id.bt_retrivePassword_sendSmsCode:
                sendSmsCode();
                break;
            case R.id.bt_updatePassword_submit:
                submitResetPassword();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text; unchecked restores dot masking.
        if (isChecked) {
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The index is the trimmed length, which is never larger than the real length, so
        // setSelection stays in range. With trailing spaces, e.g. "abc12  " (length 7), the cursor
        // lands at 5, not at the very end.
        int index = passwordEditText.getText().toString().trim().length(); // 取得字符长度.
        passwordEditText.setSelection(index); // 将光标移到最后
    }

    @Override
    protected void loadData() {
        // Listeners are attached here, not in the empty initListener, and they rely on initView
        // having already filled these fields.
        sendCodeButton.setOnClickListener(this);
        passwordToggle.setOnCheckedChangeListener(this);
        submitButton.setOnClickListener(this);

        // setKeyListener also takes the field's input type from the listener, so it decides which
        // soft keyboard appears for the phone and code fields.
        phoneEditText.setKeyListener(new PhoneKeyListener(this));
        verifyCodeEditText.setKeyListener(new CodeKeyListener(this));

        phoneEditText.addTextChangedListener(new PhoneInputWatcher(this));
        verifyCodeEditText.addTextChangedListener(new CodeInputWatcher(this));
        passwordEditText.addTextChangedListener(new PasswordInputWatcher(this));

        // The task runs once after 800 ms on the Timer's own background thread, not on the UI
        // thread.
        Timer timer = new Timer();
        timer.schedule(new ShowKeyboardTask(this), 800);
    }

    PushAgent pushAgent = null;
    final Handler handler = new PushAliasHandler(this);

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // Entry point for the send-code button; all the checks live in requestSmsCode.
        requestSmsCode();
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode() {
        String phoneNumber = phoneEditText.getText().toString().trim();
        if (phoneNumber == null || "".equals(phoneNumber)) {
            ToastUtil.show(getApplicationContext(), "请输入手机号码");
        } else if (phoneNumber.length() != 11) {
            ToastUtil.show(getApplicationContext(), "请输入11位手机号码");
        } else if (!PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            ToastUtil.show(getApplicationContext(), "请输入合法的11位手机号码");
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("phone", phoneNumber);
            params.put("user_exist", "1");
            NetworkManager.postForm("https://api.example/SMS/sendVerifycode", params, new SendCodeCallback(this), context);
        }
    }

    /**
     * 提交修改
     */
    private void submitResetPassword() {

        // All three fields are trimmed, so leading and trailing spaces never reach the length
        // checks or the server.
        String phoneNumber = phoneEditText.getText().toString().trim();
        String verifyCode = verifyCodeEditText.getText().toString().trim();
        String newPassword = passwordEditText.getText().toString().trim();


        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.show(context, "请输入手机号码");
        } else if (phoneNumber.length() != 11) {
            ToastUtil.show(getApplicationContext(), "请输入11位手机号码");
        } else if (!PhoneValidator.isValid(phoneNumber)) {
            ToastUtil.show(getApplicationContext(), "请输入合法的11位手机号码");
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show(context, "请输入验证码");
        } else if (verifyCode.length() != 6) {
            ToastUtil.show(getApplicationContext(), "请输入6位验证码");
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.show(context, "请输入6~12位密码");
        } else if (newPassword.length() < 6 || newPassword.length() > 12) {
            ToastUtil.show(context, "请输入6~12位密码");
        } else {
            Map<String, String> params = new HashMap<String, String>();
            // Only the MD5 of the trimmed password is sent, never the typed text. The phone number
            // is also handed to ResetPasswordCallback.
            String newPwd = Md5Utils.md5(newPassword);
            params.put("phone", phoneNumber);
            params.put("new_password", newPwd);
            params.put("verify_code", verifyCode);

            //提交修改密码
            NetworkManager.postForm("https://api.example/password/forgetPassword", params, new ResetPasswordCallback(this, phoneNumber), context);
        }
    }

    /**
     * 上传设备号
     */
    void uploadDeviceNo(String reg) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("device_no", reg);
        params.put("os", "2");
        // form_token and time both come from the current epoch milliseconds. sign and token are
        // read from preferences and fall back to an empty string when nothing is stored.
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));

        NetworkManager.postForm("https://api.example/user/addDeviceNo", params, new ErrorOnlyCallback(this), context);
    }
}
