/*
 * Formats the current time with a new Locale.US SimpleDateFormat on every call, so no formatter is
 * shared between threads; SimpleDateFormat is not thread-safe. Locale.US keeps the digits ASCII
 * whatever the device locale.
 */
package cn.velmeno.partner.util.log.caller;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time stamps for log lines and log file names. */
public class CallerInfo {

    /** Follows the caller description in a log line, e.g. "[12:30:05.123]". */
    public static String getSuffix() {
        // HH is the 24-hour clock, so afternoon hours show as 13 to 23.
        return "[" + new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date()) + "]";
    }

    /** Names the day's log file, e.g. "2016-05-20". */
    public static String getTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
