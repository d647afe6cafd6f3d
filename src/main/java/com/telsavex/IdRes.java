/*
 * Holds int constants that identify views inside layouts. They cover the date and time picker
 * dialog and the image picking and preview screens.
 */
package com.telsavex;

/**
 * View id resources.
 */
public final class IdRes {
	/**
	 * Views of the date and time picker: field titles, year, month and day views, hour, minute and
	 * second wheels, and OK and cancel buttons.
	 */
	public static final int action_settings = 2131362346;
	public static final int cancelBtn = 2131362304;
	public static final int cover = 2131362221;
	public static final int day = 2131362300;
	public static final int dayTitleTv = 2131362297;
	public static final int hourTitleTv = 2131362298;
	public static final int minuteTitleTv = 2131362299;
	public static final int month = 2131362247;
	public static final int monthTitleTv = 2131362296;
	public static final int okBtn = 2131362305;
	public static final int whv_hour = 2131362301;
	public static final int whv_minute = 2131362302;
	public static final int whv_second = 2131362303;
	public static final int year = 2131362246;
	public static final int yearTitleTv = 2131362295;

	/**
	 * Views of the image picking and preview screens: top and bottom bars, grid, pager,
	 * thumbnails, check panels and confirm buttons.
	 */
	public static final int bottom_bar = 2131361922;
	public static final int btn_backpress = 2131361919;
	public static final int btn_check = 2131361923;
	public static final int btn_dir = 2131362086;
	public static final int btn_ok = 2131361921;
	public static final int container = 2131361864;
	  public static final int detail_toolbar = 2131361870;
	public static final int divider = 2131361867;
	  public static final int footer_panel = 2131362085;
	  public static final int iv_show = 2131361869;
	public static final int gridview = 2131361800;
	public static final int indicator = 2131361882;
	public static final int iv_pic = 2131362079;
	public static final int iv_thumb = 2131362146;
	public static final int iv_thumb_check = 2131362148;
	public static final int name = 2131361891;
	public static final int photo_preview_dock = 2131361865;
	public static final int size = 2131362249;
	  public static final int btn_pic_ok = 2131361868;
	  public static final int btn_pic_rechoose = 2131361866;
	public static final int thumb_check_panel = 2131362147;
	public static final int top_bar = 2131361918;
	public static final int tv_title_count = 2131361920;
	public static final int viewpager = 2131361814;
	
	
}
