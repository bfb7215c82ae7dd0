/*
 * Holds a flat table of drawable resource identifiers, each a public static int bound to a fixed
 * hexadecimal literal, with no methods and no logic. Other code reads a field by name and passes
 * the int wherever a drawable id is expected. The fields are not final, so callers read them at
 * run time and do not get copies baked in. Any class can reassign a field, and every later reader
 * would then see the new value. Declared values rise strictly from the first field to the last,
 * with gaps between some neighbours.
 */
package unnamed;

/**
 * Abstract with no constructor and no instance members, so it cannot be created with new; every
 * use goes through the class name, for example DrawableIds2.ic_close_24.
 */
public abstract class DrawableIds2 {

    // Drawables

    public static int accessibility_button_tips = 0x7f0800a0;
    /**
     * Because these fields are static but not final, they are not constant expressions in the Java
     * sense. They cannot serve as case labels in a switch statement, so code that branches on them
     * must compare with == or look them up in a map.
     */
    public static int action_delete = 0x7f0800a1;
    public static int action_share = 0x7f0800a2;
    /**
     * The values skip here: action_share is 0x7f0800a2 and this field is 0x7f0800a4, and no field
     * in the table holds 0x7f0800a3. Any field added later should take a value distinct from every
     * existing one, because two names sharing an int could not be told apart by equality checks.
     */
    public static int air_gesture_excute_action = 0x7f0800a4;
    /**
     * The eight air_gesture_screen_* fields form the unbroken run 0x7f0800a5 to 0x7f0800ac. The
     * screen_off group comes before the screen_on group, and each group is ordered idle, in,
     * in_hold, out. For example, screen_on_out minus screen_off_idle is 0xac - 0xa5 = 7.
     */
    public static int air_gesture_screen_off_idle = 0x7f0800a5;
    public static int air_gesture_screen_off_in = 0x7f0800a6;
    public static int air_gesture_screen_off_in_hold = 0x7f0800a7;
    public static int air_gesture_screen_off_out = 0x7f0800a8;
    public static int air_gesture_screen_on_idle = 0x7f0800a9;
    public static int air_gesture_screen_on_in = 0x7f0800aa;
    public static int air_gesture_screen_on_in_hold = 0x7f0800ab;
    public static int air_gesture_screen_on_out = 0x7f0800ac;
    /**
     * From air_gesture_screen_on_out at 0x7f0800ac the next value jumps to 0x7f0800e5, a step of
     * 57. The distance between neighbouring fields is not uniform, so one id cannot be derived
     * from another by a fixed offset across such breaks.
     */
    public static int bg_circle_delete = 0x7f0800e5;
    public static int bg_circle_premium = 0x7f0800e6;
    public static int bg_circle_solid = 0x7f0800e7;
    public static int bg_guide_replica_container = 0x7f0800e8;
    public static int bg_menu_wireframe_dashed = 0x7f0800e9;
    public static int bg_preview_phone = 0x7f0800ea;
    public static int bg_preview_window = 0x7f0800eb;
    public static int bg_prompt_instruction = 0x7f0800ec;
    public static int bg_rationale_icon_header = 0x7f0800ed;
    public static int bg_rationale_privacy_container = 0x7f0800ee;
    public static int bg_slide_menu_panel = 0x7f0800ef;
    /**
     * The step from bg_slide_menu_panel at 0x7f0800ef to cancel3 at 0x7f080256 is 0x167, which is
     * 359. The name cancel3 is used as it stands.
     */
    public static int cancel3 = 0x7f080256;
    public static int card_view_background = 0x7f080257;
    /**
     * The circle_* fields start at 0x7f080259, one past card_view_background plus a skip, since
     * 0x7f080258 is held by no field here.
     */
    public static int circle_background_lock_touch_screen_result = 0x7f080259;
    public static int circle_background_lock_touch_screen_tip = 0x7f08025a;
    public static int circle_new_icon_background_l = 0x7f08025b;
    public static int circle_new_icon_background_s = 0x7f08025c;
    /**
     * clock_5 and clock_6 each have four fields (background, center_point, hour_hand,
     * minute_hand), while clock_7, clock_8 and clock_9 have only a background. Code that expects
     * all four parts for every clock number finds them only for 5 and 6. The run 0x7f08025d to
     * 0x7f080267 has no gap.
     */
    public static int clock_5_background = 0x7f08025d;
    public static int clock_5_center_point = 0x7f08025e;
    public static int clock_5_hour_hand = 0x7f08025f;
    public static int clock_5_minute_hand = 0x7f080260;
    public static int clock_6_background = 0x7f080261;
    public static int clock_6_center_point = 0x7f080262;
    public static int clock_6_hour_hand = 0x7f080263;
    public static int clock_6_minute_hand = 0x7f080264;
    /**
     * clock_7_background through clock_9_background are consecutive, 0x7f080265 to 0x7f080267, so
     * clock_n_background equals clock_7_background + (n - 7) for n from 7 to 9. This relation
     * holds only while the literals stay as written and nothing reassigns the fields.
     */
    public static int clock_7_background = 0x7f080265;
    public static int clock_8_background = 0x7f080266;
    public static int clock_9_background = 0x7f080267;
    /**
     * downloading and downloading1 to downloading4 take five consecutive values from 0x7f08028e.
     * Frame n, for n from 1 to 4, equals downloading + n; for example downloading3 = 0x7f08028e +
     * 3 = 0x7f080291.
     */
    public static int downloading = 0x7f08028e;
    public static int downloading1 = 0x7f08028f;
    public static int downloading2 = 0x7f080290;
    public static int downloading3 = 0x7f080291;
    public static int downloading4 = 0x7f080292;
    /**
     * The left and right edge gesture tip fields are adjacent (0x7f080295 and 0x7f080296), with
     * left first, matching the left/right order used by the other edge gesture pairs further down.
     */
    public static int edge_gesture_left_settings_tips = 0x7f080295;
    public static int edge_gesture_right_settings_tips = 0x7f080296;
    public static int exit_app_confirmation = 0x7f0802a4;
    /**
     * The floating_* and flashlight_open fields run 0x7f080306 to 0x7f080309 without a break. Only
     * floating_button_tips has a second variant, suffixed _2 rather than _1.
     */
    public static int flashlight_open = 0x7f080306;
    public static int floating_action_name_background = 0x7f080307;
    public static int floating_button_tips = 0x7f080308;
    public static int floating_button_tips_2 = 0x7f080309;
    public static int grid_icon_enable = 0x7f08030c;
    public static int hand_indicator = 0x7f08030d;
    public static int hand_indicator_l = 0x7f08030e;
    public static int horizontal_btn_divider_transparent = 0x7f08030f;
    /**
     * The ic_ block starts here at 0x7f08032b, 28 above horizontal_btn_divider_transparent at
     * 0x7f08030f. Within it, ic_add_24 and ic_add_600_48 come before ic_add_circle_24, since the
     * digit characters order before the letter c.
     */
    public static int ic_add_24 = 0x7f08032b;
    public static int ic_add_600_48 = 0x7f08032c;
    public static int ic_add_circle_24 = 0x7f08032d;
    public static int ic_add_circle_48 = 0x7f08032e;
    public static int ic_add_circle_fill_blue_24 = 0x7f08032f;
    public static int ic_add_photo_alternate_40 = 0x7f080330;
    public static int ic_airplane_mode_24 = 0x7f080331;
    public static int ic_alarm_24 = 0x7f080332;
    public static int ic_analytics_24 = 0x7f080333;
    public static int ic_animation_24 = 0x7f080334;
    public static int ic_app_icon_24 = 0x7f080335;
    /**
     * ic_apps_24 at 0x7f080341 sits 12 above ic_app_icon_24 at 0x7f080335, so the two similarly
     * named fields are not neighbours in value.
     */
    public static int ic_apps_24 = 0x7f080341;
    public static int ic_arrow_back_24 = 0x7f080342;
    /**
     * The four arrow_drop fields run down, left, right, up at 0x7f080345 to 0x7f080348, in
     * alphabetical rather than clockwise order. Code indexing them by direction must map each
     * direction to its field explicitly.
     */
    public static int ic_arrow_drop_down_24 = 0x7f080345;
    public static int ic_arrow_drop_left_24 = 0x7f080346;
    public static int ic_arrow_drop_right_24 = 0x7f080347;
    public static int ic_arrow_drop_up_24 = 0x7f080348;
    public static int ic_arrow_right_24 = 0x7f080349;
    public static int ic_assistant_gesture_24 = 0x7f08034a;
    public static int ic_assistant_gesture_filled_24 = 0x7f08034b;
    public static int ic_backup_restore_24 = 0x7f08034c;
    public static int ic_bar_horizontal_preview = 0x7f08034d;
    public static int ic_bar_vertical_preview = 0x7f08034e;
    public static int ic_baseline_auto_awesome_24 = 0x7f08034f;
    public static int ic_baseline_color_lens_24 = 0x7f080350;
    public static int ic_baseline_delete_outline_24 = 0x7f080351;
    public static int ic_battery_percentage = 0x7f080352;
    public static int ic_bluetooth_24 = 0x7f080353;
    public static int ic_boost_24 = 0x7f080354;
    /**
     * The 23 ic_bs_* fields fill the unbroken run 0x7f080355 to 0x7f08036b, since 0x36b - 0x355 +
     * 1 = 23. Not every base name has both a _20 and a _40 form: barcode, text and unknown_format
     * exist only as _40, and copy, search and sms-free names like copy_20 and search_20 exist only
     * as _20.
     */
    public static int ic_bs_add_contact_20 = 0x7f080355;
    public static int ic_bs_add_contact_40 = 0x7f080356;
    public static int ic_bs_barcode_40 = 0x7f080357;
    public static int ic_bs_calendar_event_20 = 0x7f080358;
    public static int ic_bs_calendar_event_40 = 0x7f080359;
    public static int ic_bs_call_20 = 0x7f08035a;
    public static int ic_bs_call_40 = 0x7f08035b;
    public static int ic_bs_copy_20 = 0x7f08035c;
    public static int ic_bs_email_20 = 0x7f08035d;
    public static int ic_bs_email_40 = 0x7f08035e;
    public static int ic_bs_location_20 = 0x7f08035f;
    public static int ic_bs_location_40 = 0x7f080360;
    public static int ic_bs_qr_code_scanner_24 = 0x7f080361;
    public static int ic_bs_scan_area_48 = 0x7f080362;
    public static int ic_bs_search_20 = 0x7f080363;
    public static int ic_bs_sms_20 = 0x7f080364;
    public static int ic_bs_sms_40 = 0x7f080365;
    public static int ic_bs_text_40 = 0x7f080366;
    public static int ic_bs_unknown_format_40 = 0x7f080367;
    public static int ic_bs_web_20 = 0x7f080368;
    public static int ic_bs_web_40 = 0x7f080369;
    public static int ic_bs_wifi_20 = 0x7f08036a;
    public static int ic_bs_wifi_40 = 0x7f08036b;
    public static int ic_button_idle_mode_24 = 0x7f08036c;
    public static int ic_cafe_24 = 0x7f08036d;
    public static int ic_cal_24 = 0x7f08036e;
    public static int ic_call_24 = 0x7f08036f;
    /**
     * The 23 ic_cat_* frames occupy 0x7f080376 to 0x7f08038c. That is climb 1 to 2, fall, grab,
     * land 1 to 3, play_1 1 to 5, play_1_s 1 to 5, sleep 1 to 3 and walk 1 to 3, so
     * 2+1+1+3+5+5+3+3 = 23.
     */
    public static int ic_cat_climb_1 = 0x7f080376;
    public static int ic_cat_climb_2 = 0x7f080377;
    public static int ic_cat_fall = 0x7f080378;
    public static int ic_cat_grab = 0x7f080379;
    public static int ic_cat_land_1 = 0x7f08037a;
    public static int ic_cat_land_2 = 0x7f08037b;
    public static int ic_cat_land_3 = 0x7f08037c;
    public static int ic_cat_play_1_1 = 0x7f08037d;
    public static int ic_cat_play_1_2 = 0x7f08037e;
    public static int ic_cat_play_1_3 = 0x7f08037f;
    public static int ic_cat_play_1_4 = 0x7f080380;
    public static int ic_cat_play_1_5 = 0x7f080381;
    public static int ic_cat_play_1_s_1 = 0x7f080382;
    public static int ic_cat_play_1_s_2 = 0x7f080383;
    public static int ic_cat_play_1_s_3 = 0x7f080384;
    public static int ic_cat_play_1_s_4 = 0x7f080385;
    public static int ic_cat_play_1_s_5 = 0x7f080386;
    public static int ic_cat_sleep_1 = 0x7f080387;
    public static int ic_cat_sleep_2 = 0x7f080388;
    public static int ic_cat_sleep_3 = 0x7f080389;
    public static int ic_cat_walk_1 = 0x7f08038a;
    public static int ic_cat_walk_2 = 0x7f08038b;
    public static int ic_cat_walk_3 = 0x7f08038c;
    public static int ic_category_24 = 0x7f08038d;
    public static int ic_circle_icon_preview = 0x7f08038e;
    public static int ic_cleaning_phone_space_24 = 0x7f08038f;
    /**
     * The ic_clock_n_preview fields cover clock numbers 2, 3 and 5 to 9 at 0x7f080391 to
     * 0x7f080397. No preview field has number 4, so a lookup by clock number must not assume every
     * number in the range has one.
     */
    public static int ic_clock_2_preview = 0x7f080391;
    public static int ic_clock_3_preview = 0x7f080392;
    public static int ic_clock_5_preview = 0x7f080393;
    public static int ic_clock_6_preview = 0x7f080394;
    public static int ic_clock_7_preview = 0x7f080395;
    public static int ic_clock_8_preview = 0x7f080396;
    public static int ic_clock_9_preview = 0x7f080397;
    /**
     * ic_close_68 has _press and _rest variants at the next two values, 0x7f08039b and 0x7f08039c.
     * ic_close_24 has neither.
     */
    public static int ic_close_24 = 0x7f080399;
    public static int ic_close_68 = 0x7f08039a;
    public static int ic_close_68_press = 0x7f08039b;
    public static int ic_close_68_rest = 0x7f08039c;
    public static int ic_color_palettel_48 = 0x7f08039d;
    public static int ic_coloring_24 = 0x7f08039e;
    public static int ic_contrast_24 = 0x7f08039f;
    public static int ic_copy_24 = 0x7f0803a0;
    public static int ic_countdown_48 = 0x7f0803a1;
    public static int ic_countdown_center_48 = 0x7f0803a2;
    public static int ic_cross_24 = 0x7f0803a5;
    public static int ic_decrease_menu_item_48 = 0x7f0803a6;
    public static int ic_decrease_menu_page_48 = 0x7f0803a7;
    public static int ic_delete_24 = 0x7f0803a8;
    public static int ic_delete_forever_24 = 0x7f0803a9;
    public static int ic_developer_mode_24 = 0x7f0803aa;
    public static int ic_device_diagnostic_24 = 0x7f0803ab;
    public static int ic_devices_other_24 = 0x7f0803ac;
    public static int ic_digital_assistant = 0x7f0803ad;
    public static int ic_do_not_disturb = 0x7f0803ae;
    /**
     * The 25 ic_dog_* frames span 0x7f0803af to 0x7f0803c7. The counts differ from the cat set:
     * climb has 4 frames against 2, land has 1 against 3, and sleep and walk have 4 against 3.
     * Frame lists for the two animals cannot share one length.
     */
    public static int ic_dog_climb_1 = 0x7f0803af;
    public static int ic_dog_climb_2 = 0x7f0803b0;
    public static int ic_dog_climb_3 = 0x7f0803b1;
    public static int ic_dog_climb_4 = 0x7f0803b2;
    public static int ic_dog_fall = 0x7f0803b3;
    public static int ic_dog_grab = 0x7f0803b4;
    public static int ic_dog_land_1 = 0x7f0803b5;
    public static int ic_dog_play_1_1 = 0x7f0803b6;
    public static int ic_dog_play_1_2 = 0x7f0803b7;
    public static int ic_dog_play_1_3 = 0x7f0803b8;
    public static int ic_dog_play_1_4 = 0x7f0803b9;
    public static int ic_dog_play_1_5 = 0x7f0803ba;
    public static int ic_dog_play_1_s_1 = 0x7f0803bb;
    public static int ic_dog_play_1_s_2 = 0x7f0803bc;
    public static int ic_dog_play_1_s_3 = 0x7f0803bd;
    public static int ic_dog_play_1_s_4 = 0x7f0803be;
    public static int ic_dog_play_1_s_5 = 0x7f0803bf;
    public static int ic_dog_sleep_1 = 0x7f0803c0;
    public static int ic_dog_sleep_2 = 0x7f0803c1;
    public static int ic_dog_sleep_3 = 0x7f0803c2;
    public static int ic_dog_sleep_4 = 0x7f0803c3;
    public static int ic_dog_walk_1 = 0x7f0803c4;
    public static int ic_dog_walk_2 = 0x7f0803c5;
    public static int ic_dog_walk_3 = 0x7f0803c6;
    public static int ic_dog_walk_4 = 0x7f0803c7;
    public static int ic_done_24 = 0x7f0803c8;
    public static int ic_done_40 = 0x7f0803c9;
    /**
     * The left and right placeholder and swipe fields for edge gestures are four consecutive
     * values, 0x7f0803ca to 0x7f0803cd, each pair ordered left then right.
     */
    public static int ic_edge_gesture_left_placeholder = 0x7f0803ca;
    public static int ic_edge_gesture_right_placeholder = 0x7f0803cb;
    public static int ic_edge_gesture_swipe_left_24 = 0x7f0803cc;
    public static int ic_edge_gesture_swipe_right_24 = 0x7f0803cd;
    public static int ic_edit_24 = 0x7f0803ce;
    public static int ic_empty_templates = 0x7f0803cf;
    public static int ic_event_note_24 = 0x7f0803d1;
    public static int ic_execute_24 = 0x7f0803d2;
    public static int ic_expand_less_24 = 0x7f0803d3;
    public static int ic_expand_more_24 = 0x7f0803d4;
    public static int ic_facebook_24 = 0x7f0803d5;
    public static int ic_fast_forward_24 = 0x7f0803d6;
    public static int ic_fast_rewind_24 = 0x7f0803d7;
    public static int ic_feedback_24 = 0x7f0803d8;
    public static int ic_file_24 = 0x7f0803d9;
    public static int ic_finger_click = 0x7f0803da;
    public static int ic_finger_drag = 0x7f0803db;
    public static int ic_fingerprint_24 = 0x7f0803dc;
    public static int ic_fix_24 = 0x7f0803dd;
    public static int ic_flashlight_24 = 0x7f0803de;
    public static int ic_flashlight_quick_settings_24 = 0x7f0803df;
    public static int ic_flip_cover = 0x7f0803e0;
    public static int ic_flip_cover_lock = 0x7f0803e1;
    public static int ic_flip_cover_wake_up = 0x7f0803e2;
    public static int ic_floating_ball_24 = 0x7f0803e3;
    public static int ic_folder_24 = 0x7f0803e4;
    public static int ic_footprint_24 = 0x7f0803e5;
    public static int ic_freeform_app_24 = 0x7f0803e6;
    public static int ic_gesture_lock = 0x7f0803e7;
    public static int ic_gesture_wake_up = 0x7f0803e8;
    public static int ic_help_24 = 0x7f0803e9;
    public static int ic_history_24 = 0x7f0803ea;
    public static int ic_hot = 0x7f0803eb;
    public static int ic_image_24 = 0x7f0803ec;
    public static int ic_in_center_screen_24 = 0x7f0803ed;
    public static int ic_increase_menu_item_48 = 0x7f0803ee;
    public static int ic_increase_menu_page_48 = 0x7f0803ef;
    /**
     * The indicator fields alternate focus and normal forms: ic_indicator_focus and
     * ic_indicator_normal bracket the home variants, so they are three apart, 0x7f0803f0 and
     * 0x7f0803f3, not adjacent.
     */
    public static int ic_indicator_focus = 0x7f0803f0;
    public static int ic_indicator_home_focus = 0x7f0803f1;
    public static int ic_indicator_home_normal = 0x7f0803f2;
    public static int ic_indicator_normal = 0x7f0803f3;
    public static int ic_info_24 = 0x7f0803f4;
    public static int ic_keep_screen_on_48 = 0x7f0803f5;
    public static int ic_key_back_24 = 0x7f0803f6;
    public static int ic_key_home_24 = 0x7f0803f7;
    public static int ic_key_power_24 = 0x7f0803f8;
    public static int ic_key_recently_apps_24 = 0x7f0803f9;
    public static int ic_keyboard_24 = 0x7f0803fa;
    public static int ic_landscape_24 = 0x7f0803fc;
    public static int ic_language_24 = 0x7f0803fd;
    public static int ic_last_used_app_24 = 0x7f0803fe;
    /**
     * The ic_launcher_* fields run 0x7f0803ff to 0x7f080404 with one skip after
     * ic_launcher_monochrome. ic_launcher_slow_jogging is therefore 0x7f080404 rather than
     * 0x7f080403.
     */
    public static int ic_launcher_flashlight = 0x7f0803ff;
    public static int ic_launcher_flashlight_foreground = 0x7f080400;
    public static int ic_launcher_lock_foreground = 0x7f080401;
    public static int ic_launcher_monochrome = 0x7f080402;
    public static int ic_launcher_slow_jogging = 0x7f080404;
    public static int ic_light_24 = 0x7f080405;
    /**
     * ic_loading and ic_loading_1 to ic_loading_4 are consecutive from 0x7f080406. For n from 1 to
     * 4, ic_loading_n equals ic_loading + n, for example ic_loading_4 = 0x7f08040a.
     */
    public static int ic_loading = 0x7f080406;
    public static int ic_loading_1 = 0x7f080407;
    public static int ic_loading_2 = 0x7f080408;
    public static int ic_loading_3 = 0x7f080409;
    public static int ic_loading_4 = 0x7f08040a;
    public static int ic_location_24 = 0x7f08040b;
    public static int ic_lock_24 = 0x7f08040c;
    public static int ic_lock_touch_screen_24 = 0x7f08040d;
    public static int ic_magnification_24 = 0x7f080411;
    /**
     * The 32 ic_main_* fields form the unbroken run 0x7f080412 to 0x7f080431, since 0x431 - 0x412
     * + 1 = 32. The fill_24 entries and the s_ entries are interleaved by name order.
     */
    public static int ic_main_acc_btn_fill_24 = 0x7f080412;
    public static int ic_main_air_gesture_fill_24 = 0x7f080413;
    public static int ic_main_camera_fill_24 = 0x7f080414;
    public static int ic_main_edge_gesture_swipe_left_fill_24 = 0x7f080415;
    public static int ic_main_edge_gesture_swipe_right_fill_24 = 0x7f080416;
    public static int ic_main_floating_ball_fill_24 = 0x7f080417;
    public static int ic_main_home_fill_24 = 0x7f080418;
    public static int ic_main_long_press_home_button_fill_24 = 0x7f080419;
    public static int ic_main_notification_fill_24 = 0x7f08041a;
    public static int ic_main_quick_settings_fill_24 = 0x7f08041b;
    public static int ic_main_s_click_24 = 0x7f08041c;
    public static int ic_main_s_clock_24 = 0x7f08041d;
    public static int ic_main_s_indicator_24 = 0x7f08041e;
    public static int ic_main_s_last_page_24 = 0x7f08041f;
    public static int ic_main_s_name_24 = 0x7f080420;
    public static int ic_main_s_opacity_24 = 0x7f080421;
    public static int ic_main_s_scale_24 = 0x7f080422;
    public static int ic_main_s_select_icon_24 = 0x7f080423;
    /**
     * The nine ic_main_s_swipe fields (plain, then down, down_left, down_right, left, right, up,
     * up_left, up_right) sit at 0x7f080424 to 0x7f08042c. A direction index must map through
     * names, since the order is alphabetical and not by angle.
     */
    public static int ic_main_s_swipe_24 = 0x7f080424;
    public static int ic_main_s_swipe_down_24 = 0x7f080425;
    public static int ic_main_s_swipe_down_left_24 = 0x7f080426;
    public static int ic_main_s_swipe_down_right_24 = 0x7f080427;
    public static int ic_main_s_swipe_left_24 = 0x7f080428;
    public static int ic_main_s_swipe_right_24 = 0x7f080429;
    public static int ic_main_s_swipe_up_24 = 0x7f08042a;
    public static int ic_main_s_swipe_up_left_24 = 0x7f08042b;
    public static int ic_main_s_swipe_up_right_24 = 0x7f08042c;
    public static int ic_main_s_volume_key_24 = 0x7f08042d;
    public static int ic_main_s_warning_24 = 0x7f08042e;
    public static int ic_main_shake_phone_fill_24 = 0x7f08042f;
    public static int ic_main_volume_down_fill_24 = 0x7f080430;
    public static int ic_main_volume_up_fill_24 = 0x7f080431;
    /**
     * The media volume fields (down, mute, up at 0x7f080432 to 0x7f080434) and the system volume
     * fields further down (0x7f0804a7 to 0x7f0804a9) follow the same down, mute, up order but are
     * far apart in value.
     */
    public static int ic_media_volume_down_24 = 0x7f080432;
    public static int ic_media_volume_mute_24 = 0x7f080433;
    public static int ic_media_volume_up_24 = 0x7f080434;
    public static int ic_menu_add_page_24 = 0x7f080435;
    public static int ic_menu_remove_item_24 = 0x7f080436;
    public static int ic_menu_remove_page_24 = 0x7f080437;
    public static int ic_mic_24 = 0x7f080438;
    public static int ic_mobile_data_24 = 0x7f080439;
    public static int ic_mobile_hotspot_24 = 0x7f08043a;
    public static int ic_move_24 = 0x7f08043b;
    public static int ic_mozstudio_black = 0x7f08043c;
    public static int ic_music_24 = 0x7f080441;
    public static int ic_naughty_cat = 0x7f080442;
    public static int ic_naughty_doggy = 0x7f080443;
    public static int ic_nfc_24 = 0x7f080444;
    public static int ic_no_network_24 = 0x7f080445;
    public static int ic_not_set = 0x7f080446;
    /**
     * ic_notification and ic_notification_1 to ic_notification_5 are consecutive from 0x7f080447,
     * so ic_notification_5 = 0x7f080447 + 5 = 0x7f08044c.
     */
    public static int ic_notification = 0x7f080447;
    public static int ic_notification_1 = 0x7f080448;
    public static int ic_notification_2 = 0x7f080449;
    public static int ic_notification_3 = 0x7f08044a;
    public static int ic_notification_4 = 0x7f08044b;
    public static int ic_notification_5 = 0x7f08044c;
    public static int ic_notification_clear_all_24 = 0x7f08044d;
    public static int ic_notification_keep_screen_on = 0x7f08044e;
    public static int ic_notification_magnification = 0x7f08044f;
    public static int ic_notification_screen_record = 0x7f080450;
    public static int ic_notification_screenshot = 0x7f080451;
    public static int ic_notification_show_fb = 0x7f080452;
    public static int ic_notification_transparent = 0x7f080453;
    public static int ic_notifications_24 = 0x7f080454;
    public static int ic_notifications_panel_24 = 0x7f080455;
    public static int ic_overlapping_system_ui_24 = 0x7f080456;
    public static int ic_overlay_play_24 = 0x7f080457;
    public static int ic_pause_24 = 0x7f080458;
    public static int ic_pause_circle_24 = 0x7f080459;
    public static int ic_permission_24 = 0x7f08045a;
    public static int ic_phone_charging_24 = 0x7f08045b;
    public static int ic_phone_cover_fill_24 = 0x7f08045c;
    public static int ic_phone_physical_button_24 = 0x7f08045d;
    public static int ic_photo_library_48 = 0x7f08045e;
    public static int ic_play_24 = 0x7f08045f;
    public static int ic_play_fill_48 = 0x7f080460;
    public static int ic_play_pause_24 = 0x7f080461;
    public static int ic_portrait_24 = 0x7f080462;
    public static int ic_power_usage_24 = 0x7f080463;
    /**
     * The four premium fields form a 2-by-2 set at 0x7f080464 to 0x7f080467: plain and _s, each
     * with a _filled form that follows it directly.
     */
    public static int ic_premium = 0x7f080464;
    public static int ic_premium_filled = 0x7f080465;
    public static int ic_premium_s = 0x7f080466;
    public static int ic_premium_s_filled = 0x7f080467;
    public static int ic_privacy_policy_24 = 0x7f080468;
    public static int ic_qr_code_scanner_24 = 0x7f080469;
    public static int ic_qr_scanner = 0x7f08046a;
    public static int ic_quick_menu_24 = 0x7f08046b;
    public static int ic_quick_settings_24 = 0x7f08046c;
    public static int ic_random_24 = 0x7f08046d;
    public static int ic_record_screen_24 = 0x7f08046e;
    public static int ic_record_screen_list_48 = 0x7f08046f;
    public static int ic_reddit = 0x7f080470;
    public static int ic_redeem_code_24 = 0x7f080471;
    public static int ic_remove_24 = 0x7f080472;
    public static int ic_remove_red_24 = 0x7f080473;
    public static int ic_reset_image_24 = 0x7f080474;
    public static int ic_reset_settings_24 = 0x7f080475;
    public static int ic_resolution_24 = 0x7f080476;
    public static int ic_resume_24 = 0x7f080477;
    public static int ic_resume_circle_24 = 0x7f080478;
    public static int ic_screen_brightness_24 = 0x7f080479;
    public static int ic_screen_off_24 = 0x7f08047a;
    public static int ic_screen_rotation_24 = 0x7f08047b;
    public static int ic_screen_timeout_24 = 0x7f08047c;
    public static int ic_screenshot_24 = 0x7f08047d;
    public static int ic_screenshot_list_48 = 0x7f08047e;
    public static int ic_settings_24 = 0x7f080480;
    public static int ic_settings_accessibility_24 = 0x7f080481;
    public static int ic_settings_slider_24 = 0x7f080482;
    public static int ic_shake_phone_24 = 0x7f080483;
    public static int ic_shake_sensitivity_24 = 0x7f080484;
    /**
     * The 12 ic_shape_* fields fill 0x7f080485 to 0x7f080490. Only love and star carry a _48
     * suffix, so shape names cannot be built by appending one common suffix.
     */
    public static int ic_shape_apple = 0x7f080485;
    public static int ic_shape_arch_window = 0x7f080486;
    public static int ic_shape_circle = 0x7f080487;
    public static int ic_shape_cloud = 0x7f080488;
    public static int ic_shape_ghost = 0x7f080489;
    public static int ic_shape_lotus_petal = 0x7f08048a;
    public static int ic_shape_love_48 = 0x7f08048b;
    public static int ic_shape_organic_blob = 0x7f08048c;
    public static int ic_shape_rectangle = 0x7f08048d;
    public static int ic_shape_round_circle = 0x7f08048e;
    public static int ic_shape_round_rectangle = 0x7f08048f;
    public static int ic_shape_star_48 = 0x7f080490;
    public static int ic_share_24 = 0x7f080491;
    public static int ic_skip_next_24 = 0x7f080492;
    public static int ic_skip_previous_24 = 0x7f080493;
    public static int ic_slide_menu_24p = 0x7f080494;
    public static int ic_slow_jogging_128 = 0x7f080495;
    public static int ic_slow_jogging_finish = 0x7f080496;
    public static int ic_slow_jogging_round = 0x7f080497;
    public static int ic_sound_effect_24 = 0x7f080498;
    /**
     * ic_split_screen_24 is 0x7f08049a, two above ic_sound_effect_24 at 0x7f080498, with no field
     * at 0x7f080499.
     */
    public static int ic_split_screen_24 = 0x7f08049a;
    public static int ic_star_24 = 0x7f08049b;
    public static int ic_star_filled_color_24 = 0x7f08049c;
    public static int ic_sticker_24 = 0x7f08049d;
    public static int ic_stop_24 = 0x7f08049e;
    public static int ic_stop_circle_24 = 0x7f08049f;
    public static int ic_stop_in_apps_24 = 0x7f0804a0;
    public static int ic_swipe_down_24 = 0x7f0804a1;
    public static int ic_swipe_left_24 = 0x7f0804a2;
    public static int ic_swipe_right_24 = 0x7f0804a3;
    public static int ic_swipe_trigger_mode = 0x7f0804a4;
    public static int ic_swipe_up_24 = 0x7f0804a5;
    public static int ic_sync_48 = 0x7f0804a6;
    /**
     * The system volume trio repeats the down, mute, up order of the media volume trio. Telling
     * the two sets apart needs the full field name, because the suffixes match.
     */
    public static int ic_system_volume_down_24 = 0x7f0804a7;
    public static int ic_system_volume_mute_24 = 0x7f0804a8;
    public static int ic_system_volume_up_24 = 0x7f0804a9;
    public static int ic_temperature_unit_24 = 0x7f0804aa;
    public static int ic_testing_24 = 0x7f0804ab;
    public static int ic_theme_24 = 0x7f0804ac;
    public static int ic_timer_24 = 0x7f0804ad;
    public static int ic_tips = 0x7f0804ae;
    public static int ic_tooltip_pointer_left = 0x7f0804af;
    public static int ic_tooltip_pointer_right = 0x7f0804b0;
    public static int ic_touch_long_24 = 0x7f0804b1;
    public static int ic_translate_24 = 0x7f0804b2;
    public static int ic_undo_24 = 0x7f0804b3;
    public static int ic_uninstall_24 = 0x7f0804b4;
    public static int ic_uninstall_app_confirmation = 0x7f0804b5;
    /**
     * ic_unlock_touch_screen is 0x7f0804b7, and no field holds 0x7f0804b6, the value between it
     * and ic_uninstall_app_confirmation.
     */
    public static int ic_unlock_touch_screen = 0x7f0804b7;
    public static int ic_update_24 = 0x7f0804b8;
    public static int ic_upgrade = 0x7f0804b9;
    public static int ic_vibration_24 = 0x7f0804ba;
    public static int ic_video_24 = 0x7f0804bb;
    public static int ic_view_column_24 = 0x7f0804bc;
    public static int ic_visibility_off_24 = 0x7f0804bd;
    public static int ic_visibility_on_24 = 0x7f0804be;
    public static int ic_voice_recorder_24 = 0x7f0804bf;
    public static int ic_warning_error_48 = 0x7f0804c0;
    public static int ic_wave_hand_24 = 0x7f0804c1;
    public static int ic_web_24 = 0x7f0804c2;
    public static int ic_wifi_24 = 0x7f0804c3;
    public static int ic_xda = 0x7f0804c4;
    /**
     * is_close_auto_24 keeps its name as spelled. It lands after ic_xda (0x7f0804c4) at 0x7f0804c7
     * because is_ orders after ic_.
     */
    public static int is_close_auto_24 = 0x7f0804c7;
    public static int material_shadow_z3 = 0x7f0804dd;
    /**
     * The step from material_shadow_z3 at 0x7f0804dd to this field at 0x7f080579 is 0x9c, which is
     * 156, the widest jump in the lower part of the table.
     */
    public static int media_browser_pager_focus_border = 0x7f080579;
    public static int onboarding_final = 0x7f0805ae;
    public static int quick_settings_tips = 0x7f0805b0;
    /**
     * The three ripple_effect fields are consecutive, 0x7f0805b1 to 0x7f0805b3, with the plain
     * form first and the round_left and round_right variants after it.
     */
    public static int ripple_effect = 0x7f0805b1;
    public static int ripple_effect_round_left = 0x7f0805b2;
    public static int ripple_effect_round_right = 0x7f0805b3;
    /**
     * The round_background_* and round_button_* fields run unbroken from 0x7f0805b4 to 0x7f0805b8.
     * round_background_screen_recorder_circle directly follows round_background_screen_recorder.
     */
    public static int round_background_air_gesture = 0x7f0805b4;
    public static int round_background_clock = 0x7f0805b5;
    public static int round_background_screen_recorder = 0x7f0805b6;
    public static int round_background_screen_recorder_circle = 0x7f0805b7;
    public static int round_button_remove_empty_view = 0x7f0805b8;
    public static int service_custom_toast_background = 0x7f0805c0;
    public static int tip_screenshot_duration_timer = 0x7f0805db;
    public static int translation_contributators = 0x7f0805de;
    /**
     * transparent, transparent_basemap and transparent_basemap_unit take the consecutive values
     * 0x7f0805df to 0x7f0805e1. Each longer name extends the previous one.
     */
    public static int transparent = 0x7f0805df;
    public static int transparent_basemap = 0x7f0805e0;
    public static int transparent_basemap_unit = 0x7f0805e1;
    /**
     * This is the largest value, 0x7f0805f6, which is 2131232246. The table's 450 fields spread
     * over a span of 0x5f6 - 0xa0 = 1366 above the first value, so the ids are sparse and the
     * field count cannot be inferred from the range.
     */
    public static int volume_button_tips = 0x7f0805f6;
}
