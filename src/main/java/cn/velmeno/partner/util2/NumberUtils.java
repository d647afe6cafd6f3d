/*
 * Formats a numeric string with thousands grouping and up to a chosen number of decimal places.
 */
package cn.velmeno.partner.util2;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * @desc 数字工具
 */
public class NumberUtils {

    /**
     * 格式化数字
     * @param value 字符串格式数字
     * @param fractionDigits    小数位保留位数
     * @return 格式化后的字符串
     */
    public static String formatDecimal(String value, int fractionDigits) {
        String decimalText = "";
        if (value == null || value.length() < 1)
            return decimalText;
        // 转化金额
        double decimal = Double.parseDouble(value);
        // 格式化类
        NumberFormat nf;
        // Builds "###,###." plus one # per decimal digit, so 2 gives "###,###.##". With it,
        // "1234567.891" becomes "1,234,567.89" and "1200.50" becomes "1,200.5", because # drops
        // trailing zeros. Null or empty input has already returned ""; non-numeric text throws
        // NumberFormatException.
        if (fractionDigits != 0) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("###,###.");
            for (int i = 0; i < fractionDigits; i++)
                stringBuffer.append("#");
            nf = new DecimalFormat(stringBuffer.toString());
        } else {
            nf = new DecimalFormat("###,###");
        }
        // 格式化金额
        decimalText = nf.format(decimal);
        return decimalText;
    }


}
