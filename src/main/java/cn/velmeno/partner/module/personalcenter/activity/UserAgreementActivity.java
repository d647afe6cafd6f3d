/*
 * Shows the user registration agreement in a WebView, from a page bundled in the app's assets. The
 * shared title bar hides its function button, and the back button gets a
 * UserAgreementBackListener.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;

/**
 * 用户注册协议Activity.
 */
public class UserAgreementActivity extends BaseActivity {

    private Button leftButton;
    private Button rightButton;
    private TextView titleView;
    private WebView webView;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_agree);
    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void initListener() {
        // The page comes from the app's assets, so no network is needed; JavaScript is turned off
        // and UserAgreementWebViewClient handles link navigation.
        webView.loadUrl("file:///android_asset/settings/agree.html");
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setWebViewClient(new UserAgreementWebViewClient(this));
    }

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.tv_common_title);
        leftButton = (Button) findViewById(R.id.btn_common_back);
        rightButton = (Button) findViewById(R.id.btn_common_function);

        // Only the back button is used here; the right function button is set to GONE so it takes
        // no layout space.
        titleView.setText(R.string.settings_register_agree);
        rightButton.setVisibility(View.GONE);
        leftButton.setOnClickListener(new UserAgreementBackListener(this));
    }

    @Override
    protected void loadData() {

    }
}
