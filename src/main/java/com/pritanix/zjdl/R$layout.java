/*
 * Maps each layout resource name to the int ID that Android's resource calls, such as
 * Activity.setContentView or LayoutInflater.inflate, take to load that layout. Every field is a
 * public static final int, which makes it a compile-time constant: javac copies the value into
 * each class that reads it, so a changed value only reaches callers that are compiled again. The
 * 179 IDs all share the upper half 0x7f0b. Read in name order, their lower halves run from 0x0000
 * through 0x00b2, one apart with no gaps or repeats, so no two names in this class share an ID.
 * The class holds values only, with no state that changes and no calls to order.
 */
package com.pritanix.zjdl;

/**
 * Final and made up only of static members, so callers read values as R$layout.name and never need
 * an instance or a subclass.
 */
public final class R$layout {
    /**
     * First entry: 0x7f0b0000 splits into the high byte 0x7f, the byte 0x0b that every field here
     * shares, and entry index 0x0000, which is 0. Each later line adds one to the index, so a
     * field's index equals the number of names that sort before it.
     */
    public static final int abc_action_bar_title_item = 0x7f0b0000;
    public static final int abc_action_bar_up_container = 0x7f0b0001;
    public static final int abc_action_menu_item_layout = 0x7f0b0002;
    public static final int abc_action_menu_layout = 0x7f0b0003;
    public static final int abc_action_mode_bar = 0x7f0b0004;
    public static final int abc_action_mode_close_item_material = 0x7f0b0005;
    public static final int abc_activity_chooser_view = 0x7f0b0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;
    public static final int abc_alert_dialog_material = 0x7f0b0009;
    /**
     * The three abc_alert_dialog_ names sort by their next word, with button before material
     * before title, and so take indices 8, 9 and 10.
     */
    public static final int abc_alert_dialog_title_material = 0x7f0b000a;
    public static final int abc_dialog_title_material = 0x7f0b000b;
    public static final int abc_expanded_menu_layout = 0x7f0b000c;
    public static final int abc_list_menu_item_checkbox = 0x7f0b000d;
    public static final int abc_list_menu_item_icon = 0x7f0b000e;
    public static final int abc_list_menu_item_layout = 0x7f0b000f;
    public static final int abc_list_menu_item_radio = 0x7f0b0010;
    public static final int abc_popup_menu_header_item_layout = 0x7f0b0011;
    public static final int abc_popup_menu_item_layout = 0x7f0b0012;
    public static final int abc_screen_content_include = 0x7f0b0013;
    public static final int abc_screen_simple = 0x7f0b0014;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0015;
    public static final int abc_screen_toolbar = 0x7f0b0016;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0017;
    public static final int abc_search_view = 0x7f0b0018;
    public static final int abc_select_dialog_material = 0x7f0b0019;
    /**
     * activity_about_us has index 0x001a, which is 26, so exactly 26 names sort ahead of it. The
     * activity_ names run from here to activity_web at 0x0042 (66), which makes 66 - 26 + 1 = 41
     * entries.
     */
    public static final int activity_about_us = 0x7f0b001a;
    public static final int activity_base_list = 0x7f0b001b;
    public static final int activity_check_tel = 0x7f0b001c;
    public static final int activity_company_about = 0x7f0b001d;
    public static final int activity_complain = 0x7f0b001e;
    public static final int activity_complain_accept = 0x7f0b001f;
    public static final int activity_coupon_detail = 0x7f0b0020;
    public static final int activity_edit_member_info = 0x7f0b0021;
    public static final int activity_edit_specialbuying = 0x7f0b0022;
    public static final int activity_feedback = 0x7f0b0023;
    public static final int activity_forget_password = 0x7f0b0024;
    public static final int activity_image_crop = 0x7f0b0025;
    public static final int activity_image_preview = 0x7f0b0026;
    /**
     * Order is by character code, not by whole words. activity_image_preview (0x26) comes before
     * activity_imageselector (0x27) because '_' is 0x5F and 's' is 0x73.
     */
    public static final int activity_imageselector = 0x7f0b0027;
    public static final int activity_inside_charts = 0x7f0b0028;
    public static final int activity_inside_company_data_statistic = 0x7f0b0029;
    public static final int activity_inside_company_detail = 0x7f0b002a;
    public static final int activity_inside_contract_detail = 0x7f0b002b;
    public static final int activity_inside_contract_order = 0x7f0b002c;
    public static final int activity_inside_data_statistic = 0x7f0b002d;
    public static final int activity_inside_login = 0x7f0b002e;
    public static final int activity_inside_salesman = 0x7f0b002f;
    public static final int activity_inside_search_customer = 0x7f0b0030;
    public static final int activity_inside_statistic_dock_list = 0x7f0b0031;
    public static final int activity_inside_statistic_product_list = 0x7f0b0032;
    public static final int activity_login = 0x7f0b0033;
    public static final int activity_main = 0x7f0b0034;
    public static final int activity_member_info = 0x7f0b0035;
    public static final int activity_mention_apply = 0x7f0b0036;
    public static final int activity_my_order_list = 0x7f0b0037;
    public static final int activity_my_ship_record = 0x7f0b0038;
    public static final int activity_my_special_buying = 0x7f0b0039;
    public static final int activity_order_alter = 0x7f0b003a;
    public static final int activity_order_detail = 0x7f0b003b;
    public static final int activity_order_sure = 0x7f0b003c;
    public static final int activity_price_trends = 0x7f0b003d;
    public static final int activity_register = 0x7f0b003e;
    public static final int activity_splash = 0x7f0b003f;
    public static final int activity_wallet = 0x7f0b0040;
    public static final int activity_wallet_detail = 0x7f0b0041;
    public static final int activity_web = 0x7f0b0042;
    /**
     * The content_ names take indices 0x43 (67) through 0x50 (80), 14 entries. Names such as
     * content_complain and activity_complain differ only in prefix, yet they carry different IDs,
     * so each pair refers to two distinct layouts and one cannot stand in for the other.
     */
    public static final int content_complain = 0x7f0b0043;
    public static final int content_complain_accept = 0x7f0b0044;
    public static final int content_edit_special_buying = 0x7f0b0045;
    public static final int content_feedback = 0x7f0b0046;
    public static final int content_inside_contract_detail = 0x7f0b0047;
    public static final int content_inside_search_customer = 0x7f0b0048;
    public static final int content_login = 0x7f0b0049;
    public static final int content_member_info = 0x7f0b004a;
    public static final int content_mention_apply = 0x7f0b004b;
    public static final int content_my_ship_record = 0x7f0b004c;
    public static final int content_order_alter = 0x7f0b004d;
    public static final int content_order_detail = 0x7f0b004e;
    public static final int content_order_sure = 0x7f0b004f;
    public static final int content_wallet_detail = 0x7f0b0050;
    /**
     * The design_ names span 0x51 (81) to 0x5e (94), 14 entries. Their index follows directly from
     * the last content_ entry, and the shared 0x7f0b upper half is unchanged.
     */
    public static final int design_bottom_navigation_item = 0x7f0b0051;
    public static final int design_bottom_sheet_dialog = 0x7f0b0052;
    public static final int design_layout_snackbar = 0x7f0b0053;
    public static final int design_layout_snackbar_include = 0x7f0b0054;
    public static final int design_layout_tab_icon = 0x7f0b0055;
    public static final int design_layout_tab_text = 0x7f0b0056;
    public static final int design_menu_item_action_area = 0x7f0b0057;
    public static final int design_navigation_item = 0x7f0b0058;
    public static final int design_navigation_item_header = 0x7f0b0059;
    public static final int design_navigation_item_separator = 0x7f0b005a;
    public static final int design_navigation_item_subheader = 0x7f0b005b;
    public static final int design_navigation_menu = 0x7f0b005c;
    public static final int design_navigation_menu_item = 0x7f0b005d;
    public static final int design_text_input_password_icon = 0x7f0b005e;
    /**
     * The dialog_ names take 0x5f (95) through 0x65 (101), 7 entries.
     */
    public static final int dialog_draft_select = 0x7f0b005f;
    public static final int dialog_order_sure_sms = 0x7f0b0060;
    public static final int dialog_order_sure_tips = 0x7f0b0061;
    public static final int dialog_product_edit_number = 0x7f0b0062;
    public static final int dialog_teambuying_apply_success = 0x7f0b0063;
    public static final int dialog_teambuying_revoke = 0x7f0b0064;
    public static final int dialog_teambuying_revoke_success = 0x7f0b0065;
    /**
     * The fragment_ names take 0x66 (102) through 0x70 (112), 11 entries. fragment_register_step_1
     * and _2 are adjacent because '1' (0x31) sorts just before '2'.
     */
    public static final int fragment_home = 0x7f0b0066;
    public static final int fragment_image_preview = 0x7f0b0067;
    public static final int fragment_member = 0x7f0b0068;
    public static final int fragment_product = 0x7f0b0069;
    public static final int fragment_product_pager = 0x7f0b006a;
    public static final int fragment_register_step_1 = 0x7f0b006b;
    public static final int fragment_register_step_2 = 0x7f0b006c;
    public static final int fragment_shopcar = 0x7f0b006d;
    public static final int fragment_shopcar_list = 0x7f0b006e;
    public static final int fragment_shopcar_reserve = 0x7f0b006f;
    public static final int fragment_wallet_pager = 0x7f0b0070;
    /**
     * The item_ names form the largest group, 0x71 (113) through 0x92 (146), 34 entries.
     * item_flowlayout_inside_search_hot precedes item_folder because 'l' sorts before 'o' at their
     * fourth letter.
     */
    public static final int item_camera = 0x7f0b0071;
    public static final int item_flowlayout_inside_search_hot = 0x7f0b0072;
    public static final int item_folder = 0x7f0b0073;
    public static final int item_picture = 0x7f0b0074;
    public static final int item_recycler_add_image = 0x7f0b0075;
    public static final int item_recycler_contract_order_list = 0x7f0b0076;
    public static final int item_recycler_coupon_center = 0x7f0b0077;
    public static final int item_recycler_draft_select = 0x7f0b0078;
    public static final int item_recycler_home_header = 0x7f0b0079;
    public static final int item_recycler_inside_company_detail = 0x7f0b007a;
    public static final int item_recycler_inside_company_list = 0x7f0b007b;
    public static final int item_recycler_inside_contract_list = 0x7f0b007c;
    public static final int item_recycler_inside_search_customer = 0x7f0b007d;
    public static final int item_recycler_inside_statistic_dock_content = 0x7f0b007e;
    public static final int item_recycler_inside_statistic_product_content = 0x7f0b007f;
    public static final int item_recycler_member = 0x7f0b0080;
    public static final int item_recycler_member_header = 0x7f0b0081;
    public static final int item_recycler_my_collect = 0x7f0b0082;
    public static final int item_recycler_my_coupon = 0x7f0b0083;
    public static final int item_recycler_my_order_list = 0x7f0b0084;
    public static final int item_recycler_my_ship_record = 0x7f0b0085;
    /**
     * item_recycler_my_ship_record_header (0x86) sorts after item_recycler_my_ship_record (0x85)
     * because a name that is a prefix of another comes first. It sorts before
     * item_recycler_my_specialbuying because 'h' precedes 'p'.
     */
    public static final int item_recycler_my_ship_record_header = 0x7f0b0086;
    public static final int item_recycler_my_specialbuying = 0x7f0b0087;
    public static final int item_recycler_my_teambuying = 0x7f0b0088;
    public static final int item_recycler_order_sure = 0x7f0b0089;
    public static final int item_recycler_price_trends = 0x7f0b008a;
    public static final int item_recycler_product = 0x7f0b008b;
    public static final int item_recycler_product_teambuying = 0x7f0b008c;
    public static final int item_recycler_product_type = 0x7f0b008d;
    public static final int item_recycler_shopcar_list = 0x7f0b008e;
    public static final int item_recycler_shopcar_reserve = 0x7f0b008f;
    public static final int item_recycler_wallet_pager = 0x7f0b0090;
    /**
     * The two item_spinner_ entries (0x91, 0x92) follow every item_recycler_ entry because 's'
     * sorts after 'r'.
     */
    public static final int item_spinner_inside_statistic_month = 0x7f0b0091;
    public static final int item_spinner_order_sure_pay = 0x7f0b0092;
    /**
     * The layout_ names take 0x93 (147) through 0x9d (157), 11 entries. Names such as
     * layout_number_controler are used exactly as they appear here.
     */
    public static final int layout_base_list = 0x7f0b0093;
    public static final int layout_empty = 0x7f0b0094;
    public static final int layout_inside_company_data_statistic_main = 0x7f0b0095;
    public static final int layout_inside_company_data_statistic_right = 0x7f0b0096;
    public static final int layout_inside_data_statistic_main = 0x7f0b0097;
    public static final int layout_inside_data_statistic_right = 0x7f0b0098;
    public static final int layout_number_controler = 0x7f0b0099;
    public static final int layout_order_sure_bottom = 0x7f0b009a;
    public static final int layout_progress = 0x7f0b009b;
    public static final int layout_shopcar_coupon_list = 0x7f0b009c;
    public static final int layout_shopcar_empty = 0x7f0b009d;
    /**
     * The notification_ names take 0x9e (158) through 0xac (172), 15 entries.
     * notification_action_tombstone (0x9f) sits before notification_media_action because the
     * shorter prefix notification_action_ is compared first.
     */
    public static final int notification_action = 0x7f0b009e;
    public static final int notification_action_tombstone = 0x7f0b009f;
    public static final int notification_media_action = 0x7f0b00a0;
    public static final int notification_media_cancel_action = 0x7f0b00a1;
    public static final int notification_template_big_media = 0x7f0b00a2;
    public static final int notification_template_big_media_custom = 0x7f0b00a3;
    public static final int notification_template_big_media_narrow = 0x7f0b00a4;
    public static final int notification_template_big_media_narrow_custom = 0x7f0b00a5;
    public static final int notification_template_custom_big = 0x7f0b00a6;
    public static final int notification_template_icon_group = 0x7f0b00a7;
    public static final int notification_template_lines_media = 0x7f0b00a8;
    public static final int notification_template_media = 0x7f0b00a9;
    public static final int notification_template_media_custom = 0x7f0b00aa;
    public static final int notification_template_part_chronometer = 0x7f0b00ab;
    public static final int notification_template_part_time = 0x7f0b00ac;
    /**
     * The three select_dialog_ names take 0xad (173) through 0xaf (175).
     * support_simple_spinner_dropdown_item follows at 0xb0.
     */
    public static final int select_dialog_item_material = 0x7f0b00ad;
    public static final int select_dialog_multichoice_material = 0x7f0b00ae;
    public static final int select_dialog_singlechoice_material = 0x7f0b00af;
    public static final int support_simple_spinner_dropdown_item = 0x7f0b00b0;
    public static final int tooltip = 0x7f0b00b1;
    /**
     * Last entry: index 0x00b2 is 178, giving 179 layout IDs in all. No field here holds a value
     * above 0x7f0b00b2 with this upper half.
     */
    public static final int window_folder = 0x7f0b00b2;
}
