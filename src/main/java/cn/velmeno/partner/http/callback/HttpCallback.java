/*
 * Defines a request's lifecycle hooks as chains of overridable methods. The pre-send chain runs
 * from shouldProceed through eight further methods down to prepareRequest, which returns true.
 * Overriding any link without calling super replaces everything after it, and its boolean decides
 * whether the request goes out. Failure runs onError, then onFailure, then onRequestFailed;
 * success runs onSuccess, then onResponse, then onResponseSuccess. Both chains end in an empty
 * method. responseType reads the type argument of the instance's direct superclass, so that
 * superclass must be parameterized, as in new HttpCallback<String>(){}. Otherwise the cast fails
 * when the object is built.
 */
package cn.velmeno.partner.http.callback;

import android.content.Context;

import com.squareup.okhttp.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Hooks of one request. Subclasses name each hook in one of several ways; every default hands on
 * to the next name, so whichever one a subclass overrides is the one that runs.
 */
public abstract class HttpCallback<T> {

    /** The subclass's type argument: String gets the raw body, any other type is parsed by Gson. */
    final Type responseType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    /** Before the request is sent; false vetoes it. */
    public boolean shouldProceed(Request request, Context context) {
        return onStart(request, context);
    }

    public boolean onStart(Request request, Context context) {
        return onBefore(request, context);
    }

    public boolean onBefore(Request request, Context context) {
        return onBeforeRequest(request, context);
    }

    public boolean onBeforeRequest(Request request, Context context) {
        return checkNetwork(request, context);
    }

    public boolean checkNetwork(Request request, Context context) {
        return checkNetworkAndShowDialog(request, context);
    }

    public boolean checkNetworkAndShowDialog(Request request, Context context) {
        return beforeRequest(request, context);
    }

    public boolean beforeRequest(Request request, Context context) {
        return onPrecheck(request, context);
    }

    public boolean onPrecheck(Request request, Context context) {
        return prepareRequest(request, context);
    }

    public boolean prepareRequest(Request request, Context context) {
        // By default, every request may proceed.
        return true;
    }

    public void onError(Request request, Exception error) {
        onFailure(request, error);
    }

    public void onFailure(Request request, Exception error) {
        onRequestFailed(request, error);
    }

    public void onRequestFailed(Request request, Exception error) {
    }

    public void onSuccess(T data) {
        onResponse(data);
    }

    public void onResponse(T data) {
        onResponseSuccess(data);
    }

    public void onResponseSuccess(T data) {
    }

    /** After onSuccess or onError, on the main thread. */
    public void onFinish() {
    }
}
