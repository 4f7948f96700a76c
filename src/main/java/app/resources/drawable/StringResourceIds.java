/*
 * Collects Android string resource identifiers under one class: each of the 277 public static
 * final int fields takes its value from the R.string member with exactly the same identifier, so
 * other code can reach these ids through StringResourceIds instead of through R. There are no
 * methods and no mutable state; the only behavior is static field initialization. Because R is
 * named without an import, the R class read here must belong to the app.resources.drawable package
 * itself. Fields appear in ascending character-code order of their names, which keeps every shared
 * prefix such as ysf_audio_ or ysf_leave_ in one contiguous run.
 */
package app.resources.drawable;

/**
 * Declared final, so it cannot be subclassed. Since no constructor is written, Java supplies a
 * public no-argument one, but an instance would carry nothing because every member is static. Each
 * line here depends on its R.string member existing under the same name: renaming or removing a
 * string resource makes the matching line fail to compile, which keeps this list and the resource
 * set in step.
 */
public final class StringResourceIds {
	/**
	 * The same form holds for every field below: name = R.string.name, with no arithmetic or
	 * lookup. If R.string.ysf_activity_file_download is a constant variable, this field is one
	 * too: its value is copied into callers when they compile, and it can serve as a switch case
	 * label. Otherwise it is assigned once, during class initialization, in textual order. No
	 * field reads another field of this class, so that order never changes a result.
	 */
	public static final int ysf_activity_file_download = R.string.ysf_activity_file_download;
	public static final int ysf_activity_leave_message_detail = R.string.ysf_activity_leave_message_detail;
	public static final int ysf_album_activity_label = R.string.ysf_album_activity_label;
	public static final int ysf_album_name_all = R.string.ysf_album_name_all;
	public static final int ysf_already_cancel = R.string.ysf_already_cancel;
	/**
	 * Sorting is by character code at the first differing position. For example,
	 * ysf_already_cancel precedes ysf_app_name because after the shared ysf_a, 'l' (108) comes
	 * before 'p' (112). New entries should be inserted by the same rule so that related ids stay
	 * together.
	 */
	public static final int ysf_app_name = R.string.ysf_app_name;
	/**
	 * Seventeen consecutive fields share the ysf_audio_ prefix. Within them,
	 * ysf_audio_switch_to_speaker precedes ysf_audio_translate because 's' (115) is lower than 't'
	 * (116).
	 */
	public static final int ysf_audio_current_mode_is_earphone = R.string.ysf_audio_current_mode_is_earphone;
	public static final int ysf_audio_current_mode_is_speaker = R.string.ysf_audio_current_mode_is_speaker;
	public static final int ysf_audio_is_playing_by_earphone = R.string.ysf_audio_is_playing_by_earphone;
	public static final int ysf_audio_play_by_earphone = R.string.ysf_audio_play_by_earphone;
	public static final int ysf_audio_play_by_speaker = R.string.ysf_audio_play_by_speaker;
	public static final int ysf_audio_record_alert = R.string.ysf_audio_record_alert;
	public static final int ysf_audio_record_cancel_tip = R.string.ysf_audio_record_cancel_tip;
	public static final int ysf_audio_record_move_up_to_cancel = R.string.ysf_audio_record_move_up_to_cancel;
	public static final int ysf_audio_record_sdcard_not_exist_error = R.string.ysf_audio_record_sdcard_not_exist_error;
	/**
	 * ysf_audio_record_time_is_up_tips sorts after ysf_audio_record_sdcard_not_exist_error and
	 * before ysf_audio_record_touch_to_record, comparing 's' (115), then 't' followed by 'i' (105)
	 * against 'o' (111).
	 */
	public static final int ysf_audio_record_time_is_up_tips = R.string.ysf_audio_record_time_is_up_tips;
	public static final int ysf_audio_record_touch_to_record = R.string.ysf_audio_record_touch_to_record;
	public static final int ysf_audio_record_up_to_complete = R.string.ysf_audio_record_up_to_complete;
	public static final int ysf_audio_switch_to_speaker = R.string.ysf_audio_switch_to_speaker;
	public static final int ysf_audio_translate = R.string.ysf_audio_translate;
	public static final int ysf_audio_translate_failed = R.string.ysf_audio_translate_failed;
	/**
	 * ysf_audio_translate_failed comes before ysf_audio_translate_to_text_failed because, after
	 * the shared ysf_audio_translate_, 'f' (102) is lower than 't' (116).
	 */
	public static final int ysf_audio_translate_to_text_failed = R.string.ysf_audio_translate_to_text_failed;
	public static final int ysf_audio_under_translating = R.string.ysf_audio_under_translating;
	/**
	 * Nine fields carry the ysf_bot_ prefix. ysf_bot_form_ entries come before
	 * ysf_bot_load_more_disabled because 'f' (102) precedes 'l' (108).
	 */
	public static final int ysf_bot_form_can_not_empty = R.string.ysf_bot_form_can_not_empty;
	public static final int ysf_bot_form_disabled = R.string.ysf_bot_form_disabled;
	public static final int ysf_bot_form_input = R.string.ysf_bot_form_input;
	/**
	 * A name that is a prefix of another sorts first. That places ysf_bot_form_upload_image ahead
	 * of ysf_bot_form_upload_image_failed. The next field, ysf_bot_form_uploading_image, follows
	 * both because '_' (95) is lower than 'i' (105).
	 */
	public static final int ysf_bot_form_upload_image = R.string.ysf_bot_form_upload_image;
	public static final int ysf_bot_form_upload_image_failed = R.string.ysf_bot_form_upload_image_failed;
	public static final int ysf_bot_form_uploading_image = R.string.ysf_bot_form_uploading_image;
	public static final int ysf_bot_load_more_disabled = R.string.ysf_bot_load_more_disabled;
	public static final int ysf_bot_order_list_title = R.string.ysf_bot_order_list_title;
	public static final int ysf_bot_send_product_fail = R.string.ysf_bot_send_product_fail;
	/**
	 * Eight fields start with ysf_button_. The prefix rule puts ysf_button_apply before
	 * ysf_button_apply_default, and ysf_button_sure before ysf_button_sure_default.
	 */
	public static final int ysf_button_apply = R.string.ysf_button_apply;
	public static final int ysf_button_apply_default = R.string.ysf_button_apply_default;
	public static final int ysf_button_back = R.string.ysf_button_back;
	public static final int ysf_button_ok = R.string.ysf_button_ok;
	public static final int ysf_button_original = R.string.ysf_button_original;
	public static final int ysf_button_preview = R.string.ysf_button_preview;
	public static final int ysf_button_sure = R.string.ysf_button_sure;
	public static final int ysf_button_sure_default = R.string.ysf_button_sure_default;
	/**
	 * ysf_call_str sorts before ysf_cancel because, after the shared ysf_ca, 'l' (108) is lower
	 * than 'n' (110).
	 */
	public static final int ysf_call_str = R.string.ysf_call_str;
	public static final int ysf_cancel = R.string.ysf_cancel;
	public static final int ysf_cancel_in_queue = R.string.ysf_cancel_in_queue;
	public static final int ysf_capture_video_size_in_kb = R.string.ysf_capture_video_size_in_kb;
	public static final int ysf_capture_video_size_in_mb = R.string.ysf_capture_video_size_in_mb;
	public static final int ysf_choose_video = R.string.ysf_choose_video;
	public static final int ysf_close = R.string.ysf_close;
	public static final int ysf_connect_vedio_device_fail = R.string.ysf_connect_vedio_device_fail;
	public static final int ysf_copy_file_exception = R.string.ysf_copy_file_exception;
	public static final int ysf_copy_has_blank = R.string.ysf_copy_has_blank;
	public static final int ysf_copy_phone_error_str = R.string.ysf_copy_phone_error_str;
	/**
	 * ysf_copy_phone_str precedes ysf_copy_phone_success_str. Both share ysf_copy_phone_s, and
	 * then 't' (116) is compared with 'u' (117).
	 */
	public static final int ysf_copy_phone_str = R.string.ysf_copy_phone_str;
	public static final int ysf_copy_phone_success_str = R.string.ysf_copy_phone_success_str;
	public static final int ysf_delete_has_blank = R.string.ysf_delete_has_blank;
	public static final int ysf_dialog_close_session = R.string.ysf_dialog_close_session;
	public static final int ysf_dialog_message_queue = R.string.ysf_dialog_message_queue;
	public static final int ysf_dialog_quit_queue = R.string.ysf_dialog_quit_queue;
	/**
	 * ysf_done sorts ahead of the ysf_download_ run. After ysf_do, 'n' (110) is lower than 'w'
	 * (119).
	 */
	public static final int ysf_done = R.string.ysf_done;
	public static final int ysf_download_network_not_available = R.string.ysf_download_network_not_available;
	public static final int ysf_download_progress_description = R.string.ysf_download_progress_description;
	public static final int ysf_download_tips_message = R.string.ysf_download_tips_message;
	public static final int ysf_download_tips_sure = R.string.ysf_download_tips_sure;
	public static final int ysf_download_tips_title = R.string.ysf_download_tips_title;
	public static final int ysf_download_video = R.string.ysf_download_video;
	public static final int ysf_download_video_fail = R.string.ysf_download_video_fail;
	public static final int ysf_empty_text = R.string.ysf_empty_text;
	public static final int ysf_enter_store = R.string.ysf_enter_store;
	/**
	 * Ten fields share ysf_error_. Here the prefix rule places ysf_error_over_count before
	 * ysf_error_over_count_default.
	 */
	public static final int ysf_error_file_type = R.string.ysf_error_file_type;
	public static final int ysf_error_gif = R.string.ysf_error_gif;
	public static final int ysf_error_no_video_activity = R.string.ysf_error_no_video_activity;
	public static final int ysf_error_over_count = R.string.ysf_error_over_count;
	public static final int ysf_error_over_count_default = R.string.ysf_error_over_count_default;
	public static final int ysf_error_over_original_count = R.string.ysf_error_over_original_count;
	public static final int ysf_error_over_original_size = R.string.ysf_error_over_original_size;
	public static final int ysf_error_over_quality = R.string.ysf_error_over_quality;
	public static final int ysf_error_type_conflict = R.string.ysf_error_type_conflict;
	public static final int ysf_error_under_quality = R.string.ysf_error_under_quality;
	/**
	 * The ysf_evaluation_ run spans 27 fields, beginning with the bare ysf_evaluation. A name that
	 * is a prefix of the others always sorts ahead of them.
	 */
	public static final int ysf_evaluation = R.string.ysf_evaluation;
	public static final int ysf_evaluation_btn_submit = R.string.ysf_evaluation_btn_submit;
	public static final int ysf_evaluation_btn_submitting = R.string.ysf_evaluation_btn_submitting;
	public static final int ysf_evaluation_bubble_btn_submit = R.string.ysf_evaluation_bubble_btn_submit;
	public static final int ysf_evaluation_bubble_remark_tips = R.string.ysf_evaluation_bubble_remark_tips;
	public static final int ysf_evaluation_common = R.string.ysf_evaluation_common;
	public static final int ysf_evaluation_complete = R.string.ysf_evaluation_complete;
	public static final int ysf_evaluation_dialog_et_hint_remark = R.string.ysf_evaluation_dialog_et_hint_remark;
	public static final int ysf_evaluation_dialog_message = R.string.ysf_evaluation_dialog_message;
	public static final int ysf_evaluation_dialog_message_multi = R.string.ysf_evaluation_dialog_message_multi;
	public static final int ysf_evaluation_dissatisfied = R.string.ysf_evaluation_dissatisfied;
	public static final int ysf_evaluation_empty_label = R.string.ysf_evaluation_empty_label;
	public static final int ysf_evaluation_empty_remark = R.string.ysf_evaluation_empty_remark;
	public static final int ysf_evaluation_error = R.string.ysf_evaluation_error;
	public static final int ysf_evaluation_message_item_btn = R.string.ysf_evaluation_message_item_btn;
	public static final int ysf_evaluation_message_item_text = R.string.ysf_evaluation_message_item_text;
	public static final int ysf_evaluation_modify = R.string.ysf_evaluation_modify;
	/**
	 * ysf_evaluation_modify sorts before ysf_evaluation_msg_result_tip because 'o' (111) is lower
	 * than 's' (115). ysf_evaluation_much_dissatisfied then follows, since 'u' (117) is higher
	 * still.
	 */
	public static final int ysf_evaluation_msg_result_tip = R.string.ysf_evaluation_msg_result_tip;
	public static final int ysf_evaluation_much_dissatisfied = R.string.ysf_evaluation_much_dissatisfied;
	public static final int ysf_evaluation_much_satisfied = R.string.ysf_evaluation_much_satisfied;
	public static final int ysf_evaluation_remark_done = R.string.ysf_evaluation_remark_done;
	public static final int ysf_evaluation_result_default_prefix = R.string.ysf_evaluation_result_default_prefix;
	public static final int ysf_evaluation_result_suffix = R.string.ysf_evaluation_result_suffix;
	public static final int ysf_evaluation_satisfied = R.string.ysf_evaluation_satisfied;
	/**
	 * ysf_evaluation_time_out and ysf_evaluation_timeout are separate fields, each reading its own
	 * R.string member, so changing one has no effect on the other. The underscore form comes first
	 * because, after the shared ysf_evaluation_time, '_' (95) is lower than 'o' (111).
	 */
	public static final int ysf_evaluation_time_out = R.string.ysf_evaluation_time_out;
	public static final int ysf_evaluation_timeout = R.string.ysf_evaluation_timeout;
	public static final int ysf_evaluation_tips = R.string.ysf_evaluation_tips;
	public static final int ysf_exceed_limit_str = R.string.ysf_exceed_limit_str;
	/**
	 * Twelve names with a capital letter after ysf_file_ sit here, ahead of the lowercase
	 * ysf_file_download. Under character-code order, 'C' (67) precedes 'd' (100); sorting without
	 * regard to case would scatter them among the lowercase entries instead.
	 */
	public static final int ysf_file_Cancel = R.string.ysf_file_Cancel;
	public static final int ysf_file_ChooseTip = R.string.ysf_file_ChooseTip;
	public static final int ysf_file_Detail = R.string.ysf_file_Detail;
	public static final int ysf_file_FileSize = R.string.ysf_file_FileSize;
	public static final int ysf_file_LItem = R.string.ysf_file_LItem;
	public static final int ysf_file_NotFoundBooks = R.string.ysf_file_NotFoundBooks;
	public static final int ysf_file_NotFoundPath = R.string.ysf_file_NotFoundPath;
	/**
	 * ysf_file_OK sorts before ysf_file_OutSize because 'K' (75) is lower than 'u' (117). Likewise
	 * ysf_file_SelectAll comes before ysf_file_Selected because 'A' (65) is lower than 'e' (101).
	 */
	public static final int ysf_file_OK = R.string.ysf_file_OK;
	public static final int ysf_file_OutSize = R.string.ysf_file_OutSize;
	public static final int ysf_file_SelectAll = R.string.ysf_file_SelectAll;
	public static final int ysf_file_Selected = R.string.ysf_file_Selected;
	public static final int ysf_file_UpOneLevel = R.string.ysf_file_UpOneLevel;
	public static final int ysf_file_download = R.string.ysf_file_download;
	public static final int ysf_file_download_fail = R.string.ysf_file_download_fail;
	public static final int ysf_file_download_file_size = R.string.ysf_file_download_file_size;
	public static final int ysf_file_download_progress = R.string.ysf_file_download_progress;
	public static final int ysf_file_invalid = R.string.ysf_file_invalid;
	public static final int ysf_file_limit_str = R.string.ysf_file_limit_str;
	public static final int ysf_file_open = R.string.ysf_file_open;
	public static final int ysf_file_open_fail = R.string.ysf_file_open_fail;
	public static final int ysf_file_open_tips = R.string.ysf_file_open_tips;
	public static final int ysf_file_out_of_date = R.string.ysf_file_out_of_date;
	public static final int ysf_go_call_error = R.string.ysf_go_call_error;
	public static final int ysf_group_status_toast = R.string.ysf_group_status_toast;
	/**
	 * ysf_im_choose_video and its size variant come before ysf_image_download_failed. After
	 * ysf_im, '_' (95) is lower than 'a' (97).
	 */
	public static final int ysf_im_choose_video = R.string.ysf_im_choose_video;
	public static final int ysf_im_choose_video_file_size_too_large = R.string.ysf_im_choose_video_file_size_too_large;
	public static final int ysf_image_download_failed = R.string.ysf_image_download_failed;
	public static final int ysf_image_out_of_memory = R.string.ysf_image_out_of_memory;
	public static final int ysf_image_retake = R.string.ysf_image_retake;
	public static final int ysf_image_show_error = R.string.ysf_image_show_error;
	public static final int ysf_input_panel_photo = R.string.ysf_input_panel_photo;
	public static final int ysf_input_panel_take = R.string.ysf_input_panel_take;
	/**
	 * ysf_inputing_title follows the ysf_input_panel_ pair because, after ysf_input, '_' (95) is
	 * lower than 'i' (105).
	 */
	public static final int ysf_inputing_title = R.string.ysf_inputing_title;
	public static final int ysf_is_send_video = R.string.ysf_is_send_video;
	/**
	 * Eighteen fields share ysf_leave_. ysf_leave_menu_activity_label precedes ysf_leave_message
	 * ('n' 110 against 's' 115), and ysf_leave_message precedes every ysf_leave_msg_ entry ('e'
	 * 101 against 's' 115).
	 */
	public static final int ysf_leave_activity_label = R.string.ysf_leave_activity_label;
	public static final int ysf_leave_custom_field_commit_success = R.string.ysf_leave_custom_field_commit_success;
	public static final int ysf_leave_menu_activity_label = R.string.ysf_leave_menu_activity_label;
	public static final int ysf_leave_message = R.string.ysf_leave_message;
	public static final int ysf_leave_msg_annex_toast = R.string.ysf_leave_msg_annex_toast;
	public static final int ysf_leave_msg_custom_field_abort_commit_confirm = R.string.ysf_leave_msg_custom_field_abort_commit_confirm;
	public static final int ysf_leave_msg_delete_prompt = R.string.ysf_leave_msg_delete_prompt;
	public static final int ysf_leave_msg_empty = R.string.ysf_leave_msg_empty;
	public static final int ysf_leave_msg_input_hint = R.string.ysf_leave_msg_input_hint;
	public static final int ysf_leave_msg_menu_item_all = R.string.ysf_leave_msg_menu_item_all;
	public static final int ysf_leave_msg_menu_item_none = R.string.ysf_leave_msg_menu_item_none;
	public static final int ysf_leave_msg_menu_required_tips = R.string.ysf_leave_msg_menu_required_tips;
	public static final int ysf_leave_msg_my_leave_msg = R.string.ysf_leave_msg_my_leave_msg;
	public static final int ysf_leave_msg_null_tip = R.string.ysf_leave_msg_null_tip;
	public static final int ysf_leave_msg_process_hint = R.string.ysf_leave_msg_process_hint;
	public static final int ysf_leave_msg_success_str = R.string.ysf_leave_msg_success_str;
	public static final int ysf_leave_msg_sure = R.string.ysf_leave_msg_sure;
	public static final int ysf_leave_msg_title = R.string.ysf_leave_msg_title;
	public static final int ysf_loading = R.string.ysf_loading;
	public static final int ysf_look_video_fail = R.string.ysf_look_video_fail;
	public static final int ysf_look_video_fail_try_again = R.string.ysf_look_video_fail_try_again;
	/**
	 * Names from ysf_matiss_activity_label through ysf_message_text_yidun_tips are ordered letter
	 * by letter. For example, ysf_menu_ precedes ysf_message_ because 'n' (110) is lower than 's'
	 * (115).
	 */
	public static final int ysf_matiss_activity_label = R.string.ysf_matiss_activity_label;
	public static final int ysf_media_exception = R.string.ysf_media_exception;
	public static final int ysf_menu_close_session = R.string.ysf_menu_close_session;
	public static final int ysf_menu_request_staff = R.string.ysf_menu_request_staff;
	public static final int ysf_menu_request_vip_staff = R.string.ysf_menu_request_vip_staff;
	public static final int ysf_menu_shop_name = R.string.ysf_menu_shop_name;
	public static final int ysf_message_new_message_tips = R.string.ysf_message_new_message_tips;
	public static final int ysf_message_robot_evaluation_guide = R.string.ysf_message_robot_evaluation_guide;
	public static final int ysf_message_robot_evaluation_hint = R.string.ysf_message_robot_evaluation_hint;
	public static final int ysf_message_text_yidun_tips = R.string.ysf_message_text_yidun_tips;
	/**
	 * Sixteen fields share ysf_msg_. They come after all ysf_message_ entries because 'e' (101) is
	 * lower than 's' (115) at the position after ysf_m.
	 */
	public static final int ysf_msg_file_downloaded = R.string.ysf_msg_file_downloaded;
	public static final int ysf_msg_file_expired = R.string.ysf_msg_file_expired;
	public static final int ysf_msg_file_not_downloaded = R.string.ysf_msg_file_not_downloaded;
	public static final int ysf_msg_notify_audio = R.string.ysf_msg_notify_audio;
	public static final int ysf_msg_notify_custom_default = R.string.ysf_msg_notify_custom_default;
	public static final int ysf_msg_notify_custom_send = R.string.ysf_msg_notify_custom_send;
	public static final int ysf_msg_notify_default_title = R.string.ysf_msg_notify_default_title;
	public static final int ysf_msg_notify_file = R.string.ysf_msg_notify_file;
	public static final int ysf_msg_notify_hide = R.string.ysf_msg_notify_hide;
	public static final int ysf_msg_notify_image = R.string.ysf_msg_notify_image;
	public static final int ysf_msg_notify_location = R.string.ysf_msg_notify_location;
	public static final int ysf_msg_notify_multi_person = R.string.ysf_msg_notify_multi_person;
	public static final int ysf_msg_notify_ticker_text = R.string.ysf_msg_notify_ticker_text;
	public static final int ysf_msg_quit_queue_failed = R.string.ysf_msg_quit_queue_failed;
	public static final int ysf_msg_quit_session_failed = R.string.ysf_msg_quit_session_failed;
	public static final int ysf_msg_quit_session_tips = R.string.ysf_msg_quit_session_tips;
	public static final int ysf_network_broken = R.string.ysf_network_broken;
	public static final int ysf_network_error = R.string.ysf_network_error;
	/**
	 * The bare ysf_no comes before the six ysf_no_permission_ fields and the two ysf_no_staff
	 * fields, by the prefix rule. Between those two groups, 'p' (112) precedes 's' (115).
	 */
	public static final int ysf_no = R.string.ysf_no;
	public static final int ysf_no_permission_audio_error = R.string.ysf_no_permission_audio_error;
	public static final int ysf_no_permission_camera = R.string.ysf_no_permission_camera;
	public static final int ysf_no_permission_photo = R.string.ysf_no_permission_photo;
	public static final int ysf_no_permission_save_image = R.string.ysf_no_permission_save_image;
	public static final int ysf_no_permission_send_audio = R.string.ysf_no_permission_send_audio;
	public static final int ysf_no_permission_video = R.string.ysf_no_permission_video;
	public static final int ysf_no_staff = R.string.ysf_no_staff;
	public static final int ysf_no_staff_disabled = R.string.ysf_no_staff_disabled;
	/**
	 * ysf_ok and ysf_button_ok are distinct fields with distinct R.string sources. Nothing in this
	 * class links their values.
	 */
	public static final int ysf_ok = R.string.ysf_ok;
	public static final int ysf_ok_check = R.string.ysf_ok_check;
	public static final int ysf_photo_grid_capture = R.string.ysf_photo_grid_capture;
	/**
	 * ysf_pick_file_activity_label and ysf_pick_video_record precede the thirteen ysf_picker_
	 * fields because, after ysf_pick, '_' (95) is lower than 'e' (101). The two ysf_picture_
	 * fields follow, since 'k' (107) is lower than 't' (116).
	 */
	public static final int ysf_pick_file_activity_label = R.string.ysf_pick_file_activity_label;
	public static final int ysf_pick_video_record = R.string.ysf_pick_video_record;
	public static final int ysf_picker_image_album_empty = R.string.ysf_picker_image_album_empty;
	public static final int ysf_picker_image_album_loading = R.string.ysf_picker_image_album_loading;
	public static final int ysf_picker_image_choose_from_photo_album = R.string.ysf_picker_image_choose_from_photo_album;
	public static final int ysf_picker_image_error = R.string.ysf_picker_image_error;
	public static final int ysf_picker_image_exceed_max_image_select = R.string.ysf_picker_image_exceed_max_image_select;
	public static final int ysf_picker_image_folder = R.string.ysf_picker_image_folder;
	public static final int ysf_picker_image_folder_info = R.string.ysf_picker_image_folder_info;
	public static final int ysf_picker_image_preview = R.string.ysf_picker_image_preview;
	public static final int ysf_picker_image_preview_original = R.string.ysf_picker_image_preview_original;
	public static final int ysf_picker_image_preview_original_select = R.string.ysf_picker_image_preview_original_select;
	public static final int ysf_picker_image_sdcard_not_enough_error = R.string.ysf_picker_image_sdcard_not_enough_error;
	public static final int ysf_picker_image_send_select = R.string.ysf_picker_image_send_select;
	public static final int ysf_picker_video_from_photo_album = R.string.ysf_picker_video_from_photo_album;
	public static final int ysf_picture_save_fail = R.string.ysf_picture_save_fail;
	public static final int ysf_picture_save_to = R.string.ysf_picture_save_to;
	/**
	 * Eleven fields share ysf_ptr_. ysf_ptr_load_succeed comes before ysf_ptr_loading ('_' 95
	 * against 'i' 105). ysf_ptr_refreshing comes before ysf_ptr_release_to_load ('f' 102 against
	 * 'l' 108).
	 */
	public static final int ysf_ptr_load_completed = R.string.ysf_ptr_load_completed;
	public static final int ysf_ptr_load_failed = R.string.ysf_ptr_load_failed;
	public static final int ysf_ptr_load_succeed = R.string.ysf_ptr_load_succeed;
	public static final int ysf_ptr_loading = R.string.ysf_ptr_loading;
	public static final int ysf_ptr_pull_to_load = R.string.ysf_ptr_pull_to_load;
	public static final int ysf_ptr_pull_to_refresh = R.string.ysf_ptr_pull_to_refresh;
	public static final int ysf_ptr_refresh_failed = R.string.ysf_ptr_refresh_failed;
	public static final int ysf_ptr_refresh_succeed = R.string.ysf_ptr_refresh_succeed;
	public static final int ysf_ptr_refreshing = R.string.ysf_ptr_refreshing;
	public static final int ysf_ptr_release_to_load = R.string.ysf_ptr_release_to_load;
	public static final int ysf_ptr_release_to_refresh = R.string.ysf_ptr_release_to_refresh;
	/**
	 * The three ysf_re_ fields precede ysf_requesting_staff because '_' (95) is lower than 'q'
	 * (113). ysf_retry_connect then follows ysf_requesting_staff, as 'q' is lower than 't' (116).
	 */
	public static final int ysf_re_download_message = R.string.ysf_re_download_message;
	public static final int ysf_re_send_has_blank = R.string.ysf_re_send_has_blank;
	public static final int ysf_re_send_message = R.string.ysf_re_send_message;
	public static final int ysf_requesting_staff = R.string.ysf_requesting_staff;
	public static final int ysf_retry_connect = R.string.ysf_retry_connect;
	public static final int ysf_robot_answer_useful = R.string.ysf_robot_answer_useful;
	public static final int ysf_robot_answer_useless = R.string.ysf_robot_answer_useless;
	public static final int ysf_robot_evaluate_disable = R.string.ysf_robot_evaluate_disable;
	public static final int ysf_robot_msg_invalid = R.string.ysf_robot_msg_invalid;
	public static final int ysf_save_to_device = R.string.ysf_save_to_device;
	public static final int ysf_see_more = R.string.ysf_see_more;
	public static final int ysf_selected_preview_activity_label = R.string.ysf_selected_preview_activity_label;
	/**
	 * The bare ysf_send leads the five ysf_send entries by the prefix rule. ysf_send_string closes
	 * the run because 's' (115) is higher than the 'c' and 'm' of its neighbours.
	 */
	public static final int ysf_send = R.string.ysf_send;
	public static final int ysf_send_card_error = R.string.ysf_send_card_error;
	public static final int ysf_send_card_robot = R.string.ysf_send_card_robot;
	public static final int ysf_send_message_disallow_as_requesting = R.string.ysf_send_message_disallow_as_requesting;
	public static final int ysf_send_string = R.string.ysf_send_string;
	/**
	 * Six fields share ysf_service_. The prefix rule places ysf_service_in_queue before
	 * ysf_service_in_queue_hide_length.
	 */
	public static final int ysf_service_in_queue = R.string.ysf_service_in_queue;
	public static final int ysf_service_in_queue_hide_length = R.string.ysf_service_in_queue_hide_length;
	public static final int ysf_service_product_invalid = R.string.ysf_service_product_invalid;
	public static final int ysf_service_quit_queue = R.string.ysf_service_quit_queue;
	public static final int ysf_service_source_title_notification = R.string.ysf_service_source_title_notification;
	public static final int ysf_service_title_default = R.string.ysf_service_title_default;
	public static final int ysf_some_error_happened = R.string.ysf_some_error_happened;
	/**
	 * Four fields share ysf_staff_. They are followed by ysf_start_camera_to_record_failed ('f'
	 * 102 against 'r' 114) and by ysf_stop_fail_maybe_stopped ('a' 97 against 'o' 111).
	 */
	public static final int ysf_staff_assigned = R.string.ysf_staff_assigned;
	public static final int ysf_staff_assigned_with_group = R.string.ysf_staff_assigned_with_group;
	public static final int ysf_staff_name_group = R.string.ysf_staff_name_group;
	public static final int ysf_staff_withdrawal_str = R.string.ysf_staff_withdrawal_str;
	public static final int ysf_start_camera_to_record_failed = R.string.ysf_start_camera_to_record_failed;
	public static final int ysf_stop_fail_maybe_stopped = R.string.ysf_stop_fail_maybe_stopped;
	public static final int ysf_transfer_staff_error = R.string.ysf_transfer_staff_error;
	public static final int ysf_unknown_desc = R.string.ysf_unknown_desc;
	public static final int ysf_unknown_title = R.string.ysf_unknown_title;
	/**
	 * Ten fields share ysf_video_. The prefix rule orders ysf_video_record before its three
	 * suffixed forms, and ysf_video_save_to before ysf_video_save_to_local.
	 */
	public static final int ysf_video_exception = R.string.ysf_video_exception;
	public static final int ysf_video_play = R.string.ysf_video_play;
	public static final int ysf_video_record = R.string.ysf_video_record;
	public static final int ysf_video_record_begin = R.string.ysf_video_record_begin;
	public static final int ysf_video_record_short = R.string.ysf_video_record_short;
	public static final int ysf_video_record_symbol = R.string.ysf_video_record_symbol;
	public static final int ysf_video_save_fail = R.string.ysf_video_save_fail;
	public static final int ysf_video_save_success = R.string.ysf_video_save_success;
	public static final int ysf_video_save_to = R.string.ysf_video_save_to;
	public static final int ysf_video_save_to_local = R.string.ysf_video_save_to_local;
	public static final int ysf_watch_picture_activity_label = R.string.ysf_watch_picture_activity_label;
	/**
	 * Four fields share ysf_work_sheet_. They follow ysf_watch_picture_activity_label because 'a'
	 * (97) is lower than 'o' (111).
	 */
	public static final int ysf_work_sheet_auth = R.string.ysf_work_sheet_auth;
	public static final int ysf_work_sheet_item_none = R.string.ysf_work_sheet_item_none;
	public static final int ysf_work_sheet_label = R.string.ysf_work_sheet_label;
	public static final int ysf_work_sheet_session_change = R.string.ysf_work_sheet_session_change;
	/**
	 * Last field in the list. A new name that sorts above ysf_yes by character code belongs after
	 * this line, and the class body still closes with the brace that follows.
	 */
	public static final int ysf_yes = R.string.ysf_yes;
}
