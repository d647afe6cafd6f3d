/*
 * Shows the settings menu, whose rows open other screens, toggle a voice hint, start an app
 * upgrade or confirm logout. The voice-hint state is stored in preferences under
 * is_voice_hint_open, loaded into the toggle in initListener and written back on every change, and
 * the default notification sound plays when the hint is switched on. initListener also posts an
 * upgrade check with the current version code. Tapping the upgrade row then starts the update
 * through the UpdateController or reports the app as current, depending on upgradeAvailable.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.module.common.ApkUpdater;
import cn.velmeno.partner.module.common.UpdateController;
import cn.velmeno.partner.module.common.network.JsonVersionParser;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.util2.ActivityLauncher;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.VersionUtils;
import cn.velmeno.partner.http.callback.NetworkManager;

import java.util.HashMap;
import java.util.Map;

public class SystemSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private RelativeLayout voiceHintLayout;
    private ToggleButton voiceHintToggle;
    private RelativeLayout passwordLayout;
    private RelativeLayout bindPhoneLayout;
    private RelativeLayout upgradeLayout;
    TextView versionText;
    private RelativeLayout aboutLayout;
    private RelativeLayout agreementLayout;
    private TextView logoutText;
    //绑定手机号码
    private TextView phoneText;

    AlertDialog dialog;

    /**
     * Integer code from VersionUtils, sent as text both in the upgrade check and in the
     * update_version_code preference.
     */
    private int versionCode;
    private String versionName;
    private UpdateController upgradeManager;
    private TextView titleText;
    private Button backButton;
    private Button rightButton;
    /**
     * Read when the upgrade row is tapped; while it is false, a tap only shows the up-to-date
     * toast.
     */
    boolean upgradeAvailable = false;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_settings);

        // The updater is obtained here, before any click can reach upgradeApp.
        upgradeManager = ApkUpdater.getInstance(this);
    }

    @Override
    protected void initView() {
        voiceHintLayout = (RelativeLayout) findViewById(R.id.rl_settings_voiceHint);
        voiceHintToggle = (ToggleButton) findViewById(R.id.tb_settings_voiceHint);
        passwordLayout = (RelativeLayout) findViewById(R.id.rl_settings_password);
        bindPhoneLayout = (RelativeLayout) findViewById(R.id.rl_settings_bindPhone);
        upgradeLayout = (RelativeLayout) findViewById(R.id.rl_settings_upgrade);
        phoneText = (TextView) findViewById(R.id.tv_settings_phoneNumber);
        versionText = (TextView) findViewById(R.id.tv_settings_version);
        aboutLayout = (RelativeLayout) findViewById(R.id.rl_settings_aboutUS);
        agreementLayout = (RelativeLayout) findViewById(R.id.rl_settings_agreement);
        logoutText = (TextView) findViewById(R.id.tv_settings_logout);

        // All seven clickable views share this activity's onClick, which switches on the view id,
        // while the toggle reports to onCheckedChanged.
        voiceHintLayout.setOnClickListener(this);
        voiceHintToggle.setOnCheckedChangeListener(this);
        passwordLayout.setOnClickListener(this);
        bindPhoneLayout.setOnClickListener(this);
        upgradeLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        logoutText.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        versionCode = VersionUtils.getVersionCode(context);
        versionName = VersionUtils.getVersionName(context);
        // The version name gets a V prefix: a name of 2.1.0 is shown as V2.1.0.
        versionText.setText("V" + versionName);

        // If no phone number is stored, the field shows an empty line.
        phoneText.setText(PreferenceHelper.getInstance().getString("phone_number", ""));

        // setChecked calls onCheckedChanged only when the state actually changes and the listener
        // from initView is already attached. Restoring true that way plays the sound and stores
        // the same value again.
        if (PreferenceHelper.getInstance().getBoolean("is_voice_hint_open", false)) {
            voiceHintToggle.setChecked(true);
        } else {
            voiceHintToggle.setChecked(false);
        }
        checkUpgrade();
    }

    @Override
    protected void initData() {
        titleText = (TextView) findViewById(R.id.tv_titleText);
        backButton = (Button) findViewById(R.id.bt_back);
        rightButton = (Button) findViewById(R.id.bt_rightButton);

        titleText.setText(R.string.settings_center_title);
        rightButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new SystemSettingsBackListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_settings_voiceHint:
                // The row flips the switch rather than writing the preference itself, so row taps
                // and direct switch taps both go through onCheckedChanged.
                voiceHintToggle.toggle();
                break;
            case R.id.rl_settings_password:
                ActivityLauncher.launch(context, UpdatePasswordActivity.class);
                break;
            case R.id.rl_settings_bindPhone:
                ActivityLauncher.launch(context, ChangeBundingPhoneActivity.class);
                break;
            case R.id.rl_settings_upgrade:
                if (upgradeAvailable) {
                    upgradeApp();
                } else {
                    ToastUtil.show(context, "已是最新版本！");
                }
                break;
            case R.id.rl_settings_aboutUS:
                ActivityLauncher.launch(context, AboutUSActivity.class);
                break;
            case R.id.rl_settings_agreement:
                ActivityLauncher.launch(context, UserAgreementActivity.class);
                break;
            case R.id.tv_settings_logout:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The sound plays only when the hint is switched on. The preference is written for both
        // states, after the attempt to play the sound.
        if (isChecked) {
            playVoiceHint();
        }
        PreferenceHelper.getInstance().putBoolean("is_voice_hint_open", isChecked);
    }

    private void showLogoutDialog() {
        AlertBuilder builder = new AlertBuilder(this);
        builder.setTitle("提示")
                .setMessage("您确认退出网车队合伙人吗？")
                .setStyle(3)
                .setPositiveButton("取消", new SystemSettingsDismissListener(this))
                .setNegativeButton("确认", new SystemSettingsLogoutListener(this))
                .show2();
    }

    /**
     * Posts only form_token, time, sign and token; the session values come from preferences and
     * are empty when missing.
     */
    final void logout() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));

        NetworkManager.postForm("https://api.example/userAction/logout", params, new LogoutCallback(this), context);
    }

    @Override
    protected void loadData() {

    }

    /**
     * 升级
     */
    private void upgradeApp() {
        // The current code is stored as text, e.g. 37 becomes "37", before checkUpdate is called
        // on the same endpoint that checkUpgrade posts to.
        PreferenceHelper.getInstance().putString("update_version_code", versionCode + "");
        //升级
        upgradeManager.checkUpdate("https://api.example/app/checkAppUpgrade", new JsonVersionParser());
    }

    /**
     * 检查更新
     */
    private void checkUpgrade() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("os", "2");
        params.put("version_code", versionCode + "");
        params.put("channel", "0");

        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));

        // The reply is handled by UpgradeCheckCallback, which is built with this activity.
        NetworkManager.postForm("https://api.example/app/checkAppUpgrade", params, new UpgradeCheckCallback(this), context);
    }

    /**
     * Plays the default notification sound once, and prepare runs synchronously on the calling
     * thread. Any exception is printed and ignored, so onCheckedChanged still saves the preference
     * when playback fails.
     */
    private void playVoiceHint() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
