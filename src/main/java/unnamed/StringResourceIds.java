/*
 * Gives more than a thousand int values names, each held in a public static field, so other code
 * can refer to a value by name instead of by its number. Every member is a field: there are no
 * methods and no instance state. All but the last field start from an int literal, and those
 * literals rise strictly in the order they are declared. The last field copies its value from a
 * same-named field of an R.string class in another package when this class is initialized. None of
 * the fields is final, so any code can overwrite one, and every later reader sees the new value.
 */
package unnamed;

/**
 * The class is declared abstract and writes no constructor, so the compiler supplies one, but new
 * StringResourceIds() is rejected. Callers therefore reach the members only as
 * StringResourceIds.name. A subclass could still be declared, and it would share these same static
 * fields rather than get copies, because a static field belongs only to the class that declares
 * it.
 */
public abstract class StringResourceIds {
  /**
   * None of these fields is a constant variable, so the first read of this field or any other
   * triggers initialization of the whole class. That initialization runs every initializer in
   * textual order, ending with the one that reads another class. Until some code writes to it,
   * this field reads 2132017180, the smallest literal in the table. The next field jumps by 8 to
   * 2132017188, so the values cannot be used as a dense index.
   */
  public static int action_discard = 2132017180;
  
  /**
   * app_promote_message and app_promote_title sit one apart, at 2132017188 and 2132017189.
   * Adjacent values come only from adjacent literals. The code makes no link between the two
   * fields, and moving or inserting a declaration renumbers nothing, because each number is a
   * literal in its own initializer.
   */
  public static int app_promote_message = 2132017188;
  
  public static int app_promote_title = 2132017189;
  
  /**
   * ar is one of many fields whose names are two or three letters long. These are mixed in among
   * the longer names rather than grouped together. For example, badge_text (2132017205) falls
   * between ar (2132017203) and bg (2132017206), and the rising values follow declaration order
   * across both kinds of name.
   */
  public static int ar = 2132017203;
  
  public static int badge_text = 2132017205;
  
  public static int bg = 2132017206;
  
  /**
   * bn jumps 52 past bg, from 2132017206 to 2132017258. Code that stores a position relative to
   * another field, instead of naming the field itself, lands on a value no field holds when a gap
   * like this is crossed.
   */
  public static int bn = 2132017258;
  
  public static int camera_key = 2132017272;
  
  /**
   * celsius holds 2132017277 and is immediately followed by change_app_icon at 2132017278. Its
   * neighbour by value is therefore an unrelated name, not its counterpart fahrenheit further
   * down.
   */
  public static int celsius = 2132017277;
  
  public static int change_app_icon = 2132017278;
  
  public static int choose_sync_account = 2132017282;
  
  /**
   * Despite their long names, these two fields hold nothing but the ints 2132017286 and
   * 2132017287. No text, key or string of any kind is stored in this class, so a search here for
   * what stands behind a name finds only its number.
   */
  public static int com_google_firebase_crashlytics_mapping_file_id = 2132017286;
  
  public static int com_google_firebase_crashlytics_version_control_info = 2132017287;
  
  /**
   * The literals rise strictly from the first field to zh_TW, so no two of them share a value. A
   * given int therefore maps back to at most one field name here. For example, 2132017314 finds
   * only cs.
   */
  public static int cs = 2132017314;
  
  public static int da = 2132017315;
  
  /**
   * data_expired sits between da and de. A name that begins with a shorter name is placed after
   * that shorter name, so da comes before data_expired, and the values keep that sequence:
   * 2132017315, 2132017316, 2132017317.
   */
  public static int data_expired = 2132017316;
  
  public static int de = 2132017317;
  
  public static int dlg_nv_btn_leave = 2132017323;
  
  /**
   * dog_name_1 through dog_name_9 form nine consecutive values, from 2132017324 to 2132017332. So
   * for n from 1 to 9, dog_name_n equals dog_name_1 + n - 1; for n = 5 that gives 2132017324 + 4 =
   * 2132017328. Nothing in the class enforces this relation, and writing to any one of these
   * non-final fields at run time breaks it without warning.
   */
  public static int dog_name_1 = 2132017324;
  
  public static int dog_name_2 = 2132017325;
  
  public static int dog_name_3 = 2132017326;
  
  public static int dog_name_4 = 2132017327;
  
  public static int dog_name_5 = 2132017328;
  
  public static int dog_name_6 = 2132017329;
  
  public static int dog_name_7 = 2132017330;
  
  public static int dog_name_8 = 2132017331;
  
  /**
   * dog_name_9 ends the run at 2132017332. The next field, el, is 19 higher at 2132017351, so
   * dog_name_1 + 9, which is 2132017333, matches no field in this class.
   */
  public static int dog_name_9 = 2132017332;
  
  public static int el = 2132017351;
  
  public static int en = 2132017352;
  
  public static int es = 2132017355;
  
  public static int fa = 2132017412;
  
  /**
   * fahrenheit is 138 above celsius (2132017415 minus 2132017277). Between them lie unrelated
   * names. Code that chooses one of the pair by a flag has to name both fields explicitly, because
   * no fixed offset connects them.
   */
  public static int fahrenheit = 2132017415;
  
  public static int faq = 2132017419;
  
  public static int fi = 2132017421;
  
  /**
   * fi (2132017421) and fil (2132017422) are adjacent both in name and in value. That adjacency
   * follows only from where each literal sits in the declaration order.
   */
  public static int fil = 2132017422;
  
  public static int fr = 2132017430;
  
  /**
   * gcm_defaultSenderId is the one mixed-case name in this stretch. Java field names are
   * case-sensitive, so a reference must spell defaultSenderId exactly as written here, or it will
   * not compile against this class.
   */
  public static int gcm_defaultSenderId = 2132017431;
  
  /**
   * The four google_ fields hold 2132017435 to 2132017438, and hi continues at 2132017439 with no
   * gap. Despite their names, these four are ints like every other field.
   */
  public static int google_api_key = 2132017435;
  
  public static int google_app_id = 2132017436;
  
  public static int google_crash_reporting_api_key = 2132017437;
  
  public static int google_storage_bucket = 2132017438;
  
  public static int hi = 2132017439;
  
  public static int hu = 2132017441;
  
  public static int icon_description_weather = 2132017454;
  
  /**
   * in is not a reserved word in Java, so it is a legal field name here. It holds 2132017455, and
   * it, iw, jp and ko follow at 2132017458, 2132017460, 2132017461 and 2132017462.
   */
  public static int in = 2132017455;
  
  public static int it = 2132017458;
  
  public static int iw = 2132017460;
  
  public static int jp = 2132017461;
  
  /**
   * ko is the last field before the lec_ run. It sits exactly one below that run's first value,
   * 2132017463. From iw at 2132017460 through location_unavailable at 2132018441, the table holds
   * 982 fields with 982 consecutive values.
   */
  public static int ko = 2132017462;
  
  /**
   * This field opens a run of 977 lec_ fields whose values are consecutive, from 2132017463 up to
   * lec_year_pay at 2132018439, a span of 976. Counting from 0 within the run, the k-th field
   * holds 2132017463 + k. For example, lec_action_add is the eighth, so it holds 2132017463 + 7 =
   * 2132017470. This arithmetic holds only for the current literals; if a field is inserted with a
   * duplicate or out-of-step number, every offset after it becomes wrong.
   */
  public static int lec_acc_service_declaration = 2132017463;
  
  public static int lec_acc_service_declaration_content = 2132017464;
  
  public static int lec_acc_service_declaration_perform_action = 2132017465;
  
  public static int lec_acc_service_declaration_title = 2132017466;
  
  public static int lec_acc_service_declaration_usage = 2132017467;
  
  public static int lec_acc_settings = 2132017468;
  
  public static int lec_accessibility_button_tip = 2132017469;
  
  public static int lec_action_add = 2132017470;
  
  public static int lec_action_add_calendar_event = 2132017471;
  
  public static int lec_action_add_contact = 2132017472;
  
  public static int lec_action_call = 2132017473;
  
  /**
   * The six lec_action_category_ fields run from 2132017474 to 2132017479, in the order
   * app_explorer, app_shortcuts, apps, media, special, system. A loop from the first value to the
   * sixth visits exactly these six and no other field.
   */
  public static int lec_action_category_app_explorer = 2132017474;
  
  public static int lec_action_category_app_shortcuts = 2132017475;
  
  public static int lec_action_category_apps = 2132017476;
  
  public static int lec_action_category_media = 2132017477;
  
  public static int lec_action_category_special = 2132017478;
  
  public static int lec_action_category_system = 2132017479;
  
  public static int lec_action_clear_notifications = 2132017480;
  
  public static int lec_action_clear_notifications_success = 2132017481;
  
  public static int lec_action_connect_wifi = 2132017482;
  
  public static int lec_action_copy = 2132017483;
  
  public static int lec_action_copy_password = 2132017484;
  
  public static int lec_action_direct_call = 2132017485;
  
  public static int lec_action_direct_call_explain = 2132017486;
  
  public static int lec_action_double_tap = 2132017487;
  
  /**
   * lec_action_long_press (2132017488) is followed by eight long_press_swipe_ fields, from
   * 2132017489 to 2132017496. They run in the order down, down_left, down_right, left, right, up,
   * up_left, up_right. That is alphabetical order, not an order around a circle, so stepping
   * through the values does not trace a rotation.
   */
  public static int lec_action_long_press = 2132017488;
  
  public static int lec_action_long_press_swipe_down = 2132017489;
  
  public static int lec_action_long_press_swipe_down_left = 2132017490;
  
  public static int lec_action_long_press_swipe_down_right = 2132017491;
  
  public static int lec_action_long_press_swipe_left = 2132017492;
  
  public static int lec_action_long_press_swipe_right = 2132017493;
  
  public static int lec_action_long_press_swipe_up = 2132017494;
  
  public static int lec_action_long_press_swipe_up_left = 2132017495;
  
  public static int lec_action_long_press_swipe_up_right = 2132017496;
  
  public static int lec_action_magnifier_long = 2132017497;
  
  public static int lec_action_magnifier_short = 2132017498;
  
