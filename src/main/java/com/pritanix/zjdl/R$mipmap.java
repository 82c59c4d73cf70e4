/*
 * Maps each mipmap image name to the int ID that Android calls such as ImageView.setImageResource
 * or Resources.getDrawable take to load that image. Every field is a compile-time constant, which
 * javac copies into each reader, so a changed value only reaches callers that are compiled again.
 * The 118 IDs share the upper half 0x7f0d. In name order, their lower halves run from 0x0000
 * through 0x0075, one apart, so no two names here collide. The byte 0x0d also keeps them apart
 * from the 0x0b layout IDs and the 0x0c menu ID.
 */
package com.pritanix.zjdl;

public final class R$mipmap {
    /**
     * First entry, index 0. add_img_del precedes add_s and add_u because 'i' sorts before 's' and
     * 'u'.
     */
    public static final int add_img_del = 0x7f0d0000;
    public static final int add_s = 0x7f0d0001;
    public static final int add_u = 0x7f0d0002;
    public static final int arrow_company_detail_down = 0x7f0d0003;
    public static final int arrow_company_detail_up = 0x7f0d0004;
    public static final int arrow_data_statistic = 0x7f0d0005;
    public static final int arrow_inside_statistic = 0x7f0d0006;
    public static final int arrow_order_sure = 0x7f0d0007;
    /**
     * arrow_order_sure_2 (0x08) and _3 (0x09) follow arrow_order_sure (0x07), because a name that
     * is a prefix of a longer one sorts first.
     */
    public static final int arrow_order_sure_2 = 0x7f0d0008;
    public static final int arrow_order_sure_3 = 0x7f0d0009;
    public static final int arrow_product_type = 0x7f0d000a;
    public static final int arrow_product_type_w = 0x7f0d000b;
    public static final int bg_ship_record_progress = 0x7f0d000c;
    public static final int cancel_icon = 0x7f0d000d;
    public static final int cart_empty_icon = 0x7f0d000e;
    public static final int coupon_detail_cicle_left = 0x7f0d000f;
    public static final int coupon_detail_cicle_right = 0x7f0d0010;
    public static final int coupon_detail_divider = 0x7f0d0011;
    /**
     * coupon_disable (0x12) comes after coupon_detail_divider (0x11) because "det" sorts before
     * "dis" at the 'e' versus 'i' position.
     */
    public static final int coupon_disable = 0x7f0d0012;
    public static final int coupon_disable_get = 0x7f0d0013;
    public static final int coupon_enable = 0x7f0d0014;
    public static final int coupon_get_success = 0x7f0d0015;
    public static final int data_statistic_dock = 0x7f0d0016;
    public static final int data_statistic_month = 0x7f0d0017;
    public static final int data_statistic_type = 0x7f0d0018;
    public static final int default_img = 0x7f0d0019;
    public static final int dv_alter_order = 0x7f0d001a;
    public static final int dv_inside_login = 0x7f0d001b;
    public static final int dv_list_item = 0x7f0d001c;
    public static final int dv_login_edit = 0x7f0d001d;
    public static final int dv_specialbuying_edit = 0x7f0d001e;
    /**
     * home_1, home_title and home_u1 take 0x1f, 0x20 and 0x21 in that order, since '1' (0x31)
     * sorts before 't' and 't' before 'u'.
     */
    public static final int home_1 = 0x7f0d001f;
    public static final int home_title = 0x7f0d0020;
    public static final int home_u1 = 0x7f0d0021;
    /**
     * The ic_ names span 0x22 (34) through 0x40 (64), 31 entries. ic_addcar_u and ic_collect_u
     * each follow their shorter base name directly.
     */
    public static final int ic_about = 0x7f0d0022;
    public static final int ic_addcar = 0x7f0d0023;
    public static final int ic_addcar_u = 0x7f0d0024;
    public static final int ic_arrow = 0x7f0d0025;
    public static final int ic_back = 0x7f0d0026;
    public static final int ic_call_server = 0x7f0d0027;
    public static final int ic_camera = 0x7f0d0028;
    public static final int ic_check = 0x7f0d0029;
    /**
     * ic_checked (0x2a) sits right after ic_check (0x29) by the same rule that puts a prefix
     * first.
     */
    public static final int ic_checked = 0x7f0d002a;
    public static final int ic_clock = 0x7f0d002b;
    public static final int ic_collect = 0x7f0d002c;
    public static final int ic_collect_u = 0x7f0d002d;
    public static final int ic_contract_inside_arrow = 0x7f0d002e;
    public static final int ic_coupon = 0x7f0d002f;
    public static final int ic_exit = 0x7f0d0030;
    public static final int ic_home_trends = 0x7f0d0031;
    public static final int ic_inside_contract_close = 0x7f0d0032;
    public static final int ic_inside_contract_order = 0x7f0d0033;
    public static final int ic_launcher = 0x7f0d0034;
    public static final int ic_logo = 0x7f0d0035;
    public static final int ic_mention = 0x7f0d0036;
    public static final int ic_myorder_mention = 0x7f0d0037;
    public static final int ic_order_sure_error = 0x7f0d0038;
    public static final int ic_order_sure_warn = 0x7f0d0039;
    public static final int ic_phone = 0x7f0d003a;
    public static final int ic_placeholder = 0x7f0d003b;
    public static final int ic_product_type_s = 0x7f0d003c;
    public static final int ic_radio_button = 0x7f0d003d;
    public static final int ic_search = 0x7f0d003e;
    public static final int ic_special_demand = 0x7f0d003f;
    public static final int ic_wallet = 0x7f0d0040;
    /**
     * img_add_btn (0x41) follows ic_wallet because "ic" sorts before "im" at the 'c' versus 'm'
     * position.
     */
    public static final int img_add_btn = 0x7f0d0041;
    public static final int inside_charts_popup_bg = 0x7f0d0042;
    public static final int inside_login_btn = 0x7f0d0043;
    public static final int inside_login_img = 0x7f0d0044;
    public static final int inside_pw_on_icon = 0x7f0d0045;
    public static final int inside_search_icon = 0x7f0d0046;
    /**
     * The leader_btn_ entries come in pairs, each plain name followed by its s-suffixed twin, for
     * example 01 at 0x47 (71) and 01s at 0x48 (72). The four pairs fill 0x47 through 0x4e.
     */
    public static final int leader_btn_01 = 0x7f0d0047;
    public static final int leader_btn_01s = 0x7f0d0048;
    public static final int leader_btn_02 = 0x7f0d0049;
    public static final int leader_btn_02s = 0x7f0d004a;
    public static final int leader_btn_03 = 0x7f0d004b;
    public static final int leader_btn_03s = 0x7f0d004c;
    public static final int leader_btn_04 = 0x7f0d004d;
    public static final int leader_btn_04s = 0x7f0d004e;
    public static final int list_arrow_icon = 0x7f0d004f;
    public static final int login_img = 0x7f0d0050;
    public static final int login_pw_off_icon = 0x7f0d0051;
    public static final int login_pw_on_icon = 0x7f0d0052;
    public static final int member_1 = 0x7f0d0053;
    public static final int member_default_user = 0x7f0d0054;
    /**
     * member_list_icon_01 through _07 take 0x55 (85) through 0x5b (91), 7 consecutive entries. An
     * icon's ID therefore equals 0x7f0d0054 plus its two-digit suffix.
     */
    public static final int member_list_icon_01 = 0x7f0d0055;
    public static final int member_list_icon_02 = 0x7f0d0056;
    public static final int member_list_icon_03 = 0x7f0d0057;
    public static final int member_list_icon_04 = 0x7f0d0058;
    public static final int member_list_icon_05 = 0x7f0d0059;
    public static final int member_list_icon_06 = 0x7f0d005a;
    public static final int member_list_icon_07 = 0x7f0d005b;
    public static final int member_u1 = 0x7f0d005c;
    public static final int need_add_btn = 0x7f0d005d;
    public static final int order_note_icon = 0x7f0d005e;
    public static final int order_quota_icon = 0x7f0d005f;
    /**
     * order_state_1 through _6 take 0x60 (96) through 0x65 (101), so each ID equals 0x7f0d005f
     * plus the digit in its name.
     */
    public static final int order_state_1 = 0x7f0d0060;
    public static final int order_state_2 = 0x7f0d0061;
    public static final int order_state_3 = 0x7f0d0062;
    public static final int order_state_4 = 0x7f0d0063;
    public static final int order_state_5 = 0x7f0d0064;
    public static final int order_state_6 = 0x7f0d0065;
    public static final int order_sure_divider = 0x7f0d0066;
    public static final int order_sure_info_bg_1 = 0x7f0d0067;
    public static final int order_sure_info_bg_2 = 0x7f0d0068;
    public static final int order_sure_spinner_pay_bg = 0x7f0d0069;
    public static final int product_1 = 0x7f0d006a;
    public static final int product_u1 = 0x7f0d006b;
    public static final int reduce_s = 0x7f0d006c;
    public static final int reduce_u = 0x7f0d006d;
    /**
     * shopcar_1, shopcar_cb_s, shopcar_cb_u and shopcar_u1 take 0x6e through 0x71, with '1'
     * sorting before 'c' and 'c' before 'u'.
     */
    public static final int shopcar_1 = 0x7f0d006e;
    public static final int shopcar_cb_s = 0x7f0d006f;
    public static final int shopcar_cb_u = 0x7f0d0070;
    public static final int shopcar_u1 = 0x7f0d0071;
    public static final int splash_text = 0x7f0d0072;
    public static final int success_icon = 0x7f0d0073;
    public static final int test_advert = 0x7f0d0074;
    /**
     * Last entry: index 0x0075 is 117, giving 118 mipmap IDs in all.
     */
    public static final int tip_new = 0x7f0d0075;
}
