package com.telsavex;

import external.wheelview.WheelView;

import java.util.Calendar;

/**
 * Holds each wheel of a PubGoodsDateTimePickDialog1 at or above a lowest index and copies the
 * choice into the titles. minMonth is the lowest month index.
 */
class DialogScrollListener implements external.wheelview.b {
	final PubGoodsDateTimePickDialog1 dialog;
	public int selectedDay ;
	private final int minMonth;
	private final int minHour;
	private final int minMinute;

	DialogScrollListener(PubGoodsDateTimePickDialog1 dialog,int minMonth,int minHour,int minMinute) {
		this.dialog=dialog;
		this.minMonth=minMonth;
		this.minHour =minHour;
		this.minMinute = minMinute;
	}

	@Override
	public void a(WheelView wheel, int oldValue, int newValue) {
		if (wheel == dialog.yearWheel) {
			// Year indices below 20 snap back to 20.
			if (newValue < 20) {
				dialog.yearWheel.setCurrentItem(20);
			} else {
				dialog.yearTitle.setText(dialog.yearAdapter.a(newValue) + "年");
			}
		} else if (wheel == dialog.monthWheel) {

			if (newValue < minMonth) {
				dialog.monthWheel.setCurrentItem(minMonth);
			} else {
				dialog.monthTitle
						.setText(dialog.monthAdapter.getCurrentValue() + "月");
				dialog.updateDays();
			}
		} else if (wheel == dialog.dayWheel) {

			// In the lowest month, day indices before today's index, which is the day of month
			// minus 1 (14 on the 15th), snap back to it.
			if (newValue < dialog.calendar.get(Calendar.DATE)-1&&dialog.monthWheel.getCurrentItem() <= minMonth) {
				dialog.dayWheel.setCurrentItem(dialog.calendar.get(Calendar.DATE)-1);
			} else {
				selectedDay=dialog.dayWheel.getCurrentItem();
				System.out.println("----------picDay==="+selectedDay);
				dialog.dayTitle.setText(dialog.dayAdapter.a(newValue)+"日");
			}
		}else if(wheel == dialog.hourWheel){
			// The hour and minute minimums apply only in the lowest month, while selectedDay is at or
			// before today's index. The wheel index is shown as the value, so the items must start at 0.
			if(newValue < minHour&&selectedDay <=dialog.calendar.get(Calendar.DATE)-1&&dialog.monthWheel.getCurrentItem() <= minMonth){
				dialog.hourWheel.a(minHour,true);
			}else{
				dialog.hourTitle.setText(PickerUtils.formatNumber(Integer.valueOf(dialog.hourWheel.getCurrentItem()+"")));
			}
			
		}else if(wheel == dialog.minuteWheel){
			if (newValue < minMinute&&selectedDay <=dialog.calendar.get(Calendar.DATE)-1&&dialog.monthWheel.getCurrentItem() <= minMonth) {
				dialog.minuteWheel.a(minMinute, true);
			}else{
				dialog.minuteTitle.setText(PickerUtils.formatNumber(Integer.valueOf(dialog.minuteWheel.getCurrentItem()+"")));
			}
			
		}

	}

}
