/*
 * Routes a change on any of the dialog's five wheels, told apart by identity, to its handler:
 * year, month and day go through each adapter's getCurrentValue into onYearChanged, onMonthChanged
 * and onDayChanged, hour goes through hourAdapter.a(newValue) into onHourChanged, and minute only
 * sets minuteTitle.
 */
package com.telsavex;

import external.wheelview.WheelView;

class PickerScrollListener implements external.wheelview.b {
	final PubGoodsDateTimePickDialog1 dialog ;
	 PickerScrollListener(PubGoodsDateTimePickDialog1 dialog) {
		this.dialog=dialog;
	}
	@Override
	public void a(WheelView wheel, int oldValue, int newValue) {

		if (wheel == dialog.yearWheel) {
			dialog.onYearChanged(Integer.valueOf(dialog.yearAdapter.getCurrentValue()));
		} else if (wheel == dialog.monthWheel) {

			dialog.onMonthChanged(Integer.valueOf(dialog.monthAdapter.getCurrentValue()));
			 										 
		} else if (wheel == dialog.dayWheel) {
			dialog.onDayChanged(Integer.valueOf(dialog.dayAdapter.getCurrentValue()));
		} else if (wheel == dialog.hourWheel) {
			dialog.onHourChanged(Integer.valueOf(dialog.hourAdapter.a(newValue).toString()));
		} else if(wheel == dialog.minuteWheel){
			dialog.minuteTitle.setText(dialog.minuteAdapter.a(newValue));
		}

	}

}
