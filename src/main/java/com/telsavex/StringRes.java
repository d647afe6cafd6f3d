/*
 * Holds int constants that identify string resources for the app name and for selection count and
 * completion text.
 */
package com.telsavex;

/**
 * String resource ids.
 */
public final class StringRes {
	public static final int app_name = 2131230720;
	public static final int piece=2131230721;
	  public static final int you_have_a_select_limit=2131230722;
	  public static final int select_complete=2131230723;
	  public static final int complete=2131230724;
	  public static final int all_images=2131230725;
}
