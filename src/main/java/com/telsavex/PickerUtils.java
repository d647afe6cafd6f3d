package com.telsavex;

/**
 * Number formatting for the pickers' titles and results.
 */
public final class PickerUtils {

	/** Two digits at least: 5 gives "05", 2016 gives "2016". */
	public static String formatNumber(int value) {
		return String.format("%02d", value);
	}
}
