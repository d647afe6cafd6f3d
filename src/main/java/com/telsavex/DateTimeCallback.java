/*
 * Receives the dialog's picked date and time, each field zero-padded to at least two digits.
 */
package com.telsavex;

public interface DateTimeCallback {
	void onDateTimeSelected(String year, String month, String day, String hour, String minute);

}
