/*
 * Shows the splash layout and resets the voice-hint and province preferences. After 1 s it hands
 * the stored token and sign to SplashJumpRunnable, which opens either login or the main screen.
 */
package cn.velmeno.partner.module.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import cn.velmeno.partner.R;
import cn.velmeno.partner.util2.PreferenceHelper;

/**
 * @ClassName: SplashActivity
 * @Description: 启动页面
 */
public class SplashActivity extends Activity {

    /**
     * 启动画面界面生命周期
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);

        PreferenceHelper.getInstance().putBoolean("is_voice_hint_open", true);
        PreferenceHelper.getInstance().putString("from_province_id", "");
        PreferenceHelper.getInstance().putString("to_province_id", "");

        // Read once here, so a change during the 1 s delay is not seen by the runnable.
        final String token = PreferenceHelper.getInstance().getString("token", "");
        final String sign = PreferenceHelper.getInstance().getString("sign", "");
        Handler handler = new Handler();
        handler.postDelayed(new SplashJumpRunnable(this, token, sign), 1000);
    }

}
