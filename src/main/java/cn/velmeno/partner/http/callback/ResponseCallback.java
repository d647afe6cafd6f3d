/*
 * Bridges OkHttp's Callback to an HttpCallback. A transport failure goes straight to
 * deliverFailure. A response body is read as a string and logged, then delivered raw or parsed
 * with the manager's Gson, and a read or parse error becomes a failure, so onFinish follows either
 * path.
 */
package cn.velmeno.partner.http.callback;

import cn.velmeno.partner.util.log.ELogger;

import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class ResponseCallback implements Callback{
    private final HttpCallback callback;

    final NetworkManager manager;

    ResponseCallback(NetworkManager manager, HttpCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Request request, IOException error) {
        manager.deliverFailure(request, error, callback);
    }

    @Override
    public void onResponse(Response response) {
        try {
            String data = response.body().string();
            String str = "网车队合伙人返回结果："+data;
            ELogger.getDefaultInstance().setTag(str);

            // A String response type skips Gson; for any other type, such as a model class,
            // fromJson builds the object from the JSON text.
            if (callback.responseType == String.class) {
                manager.deliverSuccess(data, callback);
            } else {
                Object result = manager.gson.fromJson(data, callback.responseType);
                manager.deliverSuccess(result, callback);
            }
        } catch (IOException ioxc) {
            manager.deliverFailure(response.request(), ioxc, callback);
        } catch (JsonParseException e) {
            manager.deliverFailure(response.request(), e, callback);
        }
    }

}