  public static int lec_action_not_set = 2132017499;
  
  public static int lec_action_open_link = 2132017500;
  
  public static int lec_action_open_map = 2132017501;
  
  public static int lec_action_reinstall = 2132017502;
  
  public static int lec_action_search_on_web = 2132017503;
  
  public static int lec_action_send_email = 2132017504;
  
  public static int lec_action_send_sms = 2132017505;
  
  public static int lec_action_shake_phone = 2132017506;
  
  public static int lec_action_show_custom_text = 2132017507;
  
  public static int lec_action_show_custom_text_explain = 2132017508;
  
  public static int lec_action_single_tap = 2132017509;
  
  public static int lec_action_single_tap_action = 2132017510;
  
  /**
   * The plain swipe fields run from 2132017511 to 2132017519, but swipe_in (2132017514) sits among
   * them by name. Their offsets therefore differ from the long_press_swipe_ group. There, left is
   * long_press_swipe_down + 3 (2132017492); here, swipe_left is swipe_down + 4 (2132017515).
   * Mapping one group onto the other by a fixed offset picks the wrong field for left and for
   * every direction after it.
   */
  public static int lec_action_swipe_down = 2132017511;
  
  public static int lec_action_swipe_down_left = 2132017512;
  
  public static int lec_action_swipe_down_right = 2132017513;
  
  public static int lec_action_swipe_in = 2132017514;
  
  public static int lec_action_swipe_left = 2132017515;
  
  public static int lec_action_swipe_right = 2132017516;
  
  public static int lec_action_swipe_up = 2132017517;
  
  public static int lec_action_swipe_up_left = 2132017518;
  
  public static int lec_action_swipe_up_right = 2132017519;
  
  public static int lec_ad = 2132017520;
  
  public static int lec_add_home_button_not_support_explain = 2132017521;
  
  public static int lec_advanced_show_settings = 2132017522;
  
  public static int lec_after_free_trial_period = 2132017523;
  
  public static int lec_after_free_trial_then_month = 2132017524;
  
  public static int lec_after_free_trial_then_year = 2132017525;
  
  public static int lec_air_gesture_testing = 2132017526;
  
  public static int lec_air_gesture_testing_explain = 2132017527;
  
  /**
   * The six lec_air_gesture_tip_ fields hold 2132017528 to 2132017533, so tip_k equals tip_0 + k;
   * for example, tip_3 is 2132017528 + 3 = 2132017531. The three lec_air_gesture_type_ fields come
   * next: hold, in and out, at 2132017534, 2132017535 and 2132017536. So tip_0 + 6 is already a
   * type field.
   */
  public static int lec_air_gesture_tip_0 = 2132017528;
  
  public static int lec_air_gesture_tip_1 = 2132017529;
  
  public static int lec_air_gesture_tip_2 = 2132017530;
  
  public static int lec_air_gesture_tip_3 = 2132017531;
  
  public static int lec_air_gesture_tip_4 = 2132017532;
  
  public static int lec_air_gesture_tip_5 = 2132017533;
  
  public static int lec_air_gesture_type_hold = 2132017534;
  
  public static int lec_air_gesture_type_in = 2132017535;
  
  public static int lec_air_gesture_type_out = 2132017536;
  
  public static int lec_airplane_mode = 2132017537;
  
  public static int lec_alarms = 2132017538;
  
  public static int lec_all_apps = 2132017539;
  
  public static int lec_all_icons = 2132017540;
  
  public static int lec_alternate_lock_method = 2132017541;
  
  public static int lec_alternate_lock_method_explain = 2132017542;
  
  public static int lec_alternate_lock_method_explain2 = 2132017543;
  
  public static int lec_alternate_lock_method_explain3 = 2132017544;
  
  public static int lec_alternate_lock_method_speed_up = 2132017545;
  
  public static int lec_alternative_lock_suggestion = 2132017546;
  
  public static int lec_animated_animal_keyboard_avoid = 2132017547;
  
  public static int lec_anti_touches = 2132017548;
  
  public static int lec_app_acc_button_summary = 2132017549;
  
  public static int lec_app_acc_service_explain2 = 2132017550;
  
  public static int lec_app_acc_service_summary = 2132017551;
  
  public static int lec_app_accessibility_button = 2132017552;
  
  public static int lec_app_accessibility_service = 2132017553;
  
  /**
   * lec_app_explorer_activities_count and lec_app_explorer_description (2132017554 and 2132017555)
   * come just before the six lec_app_explorer_risk_ fields. Those run from 2132017556 to
   * 2132017561 in the order app_disabled, component_disabled, not_exported, permission_required,
   * resolve_failed, unknown. So unknown is the highest of the six, not the lowest.
   */
  public static int lec_app_explorer_activities_count = 2132017554;
  
  public static int lec_app_explorer_description = 2132017555;
  
  public static int lec_app_explorer_risk_app_disabled = 2132017556;
  
  public static int lec_app_explorer_risk_component_disabled = 2132017557;
  
  public static int lec_app_explorer_risk_not_exported = 2132017558;
  
  public static int lec_app_explorer_risk_permission_required = 2132017559;
  
  public static int lec_app_explorer_risk_resolve_failed = 2132017560;
  
  public static int lec_app_explorer_risk_unknown = 2132017561;
  
  public static int lec_app_explorer_show_advanced_activities = 2132017562;
  
  public static int lec_app_name = 2132017563;
  
  public static int lec_app_name_premium = 2132017564;
  
  public static int lec_app_theme_dark = 2132017565;
  
  public static int lec_app_theme_light = 2132017566;
  
  public static int lec_app_updated = 2132017567;
  
  public static int lec_app_updated_notify = 2132017568;
  
  public static int lec_app_updated_notify_desc = 2132017569;
  
  public static int lec_app_warning = 2132017570;
  
  public static int lec_applied = 2132017571;
  
  public static int lec_apply_template_desc = 2132017572;
  
  public static int lec_apply_template_error = 2132017573;
  
  public static int lec_apply_template_title = 2132017574;
  
  public static int lec_apply_template_with_items_subtitle = 2132017575;
  
  public static int lec_apply_template_with_items_title = 2132017576;
  
  public static int lec_assistant_gesture = 2132017577;
  
  public static int lec_assistant_gesture_desc = 2132017578;
  
  public static int lec_assistant_gesture_tips = 2132017579;
  
  public static int lec_audio_source = 2132017580;
  
  public static int lec_audio_source_mic = 2132017581;
  
  public static int lec_audio_source_no_sound = 2132017582;
  
  public static int lec_auto_hide_in_apps = 2132017583;
  
  public static int lec_auto_hide_in_landscape = 2132017584;
  
  public static int lec_auto_hide_in_portrait = 2132017585;
  
  public static int lec_auto_screen_brightness = 2132017586;
  
  public static int lec_auto_show_in_apps = 2132017587;
  
  public static int lec_auto_show_in_bt_devices = 2132017588;
  
  public static int lec_auto_unlock_touch_screen_incoming_call = 2132017589;
  
  public static int lec_automatic_column = 2132017590;
  
  public static int lec_backup = 2132017591;
  
  public static int lec_backup_to_local_or_cloud = 2132017592;
  
  public static int lec_battery_bar_color = 2132017593;
  
  public static int lec_battery_color_reset = 2132017594;
  
  public static int lec_battery_display_mode = 2132017595;
  
  public static int lec_battery_frame_color = 2132017596;
  
  /**
   * The four lec_battery_mode_ fields hold 2132017597 to 2132017600, in the order frame_only,
   * full, number_frame, number_only. A little further on, the four lec_battery_style_ fields hold
   * blocks, default, gauge and ring at 2132017605 to 2132017608. The lowest style value is blocks,
   * not default.
   */
  public static int lec_battery_mode_frame_only = 2132017597;
  
  public static int lec_battery_mode_full = 2132017598;
  
  public static int lec_battery_mode_number_frame = 2132017599;
  
  public static int lec_battery_mode_number_only = 2132017600;
  
  public static int lec_battery_number_color = 2132017601;
  
  public static int lec_battery_saver_desc = 2132017602;
  
  public static int lec_battery_saver_title = 2132017603;
  
  public static int lec_battery_style = 2132017604;
  
  public static int lec_battery_style_blocks = 2132017605;
  
  public static int lec_battery_style_default = 2132017606;
  
  public static int lec_battery_style_gauge = 2132017607;
  
  public static int lec_battery_style_ring = 2132017608;
  
  public static int lec_battery_temperature = 2132017609;
  
  public static int lec_battery_usage = 2132017610;
  
  public static int lec_best_value = 2132017611;
  
  public static int lec_bluetooth = 2132017612;
  
  public static int lec_bluetooth_devices = 2132017613;
  
  public static int lec_btn_test = 2132017614;
  
  public static int lec_button_hidden_state = 2132017615;
  
  public static int lec_button_hidden_state_explain = 2132017616;
  
  public static int lec_button_idle_translucent = 2132017617;
  
  public static int lec_button_name = 2132017618;
  
  public static int lec_button_position = 2132017619;
  
  public static int lec_button_position_auto_move_back = 2132017620;
  
  public static int lec_button_position_auto_move_back_desc = 2132017621;
  
  public static int lec_button_position_auto_move_back_idle = 2132017622;
  
  public static int lec_button_position_auto_move_back_idle_desc = 2132017623;
  
  public static int lec_button_position_edge = 2132017624;
  
  public static int lec_button_position_fixed = 2132017625;
  
  public static int lec_button_position_free = 2132017626;
  
  public static int lec_button_position_mode = 2132017627;
  
  public static int lec_button_position_mode_desc = 2132017628;
  
  public static int lec_button_position_settings = 2132017629;
  
  /**
   * lec_button_position_x (2132017630) and lec_button_position_y (2132017631) are neighbours only
   * because of their names. The y value is x + 1, and no other axis field sits near them.
   */
  public static int lec_button_position_x = 2132017630;
  
  public static int lec_button_position_y = 2132017631;
  
  public static int lec_buy_me_coffee = 2132017632;
  
  public static int lec_buy_me_coffee_thanks = 2132017633;
  
