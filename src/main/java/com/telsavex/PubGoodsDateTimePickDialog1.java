/*
 * Lets the user pick a year, month, day, hour and quarter-hour minute no earlier than a start
 * instant, then hands the five values to a static callback. show() stores the hour offset, start
 * date and callback in static fields and shows a new instance; onCreate builds calendar from them,
 * onViewCreated finds the views, and onActivityCreated builds the adapters, so handlers work only
 * after that. Wheel changes arrive through PickerScrollListener, and each handler rebuilds every
 * wheel below its own, cascading year to month to day to hour to minutes. OK zero-pads the values
 * and calls the callback.
 */
package com.telsavex;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import external.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class PubGoodsDateTimePickDialog1 extends AbstractMuDialog {
	/**
	 * Static, so whichever instance's OK is tapped calls the callback stored by the latest show().
	 */
	private static DateTimeCallback callback;
	/**
	 * Start instant, or now when null; onCreate reads it, so it must be set before the fragment is
	 * created.
	 */
	private static Date initialDate = null;
	/**
	 * onClick dismisses the dialog being tapped, not this reference.
	 * Only show() sets it.
	 */
	private static PubGoodsDateTimePickDialog1 currentDialog=null;

	TextView yearTitle,monthTitle,dayTitle,hourTitle;
	TextView minuteTitle;
	private Button okButton,cancelButton;
	/**
	 * Package-visible so PickerScrollListener can compare the wheel it receives against each by
	 * identity.
	 */
	WheelView yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;
	/**
	 * Every setViewAdapter call below is paired with an assignment to these fields, so they hold
	 * the adapter each wheel currently uses; the listener and onClick read them.
	 */
	RangeWheelAdapter yearAdapter;
	DialogStringWheelAdapter monthAdapter;
	RangeWheelAdapter dayAdapter;
	HourWheelAdapter hourAdapter;
	DialogStringWheelAdapter minuteAdapter;
	/**
	 * The start instant's fields, read from calendar in onActivityCreated; currentMonth is
	 * 1-based.
	 */
	private int currentYear, currentMonth, currentDay, currentHour, currentMinute;
	// Whether the chosen month, and the chosen day, are those of the start instant.
	private boolean startMonthSelected = true, startDaySelected = true;
	/**
	 * Start instant after hourOffset; updateDays and onMonthChanged later overwrite its year,
	 * month and day, so the currentX fields, not calendar, keep the start.
	 */
	Calendar calendar;
	/**
	 * Hours added to the start instant in onCreate; a negative value moves it back.
	 */
	private static int hourOffset =0;

	@Override
	public void onClick(View v) {
		if (v == okButton) {
			// Year comes from the adapter because onYearChanged gives yearTitle a 年 suffix; month,
			// hour and minute come from titles that hold plain numbers, e.g. month "7" becomes
			// "07".
			String yearStr = yearAdapter.a(yearWheel.getCurrentItem()).toString();
			String monthStr = monthTitle.getText().toString();
			String dayStr = dayAdapter.a(dayWheel.getCurrentItem()).toString();
			String hourStr = hourTitle.getText().toString().trim();
			String minuteStr = minuteTitle.getText().toString().trim();
			// Integer.valueOf throws NumberFormatException if any of the five strings isn't an
			// integer.
			callback.onDateTimeSelected(
					PickerUtils.formatNumber(Integer.valueOf(yearStr)),
					PickerUtils.formatNumber(Integer.valueOf(monthStr)),
					PickerUtils.formatNumber(Integer.valueOf(dayStr)),
					PickerUtils.formatNumber(Integer.valueOf(hourStr)),
					PickerUtils.formatNumber(Integer.valueOf(minuteStr)));
			dismiss();
		} else if (v == cancelButton) {
			dismiss();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		calendar = Calendar.getInstance();
		if (initialDate!=null){
			calendar.setTime(initialDate);
		}
		// Adding hours carries into the date, e.g. 22:40 with offset 3 becomes 01:40 the next day,
		// which also moves the start day and month.
		calendar.add(Calendar.HOUR,hourOffset);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(LayoutRes.mu_data_time_minute_pick_dialog, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Only view lookups here; listeners and adapters are set in onActivityCreated.
		yearTitle = (TextView) view.findViewById(IdRes.yearTitleTv);
		monthTitle = (TextView) view.findViewById(IdRes.monthTitleTv);
		dayTitle = (TextView) view.findViewById(IdRes.dayTitleTv);
		hourTitle = (TextView) view.findViewById(IdRes.hourTitleTv);
		minuteTitle = (TextView) view.findViewById(IdRes.minuteTitleTv);
		okButton = (Button) view.findViewById(IdRes.okBtn);
		cancelButton = (Button) view.findViewById(IdRes.cancelBtn);
		yearWheel = (WheelView) view.findViewById(IdRes.year);
		monthWheel = (WheelView) view.findViewById(IdRes.month);
		dayWheel = (WheelView) view.findViewById(IdRes.day);
		hourWheel = (WheelView) view.findViewById(IdRes.whv_hour);
		minuteWheel = (WheelView) view.findViewById(IdRes.whv_minute);

	}

	/**
	 * Labels from startIndex to 12, e.g. 10 gives {"10","11","12"}; 13 or more gives an empty
	 * array.
	 */
	private String[] buildMonthsFrom(int startIndex){
		List<String> list = new ArrayList<String>();
		for (int i = startIndex; i <= 12; i++) {
			list.add(String.valueOf(i));
		}
		return list.toArray(new String[list.size()]);
	}

	/**
	 * All twelve months, the same as buildMonthsFrom(1).
	 */
	private String[] buildMonths(){
		List<String> list = new ArrayList<String>();
		for (int i = 1; i <= 12; i++) {
			list.add(String.valueOf(i));
		}
		return list.toArray(new String[list.size()]);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);


		yearWheel.setVisibleItems(2);
		yearWheel.setWheelBackground(DrawableRes.wheel_bg_holo);
		yearWheel.setWheelForeground(DrawableRes.wheel_val_holo);
		yearWheel.a(android.R.color.transparent, android.R.color.transparent, android.R.color.transparent);

		currentYear = calendar.get(Calendar.YEAR);
		// Only the start year and the next are offered, starting at the start year.
		yearAdapter = new RangeWheelAdapter(this,getActivity(), yearWheel, currentYear, (currentYear + 1), 0);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCurrentItem(0);

		// month
		monthWheel.setVisibleItems(3);
		monthWheel.setWheelBackground(DrawableRes.wheel_bg_holo);
		monthWheel.setWheelForeground(DrawableRes.wheel_val_holo);
		monthWheel.a(android.R.color.transparent, android.R.color.transparent, android.R.color.transparent);

		// Calendar.MONTH is 0-based, so adding 1 gives the 1-12 value the month labels use.
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		// Index 0 is the start month, not January.
		monthAdapter = new DialogStringWheelAdapter(this,getActivity(), monthWheel, buildMonthsFrom(currentMonth), 0);
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCurrentItem(0);

		// day
		dayWheel.setVisibleItems(3);
		dayWheel.setWheelBackground(DrawableRes.wheel_bg_holo);
		dayWheel.setWheelForeground(DrawableRes.wheel_val_holo);
		dayWheel.a(android.R.color.transparent, android.R.color.transparent, android.R.color.transparent);

		currentDay = calendar.get(Calendar.DATE);
		// Must run after yearAdapter and monthAdapter exist, since it reads both; it creates
		// dayAdapter, which the day title setup below reads.
		updateDays();

		// hour
		hourWheel.setVisibleItems(3);
		hourWheel.setWheelBackground(DrawableRes.wheel_bg_holo);
		hourWheel.setWheelForeground(DrawableRes.wheel_val_holo);
		hourWheel.a(android.R.color.transparent, android.R.color.transparent, android.R.color.transparent);

		currentHour = calendar.get(Calendar.HOUR_OF_DAY);
		// The hour wheel begins at the start hour; onHourChanged below may replace it through
		// resetHours.
		hourAdapter = new HourWheelAdapter(this,getActivity(), hourWheel, currentHour, 23, 0, "%02d");
		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.setCurrentItem(0);

		// minute
		minuteWheel.setVisibleItems(3);
		minuteWheel.setWheelBackground(DrawableRes.wheel_bg_holo);
		minuteWheel.setWheelForeground(DrawableRes.wheel_val_holo);
		minuteWheel.a(android.R.color.transparent, android.R.color.transparent, android.R.color.transparent);
		currentMinute = calendar.get(Calendar.MINUTE);

		// Needs currentMinute set and creates minuteAdapter, which the minute title setup below
		// reads.
		onHourChanged(currentHour);

		// One listener serves all five wheels.
		PickerScrollListener scrollListener = new PickerScrollListener(this);
		yearWheel.a(scrollListener);
		monthWheel.a(scrollListener);
		dayWheel.a(scrollListener);
		hourWheel.a(scrollListener);
		minuteWheel.a(scrollListener);

		// Titles are filled after onHourChanged, so they read the adapters actually in place,
		// including any set by resetHours.
		yearTitle.setText(yearAdapter.getCurrentValue());
		monthTitle.setText(monthAdapter.getCurrentValue());
		dayTitle.setText(dayAdapter.getCurrentValue());
		hourTitle.setText(hourAdapter.a(0));
		minuteTitle.setText(minuteAdapter.a(0));

	}


	/**
	 * Minutes are trimmed only when the start day is chosen and newHour is the start hour: minute
	 * 10 offers 30 and 45, minute 20 offers 45, and minute 40 moves on to resetHours(start hour +
	 * 1).
	 */
	void onHourChanged(int newHour) {
		hourTitle.setText(newHour + "");
		String[] minutes = null;
		if (startDaySelected && newHour == currentHour) {
			// in the current hour only the quarters after the current minute are offered
			if (currentMinute >= 0 && currentMinute <= 15) {
				minutes = new String[] { "30", "45" };
			} else if (currentMinute > 15 && currentMinute <= 30) {
				minutes = new String[] { "45" };
			} else if (currentMinute > 30 && currentMinute <= 60) {
				// Returns early because resetHours builds its own minute adapter and sets both
				// titles.
				resetHours(currentHour + 1);
				return;
			}
		}else {
			// Any other hour or day offers all four quarters.
			minutes = new String[] { "00", "15","30", "45" };}

		// A new adapter each time, so the wheel always starts at its first minute.
		minuteAdapter = new DialogStringWheelAdapter(this,getActivity(),minuteWheel, minutes, 0,"%02d");
		minuteWheel.setViewAdapter(minuteAdapter);
		minuteWheel.setCurrentItem(0);
		minuteTitle.setText(minuteAdapter.a(0));

		hourTitle.setText(newHour+"");
	}

	/**
	 * 重置 小时
	 */
	void resetHours(int startHour) {

		// startHour becomes the wheel's first item, and all four quarters are offered since this
		// hour is past the start hour.
		hourAdapter = new HourWheelAdapter(this,getActivity(), hourWheel, startHour, 23, 0, "%02d");
		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.setCurrentItem(0);

		String[] minutes = new String[] { "00", "15", "30", "45" };
		minuteAdapter = new DialogStringWheelAdapter(this,getActivity(), minuteWheel, minutes, 0, "%02d");
		minuteWheel.setViewAdapter(minuteAdapter);
		minuteWheel.setCurrentItem(0);
		minuteTitle.setText("00");
		hourTitle.setText(startHour+"");
	}

	void onYearChanged(int newYear) {
		yearTitle.setText(newYear + "年");
		// The start year limits months to currentMonth through 12; the next year offers all
		// twelve.
		if (newYear == currentYear) {
			monthAdapter = new DialogStringWheelAdapter(this,getActivity(), monthWheel, buildMonthsFrom(currentMonth), 0);
			monthWheel.setViewAdapter(monthAdapter);
			monthWheel.setCurrentItem(0);
		} else {
			monthAdapter = new DialogStringWheelAdapter(this,getActivity(), monthWheel, buildMonths(), 0);
			monthWheel.setViewAdapter(monthAdapter);
			monthWheel.setCurrentItem(0);
		}
		// Cascades with the month now at index 0, e.g. "7" in the start year or "1" in the next.
		onMonthChanged(Integer.valueOf(monthAdapter.getCurrentValue()));
	}

	void onDayChanged(int newDay){
		dayTitle.setText(PickerUtils.formatNumber(newDay)+"");
		int startHour = 0;
		// Requires both the start month, which onMonthChanged sets with the year, and the start
		// day; only then does the hour wheel start at currentHour instead of 0.
		startDaySelected = startMonthSelected && newDay == currentDay;
		if (startDaySelected){
			startHour= currentHour;
		}
		hourAdapter = new HourWheelAdapter(this,getActivity(), hourWheel, startHour, 23, 0, "%02d");
		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.setCurrentItem(0);
		// A fresh HourWheelAdapter's getCurrentValue returns currentIndex, which is 0 until a view
		// is requested, so this passes a(0), the first hour, to onHourChanged.
		onHourChanged(Integer.valueOf(hourAdapter.a(hourAdapter.getCurrentValue()).toString()));
	}

	/**
	 * Updates day wheel. Sets max days according to selected month and year
	 */
	void updateDays() {
		int year = Integer.valueOf(yearAdapter.getCurrentValue());
		int month = Integer.valueOf(monthAdapter.getCurrentValue());
		// Overwrites calendar's year and month with the chosen ones so getActualMaximum reports
		// that month's length.
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month - 1);
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		// In the start month days run from currentDay to maxDays; otherwise from 1.
		if(month == currentMonth){
			dayAdapter = new RangeWheelAdapter(this,getActivity(), dayWheel, currentDay, maxDays,0);
			dayWheel.setViewAdapter(dayAdapter);
			dayWheel.a(0,true);
		} else {
			dayAdapter = new RangeWheelAdapter(this,getActivity(), dayWheel, 1, maxDays,0);
			dayWheel.setViewAdapter(dayAdapter);
			dayWheel.a(0,true);
		}
	}

	/**
	 * Updates day wheel. Sets max days according to selected month and year
	 */
	void onMonthChanged(int newMonth) {
		monthTitle.setText(newMonth + "");
		int year = Integer.valueOf(yearAdapter.getCurrentValue());
		calendar.set(Calendar.YEAR, year);
		// Day set to 1 before the month so a day such as 31 can't make the lenient calendar roll a
		// shorter month, like February, into the next when it recomputes.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, newMonth - 1);
		// The chosen month's length, e.g. 29 for a leap-year February.
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		// Stored for onDayChanged, which combines it with the chosen day.
		startMonthSelected = year == currentYear && newMonth == currentMonth;
		if(startMonthSelected){
			dayAdapter = new RangeWheelAdapter(this,getActivity(), dayWheel, currentDay, maxDays, 0);
			dayWheel.setViewAdapter(dayAdapter);
			dayWheel.a(0,true);
		} else {
			dayAdapter = new RangeWheelAdapter(this,getActivity(), dayWheel, 1, maxDays,0);
			dayWheel.setViewAdapter(dayAdapter);
			dayWheel.a(0,true);
		}
		// Cascades with the first day offered: currentDay in the start month, otherwise 1.
		onDayChanged(Integer.valueOf(dayAdapter.a(0).toString()));
	}

	public static PubGoodsDateTimePickDialog1 show(FragmentActivity activity,int hourOffset,Date initialValue, DateTimeCallback callback){
		// Statics are set before the instance is created because onCreate reads hourOffset and
		// initialDate.
		PubGoodsDateTimePickDialog1.hourOffset=hourOffset;
		PubGoodsDateTimePickDialog1.initialDate =initialValue;
		FragmentTransaction fragmentTransaction=activity.getSupportFragmentManager().beginTransaction();
		// Any dialog already under this tag is removed in the same transaction the new one is
		// shown in.
		Fragment fragment=activity.getSupportFragmentManager().findFragmentByTag("PubGoodsDateTimePickDialog");
		if (fragment!=null){
			fragmentTransaction.remove(fragment);
		}
		currentDialog =new PubGoodsDateTimePickDialog1();
		// The style is set before show so it applies when the dialog is created.
		currentDialog.setStyle(STYLE_NO_TITLE, StyleRes.MyDialog_Them);
		currentDialog.show(fragmentTransaction,"PubGoodsDateTimePickDialog");
		PubGoodsDateTimePickDialog1.callback=callback;
		return currentDialog;
	}

}
