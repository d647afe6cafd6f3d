/*
 * Maps drawable resource names to the int identifiers that Android resource lookups take; the
 * class holds only constants and runs no code. Each value follows the Android resource ID layout
 * 0xPPTTEEEE. The top byte, 0x7f, marks the app's own package. The next byte, 0x02, is shared by
 * every field here and marks them as one resource type. The low 16 bits pick the entry within that
 * type. A caller reads a field and hands the int to a lookup such as View.setBackgroundResource or
 * ImageView.setImageResource, which resolves it against the packaged resource table at run time.
 */
package cn.velmeno.partner;

/**
 * Nothing here holds state or runs code, so the order in which other classes touch these fields
 * does not matter. Each field is a static final int set from a constant expression, so Java copies
 * its value into every class that reads it. Changing a number here therefore leaves already-built
 * readers on the old value until they are rebuilt too.
 */
public final class R$drawable {
    /**
     * This is the lowest entry: 0x7f020000 is 2130837504 in decimal, with entry index 0. Any value
     * splits the same way: (id >>> 24) & 0xff gives 0x7f, (id >>> 16) & 0xff gives 0x02, and id &
     * 0xffff gives the index.
     */
    public static final int above_shadow = 0x7f020000;
    public static final int alertdialog_left_selector = 0x7f020001;
    public static final int alertdialog_right_selector = 0x7f020002;
    public static final int alertdialog_single_selector = 0x7f020003;
    public static final int arrow_line_light = 0x7f020004;
    public static final int arrow_line_normal = 0x7f020005;
    public static final int below_shadow = 0x7f020006;
    public static final int bg_bottom_button = 0x7f020007;
    public static final int bg_btn_dis = 0x7f020008;
    public static final int bg_btn_nor = 0x7f020009;
    /**
     * Through most of the list the entry index rises by one per field, so 0x7f02000a gives index
     * 10 here. The index is only a slot in the resource table and says nothing about the
     * drawable's look or size.
     */
    public static final int bg_btn_pre = 0x7f02000a;
    public static final int bg_common_bottom_shadow_normal = 0x7f02000b;
    public static final int bg_common_bottom_shadow_pressed = 0x7f02000c;
    public static final int bg_common_fillet = 0x7f02000d;
    public static final int bg_common_listitem = 0x7f02000e;
    public static final int bg_cut_line = 0x7f02000f;
    public static final int bg_dark = 0x7f020010;
    public static final int bg_dark_selector = 0x7f020011;
    public static final int bg_driver_homepage = 0x7f020012;
    public static final int bg_grey_dark = 0x7f020013;
    public static final int bg_img = 0x7f020014;
    public static final int bg_input = 0x7f020015;
    public static final int bg_input_field = 0x7f020016;
    public static final int bg_login = 0x7f020017;
    public static final int bg_login_password_edt = 0x7f020018;
    public static final int bg_login_phone_edt = 0x7f020019;
    public static final int bg_my_achievement = 0x7f02001a;
    public static final int bg_personal_center = 0x7f02001b;
    public static final int bg_splash = 0x7f02001c;
    public static final int bg_tab_item_top = 0x7f02001d;
    public static final int bg_tab_shadow = 0x7f02001e;
    public static final int bg_translate_bottom_button = 0x7f02001f;
    public static final int bg_truck_normal = 0x7f020020;
    public static final int bg_truck_selected = 0x7f020021;
    public static final int bg_unread_message = 0x7f020022;
    public static final int bottom_shadow = 0x7f020023;
    public static final int btn = 0x7f020024;
    public static final int btn_add_pic = 0x7f020025;
    public static final int btn_camera_selector = 0x7f020026;
    public static final int btn_cancel = 0x7f020027;
    /**
     * Every value here has 0x7f as its top byte, which is below 0x80, so the int is positive and
     * needs no sign handling when compared or stored. For example, 0x7f020028 is 2130837544.
     */
    public static final int btn_check_buttonless_on = 0x7f020028;
    public static final int btn_confirm = 0x7f020029;
    public static final int btn_contact_driver_selector = 0x7f02002a;
    public static final int btn_del = 0x7f02002b;
    public static final int btn_ignore_order = 0x7f02002c;
    public static final int btn_login = 0x7f02002d;
    public static final int btn_pub_buyinsure_bg_selected = 0x7f02002e;
    public static final int btn_pub_buyinsure_selected = 0x7f02002f;
    public static final int btn_pub_get_bill_bg_selected = 0x7f020030;
    public static final int btn_pub_get_bill_selected = 0x7f020031;
    public static final int btn_pub_need_transfer_bg_selected = 0x7f020032;
    public static final int btn_pub_need_transfer_selected = 0x7f020033;
    /**
     * Index 0x34 (52) is followed in source order by 0x10f and 0x10e, so the list is not sorted by
     * value. The next index in sequence, 0x35, continues at cbox_my_adr_selected.
     */
    public static final int btn_register_get_authcode_selector = 0x7f020034;
    /**
     * This field, the next one, clr_normal and clr_pressed take indices 0x10c through 0x10f (268
     * to 271). That is above wheel_val_holo's 0x10b (267), the highest index among the others. A
     * name's place in the source says nothing about its number, so callers must go through the
     * field name.
     */
    public static final int button_backward_normal = 0x7f02010f;
    /**
     * Here 0x10e (270) is one lower than button_backward_normal's 0x10f. By contrast, clr_normal
     * at 0x10c sits below clr_pressed at 0x10d, so paired names follow no shared ordering rule for
     * their numbers.
     */
    public static final int button_backward_pressed = 0x7f02010e;
    public static final int cbox_my_adr_selected = 0x7f020035;
    public static final int checkbox_icon = 0x7f020036;
    public static final int checkbox_no = 0x7f020037;
    public static final int checkbox_yes = 0x7f020038;
    public static final int chk_address_selected = 0x7f020039;
    public static final int chk_address_unselect = 0x7f02003a;
    public static final int chk_agree = 0x7f02003b;
    public static final int chk_check = 0x7f02003c;
    public static final int chk_disagree = 0x7f02003d;
    public static final int city_select_item_top_bg = 0x7f02003e;
    /**
     * Index 0x10c (268) is the lowest of the four out-of-sequence entries. It sits in the
     * alphabetical run between city_select_item_top_bg (0x3e) and contact_select_pinyin_bg (0x3f),
     * which stay one apart.
     */
    public static final int clr_normal = 0x7f02010c;
    public static final int clr_pressed = 0x7f02010d;
    public static final int contact_select_pinyin_bg = 0x7f02003f;
    public static final int date_selector = 0x7f020040;
    public static final int default_check = 0x7f020041;
    public static final int default_driver_mainpage_head_portrait = 0x7f020042;
    public static final int default_goods_details = 0x7f020043;
    public static final int default_image = 0x7f020044;
    public static final int default_img = 0x7f020045;
    public static final int default_personal_center_head_portrait = 0x7f020046;
    public static final int default_ptr_flip = 0x7f020047;
    public static final int default_ptr_rotate = 0x7f020048;
    public static final int dialog_background = 0x7f020049;
    public static final int frame_folder = 0x7f02004a;
    public static final int h_container_selector = 0x7f02004b;
    public static final int head_photo_preview_circle_mask = 0x7f02004c;
    public static final int ic_abar_add_normal = 0x7f02004d;
    public static final int ic_abar_add_pressed = 0x7f02004e;
    public static final int ic_arrow_down_round = 0x7f02004f;
    public static final int ic_arrow_up_round = 0x7f020050;
    public static final int ic_arrows_right = 0x7f020051;
    public static final int ic_back = 0x7f020052;
    public static final int ic_bill = 0x7f020053;
    public static final int ic_breakdown_message_read = 0x7f020054;
    public static final int ic_breakdown_message_unread = 0x7f020055;
    public static final int ic_calendar = 0x7f020056;
    public static final int ic_camera = 0x7f020057;
    public static final int ic_camera_normal = 0x7f020058;
    public static final int ic_camera_pressed = 0x7f020059;
    public static final int ic_carriage = 0x7f02005a;
    public static final int ic_carry = 0x7f02005b;
    public static final int ic_cbox_checked_orange32 = 0x7f02005c;
    public static final int ic_cbox_uncheck32 = 0x7f02005d;
    public static final int ic_certificate_driver = 0x7f02005e;
    public static final int ic_cut = 0x7f02005f;
    public static final int ic_delete = 0x7f020060;
    public static final int ic_done = 0x7f020061;
    public static final int ic_insurance = 0x7f020062;
    public static final int ic_larger_star_selected = 0x7f020063;
    public static final int ic_larger_star_unselect = 0x7f020064;
    /**
     * Like every field here, this is an identifier, not an image: a caller passes 0x7f020065
     * (index 101) to a resource lookup to get the drawable. A lookup such as Resources.getDrawable
     * throws Resources.NotFoundException for an int that matches no drawable entry.
     */
    public static final int ic_launcher = 0x7f020065;
    public static final int ic_line_vertical_dashed = 0x7f020066;
    public static final int ic_line_vertical_dashed_light = 0x7f020067;
    public static final int ic_media_item_nor = 0x7f020068;
    public static final int ic_media_item_sel = 0x7f020069;
    public static final int ic_medium_star_selected = 0x7f02006a;
    public static final int ic_medium_star_unselect = 0x7f02006b;
    public static final int ic_message_reminder = 0x7f02006c;
    public static final int ic_my_achievement_normal = 0x7f02006d;
    public static final int ic_my_achievement_pressed = 0x7f02006e;
    public static final int ic_my_addresses_normal = 0x7f02006f;
    public static final int ic_my_addresses_pressed = 0x7f020070;
    public static final int ic_my_truck_team_normal = 0x7f020071;
    public static final int ic_my_truck_team_pressed = 0x7f020072;
    public static final int ic_no_network = 0x7f020073;
    public static final int ic_no_order = 0x7f020074;
    public static final int ic_order_message_read = 0x7f020075;
    public static final int ic_order_message_unread = 0x7f020076;
    public static final int ic_position_arrive_orange = 0x7f020077;
    public static final int ic_position_grey51 = 0x7f020078;
    public static final int ic_position_start_blue = 0x7f020079;
    public static final int ic_pub_buy_insure_n = 0x7f02007a;
    public static final int ic_pub_buy_insure_p = 0x7f02007b;
    public static final int ic_pub_carry_n = 0x7f02007c;
    public static final int ic_pub_carry_p = 0x7f02007d;
    public static final int ic_pub_get_bil_n = 0x7f02007e;
    public static final int ic_pub_get_bill_p = 0x7f02007f;
    public static final int ic_search = 0x7f020080;
    public static final int ic_select_date_arrow_left = 0x7f020081;
    public static final int ic_select_date_arrow_right = 0x7f020082;
    public static final int ic_self = 0x7f020083;
    public static final int ic_smaller_star_selected = 0x7f020084;
    public static final int ic_smaller_star_unselect = 0x7f020085;
    public static final int ic_splash_logo = 0x7f020086;
    public static final int ic_status_bar_back = 0x7f020087;
    public static final int ic_system_failure = 0x7f020088;
    public static final int ic_system_message_read = 0x7f020089;
    public static final int ic_system_message_unread = 0x7f02008a;
    public static final int ic_truck_location_marker = 0x7f02008b;
    public static final int ic_upload_img_normal = 0x7f02008c;
    public static final int ic_upload_img_pressed = 0x7f02008d;
    /**
     * The int type does not check that a drawable identifier goes only to drawable lookups. A
     * value from here can be passed where a layout or integer identifier is expected, and only the
     * second byte tells them apart: 0x02 here versus 0x03 for layouts.
     */
    public static final int icon_addpic_focused = 0x7f02008e;
    public static final int icon_addpic_unfocused = 0x7f02008f;
    public static final int icon_cancel_focused = 0x7f020090;
    public static final int icon_cancel_unfocused = 0x7f020091;
    public static final int icon_check = 0x7f020092;
    public static final int icon_check_on = 0x7f020093;
    public static final int icon_confirm_focused = 0x7f020094;
    public static final int icon_confirm_unfocused = 0x7f020095;
    public static final int icon_del_focused = 0x7f020096;
    public static final int icon_del_unfocused = 0x7f020097;
    /**
     * Lookups resolve identifiers per device configuration. The same 0x7f020098 can therefore
     * yield a different bitmap under another screen density when the packaged resources provide
     * variants, while the int itself stays the same.
     */
    public static final int image_back = 0x7f020098;
    public static final int image_back_btn = 0x7f020099;
    public static final int image_back_btn_on = 0x7f02009a;
    public static final int image_back_sel = 0x7f02009b;
    public static final int image_check_bg = 0x7f02009c;
    public static final int image_check_bg_on = 0x7f02009d;
    public static final int image_check_bg_sel = 0x7f02009e;
    public static final int image_check_bg_sel2 = 0x7f02009f;
    public static final int image_checked = 0x7f0200a0;
    public static final int image_divider = 0x7f0200a1;
    public static final int image_empty = 0x7f0200a2;
    public static final int image_more = 0x7f0200a3;
    public static final int image_more_sel = 0x7f0200a4;
    public static final int image_rect_round_bg_send = 0x7f0200a5;
    public static final int image_rect_round_bg_send_on = 0x7f0200a6;
    public static final int image_rect_round_bg_send_sel = 0x7f0200a7;
    public static final int image_rect_write_bg = 0x7f0200a8;
    public static final int image_rect_write_dark_bg = 0x7f0200a9;
    public static final int image_sel_color_menu_text = 0x7f0200aa;
    public static final int image_selected = 0x7f0200ab;
    public static final int image_text_btn = 0x7f0200ac;
    public static final int indicator_arrow = 0x7f0200ad;
    public static final int indicator_bg_bottom = 0x7f0200ae;
    public static final int indicator_bg_top = 0x7f0200af;
    public static final int line = 0x7f0200b0;
    public static final int listitem_selector = 0x7f0200b1;
    public static final int logo = 0x7f0200b2;
    public static final int logo_white = 0x7f0200b3;
    public static final int menu_enter = 0x7f0200b4;
    public static final int mu_dialog_bg_shap = 0x7f0200b5;
    public static final int prompt_dialog_bg_normal = 0x7f0200b6;
    public static final int prompt_dialog_btn_center_normal = 0x7f0200b7;
    public static final int prompt_dialog_btn_center_pressed = 0x7f0200b8;
    public static final int prompt_dialog_btn_center_selector = 0x7f0200b9;
    public static final int prompt_dialog_btn_left_normal = 0x7f0200ba;
    public static final int prompt_dialog_btn_left_pressed = 0x7f0200bb;
    public static final int prompt_dialog_btn_left_selector = 0x7f0200bc;
    public static final int prompt_dialog_btn_right_normal = 0x7f0200bd;
    public static final int prompt_dialog_btn_right_pressed = 0x7f0200be;
    public static final int prompt_dialog_btn_right_selector = 0x7f0200bf;
    public static final int prompt_dialog_btn_single_normal = 0x7f0200c0;
    public static final int prompt_dialog_btn_single_pressed = 0x7f0200c1;
    public static final int prompt_dialog_btn_single_selector = 0x7f0200c2;
    public static final int prompt_dialog_title_bar_bg_skyblue = 0x7f0200c3;
    /**
     * Identifiers are plain ints, so they can key a map or a switch statement. Since 0x7f0200c4
     * (index 196) is a constant expression, it is legal as a switch case label.
     */
    public static final int ratingbar_larger_drawable = 0x7f0200c4;
    public static final int ratingbar_medium_drawable = 0x7f0200c5;
    public static final int ratingbar_smaller_drawable = 0x7f0200c6;
    public static final int round_bg_blue = 0x7f0200c7;
    public static final int round_bg_orange = 0x7f0200c8;
    public static final int sel_back_press = 0x7f0200c9;
    public static final int sel_grid_camera_bg = 0x7f0200ca;
    public static final int sel_media_item_checked = 0x7f0200cb;
    public static final int sel_top_ok = 0x7f0200cc;
    public static final int selector_abar_add_address = 0x7f0200cd;
    public static final int selector_img_upload_photo = 0x7f0200ce;
    public static final int selector_list_item = 0x7f0200cf;
    public static final int selector_my_achievement = 0x7f0200d0;
    public static final int selector_my_address = 0x7f0200d1;
    public static final int selector_my_truck_team = 0x7f0200d2;
    public static final int selector_shadow = 0x7f0200d3;
    public static final int selector_truck_type = 0x7f0200d4;
    public static final int setting_down_nor = 0x7f0200d5;
    public static final int setting_down_pressed = 0x7f0200d6;
    public static final int setting_down_selector = 0x7f0200d7;
    public static final int setting_one_nor = 0x7f0200d8;
    public static final int setting_one_pressed = 0x7f0200d9;
    public static final int setting_one_selector = 0x7f0200da;
    public static final int setting_up_nor = 0x7f0200db;
    public static final int setting_up_pressed = 0x7f0200dc;
    public static final int setting_up_selector = 0x7f0200dd;
    public static final int shadow_left = 0x7f0200de;
    public static final int show_head_toast_bg = 0x7f0200df;
    public static final int sidebar_background = 0x7f0200e0;
    /**
     * Adding to an identifier does not reliably reach a related drawable. Here 0x7f0200e1 plus one
     * happens to land on the light variant, but button_backward_normal's 0x7f02010f plus one gives
     * 0x110, past every index used in this class.
     */
    public static final int spinner_ab_default_holo_dark_am = 0x7f0200e1;
    public static final int spinner_ab_default_holo_light_am = 0x7f0200e2;
    public static final int spot = 0x7f0200e3;
    public static final int tab_find_goods_find_truck = 0x7f0200e4;
    public static final int tab_find_goods_find_trucks_normal = 0x7f0200e5;
    public static final int tab_find_goods_find_trucks_pressed = 0x7f0200e6;
    public static final int tab_message_reminder = 0x7f0200e7;
    public static final int tab_message_reminder_normal = 0x7f0200e8;
    public static final int tab_message_reminder_pressed = 0x7f0200e9;
    public static final int tab_my_orders = 0x7f0200ea;
    public static final int tab_my_orders_normal = 0x7f0200eb;
    public static final int tab_my_orders_pressed = 0x7f0200ec;
    public static final int tab_nav_left_normal = 0x7f0200ed;
    public static final int tab_nav_left_selected = 0x7f0200ee;
    public static final int tab_nav_middle_normal = 0x7f0200ef;
    public static final int tab_nav_middle_selected = 0x7f0200f0;
    public static final int tab_nav_right_normal = 0x7f0200f1;
    public static final int tab_nav_right_selected = 0x7f0200f2;
    public static final int tab_personal_center = 0x7f0200f3;
    public static final int tab_personal_center_normal = 0x7f0200f4;
    public static final int tab_personal_center_pressed = 0x7f0200f5;
    public static final int tag_selected = 0x7f0200f6;
    public static final int tag_selected2 = 0x7f0200f7;
    public static final int text_indicator = 0x7f0200f8;
    public static final int text_selector = 0x7f0200f9;
    public static final int tgl_btn_close = 0x7f0200fa;
    public static final int tgl_btn_invisible = 0x7f0200fb;
    public static final int tgl_btn_open = 0x7f0200fc;
    public static final int tgl_btn_visible = 0x7f0200fd;
    public static final int tgl_visible = 0x7f0200fe;
    /**
     * Index 0xff (255) is the last that fits in one byte. The next field moves to 0x100 (256),
     * which still fits the 16-bit entry field, so the type byte stays 0x02.
     */
    public static final int tgl_voice_hint = 0x7f0200ff;
    public static final int title_button_selector = 0x7f020100;
    public static final int toast_alert_bg = 0x7f020101;
    public static final int toast_alert_btn_left_pressed = 0x7f020102;
    public static final int toast_alert_btn_right_pressed = 0x7f020103;
    public static final int toast_alert_btn_single_pressed = 0x7f020104;
    public static final int toast_trans_bg = 0x7f020105;
    public static final int upload_pictures_normal = 0x7f020106;
    public static final int upload_pictures_pressed = 0x7f020107;
    public static final int wheel_bg = 0x7f020108;
    public static final int wheel_bg_holo = 0x7f020109;
    /**
     * This is the last field in source order but not the highest index. 0x7f02010b gives 267,
     * while the four entries placed among the b and c names reach 271, so the indices in use span
     * 0 to 271.
     */
    public static final int wheel_val = 0x7f02010a;
    public static final int wheel_val_holo = 0x7f02010b;
}
