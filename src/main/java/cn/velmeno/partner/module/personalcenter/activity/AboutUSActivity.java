/*
 * Shows the about page. A WebView loads a page bundled in the app's assets with JavaScript
 * switched off, and the shared top bar gets its title, a back-button listener and a hidden right
 * button.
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
 * 关于我们界面
 */
public class AboutUSActivity extends BaseActivity {

	private WebView webView;

	private TextView titleView;
	private Button backButton;
	private Button rightButton;

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_about_us);
	}

	@Override
	protected void initView() {
		webView = (WebView) findViewById(R.id.webView);
	}

	@Override
	protected void initListener() {

		// webView is only assigned in initView, so that hook must have run before this line.
		webView.loadUrl("file:///android_asset/settings/aboutUs.html");
		webView.getSettings().setJavaScriptEnabled(false);
		webView.setWebViewClient(new AboutUsWebViewClient(AboutUSActivity.this));// 设置Web视图
	}

	@Override
	protected void initData() {

		titleView = (TextView) findViewById(R.id.title_textView);
		backButton = (Button) findViewById(R.id.topBar_left_button);
		rightButton = (Button) findViewById(R.id.topBar_right_button);

		titleView.setText(R.string.label_about_us);
		// Only the back button is used on this screen. GONE also removes the right button from the
		// layout.
		rightButton.setVisibility(View.GONE);

		backButton.setOnClickListener(new AboutUsBackClickListener(this));
	}

	@Override
	protected void loadData() {
	}


}
