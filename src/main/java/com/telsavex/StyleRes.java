/*
 * Holds int constants that identify style resources for the app theme, dialog parts and the popup
 * window animation.
 */
package com.telsavex;

/**
 * Style resource ids.
 */
public final class StyleRes {
	public static final int AppBaseTheme = 2131296256;
	public static final int AppTheme = 2131296257;
	public static final int MuDialog_container = 2131296258;
	public static final int MuDialog_title = 2131296259;
	public static final int popupwindow_anim_style=2131296261;
	public static final int MyDialog_Them=2131296260;
}
