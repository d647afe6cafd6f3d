/*
 * Sends GET requests, OkHttp's builder default method. The URL overload builds the Request and
 * attaches the tag only when it is non-null, so NetworkManager.cancel can later find the call by
 * that tag; both overloads end in enqueue2.
 */
package cn.velmeno.partner.http.callback;

import android.content.Context;

import com.squareup.okhttp.Request;

public class GetRequester {

    final NetworkManager manager;

    public GetRequester(NetworkManager manager) { this.manager = manager; }

    private Request buildRequest(String url, Object tag) {
        Request.Builder rb = new Request.Builder().url(url);
        if (tag != null) {
            rb.tag(tag);
        }
        return rb.build();
    }

    public void execute(Request request, HttpCallback callback, Context context) {
        manager.enqueue2(callback, request, context);
    }

    public void execute(String url, HttpCallback callback, Object tag, Context context) {
        Request request = buildRequest(url, tag);
        execute(request, callback, context);
    }

}
