/*
 * Same signature as DateTimeCallback but a separate type, so it can't be passed to the dialog's
 * show.
 */
package com.telsavex;

public interface DateTimeListener {
	public void onDateTimeSelected(String year, String month, String day, String hour, String minute);
}
