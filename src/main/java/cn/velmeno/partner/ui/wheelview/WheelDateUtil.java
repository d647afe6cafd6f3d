/*
 * Checks a date string against a SimpleDateFormat pattern with lenient parsing off, so
 * out-of-range fields fail instead of rolling over.
 */
package cn.velmeno.partner.ui.wheelview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class WheelDateUtil {

	/** date 是否是 pattern 格式的合法日期，例如 "2016-13" 对 "yyyy-MM" 不合法 */
	public static boolean isValidDate(String date, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
		format.setLenient(false);
		try {
			// parse(String) reads from the start and may leave trailing text unread.
			format.parse(date);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}
}
