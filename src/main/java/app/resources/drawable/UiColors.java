/*
 * Named int constants for built-in UI colors, grouped by name prefix and shade, with no methods.
 * The ninety-three values rise by exactly one per declaration, from 2131034197 at the first
 * constant to 2131034289 at the last. So every value is distinct, and declaration order matches
 * numeric order.
 */
package app.resources.drawable;

/*
 * 内置的ui 颜色
 */
public final class UiColors {

    /**
     * The album group takes the first five values, 2131034197 to 2131034201, and the rest of the
     * class continues that run with no gaps.
     */
    public static final int ysf_album_dropdown_count_text = 2131034197;
    public static final int ysf_album_dropdown_thumbnail_placeholder = 2131034198;
    public static final int ysf_album_dropdown_title_text = 2131034199;
    public static final int ysf_album_empty_view = 2131034200;
    public static final int ysf_album_popup_bg = 2131034201;

    /**
     * Seven black entries, 2131034202 to 2131034208; the bare ysf_black and each suffixed name are
     * separate constants with separate values.
     */
    public static final int ysf_black = 2131034202;
    public static final int ysf_black_222222 = 2131034203;
    public static final int ysf_black_2b2b2b = 2131034204;
    public static final int ysf_black_30000000 = 2131034205;
    public static final int ysf_black_333333 = 2131034206;
    public static final int ysf_black_80000000 = 2131034207;
    public static final int ysf_black_b3000000 = 2131034208;

    /**
     * Ten blue entries, 2131034209 to 2131034218; letter case in the suffixes varies between
     * names, so a reference must use the exact spelling.
     */
    public static final int ysf_blue_337EFF = 2131034209;
    public static final int ysf_blue_4F82AE = 2131034210;
    public static final int ysf_blue_5092e1 = 2131034211;
    public static final int ysf_blue_529DF9 = 2131034212;
    public static final int ysf_blue_5e94e2 = 2131034213;
    public static final int ysf_blue_61a7ea = 2131034214;
    public static final int ysf_blue_81d4fa = 2131034215;
    public static final int ysf_blue_9ac0fe = 2131034216;
    public static final int ysf_blue_bbd6f5 = 2131034217;
    public static final int ysf_blue_cbe0ff = 2131034218;

    /**
     * Names ending in _selector here and below are plain ints like every other constant; the
     * declared type gives no hint of what kind of entry each value names.
     */
    public static final int ysf_bot_logistic_text_color_selector = 2131034219;
    public static final int ysf_bot_logistic_time_color_selector = 2131034220;
    public static final int ysf_btn_circle_text_color = 2131034221;

    public static final int ysf_btn_common_text_color_selector = 2131034222;
    public static final int ysf_button_color_state_list = 2131034223;

    public static final int ysf_capture = 2131034224;	//  捕获
    public static final int ysf_check_original_radio_disable = 2131034225;

    /**
     * From here the run continues through unrelated names, so numeric neighbours need not share a
     * prefix; ysf_color_EBEDF0 is 2131034226, one past ysf_check_original_radio_disable.
     */
    public static final int ysf_color_EBEDF0 = 2131034226;
    public static final int ysf_edit_text_border_default = 2131034227;
    public static final int ysf_evaluation_dialog_select_text_selector = 2131034228;
    public static final int ysf_evaluator_label_color = 2131034229;
    public static final int ysf_file_colorAccent = 2131034230;
    public static final int ysf_file_colorPrimary = 2131034231;
    public static final int ysf_file_colorPrimaryDark = 2131034232;
    public static final int ysf_file_defaultColor = 2131034233;
    public static final int ysf_file_gray = 2131034234;
    public static final int ysf_file_lightgray = 2131034235;
    public static final int ysf_file_pick_item_text_color = 2131034236;

