/*
 * Holds int constants that identify layout resources for the date picker dialog, the avatar crop
 * and picker screens, and the image grid and preview screens.
 */
package com.telsavex;

/**
 * Layout resource ids.
 */
public final class LayoutRes {
	public static final int mu_data_time_minute_pick_dialog = 2130903194;
	public static final int fragment_avatar_crop=2130903122;
	public static final int activity_picker=2130903101;
	
	/**
	 * Layouts for the image grid, its item and camera cells, the folder list, and the preview and
	 * crop screens.
	 */
	public static final int fragment_images_grid = 2130903126;
	  public static final int image_grid_item = 2130903147;
	  public static final int grid_item_camera = 2130903141;
	  public static final int list_item_folder=2130903170;
	  public static final int activity_images_grid=2130903059;
	  public static final int activity_preview=2130903102;
	  public static final int activity_crop=2130903051;
	  public static final int activity_crop2=2130903052;
	  public static final int activity_image_pre=2130903058;
	  public static final int fragment_preview=2130903136;
}