  public static int lec_bypass_system_warning_message = 2132017634;
  
  public static int lec_bypass_system_warning_message_explain = 2132017635;
  
  public static int lec_cancel_anytime = 2132017636;
  
  public static int lec_cancel_subscription_tips = 2132017637;
  
  public static int lec_change_action = 2132017638;
  
  public static int lec_change_icon = 2132017639;
  
  public static int lec_check_release_note = 2132017640;
  
  public static int lec_choose_custom_save_location = 2132017641;
  
  public static int lec_choose_system_screenshot_folder = 2132017642;
  
  public static int lec_clear_phone_storage = 2132017643;
  
  public static int lec_click_to_close_notify = 2132017644;
  
  public static int lec_click_to_see_recorded_screen = 2132017645;
  
  public static int lec_click_to_stop_recording_screen = 2132017646;
  
  public static int lec_click_to_turn_off_feature = 2132017647;
  
  public static int lec_coffee_latte = 2132017648;
  
  public static int lec_coffee_purchase_note = 2132017649;
  
  public static int lec_color_palette = 2132017650;
  
  public static int lec_confirm_jogging_stop_message = 2132017651;
  
  public static int lec_confirm_jogging_stop_title = 2132017652;
  
  public static int lec_congratulation_message = 2132017653;
  
  public static int lec_contact_us = 2132017654;
  
  public static int lec_copied = 2132017655;
  
  public static int lec_copy_text = 2132017656;
  
  public static int lec_count_down_center_in_screen = 2132017657;
  
  public static int lec_countdown = 2132017658;
  
  public static int lec_countdown_go = 2132017659;
  
  public static int lec_current_action = 2132017660;
  
  public static int lec_current_version = 2132017661;
  
  public static int lec_current_volume_control_desc = 2132017662;
  
  public static int lec_current_volume_control_title = 2132017663;
  
  public static int lec_custom_button = 2132017664;
  
  public static int lec_custom_colors = 2132017665;
  
  public static int lec_custom_folder = 2132017666;
  
  public static int lec_custom_menu = 2132017667;
  
  public static int lec_custom_save_location = 2132017668;
  
  public static int lec_custom_text_content = 2132017669;
  
  public static int lec_custom_text_empty_error = 2132017670;
  
  public static int lec_debug_mode = 2132017671;
  
  public static int lec_default = 2132017672;
  
  public static int lec_default_color = 2132017673;
  
  public static int lec_description = 2132017674;
  
  public static int lec_deselect_all = 2132017675;
  
  public static int lec_dev_options = 2132017676;
  
  public static int lec_device_admin_explain = 2132017677;
  
  public static int lec_device_admin_uninstall_tips = 2132017678;
  
  public static int lec_device_diagnostic = 2132017679;
  
  public static int lec_digital_assistant = 2132017680;
  
  public static int lec_disable_battery_opt_desc = 2132017681;
  
  public static int lec_disable_battery_opt_desc_floating = 2132017682;
  
  public static int lec_disable_battery_opt_title = 2132017683;
  
  public static int lec_disable_battery_opt_title_floating = 2132017684;
  
  public static int lec_discount_description_year = 2132017685;
  
  public static int lec_display_button_icon = 2132017686;
  
  public static int lec_display_button_name = 2132017687;
  
  public static int lec_display_opacity = 2132017688;
  
  public static int lec_display_over_other_apps = 2132017689;
  
  public static int lec_display_over_other_apps_explain = 2132017690;
  
  public static int lec_display_size = 2132017691;
  
  public static int lec_do_not_disturb_silent = 2132017692;
  
  public static int lec_do_not_disturb_silent_explain = 2132017693;
  
  public static int lec_do_not_disturb_vibrate = 2132017694;
  
  public static int lec_do_not_disturb_vibrate_explain = 2132017695;
  
  public static int lec_dont_show_again = 2132017696;
  
  public static int lec_dpi = 2132017697;
  
  public static int lec_drag_to_find = 2132017698;
  
  public static int lec_duration = 2132017699;
  
  /**
   * lec_duration (2132017699) is followed by h, hm, less_than_1m and m, at 2132017700 to
   * 2132017703. Because they are placed by name, less_than_1m lies between hm and m. Comparing
   * these values says nothing about the length of time each one names.
   */
  public static int lec_duration_h = 2132017700;
  
  public static int lec_duration_hm = 2132017701;
  
  public static int lec_duration_less_than_1m = 2132017702;
  
  public static int lec_duration_m = 2132017703;
  
  public static int lec_dynamic_color_desc = 2132017704;
  
  public static int lec_dynamic_color_title = 2132017705;
  
  public static int lec_dynamic_info_icons = 2132017706;
  
  public static int lec_edge_gesture_actions = 2132017707;
  
  public static int lec_edge_gesture_title_left = 2132017708;
  
  public static int lec_edge_gesture_title_right = 2132017709;
  
  public static int lec_edge_gestures_tip = 2132017710;
  
  public static int lec_edge_trigger_length = 2132017711;
  
  public static int lec_edge_trigger_opacity = 2132017712;
  
  public static int lec_edge_trigger_position = 2132017713;
  
  public static int lec_edge_trigger_settings = 2132017714;
  
  public static int lec_edge_trigger_thickness = 2132017715;
  
  public static int lec_edge_visibility_settings = 2132017716;
  
  public static int lec_enable_acc_in_sys_settings = 2132017717;
  
  public static int lec_enable_add_home_button_explain = 2132017718;
  
  public static int lec_enable_notification_access_explain = 2132017719;
  
  public static int lec_error_fail_to_load_content = 2132017720;
  
  public static int lec_execute_action = 2132017721;
  
  public static int lec_facebook = 2132017722;
  
  public static int lec_fake_screen_off_clock = 2132017723;
  
  public static int lec_fake_screen_off_double_tap_unlock = 2132017724;
  
  public static int lec_fake_screen_off_fingerprint_unlock = 2132017725;
  
  public static int lec_fake_screen_off_volume_key_unlock = 2132017726;
  
  public static int lec_fake_screen_off_warning = 2132017727;
  
  public static int lec_faq = 2132017728;
  
  public static int lec_feature_not_support = 2132017729;
  
  public static int lec_feature_off = 2132017730;
  
  public static int lec_feature_on_off = 2132017731;
  
  public static int lec_feature_stop_in_apps = 2132017732;
  
  public static int lec_file_format = 2132017733;
  
  public static int lec_filename_format = 2132017734;
  
  public static int lec_fix_screenshot_artifacts = 2132017735;
  
  public static int lec_fix_screenshot_artifacts_explain = 2132017736;
  
  public static int lec_fix_video_stop_playing = 2132017737;
  
  public static int lec_flashlight = 2132017738;
  
  public static int lec_flashlight_features = 2132017739;
  
  public static int lec_flashlight_quick = 2132017740;
  
  public static int lec_flashlight_wallpaper = 2132017741;
  
  public static int lec_flip_cover_lock_delay_warning = 2132017742;
  
  public static int lec_floating_button_overlap_tips = 2132017743;
  
  public static int lec_floating_button_position_update_confirm = 2132017744;
  
  public static int lec_floating_button_position_update_confirm_msg = 2132017745;
  
  public static int lec_floating_button_sound_effect = 2132017746;
  
  public static int lec_floating_button_sound_effect_explain = 2132017747;
  
  public static int lec_floating_button_tip = 2132017748;
  
  public static int lec_floating_button_vibration = 2132017749;
  
  public static int lec_floating_button_vibration_explain = 2132017750;
  
  public static int lec_folder_name = 2132017751;
  
  public static int lec_force_update_message_new_version = 2132017752;
  
  public static int lec_free_trial_days = 2132017753;
  
  public static int lec_free_trial_message = 2132017754;
  
  public static int lec_free_trial_title = 2132017755;
  
  public static int lec_freeform_app = 2132017756;
  
  public static int lec_freeform_app_feature_desc = 2132017757;
  
  public static int lec_freeform_app_tip = 2132017758;
  
  public static int lec_freeform_confirm_apply = 2132017759;
  
  public static int lec_freeform_height = 2132017760;
  
  public static int lec_freeform_pos_x = 2132017761;
  
  public static int lec_freeform_pos_y = 2132017762;
  
  public static int lec_freeform_settings = 2132017763;
  
  public static int lec_freeform_settings_desc = 2132017764;
  
  public static int lec_freeform_test_launch = 2132017765;
  
  public static int lec_freeform_width = 2132017766;
  
  public static int lec_full_volume_controls_desc = 2132017767;
  
  public static int lec_full_volume_controls_title = 2132017768;
  
  public static int lec_function_conflict = 2132017769;
  
  public static int lec_function_execution_notify = 2132017770;
  
  public static int lec_function_turn_off = 2132017771;
  
  public static int lec_function_turn_on = 2132017772;
  
  public static int lec_gemini = 2132017773;
  
  public static int lec_gesture_screen_off = 2132017774;
  
  public static int lec_gesture_screen_on = 2132017775;
  
  public static int lec_get_access_all_features = 2132017776;
  
  public static int lec_get_app = 2132017777;
  
  public static int lec_gif_battery_warning_message = 2132017778;
  
  public static int lec_gif_dimensions_too_large = 2132017779;
  
  public static int lec_gif_file_too_large = 2132017780;
  
  public static int lec_gif_icon_only_supported_for_floating_button = 2132017781;
  
  public static int lec_good_doggy = 2132017782;
  
  public static int lec_gps = 2132017783;
  
  public static int lec_header_action = 2132017784;
  
  public static int lec_header_appearance = 2132017785;
  
  public static int lec_help_translation = 2132017786;
  
  public static int lec_hide_ad_confirm_message = 2132017787;
  
  public static int lec_hide_ad_confirm_title = 2132017788;
  
  public static int lec_hide_ad_confirm_yes = 2132017789;
  
  public static int lec_hide_button_for_minutes = 2132017790;
  
  public static int lec_hide_button_for_seconds = 2132017791;
  
  public static int lec_hide_floating_button = 2132017792;
  
  public static int lec_hide_floating_button_dynamic = 2132017793;
  
