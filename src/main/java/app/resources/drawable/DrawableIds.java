/*
 * Holds a fixed table of named int values in public static final fields, and no methods. A field
 * either gets a literal on its declaration, which makes it a compile-time constant that the
 * compiler copies into each class that reads it, or is left blank and gets its one value in the
 * static block at the end, which keeps it an ordinary static field read at run time. From the
 * third field on, the values rise by one in declaration order across both kinds, so the static
 * block fills exactly the gaps the literal declarations leave.
 */
package app.resources.drawable;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry no state because every member here is
 * static.
 */
public final class DrawableIds {
    /**
     * These first two values, 2131165268 and 2131165269, stand apart from the rest. The next field
     * jumps to 2131165290, so the twenty values from 2131165270 through 2131165289 are never
     * assigned in this class. Both are compile-time constants, so other classes hold a copied
     * literal and see a changed value here only after they are recompiled.
     */
    public static final int ic_emoji_empty = 2131165268;
    public static final int ic_menu_selected = 2131165269;
    /**
     * From here to the last field the values form one unbroken run: the field at position k of the
     * run, counting from zero, holds 2131165290 + k, whether its value is written here or in the
     * static block. For example, ysf_amplitude_1 is at k = 2, so it holds 2131165292. No two
     * fields in the class share a value, so inserting a field keeps both the run and that
     * uniqueness only if every later value moves up by one.
     */
    public static final int ts_ic_default_video_img = 2131165290;
    public static final int ysf_action_bar_icon_transparent = 2131165291;
    public static final int ysf_amplitude_1 = 2131165292;
    public static final int ysf_amplitude_2 = 2131165293;
    public static final int ysf_amplitude_3 = 2131165294;
    public static final int ysf_amplitude_4 = 2131165295;
    public static final int ysf_amplitude_5 = 2131165296;
    public static final int ysf_amplitude_6 = 2131165297;
    public static final int ysf_amplitude_list = 2131165298;
    /**
     * Declared without a value, so this is a blank final and not a constant variable. Another
     * class reads it at run time, and the first such read forces the static block to run. It also
     * cannot serve as a switch case label, which needs a constant expression. The block gives it
     * 2131165299, one above ysf_amplitude_list at 2131165298 and one below the literal 2131165300
     * that follows.
     */
    public static final int ysf_audio_animation_list_left;
    public static final int ysf_audio_animation_list_left_1 = 2131165300;
    public static final int ysf_audio_animation_list_left_2 = 2131165301;
    public static final int ysf_audio_animation_list_left_3 = 2131165302;
    public static final int ysf_audio_animation_list_right;
    public static final int ysf_audio_animation_list_right_1 = 2131165304;
    public static final int ysf_audio_animation_list_right_2 = 2131165305;
    public static final int ysf_audio_animation_list_right_3 = 2131165306;
    public static final int ysf_audio_record_end = 2131165307;
    public static final int ysf_back_evaluator_gradient = 2131165308;
    /**
     * Four blank finals in a row. The static block assigns them 2131165309 through 2131165312 in
     * this order, between ysf_back_evaluator_gradient at 2131165308 and ysf_back_new_message_label
     * at 2131165313. The compiler rejects the class if a blank final is left unassigned or
     * assigned twice, so a field added without a literal needs exactly one matching line in the
     * block.
     */
    public static final int ysf_back_evaluator_score_down_hand;
    public static final int ysf_back_evaluator_sorce_up_hand;
    public static final int ysf_back_evaluator_star;
    public static final int ysf_back_img_msg;
    public static final int ysf_back_new_message_label = 2131165313;
    public static final int ysf_bg_bot_dialog_cancel = 2131165314;
    public static final int ysf_bg_bot_product_detail_dialog = 2131165315;
    public static final int ysf_bg_product_tag_item = 2131165316;
    public static final int ysf_btn_blue_bg_selector = 2131165317;
    public static final int ysf_btn_circle_back = 2131165318;
    public static final int ysf_btn_unenable_back;
    public static final int ysf_btn_white_blue_bg_selector;
    public static final int ysf_btn_white_round_bg = 2131165321;
    public static final int ysf_circle_shape_bg;
    public static final int ysf_def_avatar_staff;
    public static final int ysf_def_avatar_user;
    public static final int ysf_default_shop_logo_dark = 2131165325;
    /**
     * ysf_default_shop_logo_dark above is a literal constant, but the next three fields are blank.
     * A caller compiled against dark holds the copied value 2131165325, while a caller of dark1
     * reads 2131165326 from this class each time. An edit to these values therefore reaches
     * already-compiled callers in different ways.
     */
    public static final int ysf_default_shop_logo_dark1;
    public static final int ysf_default_shop_logo_light;
    public static final int ysf_dialog_bg;
    public static final int ysf_dialog_double_btn_left_bg_selector = 2131165329;
    public static final int ysf_dialog_double_btn_right_bg_selector = 2131165330;
    /**
     * Four consecutive blank finals get 2131165331 through 2131165334 from the block. That exactly
     * fills the gap between ysf_dialog_double_btn_right_bg_selector at 2131165330 and
     * ysf_emoji_ck_bg at 2131165335.
     */
    public static final int ysf_dialog_item_bottom_selector;
    public static final int ysf_dialog_item_middle_selector;
    public static final int ysf_dialog_item_single_selector;
    public static final int ysf_dialog_item_top_selector;
    public static final int ysf_emoji_ck_bg = 2131165335;
    public static final int ysf_emoji_del;
    public static final int ysf_emoji_icon;
    public static final int ysf_emoji_icon_inactive;
    public static final int ysf_emoji_item_selector;
    public static final int ysf_evaluation_bubble_btn_submit_bg_selector = 2131165340;
    public static final int ysf_evaluation_button_bg = 2131165341;
    public static final int ysf_evaluation_common = 2131165342;
    public static final int ysf_evaluation_dialog_btn_submit_bg_selector;
    public static final int ysf_evaluation_dialog_header = 2131165344;
    public static final int ysf_evaluation_dialog_select_text_bg = 2131165345;
    public static final int ysf_evaluation_dialog_select_text_bg_selector = 2131165346;
    public static final int ysf_evaluation_dissatisfied = 2131165347;
    public static final int ysf_evaluation_hand_down_select = 2131165348;
    public static final int ysf_evaluation_hand_down_unselect = 2131165349;
    public static final int ysf_evaluation_hand_up_select = 2131165350;
    public static final int ysf_evaluation_hand_up_unselect = 2131165351;
    public static final int ysf_evaluation_remark_border = 2131165352;
    public static final int ysf_evaluation_satisfied = 2131165353;
    public static final int ysf_evaluation_star_complete_dark = 2131165354;
    public static final int ysf_evaluation_star_complete_dark1 = 2131165355;
    public static final int ysf_evaluation_star_complete_light = 2131165356;
    public static final int ysf_evaluation_star_disabled_dark = 2131165357;
    public static final int ysf_evaluation_star_disabled_light = 2131165358;
    public static final int ysf_evaluation_star_enabled_dark = 2131165359;
    public static final int ysf_evaluation_star_enabled_dark1 = 2131165360;
    public static final int ysf_evaluation_star_enabled_light = 2131165361;
    /**
     * Both fields are blank and take 2131165362 and 2131165363, the two values between
     * ysf_evaluation_star_enabled_light at 2131165361 and ysf_evaluation_star_select at
     * 2131165364.
     */
    public static final int ysf_evaluation_star_level_list_dark;
    public static final int ysf_evaluation_star_level_list_light;
    public static final int ysf_evaluation_star_select = 2131165364;
    public static final int ysf_evaluation_star_unselect = 2131165365;
    public static final int ysf_evaluation_tag_bg_selector = 2131165366;
    public static final int ysf_evaluation_very_dissatisfied = 2131165367;
    public static final int ysf_evaluation_very_satisfied = 2131165368;
    public static final int ysf_evaluator_back_solve = 2131165369;
    public static final int ysf_evaluator_btn_first_bg;
    public static final int ysf_file_back_bg = 2131165371;
    public static final int ysf_file_btn_bg = 2131165372;
    public static final int ysf_file_download_progress_bar = 2131165373;
    public static final int ysf_file_emptyimg = 2131165374;
    public static final int ysf_file_folder_style_new;
    public static final int ysf_file_folder_style_yellow = 2131165376;
    public static final int ysf_file_style_blue = 2131165377;
    public static final int ysf_file_up = 2131165378;
    public static final int ysf_holder_event_btn_bg;
    public static final int ysf_holder_video_shadow = 2131165380;
    public static final int ysf_horizontal_refresh = 2131165381;
    public static final int ysf_human_service_dark1;
    public static final int ysf_human_service_light;
    /**
     * Seven blank finals get 2131165384 through 2131165390. The block lists them in the same order
     * as these declarations, which makes a mismatch easy to spot. The order of the assignments
     * does not affect any value, since each line writes an explicit literal.
     */
    public static final int ysf_ic_action_album;
    public static final int ysf_ic_action_camera;
    public static final int ysf_ic_action_evaluation;
    public static final int ysf_ic_action_pick_file;
    public static final int ysf_ic_action_quit;
    public static final int ysf_ic_action_select_video;
    public static final int ysf_ic_action_take_video;
    public static final int ysf_ic_add_white = 2131165391;
    public static final int ysf_ic_arrow_drop_down_white_24dp = 2131165392;
    public static final int ysf_ic_arrow_right = 2131165393;
    public static final int ysf_ic_bot_address = 2131165394;
    public static final int ysf_ic_bot_logistic = 2131165395;
    public static final int ysf_ic_bot_logistic_selector = 2131165396;
    public static final int ysf_ic_bot_order = 2131165397;
    public static final int ysf_ic_bot_shop = 2131165398;
    public static final int ysf_ic_bot_status = 2131165399;
    public static final int ysf_ic_bot_status_fail = 2131165400;
    public static final int ysf_ic_bot_status_success = 2131165401;
    public static final int ysf_ic_cameras_select = 2131165402;
    /**
     * These two are blank and get 2131165403 and 2131165404. ysf_ic_default_video_img is a
     * separate field from ts_ic_default_video_img near the top, which holds 2131165290, so the
     * similar names do not share a value.
     */
    public static final int ysf_ic_check_white_18dp;
    public static final int ysf_ic_default_video_img;
    public static final int ysf_ic_delete = 2131165405;
    public static final int ysf_ic_delete_right_icon;
    public static final int ysf_ic_dialog_close = 2131165407;
    public static final int ysf_ic_emoji_loading;
    public static final int ysf_ic_empty = 2131165409;
    public static final int ysf_ic_evaluator_down_hand_select = 2131165410;
    public static final int ysf_ic_evaluator_down_hand_unselect = 2131165411;
    public static final int ysf_ic_evaluator_star_select = 2131165412;
    public static final int ysf_ic_evaluator_star_unselect = 2131165413;
    public static final int ysf_ic_evaluator_up_hand_select = 2131165414;
    public static final int ysf_ic_evaluator_up_hand_unselect = 2131165415;
    public static final int ysf_ic_failed;
    public static final int ysf_ic_file_download_stop = 2131165417;
    public static final int ysf_ic_gif = 2131165418;
    public static final int ysf_ic_img_msg_back;
    public static final int ysf_ic_input_bottom_add;
    public static final int ysf_ic_input_bottom_img_and_video;
    public static final int ysf_ic_input_emoji_back;
    /**
     * The one literal in a stretch of blanks. The block gives the four fields above 2131165419 to
     * 2131165422, this field holds 2131165423, and ysf_ic_input_voice_back below takes 2131165424
     * from the block.
     */
    public static final int ysf_ic_input_keyboard_back = 2131165423;
    public static final int ysf_ic_input_voice_back;
    public static final int ysf_ic_leave_message_arrow = 2131165425;
    public static final int ysf_ic_leave_msg_success = 2131165426;
    public static final int ysf_ic_menu_close_dark = 2131165427;
    public static final int ysf_ic_menu_close_dark1 = 2131165428;
    public static final int ysf_ic_menu_close_dark_disabled = 2131165429;
    public static final int ysf_ic_menu_close_dark_selector;
    public static final int ysf_ic_menu_close_light = 2131165431;
    public static final int ysf_ic_menu_close_light_disabled = 2131165432;
    public static final int ysf_ic_menu_close_light_selector;
    public static final int ysf_ic_menu_more_dark;
    public static final int ysf_ic_menu_more_light;
    public static final int ysf_ic_network_error = 2131165436;
    public static final int ysf_ic_photo_camera_white_24dp = 2131165437;
    public static final int ysf_ic_play_circle_outline_white_48dp = 2131165438;
    public static final int ysf_ic_popup_video_back = 2131165439;
    public static final int ysf_ic_preview_radio_off;
    public static final int ysf_ic_preview_radio_on;
    public static final int ysf_ic_progress_grey = 2131165442;
    public static final int ysf_ic_progress_white = 2131165443;
    /**
     * Blank pairs alternate with literal selectors here. 2131165444 and 2131165445 come from the
     * block, the selector holds 2131165446, then 2131165447 and 2131165448 come from the block and
     * the next selector holds 2131165449.
     */
    public static final int ysf_ic_robot_useful;
    public static final int ysf_ic_robot_useful_selected;
    public static final int ysf_ic_robot_useful_selector = 2131165446;
    public static final int ysf_ic_robot_useless;
    public static final int ysf_ic_robot_useless_selected;
    public static final int ysf_ic_robot_useless_selector = 2131165449;
    public static final int ysf_ic_selected = 2131165450;
    public static final int ysf_ic_tigger_btn_transparent;
    public static final int ysf_ic_video_pause_btn_back;
    public static final int ysf_ic_video_record_back = 2131165453;
    public static final int ysf_ic_video_record_send = 2131165454;
    public static final int ysf_ic_video_record_start;
    public static final int ysf_ic_video_record_stop;
    public static final int ysf_ic_video_start_back = 2131165457;
    public static final int ysf_ic_video_start_btn_back;
    public static final int ysf_ic_watch_video_finish_back = 2131165459;
    public static final int ysf_icon_download_pause;
    public static final int ysf_icon_download_resume;
    public static final int ysf_image_placeholder_fail;
    public static final int ysf_image_placeholder_grey = 2131165463;
    public static final int ysf_image_placeholder_loading;
    public static final int ysf_input_bg = 2131165465;
    public static final int ysf_input_bottom_add_blue = 2131165466;
    public static final int ysf_item_bg_selector = 2131165467;
    public static final int ysf_item_product_reselect_back = 2131165468;
    public static final int ysf_leave_msg_add_back;
    public static final int ysf_leave_msg_bg_gray = 2131165470;
    public static final int ysf_leave_msg_item_back = 2131165471;
    public static final int ysf_leave_msg_select_photo_default_back;
    public static final int ysf_list_selector = 2131165473;
    public static final int ysf_list_transparent_selector = 2131165474;
    public static final int ysf_menu_panel_background;
    public static final int ysf_message_file_icon_doc = 2131165476;
    public static final int ysf_message_file_icon_jpg = 2131165477;
    public static final int ysf_message_file_icon_key = 2131165478;
    public static final int ysf_message_file_icon_mp3 = 2131165479;
    public static final int ysf_message_file_icon_mp4 = 2131165480;
    public static final int ysf_message_file_icon_pdf = 2131165481;
    public static final int ysf_message_file_icon_ppt = 2131165482;
    public static final int ysf_message_file_icon_txt = 2131165483;
    public static final int ysf_message_file_icon_unknown = 2131165484;
    public static final int ysf_message_file_icon_unknown_preview = 2131165485;
    public static final int ysf_message_file_icon_xls = 2131165486;
    public static final int ysf_message_file_icon_zip = 2131165487;
    /**
     * Eight blank finals, the longest such stretch in the class. They take 2131165488 through
     * 2131165495, right after ysf_message_file_icon_zip at 2131165487.
     * ysf_message_image_cover_left then resumes the literals at 2131165496.
     */
    public static final int ysf_message_file_new_icon_jpg;
    public static final int ysf_message_file_new_icon_mp3;
    public static final int ysf_message_file_new_icon_mp4;
    public static final int ysf_message_file_new_icon_pdf;
    public static final int ysf_message_file_new_icon_ppt;
    public static final int ysf_message_file_new_icon_unknown;
    public static final int ysf_message_file_new_icon_word;
    public static final int ysf_message_file_new_icon_xls;
    public static final int ysf_message_image_cover_left = 2131165496;
    public static final int ysf_message_image_cover_left_pressed = 2131165497;
    public static final int ysf_message_image_cover_right = 2131165498;
    public static final int ysf_message_image_cover_right_pressed = 2131165499;
    public static final int ysf_message_input_edit_text = 2131165500;
    public static final int ysf_message_input_edit_text_default = 2131165501;
    public static final int ysf_message_input_edit_text_disabled = 2131165502;
    public static final int ysf_message_input_emotion = 2131165503;
    public static final int ysf_message_input_emotion_pressed = 2131165504;
    public static final int ysf_message_input_keyboard = 2131165505;
    public static final int ysf_message_input_keyboard_pressed = 2131165506;
    public static final int ysf_message_input_plus = 2131165507;
    public static final int ysf_message_input_plus_pressed = 2131165508;
    public static final int ysf_message_input_record_selector = 2131165509;
    public static final int ysf_message_input_voice_normal = 2131165510;
    public static final int ysf_message_input_voice_pressed = 2131165511;
    public static final int ysf_message_item_clickable_item_indicator = 2131165512;
    public static final int ysf_message_item_round_bg = 2131165513;
    public static final int ysf_message_left_bg_no_padding_selector;
    public static final int ysf_message_notification_bg = 2131165515;
    public static final int ysf_message_plus_photo_normal = 2131165516;
    public static final int ysf_message_plus_photo_pressed = 2131165517;
    public static final int ysf_message_plus_photo_selector;
    public static final int ysf_message_quick_entry_item_bg;
    public static final int ysf_message_right_bg_no_padding_selector;
    public static final int ysf_message_robot_answer_evaluation_bg = 2131165521;
    public static final int ysf_message_separator_left = 2131165522;
    public static final int ysf_message_separator_right = 2131165523;
    public static final int ysf_message_unread_news_icon_normal = 2131165524;
    public static final int ysf_message_unread_news_icon_pressed = 2131165525;
    public static final int ysf_message_unread_news_icon_selector = 2131165526;
    public static final int ysf_message_view_bottom = 2131165527;
    /**
     * Three blank finals get 2131165528 through 2131165530 from the block, after
     * ysf_message_view_bottom at 2131165527. ysf_msg_blue_back_right then continues with the
     * literal 2131165531.
     */
    public static final int ysf_moon_page_selected;
    public static final int ysf_moon_page_unselected;
    public static final int ysf_msg_back_left_selector;
    public static final int ysf_msg_blue_back_right = 2131165531;
    public static final int ysf_msg_blue_back_right_press = 2131165532;
    public static final int ysf_msg_blue_back_rigth_selector;
    public static final int ysf_msg_white_back_left = 2131165534;
    public static final int ysf_msg_white_back_left_press = 2131165535;
    public static final int ysf_msg_white_back_no_padding_left = 2131165536;
    public static final int ysf_msg_white_back_no_padding_left_press = 2131165537;
    public static final int ysf_msg_white_back_no_padding_right = 2131165538;
    public static final int ysf_msg_white_back_no_padding_right_press = 2131165539;
    public static final int ysf_msg_white_back_right = 2131165540;
    public static final int ysf_msg_white_back_right_press = 2131165541;
    public static final int ysf_msg_white_back_right_selector;
    public static final int ysf_new_message_notify = 2131165543;
    public static final int ysf_photograph_close = 2131165544;
    public static final int ysf_play_audio_mode_earphone1;
    public static final int ysf_play_audio_mode_speaker1;
    public static final int ysf_progress_bar_grey = 2131165547;
    public static final int ysf_progress_bar_white = 2131165548;
    public static final int ysf_progress_dialog_bg = 2131165549;
    public static final int ysf_ptr_arrow_down = 2131165550;
    public static final int ysf_ptr_arrow_up = 2131165551;
    /**
     * Three blank finals get 2131165552 through 2131165554, after ysf_ptr_arrow_up at 2131165551
     * and before ysf_recording_background at 2131165555.
     */
    public static final int ysf_record_start;
    public static final int ysf_record_video;
    public static final int ysf_recording_alert;
    public static final int ysf_recording_background = 2131165555;
    public static final int ysf_recording_cancel = 2131165556;
    public static final int ysf_recording_mic;
    public static final int ysf_scrollbar_handle_holo_dark = 2131165558;
    public static final int ysf_session_list_entrance_left = 2131165559;
    public static final int ysf_session_list_entrance_right = 2131165560;
    public static final int ysf_sticker_button_background_normal_layer_list;
    public static final int ysf_sticker_button_background_pressed_layer_list;
    public static final int ysf_tab_select_back = 2131165563;
    public static final int ysf_theme_button_shape;
    public static final int ysf_title_bar_back_icon = 2131165565;
    public static final int ysf_title_bar_back_icon_white;
    public static final int ysf_title_bar_back_selector = 2131165567;
    public static final int ysf_title_bar_bg = 2131165568;
    public static final int ysf_title_bar_bg_black;
    public static final int ysf_unsupport_mime_type = 2131165570;
    public static final int ysf_video_capture_start_btn = 2131165571;
    public static final int ysf_video_capture_stop_btn = 2131165572;
    public static final int ysf_video_play_icon;
    public static final int ysf_video_play_icon_pressed = 2131165574;
    public static final int ysf_video_play_icon_selector = 2131165575;
    public static final int ysf_video_progress_back = 2131165576;
    public static final int ysf_view_pager_indicator_selector;
    public static final int ysf_watch_video_download_progress_background = 2131165578;
    /**
     * The last field and the highest value, 2131165579, which ends the 290-field run begun at
     * 2131165290. Every value in the class is below Integer.MAX_VALUE (2147483647), so each is a
     * positive int, and the next value after the run would be 2131165580.
     */
    public static final int ysf_watch_video_download_progress_foreground = 2131165579;

