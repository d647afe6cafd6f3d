/*
 * A thin static facade that passes status and message extraction to JsonUtils unchanged, so both
 * classes read a reply the same way.
 */
package cn.velmeno.partner.util;

import cn.velmeno.partner.util2.JsonUtils;

/**
 * The reply's status and message; the same reading as JsonUtils.
 */
public class ResponseParser {

    public static boolean parseStatus(String response) {
        return JsonUtils.parseStatus(response);
    }

    public static String getMessage(String response) {
        return JsonUtils.getMessage(response);
    }
}
