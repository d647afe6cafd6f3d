/*
 * WebView client for UserAgreementActivity that loads every URL it is asked to navigate to in the
 * same WebView. It returns true to mark the navigation as handled.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UserAgreementWebViewClient extends WebViewClient {
    final UserAgreementActivity activity;

    UserAgreementWebViewClient(UserAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
