/*
 * Maps 156 names to int values, one public static final field each, with no methods and no state
 * beyond these constants. The values run without a gap from 2131361839 to 2131361994 and rise with
 * the names, which are declared in ascending character-code order. Most fields are blank finals
 * filled in by the static initializer, so other classes read them at run time, after this class
 * has been initialized. The 17 fields given a value at their declaration are compile-time
 * constants instead, and other classes copy them into their own code when compiled.
 */
package app.resources.drawable;

/**
 * Final, with no declared constructor, so it gets the default public constructor; an instance
 * carries nothing because every field is static.
 */
public final class LayoutIds {
    /**
     * Index 0 of the run: each field, counted from zero in declaration order, holds 2131361839
     * plus its index, so no two fields share a value. The run stays gap-free only while each
     * assigned number matches that index.
     */
    public static final int ysf_action_bar_right_custom_img_layout;
    public static final int ysf_action_bar_right_picker_preview;
    public static final int ysf_action_bar_right_text_menu;
    public static final int ysf_actions_item_layout;
    public static final int ysf_activity_card_popup;
    public static final int ysf_activity_file_download;
    public static final int ysf_activity_leave_message;
    /**
     * Assigned at its declaration, so this is a constant variable: a class compiled against it
     * keeps 2131361846 (2131361839 + 7) until that class is recompiled, even if the number here
     * changes.
     */
    public static final int ysf_activity_leave_message_detail = 2131361846;
    public static final int ysf_activity_leave_msg_custom_field_menu;
    public static final int ysf_activity_lfile_picker;
    public static final int ysf_activity_matisse;
    public static final int ysf_activity_media_preview;
    public static final int ysf_activity_url_image_preview_activity;
    public static final int ysf_activity_watch_picture;
    public static final int ysf_album_list_item;
    /**
     * Index 15 gives 2131361839 + 15 = 2131361854, the slot the static initializer skips between
     * ysf_album_list_item and ysf_capture_video_activity.
     */
    public static final int ysf_bot_product_and_order_detail = 2131361854;
    public static final int ysf_capture_video_activity;
    public static final int ysf_dialog_base;
    public static final int ysf_dialog_bot_product_detail;
    public static final int ysf_dialog_category;
    public static final int ysf_dialog_category_item;
    public static final int ysf_dialog_content_double_btn;
    public static final int ysf_dialog_content_item_list_item;
    public static final int ysf_dialog_evaluation;
    public static final int ysf_dialog_evaluation_bubble_remark;
    public static final int ysf_dialog_input_evaluation;
    public static final int ysf_dialog_product_and_order_list;
    public static final int ysf_dialog_work_sheet;
    public static final int ysf_dialog_work_sheet_custom_field;
    public static final int ysf_emoji_item;
    public static final int ysf_emoji_layout;
    public static final int ysf_evaluation_tag_item;
    /**
     * Index 32 gives 2131361871. Because it is a constant expression, it can serve as a switch
     * case label, which the blank finals around it cannot.
     */
    public static final int ysf_file_emptyview = 2131361871;
    public static final int ysf_file_list_item;
    public static final int ysf_fragment_media_selection;
    public static final int ysf_fragment_preview_item;
    public static final int ysf_fragment_translate;
    public static final int ysf_holder_bubble_list;
    public static final int ysf_holder_product_item;
    public static final int ysf_include_divider;
    /**
     * Index 40 gives 2131361879. It is fixed at compile time like the other
     * declaration-initialized fields, so readers do not trigger class initialization to get it.
     */
    public static final int ysf_include_video_progress_layout = 2131361879;
    public static final int ysf_item_bot_product_list;
    public static final int ysf_item_bot_product_list_view;
    public static final int ysf_item_bubble_node;
    public static final int ysf_item_loading_unloading_confirm;
    public static final int ysf_item_recommend_change;
    public static final int ysf_item_recommend_product;
    public static final int ysf_item_tag;
    public static final int ysf_item_vh_leave_msg_local;
    public static final int ysf_item_work_sheet_dialog;
    public static final int ysf_layout_msl_default_empty;
    public static final int ysf_layout_msl_default_error;
    public static final int ysf_layout_msl_default_loading;
    public static final int ysf_layout_msl_default_no_network;
    /**
     * Index 54 gives 2131361893. The static initializer goes straight from
     * ysf_layout_msl_default_no_network (2131361892) to ysf_listview_refresh (2131361894).
     */
    public static final int ysf_leave_msg_success_layout = 2131361893;
    public static final int ysf_listview_refresh;
    public static final int ysf_media_grid_content;
    public static final int ysf_media_grid_item;
    public static final int ysf_message_action_custom_layout;
    public static final int ysf_message_activity;
    public static final int ysf_message_activity_actions_layout;
    /**
     * This field and the next take the adjacent slots 61 and 62, which are 2131361900 and
     * 2131361901. The static initializer therefore jumps from 2131361899 to 2131361902.
     */
    public static final int ysf_message_activity_bottom_layout = 2131361900;
    public static final int ysf_message_activity_text_layout = 2131361901;
    public static final int ysf_message_fragment;
    public static final int ysf_message_item;
    public static final int ysf_message_item_action_list;
    public static final int ysf_message_item_activity;
    public static final int ysf_message_item_audio;
    public static final int ysf_message_item_bot_button;
    /**
     * Index 69 gives 2131361908, between ysf_message_item_bot_button (2131361907) and
     * ysf_message_item_bot_image (2131361909).
     */
    public static final int ysf_message_item_bot_footer = 2131361908;
    public static final int ysf_message_item_bot_image;
    public static final int ysf_message_item_bot_list;
    public static final int ysf_message_item_bot_text;
    public static final int ysf_message_item_card_detail;
    public static final int ysf_message_item_card_image;
    public static final int ysf_message_item_card_layout;
    public static final int ysf_message_item_card_text;
    public static final int ysf_message_item_clickable_item;
    public static final int ysf_message_item_clickable_list;
    public static final int ysf_message_item_evaluation;
    public static final int ysf_message_item_file;
    public static final int ysf_message_item_form_notify;
    public static final int ysf_message_item_form_notify_item_image;
    public static final int ysf_message_item_form_notify_item_input;
    /**
     * Index 84 gives 2131361923. Changing it here would leave any class compiled earlier holding
     * the old number, since constant variables are copied into readers.
     */
    public static final int ysf_message_item_form_notify_item_title = 2131361923;
    public static final int ysf_message_item_form_request;
    public static final int ysf_message_item_form_request_item_image;
    public static final int ysf_message_item_form_request_item_text;
    public static final int ysf_message_item_goods;
    /**
     * Index 89 gives 2131361928, the only declaration-initialized field among the goods and
     * logistic entries.
     */
    public static final int ysf_message_item_goods_inner = 2131361928;
    public static final int ysf_message_item_logistic;
    public static final int ysf_message_item_logistic_item;
    public static final int ysf_message_item_mix;
    public static final int ysf_message_item_mix_reply;
    public static final int ysf_message_item_notification;
    public static final int ysf_message_item_order_detail;
    public static final int ysf_message_item_order_status;
    public static final int ysf_message_item_picture;
    public static final int ysf_message_item_product;
    public static final int ysf_message_item_refund;
    public static final int ysf_message_item_robot_evaluation;
    public static final int ysf_message_item_separator;
    public static final int ysf_message_item_text;
    /**
     * Index 103 gives 2131361942, the value between ysf_message_item_text (2131361941) and
     * ysf_message_item_unknown (2131361943).
     */
    public static final int ysf_message_item_thumb_progress_bar_text = 2131361942;
    public static final int ysf_message_item_unknown;
    public static final int ysf_message_item_video;
    public static final int ysf_message_item_withdrawal_notify;
    public static final int ysf_message_quick_entry_item;
    public static final int ysf_message_quick_entry_layout;
    public static final int ysf_message_tv_mix_reply;
    public static final int ysf_msg_holder_event_base;
    public static final int ysf_msg_item_radio_btn;
    public static final int ysf_msg_view_holder_recommend_product;
    /**
     * Index 113 gives 2131361952, which follows ysf_msg_view_holder_recommend_product at
     * 2131361951.
     */
    public static final int ysf_new_message_tip_layout = 2131361952;
    public static final int ysf_photo_capture_item;
    public static final int ysf_pick_image_activity;
    public static final int ysf_picker_album_activity;
    public static final int ysf_picker_image_folder_activity;
    public static final int ysf_picker_image_preview_activity;
    public static final int ysf_picker_images_fragment;
    public static final int ysf_picker_photo_grid_item;
    public static final int ysf_picker_photofolder_item;
    public static final int ysf_popup_save_video;
    public static final int ysf_popup_video_msg_item;
    public static final int ysf_popup_window_bot_list;
    /**
     * This field and the next take indices 125 and 126, which are 2131361964 and 2131361965.
     * ysf_popup_window_card_detail_group then resumes the static assignments at 2131361966.
     */
    public static final int ysf_popup_window_bot_list_header = 2131361964;
    public static final int ysf_popup_window_card_detail = 2131361965;
    public static final int ysf_popup_window_card_detail_group;
    public static final int ysf_popup_window_card_detail_item;
    public static final int ysf_popup_window_form;
    public static final int ysf_preview_image_from_camera_activity;
    public static final int ysf_preview_image_layout_multi_touch;
    /**
     * Index 132 gives 2131361971. Like every declaration-initialized field, it needs no line in
     * the static initializer, and adding one there would not compile, because a final field cannot
     * be assigned twice.
     */
    public static final int ysf_product_tags_item = 2131361971;
    public static final int ysf_progress_dialog;
    public static final int ysf_ptr_footer;
    public static final int ysf_ptr_header;
    public static final int ysf_screen_lock_layout;
    public static final int ysf_service_action_menu_item;
    public static final int ysf_service_action_menu_item_folded;
    public static final int ysf_sticker_picker_view;
    public static final int ysf_title_bar;
    public static final int ysf_title_bar_center;
    public static final int ysf_url_image_preview_item;
    public static final int ysf_view_holder_bubble_node;
    public static final int ysf_view_holder_card;
    public static final int ysf_view_holder_faq_list;
    public static final int ysf_view_holder_leave_msg_field_menu;
    public static final int ysf_view_holder_leave_msg_info;
    public static final int ysf_view_holder_order_list_goods;
    public static final int ysf_view_holder_order_list_order_header;
    /**
     * Index 150 gives 2131361989, between ysf_view_holder_order_list_order_header (2131361988) and
     * ysf_viewholder_leave_msg_local (2131361990).
     */
    public static final int ysf_view_video_start_icon = 2131361989;
    public static final int ysf_viewholder_leave_msg_local;
    /**
     * Index 152 gives 2131361991, the last declaration-initialized field. The static initializer
     * covers 2131361990 and then 2131361992 to 2131361994.
     */
    public static final int ysf_watch_media_download_progress_layout = 2131361991;
    public static final int ysf_watch_pic_and_video_item;
    public static final int ysf_watch_picture_activity;
    /**
     * Last field, index 155: 2131361839 + 155 = 2131361994, the top of the run.
     */
    public static final int ysf_watch_video_activity;

