/*
 * Maps names to int string resource ids, one public static final int per entry, all sharing the
 * prefix 0x7f08 and spread from 0x7f080000 to 0x7f0800c0. Each field is a constant variable
 * initialized by a literal, so Java inlines its value into every class that reads it, and a
 * changed value only reaches those classes once they are recompiled. Entries are listed by name,
 * not by value, so neighbouring lines rarely hold neighbouring ids. To find the name behind a raw
 * id, search for its hex value.
 */
package cn.velmeno.partner;

public final class R$string {
    /**
     * Its capital first letter sorts before every lowercase name in character order, which is why
     * it heads a list otherwise ordered by name; its id, 0x7f080080, sits mid-range.
     */
    public static final int I_received_the_evaluation=0x7f080080;
    public static final int about_us=0x7f080038;
    public static final int action_settings=0x7f080010;
    public static final int add_address=0x7f0800a6;
    public static final int add_lines=0x7f08003d;
    public static final int address=0x7f0800a7;
    public static final int address_with_space=0x7f080090;
    public static final int all_assesses=0x7f08004d;
    /**
     * all_images (0x05) joins piece (0x01), you_have_a_select_limit (0x02), select_complete (0x03)
     * and complete (0x04) in the run of lowest ids just above app_name.
     */
    public static final int all_images=0x7f080005;
    public static final int all_orders=0x7f080053;
    /**
     * app_name holds the lowest value in the class, 0x7f080000; every other id here adds an offset
     * of 0x01 to 0xc0 to it.
     */
    public static final int app_name=0x7f080000;
    public static final int appoint_driver=0x7f08007e;
    public static final int appoint_order=0x7f080045;
    public static final int appoint_to_him=0x7f08008e;
    public static final int area=0x7f080019;
    public static final int arrival=0x7f080058;
    public static final int arrive_on_time_with_colon=0x7f08009f;
    /**
     * cancel, 0x7f080095, sits between search_driver (0x94) and search (0x96), and confirm is at
     * 0x9a; ids follow a grouping unrelated to the alphabetical order of this list.
     */
    public static final int cancel=0x7f080095;
    public static final int certificate_photoes=0x7f08004c;
    public static final int check=0x7f0800b7;
    public static final int check_upgrade=0x7f080036;
    public static final int chengyun_orders=0x7f080054;
    public static final int choice_area=0x7f080016;
    public static final int city=0x7f080018;
    public static final int clear=0x7f08003c;
    public static final int collect_driver=0x7f080044;
    public static final int comment_content_with_colon=0x7f080082;
    public static final int common_lines=0x7f080032;
    public static final int complete=0x7f080004;
    public static final int comprehensive_score_with_colon=0x7f080081;
    public static final int confirm=0x7f08009a;
    public static final int contact_driver=0x7f08008d;
    public static final int contact_human=0x7f080078;
    public static final int contact_human_with_space=0x7f080091;
    public static final int contact_phone=0x7f08003e;
    public static final int contact_shipper=0x7f080073;
    public static final int contact_us=0x7f080026;
    public static final int contact_us_telephone=0x7f080028;
    public static final int cooperation=0x7f080097;
    public static final int cooperation_times=0x7f080040;
    public static final int cubic_metre_with_space_colon=0x7f08004a;
    public static final int current_location=0x7f08003f;
    public static final int custom_service_telephone=0x7f080027;
    public static final int deal_price_with_colon=0x7f08007c;
    public static final int delete=0x7f080093;
    public static final int delivery_from_here=0x7f0800a4;
    public static final int delivery_to_there=0x7f0800a5;
    public static final int delivery_with_space_colon=0x7f08007b;
    /**
     * download_failure (0xaf) opens a consecutive run up to check (0xb7). The run also holds
     * is_latest_version_label, latest_version_title, update_latest_version_title, later_on_wifi,
     * later_update_tip, update and ignore_update, which are far apart in this list but adjacent in
     * value.
     */
    public static final int download_failure=0x7f0800af;
    public static final int drive_truck_type_with_colon=0x7f080046;
    public static final int driver_license_photo=0x7f0800a9;
    public static final int edit_lines=0x7f080033;
    public static final int email_with_space=0x7f080030;
    public static final int exception=0x7f080057;
    public static final int fax_with_space=0x7f08002f;
    public static final int ff_degrees_human_truck_photo=0x7f0800ac;
    public static final int find_goods=0x7f080083;
    public static final int find_goods_find_trucks=0x7f08005a;
    public static final int find_truck=0x7f080084;
    public static final int finish=0x7f08006f;
    /**
     * folder_recent (0xbc) follows image, send, preview and original (0xb8 to 0xbb) and comes just
     * before the four format_ ids (0xbd to 0xc0).
     */
    public static final int folder_recent=0x7f0800bc;
    public static final int forget_password=0x7f080015;
    /**
     * format_file_count holds the highest value here, 0x7f0800c0. The other format_ names take
     * 0xbd, 0xbe and 0xbf in the order send count, preview, warn max send.
     */
    public static final int format_file_count=0x7f0800c0;
    public static final int format_preview=0x7f0800be;
    public static final int format_send_count=0x7f0800bd;
    public static final int format_warn_max_send=0x7f0800bf;
    public static final int get_verification_code=0x7f080071;
    public static final int goods_content_with_colon=0x7f08008b;
    public static final int goods_type_with_colon=0x7f080075;
    public static final int hanging_truck_plate_with_colon=0x7f080048;
    /**
     * hello_world (0x0f) and action_settings (0x10) come right after the pull-to-refresh labels
     * and right before the run at 0x11 to 0x15.
     */
    public static final int hello_world=0x7f08000f;
    public static final int higher=0x7f080020;
    /**
     * The hint_ ids fill 0x5e to 0x6e, seventeen values for seventeen names, except
     * hint_please_input_phone (0x11), hint_please_input_password (0x12) and
     * hint_please_input_your_suggestion (0x29).
     */
    public static final int hint_confirm_new_password=0x7f080060;
    public static final int hint_input_order_for_search=0x7f080064;
    public static final int hint_input_phone_or_name_for_search=0x7f080063;
    public static final int hint_please_input_contact_human=0x7f08006a;
    public static final int hint_please_input_contact_human_phone=0x7f08006b;
    public static final int hint_please_input_current_password=0x7f08005e;
    public static final int hint_please_input_detailed_area=0x7f080069;
    public static final int hint_please_input_new_bunding_phone=0x7f08006e;
    public static final int hint_please_input_new_password=0x7f08005f;
    public static final int hint_please_input_other_assess=0x7f08006d;
    public static final int hint_please_input_password=0x7f080012;
    public static final int hint_please_input_phone=0x7f080011;
    public static final int hint_please_input_phone_number=0x7f08006c;
    public static final int hint_please_input_quote=0x7f080062;
    public static final int hint_please_input_verification_code=0x7f080061;
    public static final int hint_please_select_city_area=0x7f080068;
    public static final int hint_please_select_destination=0x7f080067;
    public static final int hint_please_select_place_of_departure=0x7f080066;
    /**
     * This line breaks the name order of its neighbours, since input sorts before select. Fields
     * are read by name, so a line's position has no effect on its value.
     */
    public static final int hint_please_input_your_assess_to_driver=0x7f080065;
    public static final int hint_please_input_your_suggestion=0x7f080029;
    public static final int how_to_become_partner=0x7f080014;
    public static final int i_got_it=0x7f08009c;
    public static final int id_card_photo=0x7f0800a8;
    public static final int id_card_with_space=0x7f08002d;
    public static final int ignore_update=0x7f0800b6;
    public static final int image=0x7f0800b8;
    public static final int import_from_contacts=0x7f080099;
    public static final int income=0x7f080052;
    public static final int is_latest_version_label=0x7f0800b0;
    public static final int later_on_wifi=0x7f0800b3;
    public static final int later_update_tip=0x7f0800b4;
    public static final int latest_version_title=0x7f0800b1;
    public static final int load_time_with_colon=0x7f08007a;
    /**
     * login (0x13) shares a consecutive run with hint_please_input_phone (0x11),
     * hint_please_input_password (0x12), how_to_become_partner (0x14) and forget_password (0x15).
     */
    public static final int login=0x7f080013;
    public static final int logout=0x7f080039;
    public static final int message_reminder=0x7f08005c;
    public static final int my_achievement=0x7f08004f;
    public static final int my_achievement_simple_content=0x7f08001e;
    public static final int my_address=0x7f08001a;
    public static final int my_address_simple_content=0x7f08001b;
    public static final int my_assess=0x7f08001f;
    public static final int my_cut=0x7f080050;
    public static final int my_info=0x7f080023;
    public static final int my_orders=0x7f08005b;
    public static final int my_quote=0x7f08008a;
    public static final int my_truck_team=0x7f08001c;
    public static final int my_truck_team_simple_content=0x7f08001d;
    public static final int name_with_space=0x7f08002c;
    public static final int new_publish_order=0x7f080086;
    public static final int office_address=0x7f080031;
    public static final int operation_certificate_photo=0x7f0800ab;
    public static final int order_details=0x7f080072;
    public static final int order_number=0x7f080088;
    public static final int order_time_with_colon=0x7f08008c;
    public static final int orders=0x7f080056;
    public static final int original=0x7f0800bb;
    public static final int personal_center=0x7f08005d;
    public static final int phone=0x7f080079;
    public static final int phone_number_with_space=0x7f08002e;
    public static final int piece=0x7f080001;
    public static final int preview=0x7f0800ba;
    public static final int province=0x7f080017;
    public static final int publish_order=0x7f080085;
    /**
     * The nine pull_to_refresh_ ids fill 0x06 to 0x0e. The plain pull, release and refreshing
     * labels take 0x06 to 0x08, and net error, no data and no more data take 0x09 to 0x0b. The
     * from_bottom pull, release and refreshing labels take 0x0c to 0x0e, so each bottom label sits
     * six above its plain counterpart, e.g. 0x06 to 0x0c.
     */
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f08000c;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f08000e;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f08000d;
    public static final int pull_to_refresh_net_error_label=0x7f080009;
    public static final int pull_to_refresh_no_data_label=0x7f08000a;
    public static final int pull_to_refresh_no_more_data_label=0x7f08000b;
    public static final int pull_to_refresh_pull_label=0x7f080006;
    public static final int pull_to_refresh_refreshing_label=0x7f080008;
    public static final int pull_to_refresh_release_label=0x7f080007;
    public static final int ranking_of_agent_with_colon=0x7f0800a1;
    public static final int receipt_info=0x7f08007f;
    public static final int refilling=0x7f080087;
    public static final int registration_photo=0x7f0800aa;
    public static final int remark_with_colon=0x7f080074;
    public static final int retrieve_password=0x7f080070;
    public static final int save=0x7f08002b;
    public static final int save_update=0x7f080092;
    public static final int score=0x7f080022;
    public static final int search=0x7f080096;
    public static final int search_and_add=0x7f0800a3;
    public static final int search_driver=0x7f080094;
    public static final int search_order=0x7f080059;
    public static final int select_address=0x7f08004e;
    public static final int select_complete=0x7f080003;
    public static final int select_goods_type=0x7f08003a;
    public static final int send=0x7f0800b9;
    public static final int sign_human_with_colon=0x7f08007d;
    public static final int status_waitting_driver_in_hand=0x7f080077;
    public static final int submit=0x7f08002a;
    public static final int submit_assess=0x7f0800a0;
    public static final int suggest_drivers=0x7f08008f;
    /**
     * Ids 0x23 to 0x2b form another consecutive run: my_info, system_settings,
     * suggestion_feedback, contact_us, custom_service_telephone, contact_us_telephone,
     * hint_please_input_your_suggestion, submit and save.
     */
    public static final int suggestion_feedback=0x7f080025;
    public static final int system_settings=0x7f080024;
    public static final int text_back=0x7f0800ad;
    public static final int text_submit=0x7f0800ae;
    public static final int the_same=0x7f080021;
    public static final int times=0x7f080098;
    public static final int tips_open_auth=0x7f08009d;
    public static final int tonnage_with_space_colon=0x7f080049;
    public static final int total=0x7f0800a2;
    public static final int total_turnover=0x7f080051;
    public static final int transportation_quality_with_colon=0x7f08009e;
    public static final int truck_description_with_colon=0x7f08004b;
    public static final int truck_info=0x7f080041;
    public static final int truck_plate_with_space_colon=0x7f080047;
    public static final int unquote=0x7f080089;
    public static final int update=0x7f0800b5;
    public static final int update_and_publish=0x7f080076;
    public static final int update_latest_version_title=0x7f0800b2;
    public static final int update_password=0x7f080035;
    public static final int user_agreement=0x7f080037;
    public static final int user_assess=0x7f080043;
    public static final int usually_lines=0x7f080042;
    public static final int voice_of_hint=0x7f080034;
    public static final int watch_order=0x7f08003b;
    public static final int whether_confirm_import_from_contacts=0x7f08009b;
    public static final int you_have_a_select_limit=0x7f080002;
    /**
     * ziyun_orders (0x55) follows chengyun_orders (0x54) and all_orders (0x53); it is the last
     * name in the list but not the last id.
     */
    public static final int ziyun_orders=0x7f080055;
}
