/*
 * Sends form-encoded POST requests through NetworkManager. The Map overloads convert the map with
 * buildParams, which puts an os=2 entry first, then pass the array to the RequestParam overload.
 * That overload builds the request with buildFormRequest and queues it with enqueue2, where the
 * callback's shouldProceed decides whether it is sent.
 */
package cn.velmeno.partner.http.callback;

import android.content.Context;

import cn.velmeno.partner.util.log.ELogger;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;

import java.util.Map;

public class FormRequester {

    final NetworkManager manager;

    private final MediaType octetStreamType;
    private final MediaType textType;

    public FormRequester(NetworkManager manager) {
        this.manager = manager;
        octetStreamType = MediaType.parse("application/octet-stream;charset=utf-8");
        textType = MediaType.parse("text/plain;charset=utf-8");
    }

    public void post(String url, Map<String, String> form, HttpCallback callback, Context context) {
        post(url, form, callback, null, context);
    }

    public void post(String url, Map<String, String> form, HttpCallback callback, Object tag, Context context) {
        RequestParam[] params = manager.buildParams(form);
        // A fixed prefix joined with the URL is passed to ELogger's setTag before the request is
        // built.
        String str = "网车队合伙人请求路径："+url;
        ELogger.getDefaultInstance().setTag(str);
        post(url, params, callback, tag, context);
    }

    public void post(String url, RequestParam[] form, HttpCallback callback, Object tag, Context context) {
        Request request = manager.buildFormRequest(url, form, tag);
        manager.enqueue2(callback, request, context);
    }

}
