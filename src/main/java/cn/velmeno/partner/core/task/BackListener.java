/*
 * Carries either a parsed result or an error from a request to its delivery. The two factories are
 * the only way to build one, so a success always has a null error, and an error always has a null
 * result, headers and cache entry. isSuccess tests just the error field.
 */
package cn.velmeno.partner.core.task;

import com.android.volley.Cache;

import java.util.Map;

/**
 * A parsed response: the result with its headers and cache entry, or the error.
 */
public class BackListener<T> {
    public final T result;
    public final Map<String, String> headers;
    public final Cache.Entry cacheEntry;
    public final MonitorCarriageArrivedExceptionListener error;

    private BackListener(T result, Map<String, String> headers, Cache.Entry cacheEntry, MonitorCarriageArrivedExceptionListener error) {
        this.result = result;
        this.headers = headers;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> BackListener<T> success(T result, Map<String, String> headers, Cache.Entry cacheEntry) {
        return new BackListener<T>(result, headers, cacheEntry, null);
    }

    public static <T> BackListener<T> error(MonitorCarriageArrivedExceptionListener error) {
        return new BackListener<T>(null, null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
