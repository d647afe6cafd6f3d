/*
 * Leaves the splash screen: opens LoginActivity when either stored credential is null or empty,
 * otherwise MainActivity, then finishes the splash.
 */
package cn.velmeno.partner.module.main;

import android.content.Intent;
import android.text.TextUtils;

import cn.velmeno.partner.R;
import cn.velmeno.partner.module.personalcenter.activity.LoginActivity;

/**
 * @ClassName: SplashJumpRunnable
 * @Description: 启动页跳转
 */
class SplashJumpRunnable implements Runnable {
    final SplashActivity activity;
    private final String token;
    private final String sign;

    SplashJumpRunnable(SplashActivity activity, String token, String sign) {
        this.activity = activity;
        this.token = token;
        this.sign = sign;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        // MainActivity's EventReLogin handler sets both values to empty, so after a forced logout
        // the next launch lands on login.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(sign)) {
            intent.setClass(activity, LoginActivity.class);
        } else {
            intent.setClass(activity, MainActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
        // Called straight after startActivity and finish, so the up-in and down-out animations
        // replace the default transition.
        activity.overridePendingTransition(R.anim.activity_up_in_anim, R.anim.activity_down_out_anim);
    }
}
