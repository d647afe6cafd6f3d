/*
 * Mirrors R.color resource ids as public static final ints of the same names; each is a resource
 * id, not a color value, so it must be resolved through Resources.getColor before use, as the
 * wheel adapters do with grey51.
 */
package com.telsavex;

/**
 * Color Resources
 */
public final class ColorRes {

	/**
	 * Renaming or removing a color in the resources breaks compilation here, not only at the call
	 * sites.
	 */
	public static final int black = R.color.black;
	public static final int text_5e = R.color.text_5e;
	public static final int white = R.color.white;

	public static final int theme_body = R.color.theme_body;
	public static final int theme_body_dark = R.color.theme_body_dark;
	public static final int dark = R.color.dark;
	public static final int orange = R.color.orange;
	public static final int grey51 = R.color.grey51;
	public static final int grey61 = R.color.grey61;
	public static final int gray81 = R.color.gray81;
	public static final int gray91 = R.color.gray91;
	public static final int gray92 = R.color.gray92;

	public static final int oval_brown = R.color.oval_brown;
	public static final int oval_pink = R.color.oval_pink;
	public static final int oval_light_yellow = R.color.oval_light_yellow;
	public static final int oval_light_blue = R.color.oval_light_blue;
	public static final int oval_light_green = R.color.oval_light_green;
	public static final int oval_purple = R.color.oval_purple;

	/**
	 * Each _1 and _2 pair is two separate ids, looked up independently.
	 */
	public static final int tab_top_text_1 = R.color.tab_top_text_1;
	public static final int tab_top_text_2 = R.color.tab_top_text_2;
	public static final int tab_top2_text_1 = R.color.tab_top2_text_1;
	public static final int tab_top2_text_2 = R.color.tab_top2_text_2;
	public static final int tab_main_text_1 = R.color.tab_main_text_1;
	public static final int tab_main_text_2 = R.color.tab_main_text_2;

}