    /**
     * The grey shades span 2131034237 to 2131034261 across this group and the next three,
     * twenty-five constants in all.
     */
    public static final int ysf_grey_555555 = 2131034237;
    public static final int ysf_grey_666666 = 2131034238;
    public static final int ysf_grey_76838F = 2131034239;
    public static final int ysf_grey_9976838F = 2131034240;
    public static final int ysf_grey_999999 = 2131034241;
    public static final int ysf_grey_DDDDDD = 2131034242;
    public static final int ysf_grey_E1E3E6 = 2131034243;
    public static final int ysf_grey_EFEFEF = 2131034244;
    public static final int ysf_grey_F5F6F7 = 2131034245;
    public static final int ysf_grey_F9F9F9 = 2131034246;

    public static final int ysf_grey_b1b1b1 = 2131034247;
    public static final int ysf_grey_b3b3b3 = 2131034248;
    public static final int ysf_grey_c5c4c4 = 2131034249;
    public static final int ysf_grey_cccccc = 2131034250;
    public static final int ysf_grey_d9d9d9 = 2131034251;

    public static final int ysf_grey_dbdbdb = 2131034252;
    public static final int ysf_grey_e0e0e0 = 2131034253;
    public static final int ysf_grey_e4e4e4 = 2131034254;
    public static final int ysf_grey_e6e6e6 = 2131034255;
    public static final int ysf_grey_eaeaea = 2131034256;

    public static final int ysf_grey_ededed = 2131034257;
    public static final int ysf_grey_f1f1f1 = 2131034258;
    public static final int ysf_grey_f3f3f3 = 2131034259;
    public static final int ysf_grey_f7f7f7 = 2131034260;
    public static final int ysf_grey_fafafa = 2131034261;	//  灰色

    /**
     * ysf_grey_pressed, 2131034262, comes directly after the last grey shade but carries no shade
     * suffix.
     */
    public static final int ysf_grey_pressed = 2131034262;

    public static final int ysf_input_panel_text_757572 = 2131034263;  // 输入面板文本
    public static final int ysf_item_checkCircle_borderColor = 2131034264;
    public static final int ysf_item_placeholder = 2131034265;

    public static final int ysf_line_color_E9E9E9 = 2131034266;
    public static final int ysf_notification_bg = 2131034267;
    public static final int ysf_notification_text = 2131034268;
    public static final int ysf_picker_unselected_color = 2131034269;
    public static final int ysf_play_audio_mode_background = 2131034270;
    public static final int ysf_recording_background_color = 2131034271;
    
    
    /**
     * Three red entries, 2131034272 to 2131034274, are followed by mixed names that keep the count
     * going without a gap.
     */
    public static final int ysf_red_9d3b39 = 2131034272;
    public static final int ysf_red_e64340 = 2131034273;
    public static final int ysf_red_f25058 = 2131034274;
    public static final int ysf_robot_evaluate_text_selector = 2131034275;
    public static final int ysf_tab_text_color = 2131034276;
    public static final int ysf_text_link_color_blue = 2131034277;
    public static final int ysf_theme_color_disabled = 2131034278;
    public static final int ysf_theme_color_pressed = 2131034279;
    public static final int ysf_tips_background_fff9e2 = 2131034280;
    public static final int ysf_tips_text_c08722 = 2131034281;

    /**
     * The two title-bar selectors differ only in dark versus light and hold adjacent values,
     * 2131034282 and 2131034283.
     */
    public static final int ysf_title_bar_text_color_dark_selector = 2131034282;
    public static final int ysf_title_bar_text_color_light_selector = 2131034283;
    public static final int ysf_title_bar_title_color = 2131034284;  // 标题栏的文本颜色

    /**
     * ysf_transparent and ysf_transparent_color are distinct constants, 2131034285 and 2131034286,
     * so a comparison against one never matches the other.
     */
    public static final int ysf_transparent = 2131034285; // 透明
    public static final int ysf_transparent_color = 2131034286;  //透明色

    /**
     * ysf_window_background ends the run with the highest value in the class, 2131034289.
     */
    public static final int ysf_white = 2131034287;
    public static final int ysf_white_99FFFFFF = 2131034288;
    public static final int ysf_window_background = 2131034289;
}
