/*
 * Works with Unix-second timestamp strings. formatTimestamp renders one as "yyyy-MM-dd HH:mm" in
 * the device's time zone, getTimeDiffParts splits the gap between a seconds value and a
 * milliseconds value into days, hours, minutes and seconds, and isBeforeNow compares one with the
 * current clock. Seconds become milliseconds by appending "000" to the text, so a non-numeric
 * string throws NumberFormatException.
 */
package cn.velmeno.partner.util2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @desc 时间工具类
 */
public class TimeUtils {

    public static Calendar calendar = Calendar.getInstance();

    /**
     * 将时间戳格式化为时间
     */
    public static String formatTimestamp(String timestamp) {
        Date date = new Date(Long.valueOf(timestamp + "000"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 计算两个时间差，返回相差的天，时，分，秒
     */
    public static long[] getTimeDiffParts(String dateStr1, String dateStr2) {
        //  毫秒ms
        long diff;

        Date dateStart = new Date(Long.valueOf(dateStr1 + "000"));
        // The second argument is taken as milliseconds as it stands, with no "000" appended.
        Date dateEnd = new Date(Long.valueOf(dateStr2));
        long dateStart2 = dateStart.getTime();
        long dateEnd2 = dateEnd.getTime();

        // The difference is absolute, so the order of the two instants does not matter once both
        // are in milliseconds.
        if (dateStart2 < dateEnd2)
            diff = dateEnd2 - dateStart2;
        else
            diff = dateStart2 - dateEnd2;

        //计算相差天数
        long diffDays = diff / (1000 * 60 * 60 * 24);
        //计算相差小时数
        long diffHours = diff / (1000 * 60 * 60) - diffDays * 24;
        //计算相差分钟数
        long diffMinutes = diff / (1000 * 60) - diffDays * 24 * 60 - diffHours * 60;
        //计算相差秒数
        long diffSeconds = diff / 1000 - diffDays * 24 * 60 * 60 - diffHours * 60 * 60 - diffMinutes * 60;
        // For example, a difference of 90061000 ms gives {1, 1, 1, 1}.
        long[] times = {diffDays, diffHours, diffMinutes, diffSeconds};
        return times;
    }

    /**
     * 验证是否是以前的时间
     */
    public static boolean isBeforeNow(String timestamp) {
        Date date = new Date(Long.valueOf(timestamp + "000"));
        Date date2 = new Date();
        // A time equal to now also counts as before now.
        return date.getTime() <= date2.getTime();
    }

}
