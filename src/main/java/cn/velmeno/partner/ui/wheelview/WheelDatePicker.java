/*
 * Configures two NumberPicker wheels found in a given view, one for the year and one for the
 * month. setDate converts its 0-based month to the 1-based month shown, and getSelectedDate reads
 * the selection back as a year-month string.
 */
package cn.velmeno.partner.ui.wheelview;

import android.view.View;
import android.widget.NumberPicker;

import cn.velmeno.partner.R;

/** 年、月两个滚轮（dialog_wheel_date_picker_layout） */
public class WheelDatePicker {
	private static final int START_YEAR = 1990, END_YEAR = 2100;
	/** 滚轮字号（px），0 为默认 */
	public int options;
	private final NumberPicker yearWheel, monthWheel;

	public WheelDatePicker(View view) {
		yearWheel = (NumberPicker) view.findViewById(R.id.year);
		monthWheel = (NumberPicker) view.findViewById(R.id.month);
		yearWheel.setMinValue(START_YEAR);
		yearWheel.setMaxValue(END_YEAR);
		// The year wheel stops at its ends instead of wrapping from the last year to the first;
		// the month wheel keeps the NumberPicker default.
		yearWheel.setWrapSelectorWheel(false);
		monthWheel.setMinValue(1);
		monthWheel.setMaxValue(12);
	}

	/** month 从 0 起（Calendar.MONTH）；只选到月，day 不用 */
	public void setDate(int year, int month, int day) {
		// The text size is applied only when options was set before this call.
		if (options > 0) {
			yearWheel.setTextSize(options);
			monthWheel.setTextSize(options);
		}
		yearWheel.setValue(year);
		monthWheel.setValue(month + 1);
	}

	/** 例如 "2016-3" */
	public String getSelectedDate() {
		// The month is not zero-padded, so March gives 3 rather than 03.
		return yearWheel.getValue() + "-" + monthWheel.getValue();
	}
}