  public static int lec_hide_floating_button_dynamic_explain = 2132017794;
  
  public static int lec_hide_floating_button_on_current_app = 2132017795;
  
  public static int lec_hide_floating_button_on_current_app_explain = 2132017796;
  
  public static int lec_hide_floating_button_permanent = 2132017797;
  
  public static int lec_hide_floating_button_permanent_explain = 2132017798;
  
  public static int lec_hide_something_duration = 2132017799;
  
  public static int lec_hide_something_duration_explain = 2132017800;
  
  public static int lec_hide_something_temporarily = 2132017801;
  
  public static int lec_hide_something_temporarily_explain = 2132017802;
  
  public static int lec_hiding_button_method = 2132017803;
  
  public static int lec_hint_custom_text_content = 2132017804;
  
  public static int lec_hold_visual_feedback = 2132017805;
  
  public static int lec_hold_visual_feedback_tip = 2132017806;
  
  public static int lec_home_screen = 2132017807;
  
  public static int lec_home_tip = 2132017808;
  
  public static int lec_icon = 2132017809;
  
  public static int lec_icon_and_text_coloring = 2132017810;
  
  public static int lec_icon_change_interval = 2132017811;
  
  public static int lec_icon_change_position_mode = 2132017812;
  
  public static int lec_icon_coloring = 2132017813;
  
  public static int lec_icon_description_battery = 2132017814;
  
  public static int lec_icon_description_clock = 2132017815;
  
  public static int lec_icon_shape = 2132017816;
  
  public static int lec_icon_unavailable = 2132017817;
  
  public static int lec_idle_time = 2132017818;
  
  public static int lec_ignore = 2132017819;
  
  public static int lec_image_jpeg = 2132017820;
  
  public static int lec_image_png = 2132017821;
  
  public static int lec_images_from_unsplash = 2132017822;
  
  public static int lec_install_photo_picker_app = 2132017823;
  
  public static int lec_instant_coffee = 2132017824;
  
  public static int lec_internal_audio = 2132017825;
  
  public static int lec_internal_audio_mic = 2132017826;
  
  public static int lec_internal_audio_warning = 2132017827;
  
  /**
   * The five lec_interval_ fields hold every_day, every_hour, every_minute, every_week and
   * x_seconds, at 2132017828 to 2132017832. Their order is by name, so every_week is one above
   * every_minute. Sorting by these values does not sort by interval length.
   */
  public static int lec_interval_every_day = 2132017828;
  
  public static int lec_interval_every_hour = 2132017829;
  
  public static int lec_interval_every_minute = 2132017830;
  
  public static int lec_interval_every_week = 2132017831;
  
  public static int lec_interval_x_seconds = 2132017832;
  
  public static int lec_intro_action_success = 2132017833;
  
  public static int lec_invalid_file = 2132017834;
  
  public static int lec_join = 2132017835;
  
  public static int lec_keep_running_during_charging = 2132017836;
  
  public static int lec_keep_running_during_phone_call = 2132017837;
  
  public static int lec_keep_screen_on = 2132017838;
  
  public static int lec_key_back = 2132017839;
  
  public static int lec_key_last_used_app = 2132017840;
  
  public static int lec_key_recent_apps = 2132017841;
  
  public static int lec_keyboard_settings = 2132017842;
  
  public static int lec_language = 2132017843;
  
  public static int lec_large = 2132017844;
  
  public static int lec_latest_version = 2132017845;
  
  public static int lec_leave_app_message = 2132017846;
  
  public static int lec_leave_app_title = 2132017847;
  
  public static int lec_legacy_method = 2132017848;
  
  public static int lec_legacy_method_explain = 2132017849;
  
  public static int lec_lifetime = 2132017850;
  
  public static int lec_lifetime_version = 2132017851;
  
  public static int lec_loading = 2132017852;
  
  public static int lec_lock_hardware_button = 2132017853;
  
  public static int lec_lock_screen = 2132017854;
  
  public static int lec_lock_sounds = 2132017855;
  
  public static int lec_lock_sys_notification_list = 2132017856;
  
  public static int lec_lock_touch_screen = 2132017857;
  
  public static int lec_lock_touch_screen_explain = 2132017858;
  
  public static int lec_lock_touch_screen_result = 2132017859;
  
  public static int lec_locked_setting_explain = 2132017860;
  
  public static int lec_locking = 2132017861;
  
  public static int lec_long_press_home_button = 2132017862;
  
  public static int lec_long_press_home_button_tips = 2132017863;
  
  public static int lec_long_press_home_button_tips_2 = 2132017864;
  
  public static int lec_long_press_home_tip = 2132017865;
  
  public static int lec_long_press_recognition = 2132017866;
  
  public static int lec_long_press_recognition_explain = 2132017867;
  
  public static int lec_long_press_to_change_order = 2132017868;
  
  public static int lec_manage_subscription = 2132017869;
  
  public static int lec_manage_templates = 2132017870;
  
  /**
   * The eight lec_media_ fields run from 2132017871 to 2132017878, in the order fast_forward,
   * next_track, pause, play_pause, previous_track, resume, rewind, stop. pause and play_pause are
   * adjacent, at 2132017873 and 2132017874.
   */
  public static int lec_media_fast_forward = 2132017871;
  
  public static int lec_media_next_track = 2132017872;
  
  public static int lec_media_pause = 2132017873;
  
  public static int lec_media_play_pause = 2132017874;
  
  public static int lec_media_previous_track = 2132017875;
  
  public static int lec_media_resume = 2132017876;
  
  public static int lec_media_rewind = 2132017877;
  
  public static int lec_media_stop = 2132017878;
  
  public static int lec_medium = 2132017879;
  
  public static int lec_memory_info = 2132017880;
  
  public static int lec_menu_adopt_same_settings = 2132017881;
  
  public static int lec_menu_adopt_same_settings_confirm = 2132017882;
  
  public static int lec_menu_adopt_same_settings_explain = 2132017883;
  
  public static int lec_menu_auto_close = 2132017884;
  
  public static int lec_menu_delete_item_confirmation = 2132017885;
  
  public static int lec_menu_hide_settings_icon = 2132017886;
  
  public static int lec_menu_hide_settings_icon_explain = 2132017887;
  
  public static int lec_menu_keep_playing_video = 2132017888;
  
  public static int lec_menu_keep_playing_video_explain = 2132017889;
  
  public static int lec_menu_number_of_column_tips = 2132017890;
  
  public static int lec_menu_page_indicator_display = 2132017891;
  
  public static int lec_menu_position = 2132017892;
  
  public static int lec_menu_position_custom = 2132017893;
  
  public static int lec_menu_position_custom_desc = 2132017894;
  
  public static int lec_menu_position_last_click = 2132017895;
  
  public static int lec_menu_position_last_menu = 2132017896;
  
  public static int lec_menu_position_screen = 2132017897;
  
  /**
   * lec_menu_position_screen (2132017897) is followed by its four sides, bottom, left, right and
   * top, at 2132017898 to 2132017901. So lec_menu_position_screen_top equals
   * lec_menu_position_screen + 4 with the current literals.
   */
  public static int lec_menu_position_screen_bottom = 2132017898;
  
  public static int lec_menu_position_screen_left = 2132017899;
  
  public static int lec_menu_position_screen_right = 2132017900;
  
  public static int lec_menu_position_screen_top = 2132017901;
  
  public static int lec_menu_show_last_page = 2132017902;
  
  public static int lec_menu_size = 2132017903;
  
  public static int lec_menu_template_library = 2132017904;
  
  public static int lec_mi_prompt_disable_assist_app = 2132017905;
  
  public static int lec_mi_prompt_enable_assist_app = 2132017906;
  
  public static int lec_mi_start_in_background_settings = 2132017907;
  
  public static int lec_mobile_data = 2132017908;
  
  public static int lec_mobile_hotspot = 2132017909;
  
  public static int lec_modify_system_settings = 2132017910;
  
  public static int lec_modify_system_settings_explain = 2132017911;
  
  public static int lec_modify_system_settings_manually = 2132017912;
  
  public static int lec_month = 2132017913;
  
  public static int lec_month_pay = 2132017914;
  
  public static int lec_msg_acc_stop_unexpected_message = 2132017915;
  
  public static int lec_msg_acc_stop_unexpected_message_admin = 2132017916;
  
  public static int lec_msg_acc_stop_unexpected_message_faq = 2132017917;
  
  public static int lec_msg_acc_stop_unexpected_title = 2132017918;
  
  public static int lec_msg_add_shortcut_to_home_success = 2132017919;
  
  public static int lec_msg_air_gesture_screen_off_premium = 2132017920;
  
  public static int lec_msg_app_cannot_open_format = 2132017921;
  
  public static int lec_msg_app_removed_prompt = 2132017922;
  
  public static int lec_msg_app_removed_prompt_fallback = 2132017923;
  
  public static int lec_msg_auto_launch_app = 2132017924;
  
  public static int lec_msg_backup_failed = 2132017925;
  
  public static int lec_msg_backup_finish = 2132017926;
  
  public static int lec_msg_biometric_none_enrolled = 2132017927;
  
  public static int lec_msg_delete_confirm_format = 2132017928;
  
  public static int lec_msg_delete_note = 2132017929;
  
  public static int lec_msg_disable_acc_service = 2132017930;
  
  public static int lec_msg_edge_preview_tooltip = 2132017931;
  
  public static int lec_msg_find_and_allow = 2132017932;
  
  public static int lec_msg_find_and_allow_2 = 2132017933;
  
  public static int lec_msg_find_in_system_settings = 2132017934;
  
  public static int lec_msg_home_page = 2132017935;
  
  public static int lec_msg_home_shortcut_mi = 2132017936;
  
  public static int lec_msg_icon_no_network = 2132017937;
  
  public static int lec_msg_install_app = 2132017938;
  
  public static int lec_msg_invalid_app = 2132017939;
  
  public static int lec_msg_limit_reached = 2132017940;
  
  public static int lec_msg_may_not_support_function = 2132017941;
  
  public static int lec_msg_mi_set_locked_app = 2132017942;
  
