/*
 * Maps layout resource names to the int identifiers that layout inflation takes, such as
 * Activity.setContentView(int) or LayoutInflater.inflate(int, ViewGroup); nothing here runs. The
 * values share the 0x7f package byte with the drawable constants but carry 0x03 in the type byte.
 * A layout identifier and a drawable identifier therefore never hold the same int, even when their
 * low 16 bits match. Entry indices rise by one per field in source order, from 0x0000 to 0x00a6.
 */
package cn.velmeno.partner;

/**
 * Only static final int constants live here. Java copies each constant-expression value into the
 * classes that read it, so those classes keep an old number until they are rebuilt.
 */
public final class R$layout {
    /**
     * This is entry index 0. 0x7f030000 is 2130903040 in decimal, which is 65536 above the
     * drawable class's first value 0x7f020000: exactly one step in the type byte.
     */
    public static final int act_image_choose = 0x7f030000;
    public static final int act_zoom = 0x7f030001;
    public static final int activity_about_us = 0x7f030002;
    public static final int activity_add_address = 0x7f030003;
    public static final int activity_add_lines = 0x7f030004;
    public static final int activity_add_or_select_address = 0x7f030005;
    public static final int activity_assigned_driver = 0x7f030006;
    public static final int activity_assigned_driver_beta = 0x7f030007;
    public static final int activity_change_bundling_phone = 0x7f030008;
    public static final int activity_city_selector = 0x7f030009;
    public static final int activity_clipimage = 0x7f03000a;
    public static final int activity_crop = 0x7f03000b;
    public static final int activity_crop2 = 0x7f03000c;
    public static final int activity_driver_details = 0x7f03000d;
    public static final int activity_edit_address = 0x7f03000e;
    public static final int activity_feedback = 0x7f03000f;
    public static final int activity_following = 0x7f030010;
    public static final int activity_image_main = 0x7f030011;
    public static final int activity_image_pre = 0x7f030012;
    public static final int activity_images_grid = 0x7f030013;
    public static final int activity_login = 0x7f030014;
    /**
     * Inflating by an identifier builds a new view hierarchy on each call. The int carries no
     * state, so calling setContentView twice with 0x7f030015 (index 21) inflates twice rather than
     * reusing views.
     */
    public static final int activity_main = 0x7f030015;
    public static final int activity_message_exception = 0x7f030016;
    public static final int activity_message_order = 0x7f030017;
    public static final int activity_message_system = 0x7f030018;
    public static final int activity_more_quote_driver = 0x7f030019;
    public static final int activity_my_achievement = 0x7f03001a;
    public static final int activity_my_addresses = 0x7f03001b;
    public static final int activity_my_assesses = 0x7f03001c;
    public static final int activity_my_information = 0x7f03001d;
    public static final int activity_my_orders_done_common_details = 0x7f03001e;
    public static final int activity_my_truck_team = 0x7f03001f;
    public static final int activity_not_offer = 0x7f030020;
    public static final int activity_offered = 0x7f030021;
    public static final int activity_order_carriage_arrival_unassess = 0x7f030022;
    public static final int activity_order_carriage_driver_unkeep_date = 0x7f030023;
    public static final int activity_order_carriage_evaluated = 0x7f030024;
    public static final int activity_order_carriage_not_evaluated = 0x7f030025;
    public static final int activity_order_carriage_out_of_date = 0x7f030026;
    public static final int activity_order_carriage_wait_assign_driver = 0x7f030027;
    public static final int activity_order_carriage_wait_driver_confirm = 0x7f030028;
    public static final int activity_order_common_driver_arrive_end_place = 0x7f030029;
    public static final int activity_order_common_driver_arrive_start_place = 0x7f03002a;
    public static final int activity_order_common_load_finish = 0x7f03002b;
    public static final int activity_order_common_wait_driver_load = 0x7f03002c;
    public static final int activity_order_exception_details = 0x7f03002d;
    public static final int activity_order_exception_empty = 0x7f03002e;
    public static final int activity_order_following = 0x7f03002f;
    public static final int activity_order_invalid_cancel_by_partner = 0x7f030030;
    public static final int activity_order_invalid_cancel_by_shipper = 0x7f030031;
    public static final int activity_order_invalid_offer_failed = 0x7f030032;
    public static final int activity_order_self_arrival_unassess = 0x7f030033;
    public static final int activity_order_self_choose_driver = 0x7f030034;
    public static final int activity_order_self_driver_refuse = 0x7f030035;
    public static final int activity_order_self_evaluated = 0x7f030036;
    public static final int activity_order_self_no_offer = 0x7f030037;
    public static final int activity_order_self_not_evaluated = 0x7f030038;
    public static final int activity_order_self_out_of_date = 0x7f030039;
    public static final int activity_order_self_shipper_evaluated = 0x7f03003a;
    public static final int activity_order_self_to_check = 0x7f03003b;
    public static final int activity_order_self_to_evaluate = 0x7f03003c;
    public static final int activity_picker = 0x7f03003d;
    public static final int activity_preview = 0x7f03003e;
    public static final int activity_province_selector = 0x7f03003f;
    public static final int activity_publish_order = 0x7f030040;
    public static final int activity_retrieve_password = 0x7f030041;
    public static final int activity_search_driver = 0x7f030042;
    public static final int activity_search_order = 0x7f030043;
    public static final int activity_select_goods_type = 0x7f030044;
    public static final int activity_select_truck_type = 0x7f030045;
    public static final int activity_splash = 0x7f030046;
    public static final int activity_system_settings = 0x7f030047;
    public static final int activity_touch_gallery = 0x7f030048;
    public static final int activity_update_password = 0x7f030049;
    public static final int activity_update_publish_order = 0x7f03004a;
    public static final int activity_user_agreement = 0x7f03004b;
    /**
     * The activity_ names end at 0x4b (75) and the dialog_ names begin at 0x4c (76). Numbers
     * follow the names' sorted position rather than any grouping by kind, so callers should name
     * the field rather than compute from a neighbour.
     */
    public static final int dialog_found_version = 0x7f03004c;
    public static final int dialog_spots = 0x7f03004d;
    public static final int empty_view = 0x7f03004e;
    public static final int error_view = 0x7f03004f;
    /**
     * Fragment layouts carry the same 0x03 type byte as activity layouts. The identifier alone
     * does not say whether an activity or a fragment inflates it; only the place where a caller
     * passes it does.
     */
    public static final int fragment_assign_my_truck_team = 0x7f030050;
    public static final int fragment_assign_recommended_driver = 0x7f030051;
    public static final int fragment_avatar_crop = 0x7f030052;
    public static final int fragment_find_goods = 0x7f030053;
    public static final int fragment_find_goods_find_trucks = 0x7f030054;
    public static final int fragment_find_truck = 0x7f030055;
    public static final int fragment_images_grid = 0x7f030056;
    public static final int fragment_message_reminder = 0x7f030057;
    public static final int fragment_message_reminder_beta = 0x7f030058;
    public static final int fragment_my_orders = 0x7f030059;
    public static final int fragment_my_orders_arrival = 0x7f03005a;
    public static final int fragment_my_orders_done = 0x7f03005b;
    public static final int fragment_my_orders_in_exception = 0x7f03005c;
    public static final int fragment_my_orders_invalid = 0x7f03005d;
    public static final int fragment_other_carriage = 0x7f03005e;
    public static final int fragment_personal_center = 0x7f03005f;
    public static final int fragment_preview = 0x7f030060;
    public static final int fragment_self_carriage = 0x7f030061;
    public static final int fragment_truck_info = 0x7f030062;
    public static final int fragment_user_assess = 0x7f030063;
    public static final int fragment_usually_lines = 0x7f030064;
    public static final int grid_item_camera = 0x7f030065;
    public static final int header_assess_records = 0x7f030066;
    public static final int header_carriage_transaction_records = 0x7f030067;
    public static final int header_driver_assess = 0x7f030068;
    public static final int header_self_transaction_records = 0x7f030069;
    /**
     * header_titlebar (0x6a, 106) and layout_titlebar (0x7e, 126) are distinct identifiers twenty
     * apart. Code choosing between them must name the right field, since nothing in the numbers
     * links the two.
     */
    public static final int header_titlebar = 0x7f03006a;
    public static final int image_grid_item = 0x7f03006b;
    public static final int image_info_fragment = 0x7f03006c;
    public static final int image_item_folder_list = 0x7f03006d;
    public static final int image_item_grid_element = 0x7f03006e;
    public static final int image_layout_foot = 0x7f03006f;
    public static final int image_layout_title = 0x7f030070;
    public static final int image_layout_window_ddr = 0x7f030071;
    /**
     * A layout identifier can also be passed to ViewStub.setLayoutResource or named by an include
     * tag. Either way, 0x7f030072 (114) is resolved when the view is inflated, not here.
     */
    public static final int include_bottom_button = 0x7f030072;
    public static final int include_order_details = 0x7f030073;
    public static final int include_publish_order = 0x7f030074;
    public static final int item_bucket_list = 0x7f030075;
    public static final int item_city_select = 0x7f030076;
    public static final int item_image_list = 0x7f030077;
    public static final int item_publish = 0x7f030078;
    public static final int layout_driver_count = 0x7f030079;
    public static final int layout_item_driver = 0x7f03007a;
    public static final int layout_notification = 0x7f03007b;
    public static final int layout_recommended_driver = 0x7f03007c;
    /**
     * Plain int printing shows this value as 2130903165 (2130903040 + 125). Integer.toHexString
     * gives 7f03007d, which is easier to split into its bytes.
     */
    public static final int layout_timepicker = 0x7f03007d;
    public static final int layout_titlebar = 0x7f03007e;
    public static final int layout_top_tips = 0x7f03007f;
    public static final int line_full_h = 0x7f030080;
    public static final int line_full_v = 0x7f030081;
    public static final int list_item_folder = 0x7f030082;
    public static final int listitem_assess = 0x7f030083;
    public static final int listitem_assigned_driver = 0x7f030084;
    public static final int listitem_carriage_transaction_records = 0x7f030085;
    public static final int listitem_common_line = 0x7f030086;
    public static final int listitem_common_order_layout_ = 0x7f030087;
    public static final int listitem_common_publish = 0x7f030088;
    public static final int listitem_driver = 0x7f030089;
    public static final int listitem_driver_line = 0x7f03008a;
    public static final int listitem_find_goods = 0x7f03008b;
    public static final int listitem_find_truck_carriage = 0x7f03008c;
    public static final int listitem_find_truck_self = 0x7f03008d;
    public static final int listitem_goods_type = 0x7f03008e;
    public static final int listitem_message = 0x7f03008f;
    public static final int listitem_my_address_info = 0x7f030090;
    public static final int listitem_my_address_info3 = 0x7f030091;
    public static final int listitem_my_truck_team = 0x7f030092;
    public static final int listitem_my_truck_team2 = 0x7f030093;
    public static final int listitem_order_goods_photo = 0x7f030094;
    public static final int listitem_search_driver = 0x7f030095;
    public static final int listitem_selector_my_address = 0x7f030096;
    public static final int listitem_self_transaction_records = 0x7f030097;
    public static final int listitem_truck_type = 0x7f030098;
    /**
     * Entry 0x99 is 153 in decimal. If a caller inflates this into a parent with attachToRoot
     * true, LayoutInflater.inflate returns the parent, not the inflated root, which matters when
     * the result is cast.
     */
    public static final int loading_view = 0x7f030099;
    public static final int mu_data_time_minute_pick_dialog = 0x7f03009a;
    public static final int photo_view_zoom_progress = 0x7f03009b;
    public static final int popup_photo_selector = 0x7f03009c;
    public static final int prompt_dialog = 0x7f03009d;
    public static final int prompt_dialog_contain_edt = 0x7f03009e;
    public static final int prompt_dialog_contain_edt2 = 0x7f03009f;
    /**
     * Index 0xa0 (160) and the vertical variant at 0xa1 are separate identifiers. Picking an
     * orientation means choosing a field, since the ints hold no flag that could be switched.
     */
    public static final int pull_to_refresh_header_horizontal = 0x7f0300a0;
    public static final int pull_to_refresh_header_vertical = 0x7f0300a1;
    public static final int refresh_footer = 0x7f0300a2;
    public static final int test_ui = 0x7f0300a3;
    public static final int toast_view_alertdialog = 0x7f0300a4;
    public static final int update_download_notification_layout = 0x7f0300a5;
    /**
     * This is the highest entry, 0x00a6 (166), so the class spans 167 consecutive indices. The
     * 16-bit entry field leaves room up to 0xffff without touching the type byte 0x03.
     */
    public static final int view_camera = 0x7f0300a6;
}
