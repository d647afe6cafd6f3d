/*
 * Builds a Volley cache entry from a response's headers, which OkHttp's Headers and CacheControl
 * parse.
 */
package cn.velmeno.partner.core.task;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Headers;

import java.util.Date;

/**
 * Cache-header parser. Volley's own (HttpHeaderParser) needs Apache HTTP, which Android 6 and later
 * no longer carry, so OkHttp reads the headers.
 */
public class PhoneKeyListener {

    /**
     * Fills the request's earlier (expired) entry, or a new one, from the response: body, ETag,
     * dates and how long it stays fresh. Null when the response may not be stored.
     */
    public static Cache.Entry parseCacheHeaders(Cache.Entry earlier, NetworkResponse response) {
        Headers headers = Headers.of(response.headers);
        CacheControl control = CacheControl.parse(headers);
        // no-store means nothing may be kept, so the caller gets null and stores nothing.
        if (control.noStore()) {
            return null;
        }
        Date date = headers.getDate("Date");
        Date expires = headers.getDate("Expires");
        Date modified = headers.getDate("Last-Modified");
        long now = System.currentTimeMillis();
        // A reused earlier entry is changed in place.
        Cache.Entry entry = earlier != null ? earlier : new Cache.Entry();
        entry.data = response.data;
        entry.etag = headers.get("ETag");
        entry.serverDate = date == null ? 0 : date.getTime();
        entry.lastModified = modified == null ? 0 : modified.getTime();
        if (control.noCache()) {
            // no-cache gives a ttl of 0, an entry already expired, so the next lookup goes back to
            // the network.
            entry.ttl = 0;
        } else if (control.maxAgeSeconds() >= 0) {
            // max-age wins over Expires. For example, max-age=60 gives a ttl of now + 60000 ms.
            entry.ttl = now + control.maxAgeSeconds() * 1000L;
        } else if (date != null && expires != null) {
            // Expires is measured against the server's Date, so an offset in the device clock does
            // not change the lifetime. A Date of T and an Expires of T + 300 s give a ttl of now +
            // 300000 ms.
            entry.ttl = now + expires.getTime() - date.getTime();
        } else {
            entry.ttl = 0;
        }
        // softTtl equals ttl, so an entry needs refreshing exactly when it has expired.
        entry.softTtl = entry.ttl;
        entry.responseHeaders = response.headers;
        return entry;
    }
}