  public static int lec_msg_no_network = 2132017943;
  
  public static int lec_msg_not_support_device = 2132017944;
  
  public static int lec_msg_not_support_function = 2132017945;
  
  public static int lec_msg_position_changed = 2132017946;
  
  public static int lec_msg_premium_feature_generic = 2132017947;
  
  public static int lec_msg_premium_features_tips = 2132017948;
  
  public static int lec_msg_premium_version_detected = 2132017949;
  
  public static int lec_msg_remove_icon = 2132017950;
  
  public static int lec_msg_request_admin_setting = 2132017951;
  
  public static int lec_msg_require_permission_to_use = 2132017952;
  
  public static int lec_msg_require_permissions_manually = 2132017953;
  
  public static int lec_msg_require_permissions_to_use = 2132017954;
  
  public static int lec_msg_restore_failed = 2132017955;
  
  public static int lec_msg_restore_finish = 2132017956;
  
  public static int lec_msg_screenshot_folder_permission = 2132017957;
  
  public static int lec_msg_split_screen_manual = 2132017958;
  
  public static int lec_msg_start_ui_in_background_mi = 2132017959;
  
  public static int lec_msg_uninstall_backup = 2132017960;
  
  public static int lec_msg_warning_activity_permission_required = 2132017961;
  
  public static int lec_msg_warning_component_disabled = 2132017962;
  
  public static int lec_msg_warning_not_support_security = 2132017963;
  
  public static int lec_must_allow = 2132017964;
  
  public static int lec_my_icons = 2132017965;
  
  public static int lec_naughty_kitty = 2132017966;
  
  public static int lec_network_speed = 2132017967;
  
  public static int lec_new_app_from_moz_studio = 2132017968;
  
  /**
   * The names skip from _2 to _4, but the values do not: lec_new_features_1, _2 and _4 hold
   * 2132017969, 2132017970 and 2132017971. So _4 is _1 + 2, not _1 + 3. Name suffixes in this
   * table do not predict the values.
   */
  public static int lec_new_features_1 = 2132017969;
  
  public static int lec_new_features_2 = 2132017970;
  
  public static int lec_new_features_4 = 2132017971;
  
  public static int lec_new_features_v5_1_item1 = 2132017972;
  
  public static int lec_new_features_v5_2_item1 = 2132017973;
  
  public static int lec_new_features_v5_2_item2 = 2132017974;
  
  public static int lec_new_features_v5_3_item1 = 2132017975;
  
  public static int lec_new_features_v5_3_item2 = 2132017976;
  
  public static int lec_new_features_v5_4_item1 = 2132017977;
  
  public static int lec_new_features_v5_5_item1 = 2132017978;
  
  public static int lec_new_features_v5_5_item2 = 2132017979;
  
  public static int lec_new_features_v5_6_item1 = 2132017980;
  
  public static int lec_new_features_v5_6_item2 = 2132017981;
  
  public static int lec_new_features_v5_7_item1 = 2132017982;
  
  public static int lec_new_features_v5_7_item2 = 2132017983;
  
  public static int lec_new_version = 2132017984;
  
  public static int lec_nfc = 2132017985;
  
  public static int lec_no_apps_available = 2132017986;
  
  public static int lec_no_feature_is_enabled = 2132017987;
  
  public static int lec_no_files = 2132017988;
  
  public static int lec_no_gallery_app_found = 2132017989;
  
  public static int lec_no_paired_devices = 2132017990;
  
  public static int lec_no_templates = 2132017991;
  
  public static int lec_no_templates_desc = 2132017992;
  
  public static int lec_not_show_msg_next_time = 2132017993;
  
  public static int lec_note_before_lock = 2132017994;
  
  public static int lec_note_tip = 2132017995;
  
  public static int lec_notification_is_disabled_in_settings = 2132017996;
  
  public static int lec_notification_service_restart = 2132017997;
  
  public static int lec_notification_service_restart_tip = 2132017998;
  
  public static int lec_notification_tip = 2132017999;
  
  public static int lec_notify_after_recording_screen = 2132018000;
  
  public static int lec_notify_after_taking_screenshot = 2132018001;
  
  public static int lec_number_of_column = 2132018002;
  
  /**
   * This field starts 38 lec_nv_button_ fields, from 2132018003 to 2132018040.
   * lec_nv_uninstall_now, whose name lacks button_, follows at 2132018041. Scanning from the first
   * lec_nv_button_ value to the last one therefore leaves that field out.
   */
  public static int lec_nv_button_add_button = 2132018003;
  
  public static int lec_nv_button_add_to_home = 2132018004;
  
  public static int lec_nv_button_agree = 2132018005;
  
  public static int lec_nv_button_apply = 2132018006;
  
  public static int lec_nv_button_back_to_main = 2132018007;
  
  public static int lec_nv_button_check_updates = 2132018008;
  
  public static int lec_nv_button_close = 2132018009;
  
  public static int lec_nv_button_delete = 2132018010;
  
  public static int lec_nv_button_disagree = 2132018011;
  
  public static int lec_nv_button_edit = 2132018012;
  
  public static int lec_nv_button_enable = 2132018013;
  
  public static int lec_nv_button_end_session = 2132018014;
  
  public static int lec_nv_button_finish = 2132018015;
  
  public static int lec_nv_button_go_to_settings = 2132018016;
  
  public static int lec_nv_button_install = 2132018017;
  
  public static int lec_nv_button_join_translation = 2132018018;
  
  public static int lec_nv_button_learn_more = 2132018019;
  
  public static int lec_nv_button_lock_now = 2132018020;
  
  public static int lec_nv_button_next_step = 2132018021;
  
  public static int lec_nv_button_not_now = 2132018022;
  
  public static int lec_nv_button_online_support = 2132018023;
  
  public static int lec_nv_button_premium_free_trial_start = 2132018024;
  
  public static int lec_nv_button_rate_now = 2132018025;
  
  public static int lec_nv_button_redeem_code = 2132018026;
  
  public static int lec_nv_button_repeat_session = 2132018027;
  
  public static int lec_nv_button_reset_sharing_app = 2132018028;
  
  public static int lec_nv_button_retry = 2132018029;
  
  public static int lec_nv_button_see_all_settings = 2132018030;
  
  public static int lec_nv_button_see_details = 2132018031;
  
  public static int lec_nv_button_settings = 2132018032;
  
  public static int lec_nv_button_share = 2132018033;
  
  public static int lec_nv_button_subscribe = 2132018034;
  
  public static int lec_nv_button_uninstall_app = 2132018035;
  
  public static int lec_nv_button_unsubscribe = 2132018036;
  
  public static int lec_nv_button_update = 2132018037;
  
  public static int lec_nv_button_use_always = 2132018038;
  
  public static int lec_nv_button_use_once = 2132018039;
  
  public static int lec_nv_button_view_in_google_play = 2132018040;
  
  public static int lec_nv_uninstall_now = 2132018041;
  
  public static int lec_old_method = 2132018042;
  
  /**
   * lec_onboarding_desc_1 through _7 hold 2132018043 to 2132018049 without a break, so desc_n
   * equals desc_1 + n - 1. For n = 7 that gives 2132018043 + 6 = 2132018049.
   */
  public static int lec_onboarding_desc_1 = 2132018043;
  
  public static int lec_onboarding_desc_2 = 2132018044;
  
  public static int lec_onboarding_desc_3 = 2132018045;
  
  public static int lec_onboarding_desc_4 = 2132018046;
  
  public static int lec_onboarding_desc_5 = 2132018047;
  
  public static int lec_onboarding_desc_6 = 2132018048;
  
  public static int lec_onboarding_desc_7 = 2132018049;
  
  public static int lec_onboarding_finish = 2132018050;
  
  public static int lec_onboarding_perm_overlay_desc = 2132018051;
  
  public static int lec_onboarding_perm_overlay_title = 2132018052;
  
  public static int lec_onboarding_skip = 2132018053;
  
  /**
   * No lec_onboarding_title_2 field exists. title_1 is 2132018054 and title_3 is 2132018055, so
   * title_n is not title_1 + n - 1; title_7 is title_1 + 5 = 2132018059. Deriving titles from
   * descriptions by a shared offset fails after title_1.
   */
  public static int lec_onboarding_title_1 = 2132018054;
  
  public static int lec_onboarding_title_3 = 2132018055;
  
  public static int lec_onboarding_title_4 = 2132018056;
  
  public static int lec_onboarding_title_5 = 2132018057;
  
  public static int lec_onboarding_title_6 = 2132018058;
  
  public static int lec_onboarding_title_7 = 2132018059;
  
  public static int lec_open_dev_options_warning = 2132018060;
  
  public static int lec_open_file = 2132018061;
  
  public static int lec_open_website = 2132018062;
  
  public static int lec_optional_allow = 2132018063;
  
  public static int lec_other_apps = 2132018064;
  
  public static int lec_other_info = 2132018065;
  
  public static int lec_other_languages = 2132018066;
  
  public static int lec_overlapping_system_ui_description = 2132018067;
  
  public static int lec_overlapping_system_ui_title = 2132018068;
  
  public static int lec_permdesc_postNotification = 2132018069;
  
  public static int lec_permission_feature_tip = 2132018070;
  
  public static int lec_permission_tip = 2132018071;
  
  public static int lec_phone_dialer = 2132018072;
  
  public static int lec_phone_media_volume_mute = 2132018073;
  
  public static int lec_phone_shake_sensitivity = 2132018074;
  
  public static int lec_phone_system_volume_mute = 2132018075;
  
  public static int lec_phone_volume = 2132018076;
  
  public static int lec_phone_volume_decrease = 2132018077;
  
  public static int lec_phone_volume_increase = 2132018078;
  
  public static int lec_phone_volume_mute = 2132018079;
  
  public static int lec_physical_button_already_set = 2132018080;
  
  public static int lec_physical_button_detected = 2132018081;
  
  public static int lec_physical_button_detecting = 2132018082;
  
  public static int lec_position_mode_animated_icon = 2132018083;
  
  public static int lec_power_off_phone_menu = 2132018084;
  
