/*
 * Builds a Volley NetworkResponse from a status, body and headers, always with notModified false;
 * both dispatchers build one before parsing.
 */
package cn.velmeno.partner.core.task;

import com.android.volley.NetworkResponse;

import java.util.Map;

/**
 * A raw network response: Volley's, with status, body and headers.
 */
public class PrevMonthListener extends NetworkResponse {

    public PrevMonthListener(int statusCode, byte[] data, Map<String, String> headers) {
        super(statusCode, data, headers, false);
    }
}
