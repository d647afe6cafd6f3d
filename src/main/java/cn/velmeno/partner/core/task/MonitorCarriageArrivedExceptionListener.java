/*
 * Wraps a failure as a VolleyError. The network dispatcher uses the response form for non-2xx
 * statuses, so deliver can read networkResponse.statusCode. It uses the cause form for exceptions,
 * which leaves networkResponse null.
 */
package cn.velmeno.partner.core.task;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * A failed request: Volley's error type.
 */
public class MonitorCarriageArrivedExceptionListener extends VolleyError {

    public MonitorCarriageArrivedExceptionListener(String message) {
        super(message);
    }

    public MonitorCarriageArrivedExceptionListener(Throwable cause) {
        super(cause);
    }

    public MonitorCarriageArrivedExceptionListener(NetworkResponse response) {
        super(response);
    }
}
