/*
 * Holds string resource ids as fixed integer literals, for code that reads them from this class
 * instead of from R. Because the numbers are written out rather than read from R.string, they stay
 * correct only while they equal the ids the build assigns. StringRes reads the same kind of id
 * from R directly.
 */
package unnamed;

/**
 * Resource ids (string) under the names the code reads them by; the numbers are the
 * ones the other holders give the same resources.
 */
public final class Strings {
    /**
     * The private constructor keeps this holder of static fields from being instantiated.
     */
    private Strings() {
    }

    /**
     * Fields are sorted by name, and their values rise in that same order. A number out of that
     * order marks an entry worth checking against R.
     */
    public static int camera_key = 0x7f140078;
    public static int lec_action_long_press = 0x7f140150;
    public static int lec_action_single_tap = 0x7f140165;
    public static int lec_action_swipe_down = 0x7f140167;
    public static int lec_action_swipe_in = 0x7f14016a;
    public static int lec_action_swipe_up = 0x7f14016d;
    public static int lec_app_accessibility_button = 0x7f140190;
    public static int lec_auto_hide_in_apps = 0x7f1401af;
    public static int lec_auto_hide_in_landscape = 0x7f1401b0;
    public static int lec_auto_hide_in_portrait = 0x7f1401b1;
    public static int lec_auto_show_in_apps = 0x7f1401b3;
    public static int lec_backup = 0x7f1401b7;
    public static int lec_button_position_auto_move_back = 0x7f1401d4;
    public static int lec_button_position_auto_move_back_desc = 0x7f1401d5;
    public static int lec_bypass_system_warning_message = 0x7f1401e2;
    public static int lec_count_down_center_in_screen = 0x7f1401f9;
    public static int lec_countdown = 0x7f1401fa;
    public static int lec_default_color = 0x7f140209;
    public static int lec_dynamic_color_title = 0x7f140229;
    /**
     * These two titles are also in StringRes, where they are read from R. If an edit here makes
     * them differ, one name has two ids.
     */
    public static int lec_edge_gesture_title_left = 0x7f14022c;
    public static int lec_edge_gesture_title_right = 0x7f14022d;
    public static int lec_edge_trigger_length = 0x7f14022f;
    public static int lec_edge_trigger_opacity = 0x7f140230;
    public static int lec_edge_trigger_position = 0x7f140231;
    public static int lec_edge_trigger_settings = 0x7f140232;
    public static int lec_edge_trigger_thickness = 0x7f140233;
    public static int lec_edge_visibility_settings = 0x7f140234;
    public static int lec_feature_off = 0x7f140242;
    public static int lec_function_conflict = 0x7f140269;
    public static int lec_header_action = 0x7f140278;
    public static int lec_home_screen = 0x7f14028f;
    /**
     * The two image format labels are adjacent resources, exactly one id apart.
     */
    public static int lec_image_jpeg = 0x7f14029c;
    public static int lec_image_png = 0x7f14029d;
    public static int lec_key_back = 0x7f1402af;
    public static int lec_key_recent_apps = 0x7f1402b1;
    public static int lec_lock_hardware_button = 0x7f1402bd;
    public static int lec_lock_sounds = 0x7f1402bf;
    public static int lec_locked_setting_explain = 0x7f1402c4;
    public static int lec_msg_backup_finish = 0x7f140306;
    public static int lec_notify_after_taking_screenshot = 0x7f140351;
    public static int lec_nv_button_close = 0x7f140359;
    public static int lec_nv_button_enable = 0x7f14035d;
    public static int lec_request_necessary_permission = 0x7f1403ff;
    public static int lec_screenshot_hide_duration_timer_title = 0x7f140414;
    public static int lec_screenshot_result_after_taking = 0x7f140415;
    public static int lec_second = 0x7f140416;
    public static int lec_select_lock_sound_effect = 0x7f14041f;
    /**
     * High, low and medium are in alphabetical order, not level order. Code that picks a
     * sensitivity label by level must not rely on the field order.
     */
    public static int lec_sensitivity_high = 0x7f140421;
    public static int lec_sensitivity_low = 0x7f140422;
    public static int lec_sensitivity_medium = 0x7f140423;
    public static int lec_separate_pos_on_rotation = 0x7f140424;
    public static int lec_sound_effect_from = 0x7f14043d;
    public static int lec_sound_effect_from_file = 0x7f14043e;
    public static int lec_sound_effect_from_system = 0x7f14043f;
    public static int lec_sound_name_label = 0x7f140441;
    public static int lec_sound_volume_label = 0x7f140442;
    public static int lec_swipe_sensitivity = 0x7f140454;
    public static int lec_title_accessibility_button = 0x7f140478;
    /**
     * Also in StringRes, and the two ids must agree.
     */
    public static int lec_title_floating_button = 0x7f140491;
    public static int lec_title_screenshot_list = 0x7f1404ad;
    public static int lec_trigger_color = 0x7f1404c6;
    public static int lec_unlock_sounds = 0x7f1404e0;
    public static int lec_use_system_default = 0x7f1404ed;
    public static int volume_key = 0x7f140654;
}
