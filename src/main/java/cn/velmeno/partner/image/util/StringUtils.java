/*
 * Tests a string for emptiness without failing on null; a string of spaces counts as not empty.
 */
package cn.velmeno.partner.image.util;

public final class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
