/*
 * Changes the account password from three password fields, each paired with a toggle that switches
 * it between masked and plain text, plus a submit button. initView binds the fields, toggles and
 * button to this activity as listener, then calls loadData, which schedules
 * UpdatePasswordShowKeyboardTask half a second later on a Timer. initData fills the shared title
 * bar and gives the back button its own listener. On submit the entries are validated in a fixed
 * order, and only when all checks pass are both passwords hashed with Md5Utils.md5 and posted with
 * the stored sign and token, the reply going to UpdatePasswordCallback.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.InputUtils;
import cn.velmeno.partner.util2.Md5Utils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.widget.FButton;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 修改密码Activity.
 */
public class UpdatePasswordActivity extends BaseActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Title-bar widgets from the common header, looked up and configured in initData rather than
     * initView.
     */
    private Button leftButton;
    private Button rightButton;
    private TextView titleView;
    /**
     * Package-private, unlike its neighbours, so other classes in this package can reach it
     * directly.
     */
    EditText oldPasswordEdit;
    private ToggleButton oldPasswordToggle;
    private EditText newPasswordEdit;
    private ToggleButton newPasswordToggle;
    private EditText confirmPasswordEdit;
    private ToggleButton confirmPasswordToggle;

    private FButton submitButton;

    AlertDialog loadingDialog;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update_password);
    }

    @Override
    protected void initView() {
        // These ids must exist in activity_update_password, the layout set in initBundle, or the
        // casts and listener calls below fail.
        oldPasswordEdit = (EditText) findViewById(R.id.et_old_password);
        oldPasswordToggle = (ToggleButton) findViewById(R.id.tb_old_password);
        newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
        newPasswordToggle = (ToggleButton) findViewById(R.id.tb_new_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_password);
        confirmPasswordToggle = (ToggleButton) findViewById(R.id.tb_confirm_password);
        submitButton = (FButton) findViewById(R.id.btn_submit);

        oldPasswordToggle.setOnCheckedChangeListener(this);
        newPasswordToggle.setOnCheckedChangeListener(this);
        confirmPasswordToggle.setOnCheckedChangeListener(this);
        submitButton.setOnClickListener(this);

        // Called last so every field the delayed task might touch is already assigned.
        loadData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.tv_common_title);
        leftButton = (Button) findViewById(R.id.btn_common_back);
        rightButton = (Button) findViewById(R.id.btn_common_function);

        titleView.setText(R.string.update_password);
        rightButton.setVisibility(View.GONE);
        // The back button gets a separate listener object holding this activity instead of going
        // through onClick.
        leftButton.setOnClickListener(new UpdatePasswordBackListener(this));
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener, so other ids fall through
        // silently.
        switch (v.getId()) {
            case R.id.btn_submit:
                submitPasswordChange();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked toggle shows plain text via HideReturnsTransformationMethod; unchecked masks
        // it again with PasswordTransformationMethod.
        switch (buttonView.getId()) {
            case R.id.tb_old_password:
                if (isChecked) {
                    oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Swapping the transformation resets the cursor, so it is moved to the trimmed
                // length: for "abc  " (length 5) it lands at 3.
                oldPasswordEdit.setSelection(oldPasswordEdit.getText().toString().trim().length());
                break;
            case R.id.tb_new_password:
                if (isChecked) {
                    newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                newPasswordEdit.setSelection(newPasswordEdit.getText().toString().trim().length());
                break;
            case R.id.tb_confirm_password:
                if (isChecked) {
                    confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                confirmPasswordEdit.setSelection(confirmPasswordEdit.getText().toString().trim().length());
                break;
        }
    }

    @Override
    protected void loadData() {
        // The 500 ms delay runs the task once on the Timer's own background thread, not the UI
        // thread.
        Timer timer = new Timer();
        timer.schedule(new UpdatePasswordShowKeyboardTask(this), 500);
    }

    /**
     * 提交修改密码请求.
     */
    private void submitPasswordChange() {
        // Trimming means surrounding spaces are ignored in every check and in the hashed values,
        // so "abc " and "abc" compare equal.
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        String newPassword = newPasswordEdit.getText().toString().trim();
        String confirmPassword = confirmPasswordEdit.getText().toString().trim();

        // Only the first failing check reports; e.g. old "a", new "b", confirm "c" passes the
        // empty checks and stops at the mismatch toast, refocusing the confirm field.
        if (TextUtils.isEmpty(oldPassword)) {
            oldPasswordEdit.requestFocus();
            ToastUtil.show(context, "请输入当前密码");
            InputUtils.showKeyboard(oldPasswordEdit);
        } else if (TextUtils.isEmpty(newPassword)) {
            newPasswordEdit.requestFocus();
            ToastUtil.show(context, "请输入新密码");
            InputUtils.showKeyboard(newPasswordEdit);
        } else if (TextUtils.isEmpty(confirmPassword)) {
            confirmPasswordEdit.requestFocus();
            ToastUtil.show(context, "请确认新密码");
            InputUtils.showKeyboard(confirmPasswordEdit);
        } else if (!newPassword.equals(confirmPassword)) {
            confirmPasswordEdit.requestFocus();
            ToastUtil.show(context, "两次输入密码不一致");
            InputUtils.showKeyboard(confirmPasswordEdit);
        } else if (newPassword.equals(oldPassword)) {
            ToastUtil.show(context, "新旧密码不能一致");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("old_password", Md5Utils.md5(oldPassword));
            params.put("new_password", Md5Utils.md5(newPassword));
            // Both values are millisecond timestamps, each read with its own call.
            params.put("form_token", System.currentTimeMillis() + "");
            params.put("time", System.currentTimeMillis() + "");
            // If sign or token was never saved, the default passed here is sent instead.
            params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
            params.put("token", PreferenceHelper.getInstance().getString("token", ""));

            //开始发送请求
            NetworkManager.postForm("https://api.example/password/resetPassword", params,
                    new UpdatePasswordCallback(this), context);
        }
    }
}