  public static int lec_premium_feature_ad_free = 2132018085;
  
  public static int lec_premium_feature_enhanced_performance = 2132018086;
  
  public static int lec_premium_feature_unlimited_features = 2132018087;
  
  public static int lec_premium_free_trial_end = 2132018088;
  
  public static int lec_premium_free_trial_left = 2132018089;
  
  public static int lec_premium_lifetime_promote = 2132018090;
  
  public static int lec_premium_member = 2132018091;
  
  public static int lec_premium_not_support = 2132018092;
  
  public static int lec_premium_privileges = 2132018093;
  
  public static int lec_premium_reward_ad_failed = 2132018094;
  
  public static int lec_premium_reward_button = 2132018095;
  
  public static int lec_premium_reward_desc = 2132018096;
  
  public static int lec_premium_reward_dialog_confirm = 2132018097;
  
  public static int lec_premium_reward_dialog_content = 2132018098;
  
  public static int lec_premium_reward_dialog_title = 2132018099;
  
  public static int lec_premium_reward_exhausted = 2132018100;
  
  public static int lec_premium_reward_extend_button = 2132018101;
  
  public static int lec_premium_reward_extend_subtitle = 2132018102;
  
  public static int lec_premium_reward_extend_title = 2132018103;
  
  public static int lec_premium_reward_loading = 2132018104;
  
  public static int lec_premium_reward_title = 2132018105;
  
  public static int lec_premium_snackbar_action = 2132018106;
  
  public static int lec_premium_snackbar_message = 2132018107;
  
  /**
   * The five lec_premium_status_ fields run from 2132018108 to 2132018112, in the order ad_reward,
   * free, lifetime, month_sub, year_sub. free is not the lowest of them, so the lowest value does
   * not stand for a starting tier.
   */
  public static int lec_premium_status_ad_reward = 2132018108;
  
  public static int lec_premium_status_free = 2132018109;
  
  public static int lec_premium_status_lifetime = 2132018110;
  
  public static int lec_premium_status_month_sub = 2132018111;
  
  public static int lec_premium_status_year_sub = 2132018112;
  
  public static int lec_prevent_screen_burn_in = 2132018113;
  
  public static int lec_prevent_screen_burn_in_explain = 2132018114;
  
  public static int lec_privacy_assurance = 2132018115;
  
  public static int lec_prompt_disable_assist_app = 2132018116;
  
  public static int lec_prompt_disable_assist_app_r = 2132018117;
  
  public static int lec_prompt_enable_assist_app = 2132018118;
  
  public static int lec_prompt_enable_assist_app_r = 2132018119;
  
  public static int lec_purchase_lifetime_tip = 2132018120;
  
  public static int lec_qr_code_disclaimer_content = 2132018121;
  
  public static int lec_qr_code_disclaimer_title = 2132018122;
  
  public static int lec_qr_code_scanner = 2132018123;
  
  public static int lec_qr_scanner_features = 2132018124;
  
  public static int lec_quick_menu = 2132018125;
  
  public static int lec_quick_menu_animation = 2132018126;
  
  public static int lec_quick_menu_folder = 2132018127;
  
  public static int lec_quick_settings_tip = 2132018128;
  
  public static int lec_random_change_icon = 2132018129;
  
  public static int lec_rationale_footer_disable_anytime = 2132018130;
  
  public static int lec_rationale_generic_agree_go_to_settings = 2132018131;
  
  public static int lec_rationale_generic_desc = 2132018132;
  
  public static int lec_rationale_generic_privacy = 2132018133;
  
  public static int lec_rationale_generic_service_not_found_desc = 2132018134;
  
  public static int lec_rationale_generic_service_not_found_title = 2132018135;
  
  /**
   * lec_rationale_generic_step_1 to _3 hold 2132018136 to 2132018138. steps_title follows at
   * 2132018139 and title at 2132018140. A loop meant to cover only the steps must stop at step_3,
   * because the very next value belongs to a heading name.
   */
  public static int lec_rationale_generic_step_1 = 2132018136;
  
  public static int lec_rationale_generic_step_2 = 2132018137;
  
  public static int lec_rationale_generic_step_3 = 2132018138;
  
  public static int lec_rationale_generic_steps_title = 2132018139;
  
  public static int lec_rationale_generic_title = 2132018140;
  
  public static int lec_ready_for_your_session = 2132018141;
  
  public static int lec_real_time_desc = 2132018142;
  
  public static int lec_real_time_title = 2132018143;
  
  public static int lec_recommend_to_enable = 2132018144;
  
  public static int lec_recommended = 2132018145;
  
  /**
   * This field opens eleven lec_record_screen_button_ fields, from 2132018146 to 2132018156. Each
   * tip name sits directly after the name it extends; for example, stop is 2132018153 and stop_tip
   * is 2132018154. info_tip (2132018147) follows duration and has no plain info partner.
   */
  public static int lec_record_screen_button_duration = 2132018146;
  
  public static int lec_record_screen_button_info_tip = 2132018147;
  
  public static int lec_record_screen_button_invisible = 2132018148;
  
  public static int lec_record_screen_button_invisible_tip = 2132018149;
  
  public static int lec_record_screen_button_mode = 2132018150;
  
  public static int lec_record_screen_button_pause_resume = 2132018151;
  
  public static int lec_record_screen_button_pause_resume_tip = 2132018152;
  
  public static int lec_record_screen_button_stop = 2132018153;
  
  public static int lec_record_screen_button_stop_tip = 2132018154;
  
  public static int lec_record_screen_button_visible = 2132018155;
  
  public static int lec_record_screen_button_visible_tip = 2132018156;
  
  public static int lec_recorded_screen_result_after_stop = 2132018157;
  
  public static int lec_recorder_action_start_pause_resume = 2132018158;
  
  public static int lec_recorder_action_start_stop = 2132018159;
  
  public static int lec_recorder_start = 2132018160;
  
  public static int lec_recorder_start_pause_resume_tip = 2132018161;
  
  public static int lec_recorder_start_stop_tip = 2132018162;
  
  public static int lec_reddit = 2132018163;
  
  public static int lec_refresh_premium_status = 2132018164;
  
  public static int lec_related_functions = 2132018165;
  
  public static int lec_release_note_message = 2132018166;
  
  public static int lec_release_note_message_3 = 2132018167;
  
  public static int lec_remove_ads_prompt_close = 2132018168;
  
  public static int lec_remove_ads_prompt_message = 2132018169;
  
  public static int lec_remove_ads_prompt_message_upgrade_only = 2132018170;
  
  public static int lec_remove_ads_prompt_title = 2132018171;
  
  public static int lec_remove_ads_prompt_upgrade = 2132018172;
  
  public static int lec_remove_ads_prompt_watch = 2132018173;
  
  public static int lec_request_disable_battery_opt = 2132018174;
  
  public static int lec_request_necessary_permission = 2132018175;
  
  public static int lec_request_notify_description = 2132018176;
  
  public static int lec_request_permission_on = 2132018177;
  
  public static int lec_reset_sharing_app = 2132018178;
  
  public static int lec_resource_language = 2132018179;
  
  public static int lec_restart_app = 2132018180;
  
  public static int lec_restore = 2132018181;
  
  public static int lec_restore_choose_file = 2132018182;
  
  public static int lec_restore_from_local_or_cloud = 2132018183;
  
  public static int lec_restriction_from_background_explain = 2132018184;
  
  public static int lec_return_home_when_lock = 2132018185;
  
  public static int lec_save_as_template = 2132018186;
  
  public static int lec_save_as_template_success = 2132018187;
  
  public static int lec_save_folder = 2132018188;
  
  public static int lec_screen_auto_rotate = 2132018189;
  
  public static int lec_screen_brightness = 2132018190;
  
  public static int lec_screen_capture_click_to_view = 2132018191;
  
  public static int lec_screen_record_in_pause = 2132018192;
  
  public static int lec_screen_record_in_progress = 2132018193;
  
  public static int lec_screen_timeout = 2132018194;
  
  public static int lec_screenshot_hide_duration_timer_desc = 2132018195;
  
  public static int lec_screenshot_hide_duration_timer_title = 2132018196;
  
  public static int lec_screenshot_result_after_taking = 2132018197;
  
  public static int lec_second = 2132018198;
  
  public static int lec_section_advanced = 2132018199;
  
  public static int lec_section_appearance = 2132018200;
  
  public static int lec_section_behavior = 2132018201;
  
  public static int lec_section_layout = 2132018202;
  
  public static int lec_select_action = 2132018203;
  
  public static int lec_select_apps = 2132018204;
  
  public static int lec_select_background = 2132018205;
  
  public static int lec_select_devices = 2132018206;
  
  public static int lec_select_lock_sound_effect = 2132018207;
  
  public static int lec_send_feedback_error = 2132018208;
  
  /**
   * The sensitivity fields run high, low, medium at 2132018209, 2132018210 and 2132018211. Their
   * order by value is alphabetical, not by level, so medium is the largest value.
   */
  public static int lec_sensitivity_high = 2132018209;
  
  public static int lec_sensitivity_low = 2132018210;
  
  public static int lec_sensitivity_medium = 2132018211;
  
  public static int lec_separate_pos_on_rotation = 2132018212;
  
  public static int lec_separate_pos_on_rotation_desc = 2132018213;
  
  public static int lec_service_running_in_background = 2132018214;
  
  public static int lec_session_summary = 2132018215;
  
  public static int lec_set_favorite_clock_view = 2132018216;
  
  public static int lec_setting_enable_suggest = 2132018217;
  
  public static int lec_settings_revert_warning = 2132018218;
  
  public static int lec_shake_device_test = 2132018219;
  
  public static int lec_shake_phone_tip = 2132018220;
  
  public static int lec_share_app = 2132018221;
  
  public static int lec_share_info_body = 2132018222;
  
  public static int lec_share_info_title = 2132018223;
  
  public static int lec_show_battery_percentage = 2132018224;
  
  public static int lec_show_coffee_icon = 2132018225;
  
  public static int lec_show_floating_button = 2132018226;
  
  public static int lec_show_hide = 2132018227;
  
