/*
 * Checks for an 11-digit mobile number with a whole-string regex. null is invalid, and the three
 * other methods simply call isValid.
 */
package cn.velmeno.partner.util2;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: 11 digits, 1 then 3 to 9 then nine digits.
 */
public class PhoneValidator {
    /**
     * matches() needs the whole string to fit, so spaces, a leading plus or a country code make
     * the check fail.
     */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isValid(phone);
    }

    public static boolean isMobileNumber(String phone) {
        return isValid(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isValid(phone);
    }
}