    static {
        // Runs once, on the first active use of the class, and assigns the 139 blank finals in
        // declaration order. Each blank final must be assigned here exactly once, or compilation
        // fails. Until this block finishes, a blank final reads as 0, but with only literal
        // assignments here, no other code can observe that.
        ysf_action_bar_right_custom_img_layout = 2131361839;
        ysf_action_bar_right_picker_preview = 2131361840;
        ysf_action_bar_right_text_menu = 2131361841;
        ysf_actions_item_layout = 2131361842;
        ysf_activity_card_popup = 2131361843;
        ysf_activity_file_download = 2131361844;
        ysf_activity_leave_message = 2131361845;
        // 2131361846 is skipped at this point because its field,
        // ysf_activity_leave_message_detail, was given that value at its declaration.
        ysf_activity_leave_msg_custom_field_menu = 2131361847;
        ysf_activity_lfile_picker = 2131361848;
        ysf_activity_matisse = 2131361849;
        ysf_activity_media_preview = 2131361850;
        ysf_activity_url_image_preview_activity = 2131361851;
        ysf_activity_watch_picture = 2131361852;
        ysf_album_list_item = 2131361853;
        ysf_capture_video_activity = 2131361855;
        ysf_dialog_base = 2131361856;
        ysf_dialog_bot_product_detail = 2131361857;
        ysf_dialog_category = 2131361858;
        ysf_dialog_category_item = 2131361859;
        ysf_dialog_content_double_btn = 2131361860;
        ysf_dialog_content_item_list_item = 2131361861;
        ysf_dialog_evaluation = 2131361862;
        ysf_dialog_evaluation_bubble_remark = 2131361863;
        ysf_dialog_input_evaluation = 2131361864;
        ysf_dialog_product_and_order_list = 2131361865;
        ysf_dialog_work_sheet = 2131361866;
        ysf_dialog_work_sheet_custom_field = 2131361867;
        ysf_emoji_item = 2131361868;
        ysf_emoji_layout = 2131361869;
        ysf_evaluation_tag_item = 2131361870;
        ysf_file_list_item = 2131361872;
        ysf_fragment_media_selection = 2131361873;
        ysf_fragment_preview_item = 2131361874;
        ysf_fragment_translate = 2131361875;
        ysf_holder_bubble_list = 2131361876;
        ysf_holder_product_item = 2131361877;
        ysf_include_divider = 2131361878;
        // Resumes at index 41 (2131361880), right after the declaration-initialized 2131361879.
        ysf_item_bot_product_list = 2131361880;
        ysf_item_bot_product_list_view = 2131361881;
        ysf_item_bubble_node = 2131361882;
        ysf_item_loading_unloading_confirm = 2131361883;
        ysf_item_recommend_change = 2131361884;
        ysf_item_recommend_product = 2131361885;
        ysf_item_tag = 2131361886;
        ysf_item_vh_leave_msg_local = 2131361887;
        ysf_item_work_sheet_dialog = 2131361888;
        ysf_layout_msl_default_empty = 2131361889;
        ysf_layout_msl_default_error = 2131361890;
        ysf_layout_msl_default_loading = 2131361891;
        ysf_layout_msl_default_no_network = 2131361892;
        ysf_listview_refresh = 2131361894;
        ysf_media_grid_content = 2131361895;
        ysf_media_grid_item = 2131361896;
        ysf_message_action_custom_layout = 2131361897;
        ysf_message_activity = 2131361898;
        ysf_message_activity_actions_layout = 2131361899;
        // Index 63: the two adjacent declaration-initialized values, 2131361900 and 2131361901,
        // fall just before this line.
        ysf_message_fragment = 2131361902;
        ysf_message_item = 2131361903;
        ysf_message_item_action_list = 2131361904;
        ysf_message_item_activity = 2131361905;
        ysf_message_item_audio = 2131361906;
        ysf_message_item_bot_button = 2131361907;
        ysf_message_item_bot_image = 2131361909;
        ysf_message_item_bot_list = 2131361910;
        ysf_message_item_bot_text = 2131361911;
        ysf_message_item_card_detail = 2131361912;
        ysf_message_item_card_image = 2131361913;
        ysf_message_item_card_layout = 2131361914;
        ysf_message_item_card_text = 2131361915;
        ysf_message_item_clickable_item = 2131361916;
        ysf_message_item_clickable_list = 2131361917;
        ysf_message_item_evaluation = 2131361918;
        ysf_message_item_file = 2131361919;
        ysf_message_item_form_notify = 2131361920;
        ysf_message_item_form_notify_item_image = 2131361921;
        ysf_message_item_form_notify_item_input = 2131361922;
        ysf_message_item_form_request = 2131361924;
        ysf_message_item_form_request_item_image = 2131361925;
        ysf_message_item_form_request_item_text = 2131361926;
        ysf_message_item_goods = 2131361927;
        // 2131361928 is absent between this line and the previous one;
        // ysf_message_item_goods_inner carries it at its declaration.
        ysf_message_item_logistic = 2131361929;
        ysf_message_item_logistic_item = 2131361930;
        ysf_message_item_mix = 2131361931;
        ysf_message_item_mix_reply = 2131361932;
        ysf_message_item_notification = 2131361933;
        ysf_message_item_order_detail = 2131361934;
        ysf_message_item_order_status = 2131361935;
        ysf_message_item_picture = 2131361936;
        ysf_message_item_product = 2131361937;
        ysf_message_item_refund = 2131361938;
        ysf_message_item_robot_evaluation = 2131361939;
        ysf_message_item_separator = 2131361940;
        ysf_message_item_text = 2131361941;
        ysf_message_item_unknown = 2131361943;
        ysf_message_item_video = 2131361944;
        ysf_message_item_withdrawal_notify = 2131361945;
        ysf_message_quick_entry_item = 2131361946;
        ysf_message_quick_entry_layout = 2131361947;
        ysf_message_tv_mix_reply = 2131361948;
        ysf_msg_holder_event_base = 2131361949;
        ysf_msg_item_radio_btn = 2131361950;
        ysf_msg_view_holder_recommend_product = 2131361951;
        ysf_photo_capture_item = 2131361953;
        ysf_pick_image_activity = 2131361954;
        ysf_picker_album_activity = 2131361955;
        ysf_picker_image_folder_activity = 2131361956;
        ysf_picker_image_preview_activity = 2131361957;
        ysf_picker_images_fragment = 2131361958;
        ysf_picker_photo_grid_item = 2131361959;
        ysf_picker_photofolder_item = 2131361960;
        ysf_popup_save_video = 2131361961;
        ysf_popup_video_msg_item = 2131361962;
        ysf_popup_window_bot_list = 2131361963;
        // Continues at 2131361966 after the pair 2131361964 and 2131361965, which are fixed at
        // their declarations.
        ysf_popup_window_card_detail_group = 2131361966;
        ysf_popup_window_card_detail_item = 2131361967;
        ysf_popup_window_form = 2131361968;
        ysf_preview_image_from_camera_activity = 2131361969;
        ysf_preview_image_layout_multi_touch = 2131361970;
        ysf_progress_dialog = 2131361972;
        ysf_ptr_footer = 2131361973;
        ysf_ptr_header = 2131361974;
        ysf_screen_lock_layout = 2131361975;
        ysf_service_action_menu_item = 2131361976;
        ysf_service_action_menu_item_folded = 2131361977;
        ysf_sticker_picker_view = 2131361978;
        ysf_title_bar = 2131361979;
        ysf_title_bar_center = 2131361980;
        ysf_url_image_preview_item = 2131361981;
        ysf_view_holder_bubble_node = 2131361982;
        ysf_view_holder_card = 2131361983;
        ysf_view_holder_faq_list = 2131361984;
        ysf_view_holder_leave_msg_field_menu = 2131361985;
        ysf_view_holder_leave_msg_info = 2131361986;
        ysf_view_holder_order_list_goods = 2131361987;
        ysf_view_holder_order_list_order_header = 2131361988;
        // Index 151 gives 2131361990, the one static assignment set between the declaration values
        // 2131361989 and 2131361991.
        ysf_viewholder_leave_msg_local = 2131361990;
        ysf_watch_pic_and_video_item = 2131361992;
        ysf_watch_picture_activity = 2131361993;
        // Final assignment, index 155. Reading any of these fields from another class first runs
        // this whole block, so each blank final is set before it can be used.
        ysf_watch_video_activity = 2131361994;
    }
}
