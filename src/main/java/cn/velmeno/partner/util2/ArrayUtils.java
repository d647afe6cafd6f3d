/*
 * Small String-array helpers: a numeric membership test, a resizing copy and a plain membership
 * test.
 */
package cn.velmeno.partner.util2;

import java.util.Arrays;

/**
 * @desc 数组工具类
 */
public class ArrayUtils {
    /**
     * @desc 是否包含数字（字符格式的int） * @param targetNum目标 * @param numArray数字数组
     */
    public static boolean containsNumber(String targetNum, String[] numArray) {
        if (numArray == null || numArray.length == 0)
            return false;

        for (int i = 0; i < numArray.length; i++) {
            // Each element is parsed and printed back before comparing, so "07" in the array
            // matches target "7", but target "07" matches nothing. A non-numeric element throws
            // NumberFormatException.
            int num = Integer.parseInt(numArray[i]);
            if ((num + "").equals(targetNum)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将数组复制到指定长度的新数组
     */
    public static String[] copyOf(String[] str, int newLength) {
        String[] copy = new String[newLength];
        // Copies min(old length, newLength) elements; a longer copy is padded with null.
        System.arraycopy(str, 0, copy, 0, Math.min(str.length, newLength));
        return copy;
    }

    /**
     * @desc 数组是否包含某个字符串
     */
    public static boolean contains2(String[] str, String testedStr) {
        // Compares with equals, so a null testedStr matches a null element.
        return Arrays.asList(str).contains(testedStr);
    }
}
