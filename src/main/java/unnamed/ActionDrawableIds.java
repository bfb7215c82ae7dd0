/*
 * Collects the action icons' drawable ids in one holder, each read from the app's R class under
 * the same name. The class is abstract and has only static fields, so it cannot be instantiated
 * directly and is used only through its fields.
 */
package unnamed;

/**
 * Drawable resource ids of the action icons (R.drawable). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class ActionDrawableIds {

    /**
     * These fields are not final, so any code can assign one and every later read sees the new id.
     * Because they are not constants, reads of these fields are not inlined into other classes at
     * compile time.
     */
    public static int ic_airplane_mode_24 = com.obvania.buttonmaster.free.R.drawable.ic_airplane_mode_24;
    /**
     * Each value is a reference to the R field of the same name, so renaming or removing a
     * drawable means changing both sides of its line; a missing resource makes this class fail to
     * compile.
     */
    public static int ic_alarm_24 = com.obvania.buttonmaster.free.R.drawable.ic_alarm_24;
    /**
     * The fields are sorted by name character by character, which makes a duplicate or a missing
     * entry easy to spot; new ids should go in at their sorted place.
     */
    public static int ic_apps_24 = com.obvania.buttonmaster.free.R.drawable.ic_apps_24;
    public static int ic_bluetooth_24 = com.obvania.buttonmaster.free.R.drawable.ic_bluetooth_24;
    public static int ic_bs_text_40 = com.obvania.buttonmaster.free.R.drawable.ic_bs_text_40;
    public static int ic_call_24 = com.obvania.buttonmaster.free.R.drawable.ic_call_24;
    public static int ic_cleaning_phone_space_24 = com.obvania.buttonmaster.free.R.drawable.ic_cleaning_phone_space_24;
    public static int ic_developer_mode_24 = com.obvania.buttonmaster.free.R.drawable.ic_developer_mode_24;
    public static int ic_device_diagnostic_24 = com.obvania.buttonmaster.free.R.drawable.ic_device_diagnostic_24;
    public static int ic_devices_other_24 = com.obvania.buttonmaster.free.R.drawable.ic_devices_other_24;
    public static int ic_digital_assistant = com.obvania.buttonmaster.free.R.drawable.ic_digital_assistant;
    public static int ic_do_not_disturb = com.obvania.buttonmaster.free.R.drawable.ic_do_not_disturb;
    public static int ic_event_note_24 = com.obvania.buttonmaster.free.R.drawable.ic_event_note_24;
    public static int ic_fast_forward_24 = com.obvania.buttonmaster.free.R.drawable.ic_fast_forward_24;
    public static int ic_fast_rewind_24 = com.obvania.buttonmaster.free.R.drawable.ic_fast_rewind_24;
    public static int ic_file_24 = com.obvania.buttonmaster.free.R.drawable.ic_file_24;
    public static int ic_flashlight_24 = com.obvania.buttonmaster.free.R.drawable.ic_flashlight_24;
    public static int ic_flip_cover = com.obvania.buttonmaster.free.R.drawable.ic_flip_cover;
    public static int ic_floating_ball_24 = com.obvania.buttonmaster.free.R.drawable.ic_floating_ball_24;
    public static int ic_folder_24 = com.obvania.buttonmaster.free.R.drawable.ic_folder_24;
    public static int ic_freeform_app_24 = com.obvania.buttonmaster.free.R.drawable.ic_freeform_app_24;
    public static int ic_gesture_lock = com.obvania.buttonmaster.free.R.drawable.ic_gesture_lock;
    public static int ic_gesture_wake_up = com.obvania.buttonmaster.free.R.drawable.ic_gesture_wake_up;
    public static int ic_keep_screen_on_48 = com.obvania.buttonmaster.free.R.drawable.ic_keep_screen_on_48;
    /**
     * The key_ entries come before ic_keyboard_24 because the underscore sorts before a letter.
     */
    public static int ic_key_back_24 = com.obvania.buttonmaster.free.R.drawable.ic_key_back_24;
    public static int ic_key_home_24 = com.obvania.buttonmaster.free.R.drawable.ic_key_home_24;
    public static int ic_key_power_24 = com.obvania.buttonmaster.free.R.drawable.ic_key_power_24;
    public static int ic_key_recently_apps_24 = com.obvania.buttonmaster.free.R.drawable.ic_key_recently_apps_24;
    public static int ic_keyboard_24 = com.obvania.buttonmaster.free.R.drawable.ic_keyboard_24;
    public static int ic_last_used_app_24 = com.obvania.buttonmaster.free.R.drawable.ic_last_used_app_24;
    public static int ic_launcher_slow_jogging = com.obvania.buttonmaster.free.R.drawable.ic_launcher_slow_jogging;
    public static int ic_location_24 = com.obvania.buttonmaster.free.R.drawable.ic_location_24;
    public static int ic_lock_24 = com.obvania.buttonmaster.free.R.drawable.ic_lock_24;
    /**
     * ic_lock_24 precedes ic_lock_touch_screen_24 because the digit 2 sorts before t.
     */
    public static int ic_lock_touch_screen_24 = com.obvania.buttonmaster.free.R.drawable.ic_lock_touch_screen_24;
    public static int ic_magnification_24 = com.obvania.buttonmaster.free.R.drawable.ic_magnification_24;
    public static int ic_media_volume_down_24 = com.obvania.buttonmaster.free.R.drawable.ic_media_volume_down_24;
    public static int ic_media_volume_mute_24 = com.obvania.buttonmaster.free.R.drawable.ic_media_volume_mute_24;
    public static int ic_media_volume_up_24 = com.obvania.buttonmaster.free.R.drawable.ic_media_volume_up_24;
    public static int ic_mobile_data_24 = com.obvania.buttonmaster.free.R.drawable.ic_mobile_data_24;
    public static int ic_mobile_hotspot_24 = com.obvania.buttonmaster.free.R.drawable.ic_mobile_hotspot_24;
    public static int ic_nfc_24 = com.obvania.buttonmaster.free.R.drawable.ic_nfc_24;
    public static int ic_not_set = com.obvania.buttonmaster.free.R.drawable.ic_not_set;
    public static int ic_notification_clear_all_24 = com.obvania.buttonmaster.free.R.drawable.ic_notification_clear_all_24;
    public static int ic_notifications_panel_24 = com.obvania.buttonmaster.free.R.drawable.ic_notifications_panel_24;
    public static int ic_play_pause_24 = com.obvania.buttonmaster.free.R.drawable.ic_play_pause_24;
    public static int ic_power_usage_24 = com.obvania.buttonmaster.free.R.drawable.ic_power_usage_24;
    public static int ic_qr_code_scanner_24 = com.obvania.buttonmaster.free.R.drawable.ic_qr_code_scanner_24;
    public static int ic_quick_menu_24 = com.obvania.buttonmaster.free.R.drawable.ic_quick_menu_24;
    public static int ic_quick_settings_24 = com.obvania.buttonmaster.free.R.drawable.ic_quick_settings_24;
    public static int ic_record_screen_24 = com.obvania.buttonmaster.free.R.drawable.ic_record_screen_24;
    public static int ic_record_screen_list_48 = com.obvania.buttonmaster.free.R.drawable.ic_record_screen_list_48;
    /**
     * All screen_ names come before the screenshot ones because the underscore sorts before s.
     */
    public static int ic_screen_brightness_24 = com.obvania.buttonmaster.free.R.drawable.ic_screen_brightness_24;
    public static int ic_screen_rotation_24 = com.obvania.buttonmaster.free.R.drawable.ic_screen_rotation_24;
    public static int ic_screen_timeout_24 = com.obvania.buttonmaster.free.R.drawable.ic_screen_timeout_24;
    public static int ic_screenshot_24 = com.obvania.buttonmaster.free.R.drawable.ic_screenshot_24;
    public static int ic_screenshot_list_48 = com.obvania.buttonmaster.free.R.drawable.ic_screenshot_list_48;
    public static int ic_settings_accessibility_24 = com.obvania.buttonmaster.free.R.drawable.ic_settings_accessibility_24;
    public static int ic_skip_next_24 = com.obvania.buttonmaster.free.R.drawable.ic_skip_next_24;
    public static int ic_skip_previous_24 = com.obvania.buttonmaster.free.R.drawable.ic_skip_previous_24;
    public static int ic_slide_menu_24p = com.obvania.buttonmaster.free.R.drawable.ic_slide_menu_24p;
    public static int ic_split_screen_24 = com.obvania.buttonmaster.free.R.drawable.ic_split_screen_24;
    public static int ic_stop_24 = com.obvania.buttonmaster.free.R.drawable.ic_stop_24;
    public static int ic_swipe_down_24 = com.obvania.buttonmaster.free.R.drawable.ic_swipe_down_24;
    public static int ic_swipe_left_24 = com.obvania.buttonmaster.free.R.drawable.ic_swipe_left_24;
    public static int ic_swipe_right_24 = com.obvania.buttonmaster.free.R.drawable.ic_swipe_right_24;
    public static int ic_swipe_up_24 = com.obvania.buttonmaster.free.R.drawable.ic_swipe_up_24;
    public static int ic_sync_48 = com.obvania.buttonmaster.free.R.drawable.ic_sync_48;
    public static int ic_system_volume_down_24 = com.obvania.buttonmaster.free.R.drawable.ic_system_volume_down_24;
    public static int ic_system_volume_mute_24 = com.obvania.buttonmaster.free.R.drawable.ic_system_volume_mute_24;
    public static int ic_system_volume_up_24 = com.obvania.buttonmaster.free.R.drawable.ic_system_volume_up_24;
    public static int ic_timer_24 = com.obvania.buttonmaster.free.R.drawable.ic_timer_24;
    public static int ic_vibration_24 = com.obvania.buttonmaster.free.R.drawable.ic_vibration_24;
    public static int ic_voice_recorder_24 = com.obvania.buttonmaster.free.R.drawable.ic_voice_recorder_24;
    public static int ic_web_24 = com.obvania.buttonmaster.free.R.drawable.ic_web_24;
    public static int ic_wifi_24 = com.obvania.buttonmaster.free.R.drawable.ic_wifi_24;
}
