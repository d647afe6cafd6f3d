/*
 * Republishes each listed R.anim animation id as a public static final int of the same name, in
 * in/out pairs for bottom, left, right, top, scale and fade, plus show_from_bottom and
 * hide2bottom.
 */
package com.telsavex;

/**
 * Anim Resources
 */
public final class AnimRes {

	/**
	 * Each field holds the same id as its R.anim entry, so it can be passed wherever that id is
	 * accepted.
	 */
	public final static int bottom_in = R.anim.bottom_in;
	public final static int bottom_out = R.anim.bottom_out;

	public final static int left_in = R.anim.left_in;
	public final static int left_out = R.anim.left_out;

	public final static int right_in = R.anim.right_in;
	public final static int right_out = R.anim.right_out;

	public final static int top_in = R.anim.top_in;
	public final static int top_out = R.anim.top_out;

	public final static int scale_in = R.anim.scale_in;
	public final static int scale_out = R.anim.scale_out;

	public final static int fade_in = R.anim.fade_in;
	public final static int fade_out = R.anim.fade_out;

	public final static int show_from_bottom = R.anim.show_from_bottom;
	public final static int hide2bottom = R.anim.hide2bottom;

}