  public static int lec_show_notification_dot = 2132018228;
  
  public static int lec_show_system_notification_list = 2132018229;
  
  public static int lec_show_system_quick_settings_list = 2132018230;
  
  public static int lec_side_menu = 2132018231;
  
  public static int lec_slow_jogging_desc = 2132018232;
  
  public static int lec_small = 2132018233;
  
  public static int lec_smart_flip_cover = 2132018234;
  
  public static int lec_smart_flip_cover_explain = 2132018235;
  
  public static int lec_smart_flip_cover_light_sensor_explain = 2132018236;
  
  public static int lec_sound_effect_from = 2132018237;
  
  public static int lec_sound_effect_from_file = 2132018238;
  
  public static int lec_sound_effect_from_system = 2132018239;
  
  public static int lec_sound_metronome = 2132018240;
  
  public static int lec_sound_name_label = 2132018241;
  
  public static int lec_sound_volume_label = 2132018242;
  
  public static int lec_split_screen = 2132018243;
  
  public static int lec_spm_value = 2132018244;
  
  public static int lec_sticker_border = 2132018245;
  
  public static int lec_stop_recording_screen_off = 2132018246;
  
  public static int lec_stop_recording_shake_phone = 2132018247;
  
  public static int lec_subscribe_not_available = 2132018248;
  
  public static int lec_subscribe_notice = 2132018249;
  
  public static int lec_subscription_canceled_valid_until = 2132018250;
  
  /**
   * lec_subscription_notice_1 to _6 hold 2132018251 to 2132018256. notice_title follows at
   * 2132018257 and status_canceled at 2132018258. So the numbered notices end one before the
   * title's value.
   */
  public static int lec_subscription_notice_1 = 2132018251;
  
  public static int lec_subscription_notice_2 = 2132018252;
  
  public static int lec_subscription_notice_3 = 2132018253;
  
  public static int lec_subscription_notice_4 = 2132018254;
  
  public static int lec_subscription_notice_5 = 2132018255;
  
  public static int lec_subscription_notice_6 = 2132018256;
  
  public static int lec_subscription_notice_title = 2132018257;
  
  public static int lec_subscription_status_canceled = 2132018258;
  
  public static int lec_support_history = 2132018259;
  
  public static int lec_swipe_sensitivity = 2132018260;
  
  public static int lec_swipe_sensitivity_tip = 2132018261;
  
  public static int lec_swipe_trigger_mode = 2132018262;
  
  public static int lec_sync_account_data = 2132018263;
  
  public static int lec_sync_account_data_explain = 2132018264;
  
  public static int lec_system_action_not_support = 2132018265;
  
  public static int lec_system_screenshot_folder_permission = 2132018266;
  
  public static int lec_system_screenshot_folder_permission_title = 2132018267;
  
  public static int lec_system_warning_media_projection = 2132018268;
  
  public static int lec_tap_to_start_service = 2132018269;
  
  public static int lec_temperature_unit = 2132018270;
  
  public static int lec_template_card_desc = 2132018271;
  
  public static int lec_template_card_title = 2132018272;
  
  public static int lec_template_library_action = 2132018273;
  
  public static int lec_template_name = 2132018274;
  
  public static int lec_template_name_hint = 2132018275;
  
  public static int lec_text_bold = 2132018276;
  
  public static int lec_text_color = 2132018277;
  
  public static int lec_text_color_custom = 2132018278;
  
  public static int lec_text_color_default = 2132018279;
  
  public static int lec_text_orientation = 2132018280;
  
  public static int lec_text_orientation_landscape = 2132018281;
  
  public static int lec_text_orientation_portrait = 2132018282;
  
  /**
   * lec_text_size (2132018283) is followed by auto, large, medium, xlarge and xxlarge, at
   * 2132018284 to 2132018288. There is no small entry in this group; lec_small sits elsewhere at
   * 2132018233.
   */
  public static int lec_text_size = 2132018283;
  
  public static int lec_text_size_auto = 2132018284;
  
  public static int lec_text_size_large = 2132018285;
  
  public static int lec_text_size_medium = 2132018286;
  
  public static int lec_text_size_xlarge = 2132018287;
  
  public static int lec_text_size_xxlarge = 2132018288;
  
  public static int lec_theme_change = 2132018289;
  
  public static int lec_time_label = 2132018290;
  
  public static int lec_timers = 2132018291;
  
  public static int lec_tips_long_press_change_order = 2132018292;
  
  public static int lec_tips_swipe_pages_left_right = 2132018293;
  
  public static int lec_tired_of_ads_unlock = 2132018294;
  
  public static int lec_title = 2132018295;
  
  public static int lec_title_accessibility_button = 2132018296;
  
  public static int lec_title_accessibility_button_explain = 2132018297;
  
  public static int lec_title_ad_privacy_choices = 2132018298;
  
  public static int lec_title_advanced_settings = 2132018299;
  
  public static int lec_title_air_gesture = 2132018300;
  
  public static int lec_title_air_gesture_explain = 2132018301;
  
  public static int lec_title_auto_launch_app = 2132018302;
  
  public static int lec_title_auto_launch_app_huawei = 2132018303;
  
  public static int lec_title_biometric_none_enrolled = 2132018304;
  
  public static int lec_title_button_on_home = 2132018305;
  
  public static int lec_title_button_on_notification = 2132018306;
  
  public static int lec_title_button_on_notification_tips = 2132018307;
  
  public static int lec_title_button_settings = 2132018308;
  
  public static int lec_title_camera = 2132018309;
  
  public static int lec_title_congratulations = 2132018310;
  
  public static int lec_title_contributors = 2132018311;
  
  public static int lec_title_data_refresh_rate = 2132018312;
  
  public static int lec_title_delete_confirm = 2132018313;
  
  public static int lec_title_duration = 2132018314;
  
  public static int lec_title_edge_gestures = 2132018315;
  
  public static int lec_title_feedback = 2132018316;
  
  public static int lec_title_flip_close_cover = 2132018317;
  
  public static int lec_title_flip_close_cover_delay = 2132018318;
  
  public static int lec_title_flip_open_cover = 2132018319;
  
  public static int lec_title_flip_open_cover_delay = 2132018320;
  
  public static int lec_title_floating_button = 2132018321;
  
  public static int lec_title_hide_button_duration = 2132018322;
  
  public static int lec_title_home_page = 2132018323;
  
  public static int lec_title_join_translation = 2132018324;
  
  public static int lec_title_language_need_translate = 2132018325;
  
  public static int lec_title_limit_reached = 2132018326;
  
  public static int lec_title_main_page = 2132018327;
  
  public static int lec_title_multiple_floating_buttons = 2132018328;
  
  public static int lec_title_no_network = 2132018329;
  
  public static int lec_title_not_limit_background_activities = 2132018330;
  
  public static int lec_title_not_limit_background_activities_explain = 2132018331;
  
  public static int lec_title_notice = 2132018332;
  
  public static int lec_title_periodic_icon_swap = 2132018333;
  
  public static int lec_title_permission_settings = 2132018334;
  
  public static int lec_title_physical_buttons = 2132018335;
  
  public static int lec_title_physical_buttons_explain = 2132018336;
  
  public static int lec_title_premium_upgrade = 2132018337;
  
  public static int lec_title_premium_version = 2132018338;
  
  public static int lec_title_premium_version_detected = 2132018339;
  
  public static int lec_title_privacy_policy = 2132018340;
  
  public static int lec_title_quick_settings = 2132018341;
  
  public static int lec_title_quick_settings_request_disable = 2132018342;
  
  public static int lec_title_quick_settings_request_enable = 2132018343;
  
  public static int lec_title_rate_5_stars = 2132018344;
  
  public static int lec_title_record_screen = 2132018345;
  
  public static int lec_title_record_screen_list = 2132018346;
  
  public static int lec_title_release_notes = 2132018347;
  
  public static int lec_title_screenshot = 2132018348;
  
  public static int lec_title_screenshot_list = 2132018349;
  
  public static int lec_title_send_feedback = 2132018350;
  
  public static int lec_title_shake_phone = 2132018351;
  
  public static int lec_title_slow_jogging = 2132018352;
  
  public static int lec_title_slow_jogging_settings = 2132018353;
  
  public static int lec_title_speed_up_screen_lock = 2132018354;
  
  public static int lec_title_spm = 2132018355;
  
  public static int lec_title_start_ui_in_background_mi = 2132018356;
  
  public static int lec_title_stay_protected = 2132018357;
  
  public static int lec_title_swipe_mode = 2132018358;
  
  public static int lec_title_swipe_mode_direct = 2132018359;
  
  public static int lec_title_swipe_mode_direct_tip = 2132018360;
  
  public static int lec_title_swipe_mode_long_press = 2132018361;
  
  public static int lec_title_swipe_mode_long_press_tip = 2132018362;
  
  public static int lec_title_terms_conditions = 2132018363;
  
  public static int lec_title_today_session_time = 2132018364;
  
  public static int lec_title_uninstall_app = 2132018365;
  
  public static int lec_title_uninstall_backup = 2132018366;
  
  public static int lec_title_volume_down = 2132018367;
  
  public static int lec_title_volume_up = 2132018368;
  
  public static int lec_to_do_list = 2132018369;
  
  public static int lec_touch_screen_locked = 2132018370;
  
  public static int lec_touch_screen_unlocked = 2132018371;
  
  public static int lec_translation_last_updated = 2132018372;
  
  public static int lec_translation_started = 2132018373;
  
  public static int lec_trigger_color = 2132018374;
  
  /**
   * The sixteen lec_type_ fields run from 2132018375 (calendar_event) to 2132018390 (work).
   * unsupported_format is placed by name at 2132018387, between text and url, rather than at
   * either end of the group.
   */
  public static int lec_type_calendar_event = 2132018375;
  
  public static int lec_type_contact_info = 2132018376;
  
  public static int lec_type_email_message = 2132018377;
  
  public static int lec_type_fax = 2132018378;
  
  public static int lec_type_geo_code = 2132018379;
  
  public static int lec_type_home = 2132018380;
  
  public static int lec_type_isbn = 2132018381;
  
