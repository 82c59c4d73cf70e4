/*
 * Maps each drawable name to a fixed int resource ID, one public static final int per name, with
 * no methods, shared mutable state or call order to follow. All values share the high bits 0x7f08,
 * and the low part rises by exactly one per line as the names go down in alphabetical order, from
 * 0x0006 to 0x00bb, so no two names share an ID.
 */
package com.pritanix.zjdl;

/**
 * The class is final and has only static constant fields, so it holds nothing per instance and
 * readers use the fields through the class name. Each field is a static final int set from a
 * literal, so Java treats it as a compile-time constant and copies the value into any class that
 * reads it. A changed value therefore only reaches code that is compiled again against this class.
 */
public final class R$drawable {
  /**
   * First and lowest ID, starting the run at low part 0x0006. Each later line adds one, so a
   * field's low part is 0x0006 plus its zero-based position; for example, abc_btn_check_material
   * on the fourth line is 0x0006 + 3 = 0x0009.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
  public static final int abc_action_bar_item_background_material = 0x7f080007;
  public static final int abc_btn_borderless_material = 0x7f080008;
  public static final int abc_btn_check_material = 0x7f080009;
  /**
   * Numeric suffixes sort as text, so _000 comes before _015 and gets the smaller ID, 0x7f08000a
   * against 0x7f08000b one line below.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
  public static final int abc_btn_colored_material = 0x7f08000c;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
  public static final int abc_btn_radio_material = 0x7f08000e;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
  /**
   * The zero-padded suffixes _00001 and _00012 compare digit by digit, which keeps 0x7f080011 just
   * before 0x7f080012.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
  public static final int abc_cab_background_internal_bg = 0x7f080013;
  public static final int abc_cab_background_top_material = 0x7f080014;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
  public static final int abc_control_background_material = 0x7f080016;
  public static final int abc_dialog_material_background = 0x7f080017;
  public static final int abc_edit_text_material = 0x7f080018;
  public static final int abc_ic_ab_back_material = 0x7f080019;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
  public static final int abc_ic_clear_material = 0x7f08001b;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
  public static final int abc_ic_go_search_api_material = 0x7f08001d;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
  public static final int abc_ic_menu_overflow_material = 0x7f080020;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
  public static final int abc_ic_search_api_material = 0x7f080024;
  /**
   * Sorting runs over the whole name, so all three full-star sizes (0x7f080025 to 0x7f080027) come
   * before all three half-star sizes (0x7f080028 to 0x7f08002a). A small star and its half twin
   * are three apart, not one, because "black" sorts before "half".
   */
  public static final int abc_ic_star_black_16dp = 0x7f080025;
  public static final int abc_ic_star_black_36dp = 0x7f080026;
  public static final int abc_ic_star_black_48dp = 0x7f080027;
  public static final int abc_ic_star_half_black_16dp = 0x7f080028;
  public static final int abc_ic_star_half_black_36dp = 0x7f080029;
  public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
  public static final int abc_ic_voice_search_api_material = 0x7f08002b;
  public static final int abc_item_background_holo_dark = 0x7f08002c;
  public static final int abc_item_background_holo_light = 0x7f08002d;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
  public static final int abc_list_focused_holo = 0x7f08002f;
  public static final int abc_list_longpressed_holo = 0x7f080030;
  public static final int abc_list_pressed_holo_dark = 0x7f080031;
  public static final int abc_list_pressed_holo_light = 0x7f080032;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
  public static final int abc_list_selector_holo_dark = 0x7f080037;
  public static final int abc_list_selector_holo_light = 0x7f080038;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
  public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
  public static final int abc_ratingbar_indicator_material = 0x7f08003b;
  public static final int abc_ratingbar_material = 0x7f08003c;
  public static final int abc_ratingbar_small_material = 0x7f08003d;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
  public static final int abc_seekbar_thumb_material = 0x7f080043;
  public static final int abc_seekbar_tick_mark_material = 0x7f080044;
  public static final int abc_seekbar_track_material = 0x7f080045;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
  public static final int abc_spinner_textfield_background_material = 0x7f080047;
  public static final int abc_switch_thumb_material = 0x7f080048;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  public static final int abc_tab_indicator_material = 0x7f08004a;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  public static final int abc_text_cursor_material = 0x7f08004c;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004d;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004e;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004f;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080050;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080051;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080052;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080054;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080056;
  public static final int abc_textfield_search_material = 0x7f080057;
  public static final int abc_vector_test = 0x7f080058;
  /**
   * The abc_ names end at 0x7f080058 on the line above, and numbering runs on into avd_ here at
   * 0x7f080059 with no gap. The name groups share one sequence rather than each starting fresh.
   */
  public static final int avd_hide_password = 0x7f080059;
  public static final int avd_show_password = 0x7f08005a;
  public static final int bmp_coupon_detail_divider = 0x7f08005b;
  public static final int bmp_order_sure_divider = 0x7f08005c;
  /**
   * The three btn_round_green_ names follow the order of their last word, disable, enable,
   * selector, giving 0x7f08005d, 0x7f08005e and 0x7f08005f.
   */
  public static final int btn_round_green_disable = 0x7f08005d;
  public static final int btn_round_green_enable = 0x7f08005e;
  public static final int btn_round_green_selector = 0x7f08005f;
  public static final int check_green = 0x7f080060;
  public static final int checkbox_checktor = 0x7f080061;
  public static final int checkbox_selector = 0x7f080062;
  public static final int design_bottom_navigation_item_background = 0x7f080063;
  public static final int design_fab_background = 0x7f080064;
  public static final int design_ic_visibility = 0x7f080065;
  public static final int design_ic_visibility_off = 0x7f080066;
  public static final int design_password_eye = 0x7f080067;
  public static final int design_snackbar_background = 0x7f080068;
  /**
   * image_ and item_ share their first letter, and "ima" sorts before "ite", so image_placeholder
   * takes 0x7f080069 and item_divider the next value.
   */
  public static final int image_placeholder = 0x7f080069;
  public static final int item_divider = 0x7f08006a;
  public static final int navigation_empty_icon = 0x7f08006b;
  /**
   * The notification_ names come first, from 0x7f08006c to 0x7f080076, and notify_ follows at
   * 0x7f080077. Comparing "notifi" with "notify", the letter i sorts before y.
   */
  public static final int notification_action_background = 0x7f08006c;
  public static final int notification_bg = 0x7f08006d;
  public static final int notification_bg_low = 0x7f08006e;
  public static final int notification_bg_low_normal = 0x7f08006f;
  public static final int notification_bg_low_pressed = 0x7f080070;
  public static final int notification_bg_normal = 0x7f080071;
  public static final int notification_bg_normal_pressed = 0x7f080072;
  public static final int notification_icon_background = 0x7f080073;
  public static final int notification_template_icon_bg = 0x7f080074;
  public static final int notification_template_icon_low_bg = 0x7f080075;
  public static final int notification_tile_bg = 0x7f080076;
  public static final int notify_panel_notification_icon_bg = 0x7f080077;
  /**
   * The three progress_ names take 0x7f080078 to 0x7f08007a, ordered by the word after the prefix:
   * circle, then my, then teambuying.
   */
  public static final int progress_circle = 0x7f080078;
  public static final int progress_my_ship_record = 0x7f080079;
  public static final int progress_teambuying_item = 0x7f08007a;
  public static final int radio_button = 0x7f08007b;
  /**
   * The selector_ group runs from 0x7f08007c to 0x7f080096. That is 0x96 - 0x7c + 1 = 27 IDs,
   * matching its 27 lines.
   */
  public static final int selector_coupon_center_item_get_bg = 0x7f08007c;
  public static final int selector_home_item_addcar = 0x7f08007d;
  public static final int selector_home_item_collect = 0x7f08007e;
  public static final int selector_inside_company_data_statistic_radiogroup_bg = 0x7f08007f;
  public static final int selector_inside_company_detail_arrow = 0x7f080080;
  public static final int selector_inside_contract_action = 0x7f080081;
  public static final int selector_inside_contract_detail_submit_bg = 0x7f080082;
  public static final int selector_inside_data_statistic_customer = 0x7f080083;
  public static final int selector_inside_data_statistic_dock = 0x7f080084;
  public static final int selector_inside_data_statistic_month = 0x7f080085;
  public static final int selector_inside_data_statistic_product = 0x7f080086;
  public static final int selector_inside_data_statistic_radiogroup_bg = 0x7f080087;
  /**
   * This name and selector_login_password_visible two lines below end the same way, but they are
   * separate fields with separate IDs, 0x7f080088 and 0x7f08008a. A reader must pick one of them
   * by its full name.
   */
  public static final int selector_inside_login_password_visible = 0x7f080088;
  public static final int selector_inside_search_hot_item_bg = 0x7f080089;
  public static final int selector_login_password_visible = 0x7f08008a;
  public static final int selector_navigation_bar_home = 0x7f08008b;
  public static final int selector_navigation_bar_member = 0x7f08008c;
  public static final int selector_navigation_bar_product = 0x7f08008d;
  public static final int selector_navigation_bar_shopcar = 0x7f08008e;
  public static final int selector_order_sure_edit_bg = 0x7f08008f;
  public static final int selector_order_sure_spinner_arrow = 0x7f080090;
  public static final int selector_product_type_arrow = 0x7f080091;
  public static final int selector_product_type_bg = 0x7f080092;
  public static final int selector_shopcar_checkbox = 0x7f080093;
  /**
   * The shopcar number add and reduce names sit next to each other, at 0x7f080094 and 0x7f080095,
   * because "add" sorts before "reduce".
   */
  public static final int selector_shopcar_number_add = 0x7f080094;
  public static final int selector_shopcar_number_reduce = 0x7f080095;
  public static final int selector_shopcar_order_num_bg = 0x7f080096;
  /**
   * The shape_ group runs from 0x7f080097 to 0x7f0800b8. That is 0xb8 - 0x97 + 1 = 34 IDs,
   * matching its 34 lines.
   */
  public static final int shape_add_image_bg = 0x7f080097;
  public static final int shape_complain_edit_bg = 0x7f080098;
  public static final int shape_coupon_detail_get_bg = 0x7f080099;
  public static final int shape_home_item_expand_text_bg = 0x7f08009a;
  public static final int shape_inside_company_data_statistic_sure_bg = 0x7f08009b;
  public static final int shape_inside_company_list_pointer = 0x7f08009c;
  public static final int shape_inside_data_statistic_sure_bg = 0x7f08009d;
  public static final int shape_inside_data_statistic_unit_bg = 0x7f08009e;
  public static final int shape_inside_login_btn_bg = 0x7f08009f;
  public static final int shape_inside_search_customer_edit_bg = 0x7f0800a0;
  public static final int shape_loading_progress_bg = 0x7f0800a1;
  public static final int shape_login_register_bg = 0x7f0800a2;
  public static final int shape_main_product_pointer = 0x7f0800a3;
  public static final int shape_member_level_bg = 0x7f0800a4;
  public static final int shape_member_level_border = 0x7f0800a5;
  public static final int shape_my_specialbuying_dealt_bg = 0x7f0800a6;
  public static final int shape_my_specialbuying_finish_bg = 0x7f0800a7;
  public static final int shape_my_specialbuying_undeal_bg = 0x7f0800a8;
  public static final int shape_order_sure_dialog_bg = 0x7f0800a9;
  public static final int shape_order_sure_dialog_edit_bg = 0x7f0800aa;
  public static final int shape_order_sure_dialog_timetext_bg = 0x7f0800ab;
  public static final int shape_order_sure_dialog_tv_bg = 0x7f0800ac;
  public static final int shape_order_sure_edit_bg = 0x7f0800ad;
  public static final int shape_order_sure_spinner_bg = 0x7f0800ae;
  public static final int shape_product_input_dialog_bg = 0x7f0800af;
  public static final int shape_product_input_dialog_edit_bg = 0x7f0800b0;
  public static final int shape_product_teambuying_condition_bg = 0x7f0800b1;
  public static final int shape_product_teambuying_item_apply_bg = 0x7f0800b2;
  public static final int shape_product_teambuying_item_success_bg = 0x7f0800b3;
  public static final int shape_product_teambuying_item_waiting_bg = 0x7f0800b4;
  public static final int shape_shopcar_go_product_bg = 0x7f0800b5;
  public static final int shape_shopcar_list_coupon_get_bg = 0x7f0800b6;
  public static final int shape_shopcar_num_bg = 0x7f0800b7;
  public static final int shape_shopcar_num_control_bg = 0x7f0800b8;
  /**
   * square_ follows all of the shape_ names because "sq" sorts after "sh". It takes 0x7f0800b9,
   * one past the last shape_ value.
   */
  public static final int square_inside_contract_price_edit_bg = 0x7f0800b9;
  public static final int tooltip_frame_dark = 0x7f0800ba;
  /**
   * Last and highest ID. From 0x0006 to 0x00bb there are 0xbb - 0x06 + 1 = 182 values, one for
   * each of the 182 fields, with no gaps or repeats.
   */
  public static final int tooltip_frame_light = 0x7f0800bb;
}
