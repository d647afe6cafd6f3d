/*
 * Holds int constants that identify drawable resources: placeholder and mask images, wheel picker
 * backgrounds, icons, button and dialog backgrounds, and selectors. Code refers to these drawables
 * by these constants.
 */
package com.telsavex;

/**
 * Drawable resource ids.
 */
public final class DrawableRes {
	/**
	 * Default picture, circular preview mask and wheel picker background and value images, each in
	 * a plain and a holo variant.
	 */
	public static final int default_img = 2130837573;
	public static final int head_photo_preview_circle_mask = 2130837580;
	public static final int wheel_bg = 2130837768;
	public static final int wheel_bg_holo = 2130837769;
	public static final int wheel_val = 2130837770;
	public static final int wheel_val_holo = 2130837771;

	public static final int default_check = 2130837569;
	
    /**
     * Icons for back, camera, done, launcher and the media item's normal and selected states.
     */
    public static final int ic_back=2130837586;
    public static final int ic_camera=2130837591;
    public static final int ic_done=2130837601;
    public static final int ic_launcher=2130837605;
    public static final int ic_media_item_nor=2130837608;
    public static final int ic_media_item_sel=2130837609;
    public static final int text_indicator=2130837752;
	/**
	 * Button backgrounds for the disabled, normal and pressed states.
	 */
	public static final int bg_btn_dis = 2130837512;
	public static final int bg_btn_nor = 2130837513;
	public static final int bg_btn_pre = 2130837514;
    public static final int clr_normal=2130837772;
    public static final int clr_pressed=2130837773;
    public static final int mu_dialog_bg_shap=2130837685;
    /**
     * Prompt dialog backgrounds and its left and right buttons, each with normal and pressed
     * images plus a selector.
     */
    public static final int prompt_dialog_bg_normal=2130837686;
    public static final int prompt_dialog_btn_left_normal=2130837690;
    public static final int prompt_dialog_btn_left_pressed=2130837691;
    public static final int prompt_dialog_btn_left_selector=2130837692;
    public static final int prompt_dialog_btn_right_normal=2130837693;
    public static final int prompt_dialog_btn_right_pressed=2130837694;
    public static final int prompt_dialog_btn_right_selector=2130837695;
    public static final int prompt_dialog_title_bar_bg_skyblue=2130837699;
    /**
     * Selectors for the back press, camera grid cell, checked media item, top OK button and list
     * items.
     */
    public static final int sel_back_press=2130837705;
    public static final int sel_grid_camera_bg=2130837706;
    public static final int sel_media_item_checked=2130837707;
    public static final int sel_top_ok=2130837708;
    public static final int selector_list_item=2130837711;

    
    
}
