/*
 * Handles the message-summary response for the reminder fragment. onBefore stops the request when
 * there is no connection, and onError and onSuccess both switch the loading layout to content. A
 * response with a passing status is parsed with Gson into MessageMain and handed to the fragment's
 * showMessageMain.
 */
package cn.velmeno.partner.module.messagereminder.fragment;

import android.content.Context;

import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.model.MessageMain;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;

class MessageCallback extends HttpCallback<String> {

    final MessageReminderFragment fragment;

    MessageCallback(MessageReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.show(fragment.context, "系统繁忙，请稍后再试");
        fragment.loadingLayout.showContent();
    }

    @Override
    public void onSuccess(String s) {
        fragment.loadingLayout.showContent();
        // A response that fails the status check is not parsed. Its message code is mapped to
        // display text by ErrorMessages and shown as a toast.
        if (JsonUtils.parseStatus(s)) {

            MessageMain msg = new Gson().fromJson(s, MessageMain.class);

            fragment.showMessageMain(msg);

        } else {
            String code = JsonUtils.getMessage(s);
            ToastUtil.show(fragment.context, ErrorMessages.getErrorText(code));
        }
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean result = NetworkUtil.isConnected(fragment.context);
        if (! result) {
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
            // Content is shown even when offline, so the layout does not stay in its loading
            // state.
            fragment.loadingLayout.showContent();
        }
        return result;
    }
}
