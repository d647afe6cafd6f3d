/*
 * Offers two static names for ErrorMessages.resolve, so lookups here and there always agree,
 * including the fallback for unknown codes.
 */
package cn.velmeno.partner.app;

/**
 * The error text of a reply's code; the same table as ErrorMessages.
 */
public class ErrorTextResolver {

    public static String resolve(String code) {
        return ErrorMessages.resolve(code);
    }

    public static String getErrorText(String code) {
        return ErrorMessages.resolve(code);
    }
}
