/*
 * Holds named integer constants for the dimensions used by compat buttons and notification
 * layouts, grouped by their compat_ and notification_ prefixes so code can refer to each by name
 * rather than by raw value.
 */
package unnamed;

public abstract class NotificationDimens {
    /**
     * The fields are public static and not final, so any code may reassign one and every later
     * reader sees the new value. Nothing in this class checks or restores them.
     */
    public static int compat_button_inset_horizontal_material = 2131165389;
    public static int compat_button_inset_vertical_material = 2131165390;
    public static int compat_button_padding_horizontal_material = 2131165391;
    public static int compat_button_padding_vertical_material = 2131165392;
    public static int compat_control_corner_material = 2131165393;
    public static int compat_notification_large_icon_max_height = 2131165394;
    public static int compat_notification_large_icon_max_width = 2131165395;
    public static int notification_action_icon_size = 2131166306;
    public static int notification_action_text_size = 2131166307;
    public static int notification_big_circle_margin = 2131166308;
    public static int notification_content_margin_start = 2131166315;
    public static int notification_large_icon_height = 2131166317;
    public static int notification_large_icon_width = 2131166319;
    public static int notification_main_column_padding_top = 2131166320;
    public static int notification_media_narrow_margin = 2131166321;
    public static int notification_right_icon_size = 2131166324;
    public static int notification_right_side_padding_top = 2131166325;
    public static int notification_small_icon_background_padding = 2131166326;
    public static int notification_small_icon_size_as_large = 2131166327;
    public static int notification_subtext_size = 2131166328;
    public static int notification_top_pad = 2131166329;
    public static int notification_top_pad_large_text = 2131166330;
}