    static {
        // Runs once, when the class is initialized, for example on the first read of any blank
        // final. A read of a literal-initialized field from another class does not trigger it,
        // because the compiler has already replaced that read with the value. Each of the 99 lines
        // gives one blank final its only value.
        ysf_audio_animation_list_left = 2131165299;
        ysf_audio_animation_list_right = 2131165303;
        ysf_back_evaluator_score_down_hand = 2131165309;
        ysf_back_evaluator_sorce_up_hand = 2131165310;
        ysf_back_evaluator_star = 2131165311;
        ysf_back_img_msg = 2131165312;
        ysf_btn_unenable_back = 2131165319;
        ysf_btn_white_blue_bg_selector = 2131165320;
        ysf_circle_shape_bg = 2131165322;
        ysf_def_avatar_staff = 2131165323;
        ysf_def_avatar_user = 2131165324;
        ysf_default_shop_logo_dark1 = 2131165326;
        ysf_default_shop_logo_light = 2131165327;
        ysf_dialog_bg = 2131165328;
        ysf_dialog_item_bottom_selector = 2131165331;
        ysf_dialog_item_middle_selector = 2131165332;
        ysf_dialog_item_single_selector = 2131165333;
        ysf_dialog_item_top_selector = 2131165334;
        ysf_emoji_del = 2131165336;
        ysf_emoji_icon = 2131165337;
        ysf_emoji_icon_inactive = 2131165338;
        ysf_emoji_item_selector = 2131165339;
        ysf_evaluation_dialog_btn_submit_bg_selector = 2131165343;
        ysf_evaluation_star_level_list_dark = 2131165362;
        ysf_evaluation_star_level_list_light = 2131165363;
        ysf_evaluator_btn_first_bg = 2131165370;
        ysf_file_folder_style_new = 2131165375;
        ysf_holder_event_btn_bg = 2131165379;
        ysf_human_service_dark1 = 2131165382;
        ysf_human_service_light = 2131165383;
        ysf_ic_action_album = 2131165384;
        ysf_ic_action_camera = 2131165385;
        ysf_ic_action_evaluation = 2131165386;
        ysf_ic_action_pick_file = 2131165387;
        ysf_ic_action_quit = 2131165388;
        ysf_ic_action_select_video = 2131165389;
        ysf_ic_action_take_video = 2131165390;
        ysf_ic_check_white_18dp = 2131165403;
        ysf_ic_default_video_img = 2131165404;
        ysf_ic_delete_right_icon = 2131165406;
        ysf_ic_emoji_loading = 2131165408;
        ysf_ic_failed = 2131165416;
        ysf_ic_img_msg_back = 2131165419;
        ysf_ic_input_bottom_add = 2131165420;
        ysf_ic_input_bottom_img_and_video = 2131165421;
        ysf_ic_input_emoji_back = 2131165422;
        ysf_ic_input_voice_back = 2131165424;
        ysf_ic_menu_close_dark_selector = 2131165430;
        ysf_ic_menu_close_light_selector = 2131165433;
        ysf_ic_menu_more_dark = 2131165434;
        ysf_ic_menu_more_light = 2131165435;
        ysf_ic_preview_radio_off = 2131165440;
        ysf_ic_preview_radio_on = 2131165441;
        ysf_ic_robot_useful = 2131165444;
        ysf_ic_robot_useful_selected = 2131165445;
        ysf_ic_robot_useless = 2131165447;
        ysf_ic_robot_useless_selected = 2131165448;
        ysf_ic_tigger_btn_transparent = 2131165451;
        ysf_ic_video_pause_btn_back = 2131165452;
        ysf_ic_video_record_start = 2131165455;
        ysf_ic_video_record_stop = 2131165456;
        ysf_ic_video_start_btn_back = 2131165458;
        ysf_icon_download_pause = 2131165460;
        ysf_icon_download_resume = 2131165461;
        ysf_image_placeholder_fail = 2131165462;
        ysf_image_placeholder_loading = 2131165464;
        ysf_leave_msg_add_back = 2131165469;
        ysf_leave_msg_select_photo_default_back = 2131165472;
        ysf_menu_panel_background = 2131165475;
        // Values here can be checked the same way as in the declarations. Each is one above its
        // predecessor in declaration order, so the first of these fields is 2131165487 + 1 and the
        // last is 2131165495.
        ysf_message_file_new_icon_jpg = 2131165488;
        ysf_message_file_new_icon_mp3 = 2131165489;
        ysf_message_file_new_icon_mp4 = 2131165490;
        ysf_message_file_new_icon_pdf = 2131165491;
        ysf_message_file_new_icon_ppt = 2131165492;
        ysf_message_file_new_icon_unknown = 2131165493;
        ysf_message_file_new_icon_word = 2131165494;
        ysf_message_file_new_icon_xls = 2131165495;
        ysf_message_left_bg_no_padding_selector = 2131165514;
        ysf_message_plus_photo_selector = 2131165518;
        ysf_message_quick_entry_item_bg = 2131165519;
        ysf_message_right_bg_no_padding_selector = 2131165520;
        ysf_moon_page_selected = 2131165528;
        ysf_moon_page_unselected = 2131165529;
        ysf_msg_back_left_selector = 2131165530;
        ysf_msg_blue_back_rigth_selector = 2131165533;
        ysf_msg_white_back_right_selector = 2131165542;
        ysf_play_audio_mode_earphone1 = 2131165545;
        ysf_play_audio_mode_speaker1 = 2131165546;
        ysf_record_start = 2131165552;
        ysf_record_video = 2131165553;
        ysf_recording_alert = 2131165554;
        ysf_recording_mic = 2131165557;
        ysf_sticker_button_background_normal_layer_list = 2131165561;
        ysf_sticker_button_background_pressed_layer_list = 2131165562;
        ysf_theme_button_shape = 2131165564;
        ysf_title_bar_back_icon_white = 2131165566;
        ysf_title_bar_bg_black = 2131165569;
        ysf_video_play_icon = 2131165573;
        // The final assignment fills the slot between ysf_video_progress_back at 2131165576 and
        // ysf_watch_video_download_progress_background at 2131165578. After this line every blank
        // final in the class holds its value.
        ysf_view_pager_indicator_selector = 2131165577;
    }
}
