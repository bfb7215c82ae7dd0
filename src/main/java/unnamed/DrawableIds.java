/*
 * Maps each drawable name the code uses to the id that the generated R class assigns it, so
 * callers read DrawableIds.name instead of going to R. The fields are plain static ints, set once
 * when the class is first initialized.
 */
package unnamed;

/**
 * Drawable resource ids (R.drawable). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class DrawableIds {

    /**
     * Each value is copied from R when the class initializes rather than inlined as a constant. So
     * these fields cannot be switch case labels, and any code that assigns one changes it for
     * every later reader.
     */
    public static int button_icon_120 = com.obvania.buttonmaster.free.R.drawable.button_icon_120;
    public static int clock_7_background = com.obvania.buttonmaster.free.R.drawable.clock_7_background;
    public static int clock_8_background = com.obvania.buttonmaster.free.R.drawable.clock_8_background;
    public static int clock_9_background = com.obvania.buttonmaster.free.R.drawable.clock_9_background;
    public static int cpv_preset_checked = com.obvania.buttonmaster.free.R.drawable.cpv_preset_checked;
    public static int edge_gesture_left_settings_tips = com.obvania.buttonmaster.free.R.drawable.edge_gesture_left_settings_tips;
    public static int edge_gesture_right_settings_tips = com.obvania.buttonmaster.free.R.drawable.edge_gesture_right_settings_tips;
    public static int floating_button_tips = com.obvania.buttonmaster.free.R.drawable.floating_button_tips;
    /**
     * Each field name matches its R name exactly, so renaming a drawable file breaks the R
     * reference here at compile time.
     */
    public static int ic_close_24 = com.obvania.buttonmaster.free.R.drawable.ic_close_24;
    public static int ic_delete_24 = com.obvania.buttonmaster.free.R.drawable.ic_delete_24;
    public static int ic_finger_click = com.obvania.buttonmaster.free.R.drawable.ic_finger_click;
    public static int ic_help_24 = com.obvania.buttonmaster.free.R.drawable.ic_help_24;
    public static int ic_indicator_focus = com.obvania.buttonmaster.free.R.drawable.ic_indicator_focus;
    public static int ic_indicator_home_focus = com.obvania.buttonmaster.free.R.drawable.ic_indicator_home_focus;
    public static int ic_indicator_home_normal = com.obvania.buttonmaster.free.R.drawable.ic_indicator_home_normal;
    public static int ic_indicator_normal = com.obvania.buttonmaster.free.R.drawable.ic_indicator_normal;
    public static int ic_main_volume_down_fill_24 = com.obvania.buttonmaster.free.R.drawable.ic_main_volume_down_fill_24;
    public static int ic_main_volume_up_fill_24 = com.obvania.buttonmaster.free.R.drawable.ic_main_volume_up_fill_24;
    /**
     * The five numbered notification icons and the transparent one are separate resources with
     * unrelated ids, so picking one by number needs its own lookup, not arithmetic on these
     * values.
     */
    public static int ic_notification_1 = com.obvania.buttonmaster.free.R.drawable.ic_notification_1;
    public static int ic_notification_2 = com.obvania.buttonmaster.free.R.drawable.ic_notification_2;
    public static int ic_notification_3 = com.obvania.buttonmaster.free.R.drawable.ic_notification_3;
    public static int ic_notification_4 = com.obvania.buttonmaster.free.R.drawable.ic_notification_4;
    public static int ic_notification_5 = com.obvania.buttonmaster.free.R.drawable.ic_notification_5;
    public static int ic_notification_transparent = com.obvania.buttonmaster.free.R.drawable.ic_notification_transparent;
    public static int ic_phone_physical_button_24 = com.obvania.buttonmaster.free.R.drawable.ic_phone_physical_button_24;
    public static int ic_premium_filled = com.obvania.buttonmaster.free.R.drawable.ic_premium_filled;
    public static int ic_slow_jogging_round = com.obvania.buttonmaster.free.R.drawable.ic_slow_jogging_round;
    public static int ic_unknown_icon_48 = com.obvania.buttonmaster.free.R.drawable.ic_unknown_icon_48;
    public static int onboarding_final = com.obvania.buttonmaster.free.R.drawable.onboarding_final;
    public static int tip_screenshot_duration_timer = com.obvania.buttonmaster.free.R.drawable.tip_screenshot_duration_timer;
}
