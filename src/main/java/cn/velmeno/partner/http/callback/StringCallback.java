/*
 * Fallback callback that NetworkManager uses when a caller passes null: its handlers do nothing
 * and shouldProceed returns false, so enqueue2 never sends a request paired with it.
 */
package cn.velmeno.partner.http.callback;

import android.content.Context;

import com.squareup.okhttp.Request;

class StringCallback extends HttpCallback<String> {

    final NetworkManager manager;

    StringCallback(NetworkManager manager) { this.manager = manager; }

    @Override
    public void onSuccess(String data) {
        // Empty
    }

    @Override
    public void onError(Request request, Exception error) {
        // Empty
    }

    @Override
    public boolean shouldProceed(Request request, Context context) {
        return false;
    }
}
