/*
 * Defines a flat table of named int constants that other code refers to by name. The class has no
 * logic and no mutable state, so no call order matters. Every value shares the high half 0x7f0a,
 * and only the low 16 bits differ. Fields are listed alphabetically by name, not by value, so
 * neighbouring lines seldom hold neighbouring numbers. The compiler copies such constants into
 * each class that reads them, so a changed value reaches a caller only after that caller is
 * recompiled too.
 */
package cn.velmeno.partner;

/**
 * The class is final and holds only static fields. It declares no constructor, so it gets the
 * implicit no-argument constructor, but an instance would carry no state. Callers read the fields
 * through the class name. Because the order is alphabetical, finding which name owns a given
 * number means searching the whole list rather than reading it in sequence.
 */
public final class R$id {
    /**
     * Each value splits into the fixed high half 0x7f0a and a low 16-bit index. Here the index is
     * 0x0161, which is 353, so the whole int is 2,131,361,792 + 353 = 2,131,362,145. The top byte
     * 0x7f is below 0x80, so the sign bit is clear and every value in this class is a positive
     * int.
     */
    public static final int action = 0x7f0a0161;
    /**
     * This is the highest value in the table. Its low half is 0x022a, which is 554, so the int is
     * 2,131,361,792 + 554 = 2,131,362,346. That is still about 16 million below Integer.MAX_VALUE,
     * so values can grow a long way past this before any sign flip. The low halves shown run from
     * 0x0000 up to this one.
     */
    public static final int action_settings = 0x7f0a022a;
    public static final int after_cooperation_times = 0x7f0a01b7;
    public static final int albums = 0x7f0a0206;
    public static final int arrow_from_end = 0x7f0a018a;
    public static final int arrow_right = 0x7f0a00b8;
    public static final int arrow_to_end = 0x7f0a0191;
    /**
     * The one-letter name stands as given. Its value 0x7f0a00a8 sits between tv_self_total
     * (0x00a7) and tv_carriage_total (0x00a9). This shows that numeric neighbours can be far apart
     * in the alphabetical listing.
     */
    public static final int b = 0x7f0a00a8;
    public static final int back = 0x7f0a016f;
    public static final int before_cooperation_times = 0x7f0a01b6;
    /**
     * Low halves 0x000b through 0x0011 run consecutively: both, disabled, manualOnly,
     * pullDownFromTop, pullFromEnd, pullFromStart, pullUpFromBottom. They continue with flip at
     * 0x0012 and rotate at 0x0013. The alphabetical listing scatters these names across the table
     * even though their numbers are contiguous.
     */
    public static final int both = 0x7f0a000b;
    public static final int bottom_bar = 0x7f0a0082;
    public static final int bottom_title_tv = 0x7f0a0111;
    /**
     * Each field is static final with a literal initializer, which makes it a constant expression.
     * It can therefore serve as a case label in a switch over an int. If two fields with the same
     * value were named in one switch, the compiler would reject the duplicate label. Names sharing
     * a prefix are not near each other in value: btn_backpress is 0x7f0a007f, while btn_backward
     * is 0x7f0a0042.
     */
    public static final int btn_backpress = 0x7f0a007f;
    public static final int btn_backward = 0x7f0a0042;
    public static final int btn_bunding = 0x7f0a003c;
    public static final int btn_bunding_resend = 0x7f0a003a;
    public static final int btn_cancel = 0x7f0a0046;
    public static final int btn_check = 0x7f0a0083;
    public static final int btn_collect_driver = 0x7f0a005c;
    public static final int btn_confirm = 0x7f0a0047;
    public static final int btn_contact_driver = 0x7f0a01c0;
    public static final int btn_dir = 0x7f0a0126;
    /**
     * The btn_divider and button_ values interleave in number rather than following name order.
     * Their low halves are button_left 0x020f, btn_divider1 0x0210, button_center 0x0211,
     * btn_divider2 0x0212 and button_right 0x0213. So each divider's value falls between the two
     * buttons around it.
     */
    public static final int btn_divider1 = 0x7f0a0210;
    public static final int btn_divider2 = 0x7f0a0212;
    /**
     * This has the lowest low half, 0x0000. It starts a run through 0x0005: btn_error_retry
     * 0x0001, tv_empty_desc 0x0002, iv_error 0x0003, tv_error_message 0x0004, iv_empty 0x0005. As
     * a whole int it is still 2,131,361,792, not zero, so a comparison with 0 never matches it.
     */
    public static final int btn_empty_retry = 0x7f0a0000;
    public static final int btn_error_retry = 0x7f0a0001;
    public static final int btn_finish = 0x7f0a00fe;
    public static final int btn_forward = 0x7f0a00ae;
    public static final int btn_login = 0x7f0a0089;
    public static final int btn_neg = 0x7f0a0224;
    public static final int btn_ok = 0x7f0a0081;
    public static final int btn_pic_ok = 0x7f0a004c;
    public static final int btn_pic_rechoose = 0x7f0a004a;
    public static final int btn_pos = 0x7f0a0226;
    public static final int btn_resend = 0x7f0a00fb;
    public static final int btn_save_common_lines = 0x7f0a002d;
    public static final int btn_submit = 0x7f0a0060;
    public static final int btn_submit_assess = 0x7f0a00ef;
    public static final int btn_view = 0x7f0a020e;
    public static final int button_center = 0x7f0a0211;
    public static final int button_left = 0x7f0a020f;
    public static final int button_right = 0x7f0a0213;
    public static final int cancel = 0x7f0a0207;
    public static final int cancelBtn = 0x7f0a0200;
    public static final int cbox_myAdr = 0x7f0a01f5;
    public static final int check = 0x7f0a016d;
    public static final int chk_selected = 0x7f0a01ef;
    public static final int chx_publish_buy_insurance = 0x7f0a01a3;
    public static final int chx_publish_give_back_bill = 0x7f0a01a4;
    public static final int chx_publish_need_carry = 0x7f0a01a5;
    public static final int contact_catalog = 0x7f0a01b4;
    public static final int container = 0x7f0a0048;
    public static final int count = 0x7f0a01af;
    public static final int country_lvcountry = 0x7f0a021c;
    public static final int cover = 0x7f0a01ad;
    /**
     * The day value 0x01fc does not sit next to year (0x01c6) or month (0x01c7). It belongs to a
     * later run: yearTitleTv 0x01f7, monthTitleTv 0x01f8, dayTitleTv 0x01f9, hourTitleTv 0x01fa,
     * minuteTitleTv 0x01fb, then day 0x01fc. Code that derives one of these values from another by
     * arithmetic would pick up the wrong field.
     */
    public static final int day = 0x7f0a01fc;
    public static final int dayTitleTv = 0x7f0a01f9;
    public static final int detail_toolbar = 0x7f0a004e;
    public static final int dialog = 0x7f0a0208;
    public static final int dialog_Group = 0x7f0a0222;
    public static final int dialog_marBottom = 0x7f0a0223;
    public static final int disabled = 0x7f0a000c;
    public static final int divider = 0x7f0a004b;
    public static final int dragView = 0x7f0a0065;
    public static final int edittxt_result = 0x7f0a0221;
    public static final int edt_area_details = 0x7f0a001c;
    public static final int edt_bunding_verification_code = 0x7f0a0039;
    /**
     * The password fields form one run from 0x0112 to 0x0116. The order is edt_current_password,
     * tglbtn_current_password, tglbtn_new_password, this field at 0x0115, then
     * tglbtn_confirm_new_password at 0x0116. Each edt_ value is followed, not always at once, by
     * its tglbtn_ counterpart. edt_new_password, however, lies elsewhere at 0x00fc, next to
     * tglbtn_password at 0x00fd.
     */
    public static final int edt_confirm_new_password = 0x7f0a0115;
    public static final int edt_contact_human_name = 0x7f0a001d;
    public static final int edt_contact_human_phone = 0x7f0a001e;
    public static final int edt_current_password = 0x7f0a0112;
    public static final int edt_email = 0x7f0a00b4;
    public static final int edt_fax = 0x7f0a00b3;
    public static final int edt_login_password = 0x7f0a0087;
    public static final int edt_login_phone_number = 0x7f0a0085;
    public static final int edt_my_offer = 0x7f0a00c3;
    public static final int edt_new_bunding_phone = 0x7f0a0038;
    public static final int edt_new_password = 0x7f0a00fc;
    public static final int edt_office_address_details = 0x7f0a00b9;
    public static final int edt_order_number = 0x7f0a0101;
    public static final int edt_other_truck_type = 0x7f0a0214;
    public static final int edt_phone_number = 0x7f0a00f9;
    public static final int edt_publish_goods_name = 0x7f0a019d;
    public static final int edt_publish_goods_volume = 0x7f0a01a1;
    public static final int edt_publish_goods_weight = 0x7f0a01a0;
    public static final int edt_publish_offer = 0x7f0a01a2;
    public static final int edt_publish_remark = 0x7f0a01a7;
    public static final int edt_search_driver = 0x7f0a00ff;
    public static final int edt_suggestion_feedback = 0x7f0a005e;
    public static final int edt_truck_other_assess = 0x7f0a00ee;
    public static final int edt_verification_code = 0x7f0a00fa;
    /**
     * Values with the fbtn_ prefix are spread widely: 0x00de here, 0x00d2 for fbtn_assign_driver,
     * 0x01c3 for fbtn_assign_order and 0x01f0 for fbtn_cancel_assign. No numeric range marks a
     * name prefix. Code cannot test membership in a prefix group by comparing against bounds; it
     * has to name each field.
     */
    public static final int fbtn_assess_driver = 0x7f0a00de;
    public static final int fbtn_assign_driver = 0x7f0a00d2;
    public static final int fbtn_assign_order = 0x7f0a01c3;
    public static final int fbtn_cancel_assign = 0x7f0a01f0;
    public static final int fbtn_collect_driver = 0x7f0a00eb;
    public static final int fbtn_contact_driver = 0x7f0a01b8;
    public static final int fbtn_contact_shipper = 0x7f0a00c6;
    public static final int fbtn_enter_following = 0x7f0a00d3;
    public static final int fbtn_orderStatus = 0x7f0a01dd;
    public static final int fbtn_publish_submit = 0x7f0a01ac;
    public static final int fbtn_reassign_driver = 0x7f0a00e5;
    public static final int fbtn_save_edit = 0x7f0a005d;
    public static final int fbtn_submit_my_offer = 0x7f0a00c4;
    public static final int fbtn_to_check = 0x7f0a00e7;
    public static final int fbtn_update_and_publish = 0x7f0a00e3;
    public static final int fbtn_update_publish = 0x7f0a00dc;
    public static final int feature = 0x7f0a0119;
    public static final int finish_btn = 0x7f0a0014;
    public static final int fl_inner = 0x7f0a0215;
    public static final int flip = 0x7f0a0012;
    public static final int flyt_assign_driver_content = 0x7f0a0036;
    public static final int flyt_driver_information = 0x7f0a005b;
    public static final int flyt_find_goods_find_trucks_content = 0x7f0a0123;
    public static final int flyt_my_achievement = 0x7f0a00ac;
    public static final int flyt_my_orders_content = 0x7f0a013b;
    public static final int footer_panel = 0x7f0a0125;
    public static final int grid = 0x7f0a007c;
    public static final int gridview = 0x7f0a0008;
    public static final int gv_exception_photos = 0x7f0a00da;
    public static final int gv_goods_photos = 0x7f0a0185;
    public static final int gv_goods_type = 0x7f0a0103;
    public static final int gv_sign_photos = 0x7f0a00c8;
    public static final int gv_truck_type = 0x7f0a0104;
    public static final int hourTitleTv = 0x7f0a01fa;
    public static final int ic_arrow = 0x7f0a010b;
    public static final int ic_change_bundling_phone_arrow = 0x7f0a0109;
    public static final int id_clipImageLayout = 0x7f0a0044;
    public static final int id_login_root = 0x7f0a0084;
    public static final int id_viewpager = 0x7f0a008d;
    public static final int ignore = 0x7f0a011a;
    public static final int image = 0x7f0a0165;
    public static final int image_ddr_checked = 0x7f0a016a;
    public static final int image_ddr_icon = 0x7f0a0167;
    public static final int image_grid = 0x7f0a016b;
    public static final int image_mark = 0x7f0a016c;
    public static final int image_selected_bg = 0x7f0a01b1;
    public static final int imagezoomdialog_progress = 0x7f0a0203;
    public static final int imagezoomdialog_view_switcher = 0x7f0a0202;
    public static final int img_line = 0x7f0a0225;
    /**
     * From 0x006b the values cycle in steps of four. For example, img_position01 is 0x006b,
     * text_arrive_send_adr_time is 0x006c, tv_arrive_send_adr_time is 0x006d and img_vLineDashed01
     * is 0x006e. Then img_position02 starts the next cycle at 0x006f. The img_position fields
     * therefore sit at 0x6b, 0x6f, 0x73 and 0x77, each 4 apart. The last cycle has no dashed entry
     * and ends at tv_arrive_complete_time, 0x0079.
     */
    public static final int img_position01 = 0x7f0a006b;
    public static final int img_position02 = 0x7f0a006f;
    public static final int img_position03 = 0x7f0a0073;
    public static final int img_position04 = 0x7f0a0077;
    public static final int img_vLineDashed01 = 0x7f0a006e;
    public static final int img_vLineDashed02 = 0x7f0a0072;
    public static final int img_vLineDashed03 = 0x7f0a0076;
    public static final int include_assigned_driver = 0x7f0a01ab;
    public static final int include_titlebar = 0x7f0a0061;
    public static final int include_top_tips = 0x7f0a0032;
    public static final int indicator = 0x7f0a005a;
    public static final int infoRowContainer = 0x7f0a01b5;
    public static final int info_layout = 0x7f0a01ae;
    public static final int item_grid_image = 0x7f0a01b3;
    public static final int iv_arrow_down_round = 0x7f0a0069;
    public static final int iv_arrows_right = 0x7f0a01eb;
    public static final int iv_carriage = 0x7f0a01d4;
    public static final int iv_certificate_driver = 0x7f0a0051;
    public static final int iv_cl_arrow1 = 0x7f0a0022;
    public static final int iv_cl_arrow2 = 0x7f0a0025;
    public static final int iv_cl_arrow3 = 0x7f0a0028;
    public static final int iv_cl_arrow4 = 0x7f0a002b;
    public static final int iv_date_add = 0x7f0a00a3;
    public static final int iv_date_minus = 0x7f0a00a1;
    public static final int iv_driver_head = 0x7f0a00e6;
    public static final int iv_driver_license_photo = 0x7f0a0155;
    public static final int iv_driver_mainpage_head_portrait = 0x7f0a004f;
    public static final int iv_empty = 0x7f0a0005;
    public static final int iv_error = 0x7f0a0003;
    public static final int iv_human_truck_photo = 0x7f0a015b;
    public static final int iv_id_card_photo = 0x7f0a0153;
    public static final int iv_menu_enter = 0x7f0a0053;
    public static final int iv_message_exception = 0x7f0a0133;
    public static final int iv_message_order = 0x7f0a012e;
    public static final int iv_message_system = 0x7f0a0129;
    public static final int iv_message_type = 0x7f0a01e4;
    public static final int iv_operation_certificate_photo = 0x7f0a0159;
    public static final int iv_password_delete = 0x7f0a0088;
    public static final int iv_personal_center_head_portrait = 0x7f0a0141;
    public static final int iv_phone_delete = 0x7f0a0086;
    public static final int iv_pic = 0x7f0a011f;
    public static final int iv_registration_photo = 0x7f0a0157;
    public static final int iv_show = 0x7f0a004d;
    public static final int iv_status_change_tips = 0x7f0a0099;
    public static final int iv_tab_find_goods_find_truck = 0x7f0a0091;
    public static final int iv_tab_message_reminder = 0x7f0a0097;
    public static final int iv_tab_my_orders = 0x7f0a0094;
    public static final int iv_tab_personal_center = 0x7f0a009b;
    public static final int iv_thumb = 0x7f0a0162;
    public static final int iv_thumb_check = 0x7f0a0164;
    public static final int lLayout_bg = 0x7f0a021e;
    public static final int lLayout_broker = 0x7f0a01be;
    public static final int layout_addview = 0x7f0a020b;
    public static final int layout_foot = 0x7f0a007b;
    public static final int layout_image_icon = 0x7f0a0166;
    public static final int layout_title = 0x7f0a007a;
    public static final int layout_titlebar = 0x7f0a00ad;
    public static final int line = 0x7f0a0205;
    public static final int listitem_new_unreceived_orders_key = 0x7f0a00cc;
    public static final int listitem_new_unreceived_orders_key_a = 0x7f0a017d;
    public static final int listitem_new_unreceived_orders_key_driver = 0x7f0a00d0;
    public static final int listitem_photo = 0x7f0a01f1;
    public static final int listitem_td_description = 0x7f0a01e0;
    public static final int llyt_assign_driver = 0x7f0a01cc;
    public static final int llyt_end = 0x7f0a01ed;
    /**
     * llyt_line_1 through llyt_line_5 take consecutive low halves from 0x00ba to 0x00be, so
     * llyt_line_n equals 0x7f0a00b9 + n. The next values are school_friend_member_search_input
     * (0x00bf), lv_my_truck_team (0x00c0), tv_my_truck_team_dialog (0x00c1) and
     * sidebar_my_truck_team (0x00c2).
     */
    public static final int llyt_line_1 = 0x7f0a00ba;
    public static final int llyt_line_2 = 0x7f0a00bb;
    public static final int llyt_line_3 = 0x7f0a00bc;
    public static final int llyt_line_4 = 0x7f0a00bd;
    public static final int llyt_line_5 = 0x7f0a00be;
    public static final int llyt_mo_top_navigation_bar = 0x7f0a002e;
    public static final int llyt_my_achievement = 0x7f0a0147;
    public static final int llyt_my_address = 0x7f0a0145;
    public static final int llyt_my_assesses = 0x7f0a0143;
    public static final int llyt_my_truck_team = 0x7f0a0146;
    public static final int llyt_root_publish_order = 0x7f0a00f8;
    public static final int llyt_start = 0x7f0a01ec;
    public static final int loading_layout = 0x7f0a0030;
    public static final int loading_view = 0x7f0a011e;
    public static final int lv_assess_records = 0x7f0a00af;
    public static final int lv_city_select_city = 0x7f0a0041;
    public static final int lv_dialog = 0x7f0a0172;
    public static final int lv_my_truck_team = 0x7f0a00c0;
    public static final int lv_usually_lines = 0x7f0a015d;
    public static final int mainLayout = 0x7f0a008c;
    public static final int main_bottom = 0x7f0a008f;
    public static final int manualOnly = 0x7f0a000d;
    public static final int mapview_order_following = 0x7f0a0064;
    public static final int message = 0x7f0a020c;
    public static final int minuteTitleTv = 0x7f0a01fb;
    public static final int month = 0x7f0a01c7;
    public static final int monthTitleTv = 0x7f0a01f8;
    public static final int msg_btn_divider = 0x7f0a020d;
    public static final int my_judges_judge_rlyt = 0x7f0a00c9;
    public static final int name = 0x7f0a0063;
    /**
     * The four notification_ values run from 0x01b9 to 0x01bc. Their order is large_icon, title,
     * text, small_icon, which differs from their alphabetical order. Any code that assumes
     * small_icon comes right after large_icon would be off by three.
     */
    public static final int notification_large_icon = 0x7f0a01b9;
    public static final int notification_small_icon = 0x7f0a01bc;
    public static final int notification_text = 0x7f0a01bb;
    public static final int notification_title = 0x7f0a01ba;
    public static final int okBtn = 0x7f0a0201;
    public static final int only_wifi = 0x7f0a011c;
    public static final int pager = 0x7f0a00f0;
    public static final int personal_center_contact_us = 0x7f0a014c;
    public static final int photo_bt_del = 0x7f0a0019;
    public static final int photo_bt_exit = 0x7f0a0018;
    public static final int photo_preview_dock = 0x7f0a0049;
    public static final int photo_relativeLayout = 0x7f0a0017;
    public static final int photograph = 0x7f0a0204;
    public static final int preview = 0x7f0a00f2;
    public static final int progress = 0x7f0a021a;
    public static final int progressbar = 0x7f0a0228;
    public static final int pullDownFromTop = 0x7f0a000e;
    public static final int pullFromEnd = 0x7f0a000f;
    public static final int pullFromStart = 0x7f0a0010;
    public static final int pullUpFromBottom = 0x7f0a0011;
    public static final int pull_refresh_list_find_goods = 0x7f0a0120;
    public static final int pull_refresh_list_find_truck = 0x7f0a0124;
    public static final int pull_refresh_list_message_exception = 0x7f0a009d;
    public static final int pull_refresh_list_message_order = 0x7f0a009e;
    public static final int pull_refresh_list_message_reminder = 0x7f0a0127;
    public static final int pull_refresh_list_message_system = 0x7f0a009f;
    public static final int pull_refresh_list_more_quote_driver = 0x7f0a00a0;
    public static final int pull_refresh_list_my_addresses = 0x7f0a0031;
    public static final int pull_refresh_list_my_orders_arrival = 0x7f0a013c;
    public static final int pull_refresh_list_my_orders_done = 0x7f0a013d;
    public static final int pull_refresh_list_my_orders_in_exception = 0x7f0a013e;
    public static final int pull_refresh_list_my_orders_invalid = 0x7f0a013f;
    public static final int pull_refresh_list_my_truck_team = 0x7f0a00e2;
    public static final int pull_refresh_list_other_carriage = 0x7f0a0140;
    public static final int pull_refresh_list_recommended_driver = 0x7f0a0033;
    public static final int pull_refresh_list_search_order = 0x7f0a0102;
    public static final int pull_refresh_list_self_carriage = 0x7f0a014d;
    public static final int pull_refresh_list_user_assess = 0x7f0a015c;
    /**
     * The pull_to_refresh_ fields run image 0x0216, progress 0x0217, text 0x0218, sub_text 0x0219.
     * The plain names progress at 0x021a and text at 0x021b follow straight after. So text and
     * pull_to_refresh_text are distinct constants, 3 apart, despite the shared word.
     */
    public static final int pull_to_refresh_image = 0x7f0a0216;
    public static final int pull_to_refresh_progress = 0x7f0a0217;
    public static final int pull_to_refresh_sub_text = 0x7f0a0219;
    public static final int pull_to_refresh_text = 0x7f0a0218;
    public static final int rLayout_r = 0x7f0a01c1;
    public static final int ratBar_assess_score = 0x7f0a01cb;
    public static final int ratBar_comprehensive_score = 0x7f0a00cb;
    public static final int ratBar_comprehensive_score_driver = 0x7f0a00cf;
    public static final int ratBar_on_time = 0x7f0a00ed;
    public static final int ratBar_overall_evaluation = 0x7f0a00e8;
    public static final int ratBar_transportation_quality = 0x7f0a00ec;
    public static final int rg = 0x7f0a0056;
    public static final int rl_botom = 0x7f0a0045;
    public static final int rlyt_about_us = 0x7f0a010d;
    public static final int rlyt_change_bundling_phone = 0x7f0a0108;
    public static final int rlyt_check_upgrade = 0x7f0a010a;
    public static final int rlyt_contact_phone = 0x7f0a0052;
    public static final int rlyt_contact_us = 0x7f0a014b;
    public static final int rlyt_driver_license_photo = 0x7f0a0154;
    public static final int rlyt_human_truck_photo = 0x7f0a015a;
    /**
     * The photo rows pair each rlyt_ value with the iv_ value right after it. For example,
     * rlyt_id_card_photo 0x0152 pairs with iv_id_card_photo 0x0153, and rlyt_driver_license_photo
     * 0x0154 with iv_driver_license_photo 0x0155. The pattern continues through registration,
     * operation_certificate and human_truck, ending at 0x015b. Inside this run, each iv_ value is
     * its row's value plus one.
     */
    public static final int rlyt_id_card_photo = 0x7f0a0152;
    public static final int rlyt_message_exception = 0x7f0a0132;
    public static final int rlyt_message_order = 0x7f0a012d;
    /**
     * Each message kind uses five consecutive values in the order rlyt_, iv_, tv_, time, content.
     * system runs from 0x0128 to 0x012c, order from 0x012d to 0x0131 and exception from 0x0132 to
     * 0x0136. So corresponding fields differ by 5 between kinds; for example, tv_message_order
     * 0x012f minus tv_message_system 0x012a is 5.
     */
    public static final int rlyt_message_system = 0x7f0a0128;
    public static final int rlyt_my_info = 0x7f0a0148;
    public static final int rlyt_operation_certificate_photo = 0x7f0a0158;
    public static final int rlyt_pc_overall_evaluation = 0x7f0a00a5;
    public static final int rlyt_province_city_area = 0x7f0a00b5;
    public static final int rlyt_publish_arrive_date = 0x7f0a019b;
    public static final int rlyt_publish_assigned_driver = 0x7f0a01a9;
    /**
     * Two mirrored runs of seven values start here. The delivery run is 0x0187 through 0x018d:
     * this field, view_blue, text_from, arrow_from_end, tv_from_name, tv_from_phone,
     * tv_from_address. The receiver run is 0x018e through 0x0194 in the same positions. Each to
     * field is its from partner plus 7; for example, tv_to_name 0x0192 minus tv_from_name 0x018b
     * is 7.
     */
    public static final int rlyt_publish_delivery_address = 0x7f0a0187;
    public static final int rlyt_publish_goods_type = 0x7f0a019e;
    public static final int rlyt_publish_load_time = 0x7f0a0195;
    public static final int rlyt_publish_need_truck_length = 0x7f0a0199;
    public static final int rlyt_publish_need_truck_type = 0x7f0a0197;
    public static final int rlyt_publish_receiver_address = 0x7f0a018e;
    public static final int rlyt_registration_photo = 0x7f0a0156;
    public static final int rlyt_suggestion_feedback = 0x7f0a014a;
    public static final int rlyt_system_settings = 0x7f0a0149;
    /**
     * The tab fields run from 0x0090 as rlyt_, iv_, tv_ triples: find_goods_find_truck 0x90 to
     * 0x92, my_orders 0x93 to 0x95 and message_reminder 0x96 to 0x98. Next, iv_status_change_tips
     * takes 0x0099, and personal_center follows at 0x9a to 0x9c. That extra entry breaks the
     * stride of three, so the fourth tab's values cannot be found as the first tab's plus 9.
     */
    public static final int rlyt_tab_find_goods_find_truck = 0x7f0a0090;
    public static final int rlyt_tab_message_reminder = 0x7f0a0096;
    public static final int rlyt_tab_my_orders = 0x7f0a0093;
    public static final int rlyt_tab_personal_center = 0x7f0a009a;
    public static final int rlyt_update_password = 0x7f0a0107;
    public static final int rlyt_user_agreement = 0x7f0a010e;
    public static final int rlyt_voice_hint = 0x7f0a0105;
    public static final int root_layout_recommended_driver = 0x7f0a01bd;
    public static final int root_listitem_carriage_transaction_records = 0x7f0a01ce;
    public static final int root_listitem_message = 0x7f0a01e3;
    public static final int root_listitem_my_address_info2 = 0x7f0a01ee;
    public static final int root_listitem_self_transaction_records = 0x7f0a01f6;
    public static final int rotate = 0x7f0a0013;
    public static final int rotateloading = 0x7f0a011d;
    public static final int school_friend_member_search_input = 0x7f0a00bf;
    public static final int scrollView_publish_order = 0x7f0a0186;
    public static final int scrollview = 0x7f0a000a;
    public static final int sectionTextView = 0x7f0a01e1;
    public static final int select_on = 0x7f0a00f5;
    public static final int select_original1 = 0x7f0a00f3;
    public static final int selected_tag = 0x7f0a01b2;
    public static final int send = 0x7f0a0171;
    public static final int sidebar_my_truck_team = 0x7f0a00c2;
    public static final int sidrbar = 0x7f0a021d;
    public static final int size = 0x7f0a01c9;
    /**
     * slidable_panel is 0x0006 and slidable_content is 0x0007, so the panel comes first by number
     * even though it comes second by name. The run continues with gridview 0x0008, webview 0x0009
     * and scrollview 0x000a, just before both at 0x000b.
     */
    public static final int slidable_content = 0x7f0a0007;
    public static final int slidable_panel = 0x7f0a0006;
    public static final int sliding_content = 0x7f0a0066;
    public static final int sliding_layout = 0x7f0a0062;
    public static final int sp = 0x7f0a0170;
    public static final int sp2 = 0x7f0a00f1;
    public static final int str_overall_evaluation = 0x7f0a00a6;
    public static final int text = 0x7f0a021b;
    public static final int text_ar_comprehensive_score = 0x7f0a00ca;
    public static final int text_ar_comprehensive_score_driver = 0x7f0a00ce;
    public static final int text_arrive_complete_time = 0x7f0a0078;
    public static final int text_arrive_rec_adr_time = 0x7f0a0074;
    public static final int text_arrive_send_adr_time = 0x7f0a006c;
    public static final int text_bill_tips = 0x7f0a01a6;
    public static final int text_comprehensive_score = 0x7f0a015e;
    public static final int text_current_location = 0x7f0a00d8;
    public static final int text_ddr_file_conut = 0x7f0a0169;
    public static final int text_ddr_name = 0x7f0a0168;
    public static final int text_drivers_in_total = 0x7f0a00df;
    public static final int text_exception_details = 0x7f0a00d6;
    public static final int text_folder = 0x7f0a016e;
    public static final int text_from = 0x7f0a0189;
    public static final int text_go_time = 0x7f0a0070;
    public static final int text_info = 0x7f0a00f4;
    public static final int text_priceHint = 0x7f0a01c2;
    public static final int text_province_city_area = 0x7f0a00b6;
    public static final int text_to = 0x7f0a0190;
    public static final int text_truck_plate = 0x7f0a00e9;
    public static final int tglbtn_confirm_new_password = 0x7f0a0116;
    public static final int tglbtn_current_password = 0x7f0a0113;
    public static final int tglbtn_new_password = 0x7f0a0114;
    public static final int tglbtn_password = 0x7f0a00fd;
    public static final int tglbtn_voice_hint = 0x7f0a0106;
    public static final int thumb_check_panel = 0x7f0a0163;
    public static final int timePicker1 = 0x7f0a01c5;
    public static final int title = 0x7f0a0118;
    public static final int title_bar = 0x7f0a0015;
    public static final int title_msg_divider = 0x7f0a020a;
    public static final int titlebar = 0x7f0a0209;
    public static final int top_bar = 0x7f0a007e;
    public static final int tv = 0x7f0a0067;
    public static final int tv_address_details = 0x7f0a01ea;
    public static final int tv_adrDetails = 0x7f0a01f4;
    public static final int tv_adrLinkMobile = 0x7f0a01f3;
    public static final int tv_adrLinkName = 0x7f0a01f2;
    public static final int tv_agent_name = 0x7f0a0142;
    public static final int tv_arrival = 0x7f0a0139;
    public static final int tv_arrive_complete_time = 0x7f0a0079;
    public static final int tv_arrive_rec_adr_time = 0x7f0a0075;
    public static final int tv_arrive_send_adr_time = 0x7f0a006d;
    public static final int tv_assess_content = 0x7f0a00cd;
    public static final int tv_assess_time = 0x7f0a01ca;
    public static final int tv_average_score = 0x7f0a015f;
    public static final int tv_camera = 0x7f0a0229;
    public static final int tv_cancel_time = 0x7f0a00db;
    public static final int tv_carriage_total = 0x7f0a00a9;
    public static final int tv_city_area = 0x7f0a001b;
    /**
     * The city selection values are consecutive: tv_city_select_province 0x003d, this one 0x003e,
     * tv_city_select_district 0x003f, view_city_select_indicator 0x0040, lv_city_select_city
     * 0x0041. tv_city_select_city_item is far off, at 0x01b0.
     */
    public static final int tv_city_select_city = 0x7f0a003e;
    public static final int tv_city_select_city_item = 0x7f0a01b0;
    public static final int tv_city_select_district = 0x7f0a003f;
    public static final int tv_city_select_province = 0x7f0a003d;
    /**
     * From 0x001f to 0x002d the values interleave across three name families. The order is from1,
     * to1, from2, arrow1, to2, from3, arrow2, to3 and so on, up to to5 at 0x002c, with
     * btn_save_common_lines at 0x002d. There are five from and to fields but only four arrows.
     * Each arrow n sits at 0x0022 + 3(n - 1); for example, arrow4 = 0x0022 + 9 = 0x002b.
     */
    public static final int tv_cl_from1 = 0x7f0a001f;
    public static final int tv_cl_from2 = 0x7f0a0021;
    public static final int tv_cl_from3 = 0x7f0a0024;
    public static final int tv_cl_from4 = 0x7f0a0027;
    public static final int tv_cl_from5 = 0x7f0a002a;
    public static final int tv_cl_to1 = 0x7f0a0020;
    public static final int tv_cl_to2 = 0x7f0a0023;
    public static final int tv_cl_to3 = 0x7f0a0026;
    public static final int tv_cl_to4 = 0x7f0a0029;
    public static final int tv_cl_to5 = 0x7f0a002c;
    public static final int tv_commission = 0x7f0a01d1;
    public static final int tv_contact_driver = 0x7f0a01cd;
    public static final int tv_contact_phone = 0x7f0a0054;
    public static final int tv_cooperation_times = 0x7f0a0055;
    public static final int tv_current_location = 0x7f0a0068;
    public static final int tv_current_phone = 0x7f0a0037;
    public static final int tv_current_version_code = 0x7f0a010c;
    public static final int tv_date = 0x7f0a00a2;
    public static final int tv_dealed = 0x7f0a0137;
    public static final int tv_delivery = 0x7f0a00d4;
    public static final int tv_driver_assess_content = 0x7f0a00d1;
    public static final int tv_driver_name = 0x7f0a0050;
    public static final int tv_empty_desc = 0x7f0a0002;
    /**
     * A run from 0x0173 to 0x0184 holds an order listing's fields in one sequence. It covers
     * tv_order_number and tv_order_time, then the start and end names and phones, the load and
     * unload times, and listitem_new_unreceived_orders_key_a at 0x017d. It ends with the goods
     * fields, tv_order_price at 0x0183 and tv_remark at 0x0184.
     */
    public static final int tv_end_linkmobile = 0x7f0a017a;
    public static final int tv_end_linkname = 0x7f0a0179;
    public static final int tv_error = 0x7f0a006a;
    public static final int tv_error_message = 0x7f0a0004;
    public static final int tv_exception = 0x7f0a0138;
    public static final int tv_exception_details = 0x7f0a00d7;
    public static final int tv_exception_remark = 0x7f0a00d9;
    public static final int tv_find_goods = 0x7f0a0121;
    public static final int tv_find_truck = 0x7f0a0122;
    public static final int tv_finish_time = 0x7f0a00c7;
    public static final int tv_forget_password = 0x7f0a008b;
    public static final int tv_from = 0x7f0a01d2;
    public static final int tv_from_address = 0x7f0a018d;
    public static final int tv_from_name = 0x7f0a018b;
    public static final int tv_from_phone = 0x7f0a018c;
    public static final int tv_go_time = 0x7f0a0071;
    public static final int tv_goodsEnd = 0x7f0a01d8;
    public static final int tv_goodsInfo = 0x7f0a01d9;
    public static final int tv_goodsName = 0x7f0a01da;
    /**
     * tv_goodsStart (0x01d7) and tv_goods_start (0x0175) differ only in casing and an underscore,
     * but they are separate constants with different values. Using one in place of the other
     * compiles without complaint, yet refers to a different number.
     */
    public static final int tv_goodsStart = 0x7f0a01d7;
    public static final int tv_goodsVolume = 0x7f0a01dc;
    public static final int tv_goodsWeight = 0x7f0a01db;
    public static final int tv_goods_end = 0x7f0a0178;
    public static final int tv_goods_name = 0x7f0a017f;
    public static final int tv_goods_start = 0x7f0a0175;
    public static final int tv_goods_type = 0x7f0a0180;
    public static final int tv_goods_type_name = 0x7f0a01e2;
    public static final int tv_goods_volume = 0x7f0a0182;
    public static final int tv_goods_weight = 0x7f0a0181;
    public static final int tv_how_to_become_partner = 0x7f0a008a;
    public static final int tv_id_card = 0x7f0a00b1;
    public static final int tv_income = 0x7f0a00a4;
    public static final int tv_invalid = 0x7f0a013a;
    public static final int tv_linkman = 0x7f0a01e8;
    public static final int tv_loadup_time = 0x7f0a017b;
    public static final int tv_logout = 0x7f0a010f;
    public static final int tv_message_content = 0x7f0a01e7;
    public static final int tv_message_exception = 0x7f0a0134;
    public static final int tv_message_exception_content = 0x7f0a0136;
    public static final int tv_message_exception_time = 0x7f0a0135;
    public static final int tv_message_order = 0x7f0a012f;
    public static final int tv_message_order_content = 0x7f0a0131;
    public static final int tv_message_order_time = 0x7f0a0130;
    public static final int tv_message_system = 0x7f0a012a;
    public static final int tv_message_system_content = 0x7f0a012c;
    public static final int tv_message_system_time = 0x7f0a012b;
    public static final int tv_message_time = 0x7f0a01e6;
    public static final int tv_message_type = 0x7f0a01e5;
    public static final int tv_mo_orders_ended = 0x7f0a002f;
    public static final int tv_more = 0x7f0a00e1;
    public static final int tv_my_offer = 0x7f0a00c5;
    public static final int tv_my_truck_team = 0x7f0a0034;
    public static final int tv_my_truck_team_dialog = 0x7f0a00c1;
    public static final int tv_need_truck_type = 0x7f0a017e;
    public static final int tv_offer_count = 0x7f0a00e0;
    public static final int tv_orderNum = 0x7f0a01d5;
    public static final int tv_orderStatus = 0x7f0a01d6;
    public static final int tv_orderTime = 0x7f0a01df;
    public static final int tv_orderTimeHint = 0x7f0a01de;
    public static final int tv_order_number = 0x7f0a0173;
    public static final int tv_order_price = 0x7f0a0183;
    public static final int tv_order_time = 0x7f0a0174;
    public static final int tv_other_carriage = 0x7f0a00aa;
    public static final int tv_phone = 0x7f0a01e9;
    public static final int tv_phone_number = 0x7f0a00b2;
    public static final int tv_plate = 0x7f0a014f;
    public static final int tv_price = 0x7f0a01c4;
    public static final int tv_progress = 0x7f0a0227;
    public static final int tv_province_city_area = 0x7f0a00b7;
    public static final int tv_province_select_from_province = 0x7f0a00f6;
    public static final int tv_province_select_to_province = 0x7f0a00f7;
    /**
     * The publish form spans the unbroken run 0x0195 to 0x01ac. It starts at
     * rlyt_publish_load_time and ends at fbtn_publish_submit. Every rlyt_publish_ entry for
     * load_time, need_truck_type, need_truck_length, arrive_date, goods_type and assigned_driver
     * is followed directly by its tv_publish_ partner. For example, rlyt_publish_arrive_date is
     * 0x019b and this field is 0x019c.
     */
    public static final int tv_publish_arrive_date = 0x7f0a019c;
    public static final int tv_publish_assigned_driver = 0x7f0a01aa;
    public static final int tv_publish_goods_type = 0x7f0a019f;
    public static final int tv_publish_load_time = 0x7f0a0196;
    public static final int tv_publish_need_truck_length = 0x7f0a019a;
    public static final int tv_publish_need_truck_type = 0x7f0a0198;
    public static final int tv_publish_remark_count = 0x7f0a01a8;
    public static final int tv_push_tips = 0x7f0a01c8;
    public static final int tv_put_order_into_square = 0x7f0a00e4;
    public static final int tv_real_name = 0x7f0a00b0;
    public static final int tv_recommended_driver = 0x7f0a0035;
    public static final int tv_records_number = 0x7f0a0160;
    public static final int tv_remark = 0x7f0a0184;
    public static final int tv_score = 0x7f0a0144;
    public static final int tv_search = 0x7f0a0100;
    public static final int tv_self_carriage = 0x7f0a00ab;
    public static final int tv_self_total = 0x7f0a00a7;
    public static final int tv_show_status = 0x7f0a00dd;
    public static final int tv_start_linkmobile = 0x7f0a0177;
    public static final int tv_start_linkname = 0x7f0a0176;
    public static final int tv_tab_find_goods_find_truck = 0x7f0a0092;
    public static final int tv_tab_message_reminder = 0x7f0a0098;
    public static final int tv_tab_my_orders = 0x7f0a0095;
    public static final int tv_tab_personal_center = 0x7f0a009c;
    public static final int tv_time = 0x7f0a01cf;
    public static final int tv_time_to_load = 0x7f0a00d5;
    public static final int tv_title = 0x7f0a0043;
    public static final int tv_title_count = 0x7f0a0080;
    public static final int tv_to = 0x7f0a01d3;
    public static final int tv_to_address = 0x7f0a0194;
    public static final int tv_to_name = 0x7f0a0192;
    public static final int tv_to_phone = 0x7f0a0193;
    public static final int tv_truck_info = 0x7f0a0057;
    public static final int tv_truck_plate = 0x7f0a00ea;
    public static final int tv_truck_type = 0x7f0a014e;
    public static final int tv_turnover = 0x7f0a01d0;
    public static final int tv_unload_time = 0x7f0a017c;
    public static final int tv_user_assess = 0x7f0a0059;
    public static final int tv_usually_lines = 0x7f0a0058;
    public static final int tv_voice_verification_code = 0x7f0a003b;
    public static final int tv_volume = 0x7f0a0151;
    public static final int tv_weight = 0x7f0a0150;
    /**
     * This value, 0x005f, sits between edt_suggestion_feedback (0x005e) and btn_submit (0x0060).
     * Numerically adjacent names here are spread across the e, t and b sections of the
     * alphabetical list.
     */
    public static final int tv_words_counter = 0x7f0a005f;
    public static final int txt_msg = 0x7f0a0220;
    public static final int txt_title = 0x7f0a021f;
    public static final int update = 0x7f0a011b;
    public static final int view_blue = 0x7f0a0188;
    public static final int view_city_select_indicator = 0x7f0a0040;
    public static final int view_mask = 0x7f0a007d;
    public static final int view_orange = 0x7f0a018f;
    public static final int view_temp = 0x7f0a008e;
    public static final int view_vertical = 0x7f0a01bf;
    public static final int viewer = 0x7f0a0110;
    public static final int viewpager = 0x7f0a0016;
    public static final int webview = 0x7f0a0009;
    /**
     * whv_hour, whv_minute and whv_second take 0x01fd, 0x01fe and 0x01ff. They close the run that
     * starts at yearTitleTv, 0x01f7. The following values are cancelBtn (0x0200) and okBtn
     * (0x0201).
     */
    public static final int whv_hour = 0x7f0a01fd;
    public static final int whv_minute = 0x7f0a01fe;
    public static final int whv_second = 0x7f0a01ff;
    public static final int wv_about_us = 0x7f0a001a;
    public static final int wv_user_agreement = 0x7f0a0117;
    public static final int year = 0x7f0a01c6;
    /**
     * This is the last field by name but not by value. Its low half, 0x01f7, is below the table's
     * maximum of 0x022a held by action_settings. A scan for the highest value therefore has to
     * check every field rather than take the final one.
     */
    public static final int yearTitleTv = 0x7f0a01f7;
}