  public static int lec_type_mobile = 2132018382;
  
  public static int lec_type_phone_number = 2132018383;
  
  public static int lec_type_product_code = 2132018384;
  
  public static int lec_type_sms = 2132018385;
  
  public static int lec_type_text = 2132018386;
  
  public static int lec_type_unsupported_format = 2132018387;
  
  public static int lec_type_url = 2132018388;
  
  public static int lec_type_wifi = 2132018389;
  
  public static int lec_type_work = 2132018390;
  
  /**
   * lec_uninstall_reason_0 to _5 hold 2132018391 to 2132018396, so reason_n equals reason_0 + n
   * for n from 0 to 5. After them come feature_abnormal (2132018397), other (2132018398) and title
   * (2132018399). So reason_other is reason_0 + 7, not the next number after _5.
   */
  public static int lec_uninstall_reason_0 = 2132018391;
  
  public static int lec_uninstall_reason_1 = 2132018392;
  
  public static int lec_uninstall_reason_2 = 2132018393;
  
  public static int lec_uninstall_reason_3 = 2132018394;
  
  public static int lec_uninstall_reason_4 = 2132018395;
  
  public static int lec_uninstall_reason_5 = 2132018396;
  
  public static int lec_uninstall_reason_feature_abnormal = 2132018397;
  
  public static int lec_uninstall_reason_other = 2132018398;
  
  public static int lec_uninstall_reason_title = 2132018399;
  
  public static int lec_unlock_sounds = 2132018400;
  
  public static int lec_unlock_touch_screen = 2132018401;
  
  public static int lec_unlock_touch_screen_double_tap = 2132018402;
  
  public static int lec_unlock_touch_screen_double_tap_explain = 2132018403;
  
  public static int lec_unlock_touch_screen_explain = 2132018404;
  
  public static int lec_unlock_touch_screen_floating_button = 2132018405;
  
  public static int lec_unlock_touch_screen_floating_button_explain = 2132018406;
  
  public static int lec_unlock_touch_screen_tips = 2132018407;
  
  public static int lec_update_rating_title = 2132018408;
  
  public static int lec_upgrade_premium_lifetime = 2132018409;
  
  public static int lec_upgrade_premium_rate_app = 2132018410;
  
  public static int lec_upgrade_to_lifetime_tip = 2132018411;
  
  public static int lec_url = 2132018412;
  
  public static int lec_use_system_default = 2132018413;
  
  public static int lec_using_light_sensor = 2132018414;
  
  public static int lec_vibrate_duration = 2132018415;
  
  public static int lec_vibrate_strength = 2132018416;
  
  public static int lec_vibrate_when_lock = 2132018417;
  
  public static int lec_vibrate_when_position_update = 2132018418;
  
  public static int lec_vibration_tip_online_help = 2132018419;
  
  public static int lec_video_resolution = 2132018420;
  
  public static int lec_virtual_keyboard = 2132018421;
  
  public static int lec_voice_recorder = 2132018422;
  
  /**
   * lec_vvip_mode, _disabled and _enabled hold 2132018423, 2132018424 and 2132018425. The disabled
   * value comes before enabled only because of alphabetical placement.
   */
  public static int lec_vvip_mode = 2132018423;
  
  public static int lec_vvip_mode_disabled = 2132018424;
  
  public static int lec_vvip_mode_enabled = 2132018425;
  
  public static int lec_wake_up_screen = 2132018426;
  
  public static int lec_warning_delay_time_to_lock = 2132018427;
  
  public static int lec_warning_tampered_app = 2132018428;
  
  public static int lec_warning_text_too_long = 2132018429;
  
  public static int lec_weather_info = 2132018430;
  
  public static int lec_web_address_required = 2132018431;
  
  public static int lec_what_is_slow_jogging = 2132018432;
  
  public static int lec_wi_fi = 2132018433;
  
  public static int lec_workout_completion = 2132018434;
  
  public static int lec_workout_record_ignore_warning = 2132018435;
  
  public static int lec_workout_saved = 2132018436;
  
  public static int lec_xda = 2132018437;
  
  public static int lec_year = 2132018438;
  
  /**
   * lec_year_pay ends the lec_ run at 2132018439. license_information (2132018440) and
   * location_unavailable (2132018441) continue the count by one each, so the consecutive stretch
   * runs two fields past the prefix.
   */
  public static int lec_year_pay = 2132018439;
  
  public static int license_information = 2132018440;
  
  public static int location_unavailable = 2132018441;
  
  /**
   * ms jumps 151 above location_unavailable, from 2132018441 to 2132018592. That is the widest
   * step between neighbouring fields in this table.
   */
  public static int ms = 2132018592;
  
  /**
   * nb, network_unavailable and nl hold 2132018658, 2132018659 and 2132018660. Short and long
   * names alternate here just as they do near the top of the table.
   */
  public static int nb = 2132018658;
  
  public static int network_unavailable = 2132018659;
  
  public static int nl = 2132018660;
  
  public static int pl = 2132018668;
  
  public static int project_id = 2132018670;
  
  public static int pt = 2132018671;
  
  /**
   * pt_BR follows pt by one (2132018671, 2132018672). The uppercase letters are part of the Java
   * name, so a reference to pt_br would not compile against this class.
   */
  public static int pt_BR = 2132018672;
  
  public static int ro = 2132018675;
  
  public static int ru = 2132018676;
  
  public static int save_changes = 2132018677;
  
  public static int seek_alpha_label = 2132018682;
  
  public static int server_unavailable = 2132018684;
  
  public static int sv = 2132018705;
  
  public static int sync_no_account = 2132018707;
  
  public static int te = 2132018709;
  
  public static int temperature_unit = 2132018710;
  
  public static int th = 2132018712;
  
  /**
   * The fifteen theme_ fields run from theme_chocolate at 2132018713 to theme_terracotta at
   * 2132018727. theme_color (2132018714) and theme_color_disabled_pure_black (2132018715) sit
   * among the named themes, so a loop over the range also visits those two.
   */
  public static int theme_chocolate = 2132018713;
  
  public static int theme_color = 2132018714;
  
  public static int theme_color_disabled_pure_black = 2132018715;
  
  public static int theme_dusty_rose = 2132018716;
  
  public static int theme_forest = 2132018717;
  
  public static int theme_indigo = 2132018718;
  
  public static int theme_lavender = 2132018719;
  
  public static int theme_mint = 2132018720;
  
  public static int theme_misty_blue = 2132018721;
  
  public static int theme_ocean = 2132018722;
  
  public static int theme_pure_black = 2132018723;
  
  public static int theme_ruby = 2132018724;
  
  public static int theme_sage_green = 2132018725;
  
  public static int theme_sakura = 2132018726;
  
  public static int theme_terracotta = 2132018727;
  
  public static int tr = 2132018730;
  
  /**
   * Eight translator_ names, ar, bg, cs, fr, hu, ko, ro and ru, each have three fields, and the
   * three sit at X, X + 1 and X + 2. For ru these are 2132018753, 2132018754 and 2132018755.
   * translator_zh_TW (2132018756) has no _last_update or _start partner, so X + 1 after it is
   * ucrop_crop.
   */
  public static int translator_ar = 2132018732;
  
  public static int translator_ar_last_update = 2132018733;
  
  public static int translator_ar_start = 2132018734;
  
  public static int translator_bg = 2132018735;
  
  public static int translator_bg_last_update = 2132018736;
  
  public static int translator_bg_start = 2132018737;
  
  public static int translator_cs = 2132018738;
  
  public static int translator_cs_last_update = 2132018739;
  
  public static int translator_cs_start = 2132018740;
  
  public static int translator_fr = 2132018741;
  
  public static int translator_fr_last_update = 2132018742;
  
  public static int translator_fr_start = 2132018743;
  
  public static int translator_hu = 2132018744;
  
  public static int translator_hu_last_update = 2132018745;
  
  public static int translator_hu_start = 2132018746;
  
  public static int translator_ko = 2132018747;
  
  public static int translator_ko_last_update = 2132018748;
  
  public static int translator_ko_start = 2132018749;
  
  public static int translator_ro = 2132018750;
  
  public static int translator_ro_last_update = 2132018751;
  
  public static int translator_ro_start = 2132018752;
  
  public static int translator_ru = 2132018753;
  
  public static int translator_ru_last_update = 2132018754;
  
  public static int translator_ru_start = 2132018755;
  
  public static int translator_zh_TW = 2132018756;
  
  /**
   * The ucrop_ values have holes. ucrop_crop is 2132018757 but the next is 2132018759, and
   * ucrop_menu_crop is 2132018762 but ucrop_rotate is 2132018764. So neither 2132018758 nor
   * 2132018763 belongs to any field here.
   */
  public static int ucrop_crop = 2132018757;
  
  public static int ucrop_label_display_ratio = 2132018759;
  
  public static int ucrop_label_edit_photo = 2132018760;
  
  public static int ucrop_label_original = 2132018761;
  
  public static int ucrop_menu_crop = 2132018762;
  
  public static int ucrop_rotate = 2132018764;
  
  public static int uk = 2132018766;
  
  public static int unsupported_storage_path = 2132018767;
  
  public static int ur = 2132018768;
  
  public static int vi = 2132018771;
  
  /**
   * Like every field here, volume_key lacks final, so it is not a constant expression. It cannot
   * label a case in a switch statement or serve as an annotation element value. Compiled callers
   * read it from this class at run time instead of copying 2132018772 into their own code.
   */
  public static int volume_key = 2132018772;
  
  public static int zh_CN = 2132018773;
  
  /**
   * zh_TW holds 2132018774, the largest literal in the table. That leaves 2147483647 - 2132018774
   * = 15464873 before Integer.MAX_VALUE, so adding a larger offset to any value here overflows to
   * a negative int. The field that follows takes its value from another class during
   * initialization, so the rising order of the literals says nothing about it.
   */
  public static int zh_TW = 2132018774;

    // Read by ActivityIconPicker when a picked image cannot be opened
    public static int lec_open_icons_image_filed = com.obvania.buttonmaster.free.R.string.lec_open_icons_image_filed;
}
