/*
 * Keeps link clicks inside the WebView: each requested URL is loaded into the same view, and
 * returning true tells WebView that the click was handled here and not by another app.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 关于我们WebViewClient.
 */
class AboutUsWebViewClient extends WebViewClient {
    final AboutUSActivity activity;

    AboutUsWebViewClient(AboutUSActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
