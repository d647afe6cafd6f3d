/*
 * Lazily created singleton owning the one OkHttp client that the requester classes send through.
 * Each requester builds a Request and calls enqueue2, which swaps a null callback for a default,
 * asks shouldProceed, and queues the call with a ResponseCallback. Results arrive on OkHttp's
 * thread and are posted to the main looper as SuccessNotifier or FailureNotifier runnables, and
 * ResponseCallback parses bodies with the gson field.
 */
package cn.velmeno.partner.http.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.velmeno.partner.util.log.ELogger;

import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 此类提供网络请求.
 * 通过{@link #getInstance()}获取实例以调用相关方法
 *
 */
public class NetworkManager {

    private Handler mainHandler;
    private static NetworkManager instance;
    private OkHttpClient client;
    Gson gson;

    /**
     * Fallback for callers that pass no callback; its shouldProceed returns false, so such
     * requests are never sent.
     */
    private final HttpCallback<String> defaultCallback = new StringCallback(this);
    private ApiHelper apiHelper = new ApiHelper(this);

    /**
     * Field initializers run before the constructor body, so requesters receive this manager
     * before client is set; they read it only when a request is made.
     */
    private MultipartRequester multipartRequester = new MultipartRequester(this);
    private MultipartRequester getMultipartRequester() { return multipartRequester; }

    private PostRequester postRequester = new PostRequester(this);

    private PutRequester putRequester = new PutRequester(this);

    private GetRequester getRequester = new GetRequester(this);
    public GetRequester getGetRequester() { return getRequester; }

    private FormRequester formRequester = new FormRequester(this);
    public FormRequester getFormRequester() { return formRequester; }

    /**
     * 使用默认配置构建网络请求操作类
     */
    private NetworkManager() {
        client = new OkHttpClient();
        // Connect timeout of 20000 ms, that is 20 seconds; read and write timeouts keep the
        // client's defaults.
        client.setConnectTimeout(20000, TimeUnit.MILLISECONDS);

        // A null store makes CookieManager keep cookies in memory, and ACCEPT_ORIGINAL_SERVER
        // accepts only cookies whose domain matches the server that sent them.
        CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        client.setCookieHandler(cookieManager);

        mainHandler = new Handler(Looper.getMainLooper());
        gson = new Gson();

        client.setHostnameVerifier(new DefaultHostnameVerifier(this));
    }

    /**
     * Creates the instance on first call; the null check is repeated under the class lock, so two
     * threads racing past the outer check build only one manager.
     */
    public static NetworkManager getInstance() {
        final NetworkManager localInstance;

        if (instance == null) {
            synchronized (NetworkManager.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = new NetworkManager();
                }
            }
        }

        return instance;
    }

    public static MultipartRequester getMultipart() {
        return getInstance().getMultipartRequester();
    }

    public static void get(String url, HttpCallback callback, Context context) {
        getInstance().getGetRequester().execute(url, callback, null, context);
    }

    public static void postForm(String url, Map<String, String> params, HttpCallback callback, Context context) {
        // the context is not passed on here
        getInstance().getFormRequester().post(url, params, callback, null);
    }

    public static void postForm(String url, Map<String, String> params, HttpCallback callback, Object tag, Context context) {
        getInstance().getFormRequester().post(url, params, callback, tag, context);
    }

    /**
     * Looks up the MIME type from the file name through the JDK's FileNameMap; a name the map does
     * not know falls back to application/octet-stream.
     */
    String getMimeType(String name) {
        final String MIME_NONE = "application/octet-stream";

        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String mime = fileNameMap.getContentTypeFor(name);

        if (mime == null) {
            mime = MIME_NONE;
        }

        return mime;
    }

    RequestParam[] ensureParams(RequestParam[] params) {
        // if null, convert to empty array
        return params == null ? new RequestParam[0] : params;
    }

    void enqueue2(HttpCallback callback, Request request, Context context) {
        // in case when caller doesn't supply a callback, just def a one to avoid null
        if (callback == null) { callback = defaultCallback; }

        // give checking chain a change to veto this attempt
        if (callback.shouldProceed(request, context)) {
            // enqueue okhttp client
            final NetworkManager self = this;

            // OkHttp runs the call on its own thread and reports to ResponseCallback, which hands
            // results back through deliverSuccess or deliverFailure.
            client.newCall(request).enqueue(new ResponseCallback(self, callback));
        }
    }

    /**
     * Converts a map to the form parameter array, always placing os=2 first; for example {page=1}
     * gives [os=2, page=1]. A null map gives an empty array with no os entry.
     */
    RequestParam[] buildParams(Map<String, String> params) {
        RequestParam[] ret;
        if (params != null) {
            ret = new RequestParam[params.size() + 1];
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            int i = 0;
            ret[i++] = new RequestParam("os", "2");
            for (Map.Entry<String, String> kvp : entrySet) {
                String key = kvp.getKey();
                String value = kvp.getValue();
                String str = "网车队合伙人请求参数："+key+":"+value;
                ELogger.getDefaultInstance().setTag(str);
                ret[i++] = new RequestParam(key, value);
            }
        } else {
            ret = new RequestParam[0];
        }
        return ret;
    }

    /**
     * Both delivery methods post to the main handler instead of calling the callback directly, so
     * onSuccess, onError and onFinish run on the UI thread.
     */
    void deliverFailure(Request request, final Exception error, HttpCallback callback) {
        mainHandler.post(new FailureNotifier(this, callback, request, error));
    }

    final void deliverSuccess(final Object result, HttpCallback callback) {
        mainHandler.post(new SuccessNotifier(this, callback, result));
    }

    /**
     * requestVerb carries the URL; every parameter is form-encoded into a POST body, and the tag
     * is attached only when non-null.
     */
    Request buildFormRequest(String requestVerb,
                             RequestParam[] postParams, Object tag)
    {
        RequestParam[] params = ensureParams(postParams);

        FormEncodingBuilder fb = new FormEncodingBuilder();
        for (RequestParam param : params) {
            fb.add(param.name, param.value);
        }

        RequestBody body = fb.build();

        Request.Builder rb = new Request.Builder();
        rb.url(requestVerb).post(body);
        if (tag != null) {
            rb.tag(tag);
        }
        return rb.build();
    }

    /**
     * Cancels queued or running calls whose request carries this tag, through OkHttpClient.cancel.
     */
    public static void cancel(Object tag) {
        getInstance().cancelTag(tag);
    }

    private void cancelTag(Object tag) {
        client.cancel(tag);
    }
}
