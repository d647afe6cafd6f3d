/*
 * Mirrors three R.dimen resource ids under the same names; they are ids, resolved through
 * Resources before use as sizes.
 */
package com.telsavex;

/**
 * Dimen Resources
 */
public final class DimenRes {

	public static final int activity_vertical_margin = R.dimen.activity_vertical_margin;
	public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
	public static final int image_cover_size = R.dimen.image_cover_size;

}
