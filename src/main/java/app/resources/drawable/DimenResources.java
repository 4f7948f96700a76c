/*
 * Holds integer identifiers for dimension resources, one public static final int per size, margin,
 * radius or text size. Most are initialized where declared, so they are compile-time constants and
 * Java copies their literal values into any class that reads them. The fourteen assigned in the
 * static block are blank finals instead: reading one triggers class initialization, and callers
 * fetch the current value at run time.
 */
package app.resources.drawable;

/**
 * dimen资源
 */
public final class DimenResources {
    // actionBar高度
    public static final int ysf_action_bar_height = 2131099766;
    // 相册条目高度
    public static final int ysf_album_item_height;
    // 弹窗宽度
    public static final int ysf_dialog_width;
    // 弹窗圆角
    public static final int ysf_dialog_radius = 2131099784;

    // 按钮最大宽度
    public static final int ysf_button_max_width = 2131099782;
    // 按钮高度
    public static final int ysf_button_height = 2131099781;
    // 小按钮高度
    public static final int ysf_button_small_height = 2131099783;
    // 标题栏图标大小
    public static final int ysf_title_bar_icon_size;
    // 标题栏高度
    public static final int ysf_title_bar_height;
    // 标题栏字号
    public static final int ysf_title_bar_text_size = 2131099819;

    // 底部组件左右边距
    public static final int ysf_bottom_component_margin_horizontal = 2131099769;
    // 底部组件上下边距
    public static final int ysf_bottom_component_margin_vertical = 2131099770;
    // 输入面板图片上下边距
    public static final int ysf_input_panel_image_margin_top = 2131099789;
    /**
     * Pairs with the top margin above, and its id sits one lower (2131099788 vs 2131099789): the
     * ids follow alphabetical name order rather than declaration order, so a new entry can't be
     * given the next number by reading down this file.
     */
    public static final int ysf_input_panel_image_margin_bottom = 2131099788;
    // 输入框高度
    public static final int ysf_message_input_height = 2131099798;
    // 发送按钮内间距
    public static final int ysf_input_send_button_padding_hor = 2131099791;
    /**
     * The vertical half of the send-button padding; it keeps its own id beside the horizontal one
     * so each axis can be changed alone.
     */
    public static final int ysf_input_send_button_padding_ver = 2131099792;
    // 发送按钮圆角
    public static final int ysf_input_send_button_corner = 2131099790;
    // 常见问题列表高度
    public static final int ysf_message_faq_list_height = 2131099797;
    // 消息操作列表高度
    public static final int ysf_message_action_list_height;
    // 消息操作列表高度，修改过
    public static final int ysf_message_action_list_height_modify;
    // 文字字号9
    public static final int ysf_text_size_9 = 2131099816;
    // 文字字号10
    public static final int ysf_text_size_10 = 2131099800;
    // 文字字号11
    public static final int ysf_text_size_11 = 2131099801;
    // 文字字号12
    public static final int ysf_text_size_12 = 2131099802;
    // 文字字号13
    public static final int ysf_text_size_13 = 2131099803;
    // 文字字号15
    public static final int ysf_text_size_15 = 2131099805;
    // 文字字号14
    public static final int ysf_text_size_14;
    // 文字字号16
    public static final int ysf_text_size_16 = 2131099806;
    // 文字字号16SP
    public static final int ysf_text_size_16sp = 2131099807;
    // 文字字号17
    public static final int ysf_text_size_17 = 2131099808;
    // 文字字号18
    public static final int ysf_text_size_18 = 2131099809;
    // 文字字号19
    public static final int ysf_text_size_19 = 2131099810;
    // 文字字号20
    public static final int ysf_text_size_20 = 2131099811;
    // 文字字号21
    public static final int ysf_text_size_21 = 2131099812;
    // 文字字号22
    public static final int ysf_text_size_22 = 2131099813;
    // 文字字号23
    public static final int ysf_text_size_23 = 2131099814;
    // 文字字号24
    public static final int ysf_text_size_24 = 2131099815;
    // 消息条目气泡头像的左右边距
    public static final int ysf_bubble_head_margin_horizontal = 2131099773;
    /**
     * The bubble layout's side margin, kept apart from the head margin above (2131099774 vs
     * 2131099773) so the two spacings can differ.
     */
    public static final int ysf_bubble_layout_margin_side = 2131099774;
    // 头像大小
    public static final int ysf_avatar_size;
    // 消息条目气泡最大宽度
    public static final int ysf_bubble_max_width;
    // 气泡内容最大宽度
    public static final int ysf_bubble_content_max_width;
    // 气泡富文本图片最大宽度
    public static final int ysf_bubble_content_rich_image_max_width;
    // 网格期望大小
    public static final int ysf_grid_expected_size;
    // 媒体网格大小
    public static final int ysf_media_grid_size;
    // 媒体网格间距
    public static final int ysf_media_grid_spacing;
    // 消息条目气泡顶部边距
    public static final int ysf_bubble_margin_top = 2131099775;
    /**
     * Spacing below the sender-name row of a bubble.
     */
    public static final int ysf_bubble_name_layout_margin_bottom = 2131099777;
    /**
     * The time row has separate top and bottom margins, whose ids again run alphabetically (bottom
     * 2131099778, top 2131099779).
     */
    public static final int ysf_bubble_time_layout_margin_top = 2131099779;
    public static final int ysf_bubble_time_layout_margin_bottom = 2131099778;
    /**
     * Top margin of the unread-tip row.
     */
    public static final int ysf_bubble_unread_tip_layout_margin_top = 2131099780;
    // 分割线粗细
    public static final int ysf_divider_height = 2131099786;
    // 消息缩略图圆角
    public static final int ysf_message_thumb_corner = 2131099799;

    // 这些值在静态块中赋值，不作为编译期常量
    static {
        // Runs once, when the class is first initialized; each blank final must be assigned
        // exactly once on this path or the class fails to compile, and a value changed here
        // reaches callers without recompiling them.
        ysf_album_item_height = 2131099767;
        ysf_avatar_size = 2131099768;
        ysf_bubble_content_max_width = 2131099771;
        ysf_bubble_content_rich_image_max_width = 2131099772;
        ysf_bubble_max_width = 2131099776;
        ysf_dialog_width = 2131099785;
        ysf_grid_expected_size = 2131099787;
        ysf_media_grid_size = 2131099793;
        ysf_media_grid_spacing = 2131099794;
        ysf_message_action_list_height = 2131099795;
        // The modified action-list height has its own id one above the plain one (2131099795 to
        // 2131099796), so both can be used side by side.
        ysf_message_action_list_height_modify = 2131099796;
        // Unlike its neighbours, such as ysf_text_size_13 = 2131099803, this text size is the only
        // one set here and is therefore not inlined into callers.
        ysf_text_size_14 = 2131099804;
        ysf_title_bar_height = 2131099817;
        ysf_title_bar_icon_size = 2131099818;
    }
}
