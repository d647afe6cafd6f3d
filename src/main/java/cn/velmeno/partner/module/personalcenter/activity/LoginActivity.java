/*
 * Signs a user in with a phone number and password. initView binds the form and sends every click
 * to onClick. It also calls loadData, which attaches the phone key listener and the text watchers.
 * login checks the input in a fixed order and posts only the phone number and an MD5 hash of the
 * password, with a LoginCallback that also receives the phone number. uploadDeviceNo posts a
 * device number together with the sign and token stored in PreferenceHelper.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.ActivityLauncher;
import cn.velmeno.partner.util2.InputUtils;
import cn.velmeno.partner.util2.KeyboardUtils;
import cn.velmeno.partner.util2.Md5Utils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;

import com.umeng.message.PushAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout formLayout;

    EditText phoneEditText;

    EditText passwordEditText;

    ImageView clearPhoneButton;

    ImageView clearPasswordButton;

    private Button loginButton;

    private TextView forgotPasswordView;

    AlertDialog dialog ;

    /**
     * Read from the launching intent in initListener; true means a close event is broadcast as
     * soon as this page starts.
     */
    private boolean isCloseMainPage;

    PushAgent pushAgent = null;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        formLayout = (LinearLayout) findViewById(R.id.login_form_view);
        phoneEditText = (EditText) findViewById(R.id.login_phone_editView);
        passwordEditText = (EditText) findViewById(R.id.login_password_editView);
        loginButton = (Button) findViewById(R.id.login_login_button);
        forgotPasswordView = (TextView) findViewById(R.id.login_forgot_password_view);
        clearPhoneButton = (ImageView) findViewById(R.id.login_phone_clear_button);
        clearPasswordButton = (ImageView) findViewById(R.id.login_password_clear_button);
        clearPhoneButton.setOnClickListener(this);
        clearPasswordButton.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        // loadData runs from here rather than on its own, so the input listeners are attached once
        // the views have been found.
        KeyboardUtils.keepViewAboveKeyboard(formLayout, loginButton);

        loadData();
    }

    @Override
    protected void initListener() {
        // The extra defaults to false, so an intent without it posts no EventClose. When it is
        // true, the event (true, 1000) goes to the default EventBus, where other subscribed
        // screens can receive it.
        isCloseMainPage = getIntent().getBooleanExtra("is_close_mainpage", false);
        if(isCloseMainPage){
            EventBus.getDefault().post(new EventClose(true,1000));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        // A single listener serves all four clickable views; ids not listed here are ignored.
        switch (view.getId()) {
            //登录
            case R.id.login_login_button:
                login();
                break;
            //忘记密码
            case R.id.login_forgot_password_view:
                ActivityLauncher.start(context, RetrievePasswordActivity.class);
                break;
            case R.id.login_phone_clear_button:
                // The clear buttons empty their field and move focus back to it so the user can
                // type again at once.
                phoneEditText.setText("");
                phoneEditText.requestFocus();
                break;

            case R.id.login_password_clear_button:
                passwordEditText.setText("");
                passwordEditText.requestFocus();
                break;
        }
    }

    /**
     * Validation stops at the first failing rule, so only one toast appears per tap; the network
     * request is sent only when every check passes.
     */
    private void login() {
        String phone = phoneEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(context, "请输入手机号");
            // An empty field also opens the keyboard on that field; the length errors show only a
            // toast.
            InputUtils.showKeyboard(phoneEditText);
        } else if (phone.length() < 11) {
            ToastUtil.show(context, "请输入11位手机号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.show(context, "请输入密码");
            InputUtils.showKeyboard(passwordEditText);
        } else if (password.length() < 6 || password.length() > 12) {
            ToastUtil.show(context, "请输入6~12位密码");
        } else {
            Map<String, String> params = new HashMap<>();
            // Only the hash goes into the form, under the key pwd; the plain password is never
            // added to params.
            String encryptionPassword = Md5Utils.md5(password);
            params.put("phone",phone);
            params.put("pwd",encryptionPassword);

            NetworkManager.postForm("https://api.freight.example/userAction/login", params, new LoginCallback(this, phone), context);
        }
    }

    /**
     * Created once with the activity instance, together with the activity's fields.
     */
    final Handler handler = new LoginHandler(this);
    @Override
    protected void loadData() {
        phoneEditText.setKeyListener(new PhoneKeyListener(this));
        phoneEditText.addTextChangedListener(new PhoneTextWatcher(LoginActivity.this));
        passwordEditText.addTextChangedListener(new PasswordTextWatcher(LoginActivity.this));
    }

    /**
     * The value is sent under device_no, and os is fixed to "2". form_token and time both come
     * from the current millisecond clock. sign and token fall back to empty strings when they are
     * not stored.
     */
    void uploadDeviceNo(String deciveNo){
        Map<String,String> params = new HashMap<>();
        params.put("device_no",deciveNo);
        params.put("os","2");
        params.put("form_token",System.currentTimeMillis()+"");
        params.put("time",System.currentTimeMillis()+"");
        params.put("sign",PreferenceHelper.getInstance().getString("sign",""));
        params.put("token",PreferenceHelper.getInstance().getString("token",""));
        NetworkManager.postForm("https://api.freight.example/user/addDeviceNo", params, new DeviceNoCallback(this), context);
    }
}
