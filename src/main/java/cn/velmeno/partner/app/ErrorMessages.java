/*
 * Maps error codes from server replies to display text through one table, filled once when the
 * class loads. resolve does the lookup, and the four other static methods all hand straight to it,
 * so they give the same answer for the same code.
 */
package cn.velmeno.partner.app;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the error code a reply carries in "message" into the text the screens show. A code not
 * listed shows the general failure text.
 */
public class ErrorMessages {
    static final String UNKNOWN = "系统繁忙，请稍后再试";
    private static final Map<String, String> TEXTS = new HashMap<String, String>();

    static {
        TEXTS.put("param_error", "参数异常，请稍后再试");
        TEXTS.put("token_error", "登录已失效，请重新登录");
        TEXTS.put("user_not_exist", "该手机号尚未注册");
        TEXTS.put("user_exist", "该手机号已注册");
        TEXTS.put("password_error", "手机号或密码错误");
        TEXTS.put("old_password_error", "原密码错误");
        TEXTS.put("verify_code_error", "验证码错误");
        TEXTS.put("verify_code_expired", "验证码已过期，请重新获取");
        TEXTS.put("status_error", "运单状态已改变，请刷新后再试");
        TEXTS.put("order_not_exist", "运单不存在");
        TEXTS.put("have_sensitive_words_error", "包含敏感词汇");
        TEXTS.put("no_data", "暂无数据");
        TEXTS.put("system_error", UNKNOWN);
    }

    public static String resolve(String code) {
        String text = TEXTS.get(code);
        // A null or unlisted code falls back to UNKNOWN. For example, resolve("foo") returns the
        // same text as resolve("system_error").
        return text == null ? UNKNOWN : text;
    }

    public static String getText(String code) {
        return resolve(code);
    }

    public static String getMessage(String code) {
        return resolve(code);
    }

    public static String getErrorText(String code) {
        return resolve(code);
    }

    public static String translate(String code) {
        return resolve(code);
    }
}
