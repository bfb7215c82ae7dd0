/*
 * Holds a flat table of 738 named int values as public static fields and has no behaviour of its
 * own: no method here reads, writes or combines them, so anything done with a value happens in
 * code that names the field. Each field gets its value from its own initializer when the class is
 * initialized, in the order written. Names run in ASCII order, and the initial values rise
 * strictly with them from 2131361809 to 2131364011, so no two fields start out equal. The fields
 * are not final, so they are ordinary variables that callers read at runtime and that any code may
 * reassign.
 */
package unnamed;

/**
 * Declared abstract with no constructor written, so it gets the implicit public no-argument
 * constructor, yet new ResourceIds() is rejected by the compiler and only a subclass could create
 * an instance. Nothing here needs an instance, because every member is static: a subclass or an
 * instance reaches the same single copy of each field, and an assignment made through any of those
 * routes is seen through all of them.
 */
public abstract class ResourceIds {

    /**
     * The first and smallest initial value in the class. Because these fields are not final
     * constants, callers do not get the value inlined at compile time; the first read of any field
     * triggers class initialization, which runs all 738 initializers before the read returns and
     * makes these starting values visible to every thread that uses the class afterwards.
     */
    public static int acc_btn_tips_group = 2131361809;
    /**
     * Starts 40 above the field before it (2131361849 minus 2131361809), so the values are not one
     * dense run: the 738 fields spread over 2203 possible values from first to last, and a number
     * made by adding an offset to one field need not be the value of any field here.
     */
    public static int action_acc_declaration = 2131361849;
    public static int action_add = 2131361850;
    public static int action_button = 2131361858;
    /**
     * action_button, action_button1 and action_button_1 hold 2131361858, 2131361859 and
     * 2131361860. action_button is a prefix of the other two, so it sorts first, and the digit 1
     * (code 49) sorts before the underscore (code 95), so action_button1 comes before
     * action_button_1. Despite the near-identical names they are three separate fields with three
     * different values.
     */
    public static int action_button1 = 2131361859;
    public static int action_button_1 = 2131361860;
    public static int action_button_2 = 2131361861;
    public static int action_button_group = 2131361862;
    public static int action_button_root = 2131361863;
    public static int action_coffee = 2131361865;
    /**
     * action_deselect_all (2131361868) and action_select_all (2131361892) are 24 apart, not
     * neighbours, because ordering goes by the first letters of the word after action_: 'd' puts
     * one among the d names and 's' puts the other among the s names.
     */
    public static int action_deselect_all = 2131361868;
    public static int action_double_tap_group = 2131361870;
    public static int action_faq = 2131361871;
    public static int action_finish = 2131361872;
    public static int action_group = 2131361873;
    public static int action_label = 2131361875;
    public static int action_label_group = 2131361876;
    public static int action_light = 2131361877;
    public static int action_long_press_group = 2131361878;
    public static int action_marker = 2131361879;
    /**
     * The step from action_marker (2131361879) to action_name (2131361885) is 6, while most
     * neighbours in this stretch differ by 1. Turning a value back into a name therefore needs an
     * exact match: values that fall between two fields belong to neither.
     */
    public static int action_name = 2131361885;
    public static int action_name_group = 2131361886;
    public static int action_premium = 2131361887;
    public static int action_privacy = 2131361888;
    public static int action_redeem_code = 2131361889;
    public static int action_reset_sharing_app = 2131361890;
    public static int action_search = 2131361891;
    public static int action_select_all = 2131361892;
    public static int action_settings = 2131361893;
    public static int action_show_advanced_activities = 2131361895;
    public static int action_single_tap_group = 2131361896;
    public static int action_state = 2131361897;
    /**
     * The nine action_swipe_ fields take the consecutive values 2131361898 through 2131361906 in
     * ASCII name order, not in any directional order: down, down_left, down_right, inward, left,
     * right, up, up_left, up_right. Adding 1 at a time to action_swipe_down_group visits them in
     * that sequence, but only while none of the nine has been reassigned.
     */
    public static int action_swipe_down_group = 2131361898;
    public static int action_swipe_down_left_group = 2131361899;
    public static int action_swipe_down_right_group = 2131361900;
    public static int action_swipe_inward_group = 2131361901;
    public static int action_swipe_left_group = 2131361902;
    public static int action_swipe_right_group = 2131361903;
    public static int action_swipe_up_group = 2131361904;
    public static int action_swipe_up_left_group = 2131361905;
    public static int action_swipe_up_right_group = 2131361906;
    public static int action_tap_group = 2131361907;
    public static int action_terms_conditions = 2131361908;
    public static int action_type_group = 2131361910;
    public static int action_uninstall = 2131361911;
    /**
     * add (2131361920) sorts after every action_ name because its second letter 'd' follows 'c',
     * and before add_item_btn because a name that is a prefix of another sorts first.
     */
    public static int add = 2131361920;
    public static int add_item_btn = 2131361921;
    public static int add_page_btn = 2131361922;
    public static int adopt_same_settings_group = 2131361925;
    public static int alarm_volume = 2131361926;
    public static int all_settings = 2131361931;
    public static int all_settings_badge = 2131361932;
    public static int all_settings_group = 2131361933;
    public static int animated_animal_keyboard_avoid_group = 2131361939;
    public static int anti_touches = 2131361941;
    public static int anti_touches_label = 2131361942;
    /**
     * appExplorerBanner (2131361944) comes ahead of app_channel (2131361945) because the capital
     * 'E' (code 69) is lower than the underscore (code 95). The whole list follows the same scale:
     * digits, then capitals, then underscore, then lower-case letters, so camel-case names sit
     * before snake-case names that share their prefix.
     */
    public static int appExplorerBanner = 2131361944;
    public static int app_channel = 2131361945;
    public static int app_icon = 2131361947;
    public static int app_name = 2131361948;
    public static int appbar = 2131361953;
    public static int apple = 2131361954;
    public static int arch_window = 2131361972;
    public static int auto_close_group = 2131361979;
    public static int auto_hide_in_apps_group = 2131361980;
    public static int auto_hide_in_l_group = 2131361981;
    public static int auto_hide_in_p_group = 2131361982;
    public static int auto_move_group = 2131361983;
    public static int auto_show_in_apps_group = 2131361984;
    public static int auto_show_in_bt_devices_group = 2131361985;
    public static int back = 2131361987;
    public static int back_key_group = 2131361988;
    public static int background = 2131361989;
    public static int background_opacity_group = 2131361990;
    public static int badge = 2131361992;
    public static int badge_menu_setting = 2131361993;
    public static int badge_settings = 2131361994;
    public static int battery_bar_color_group = 2131362021;
    public static int battery_display_mode_group = 2131362022;
    public static int battery_frame_color_group = 2131362023;
    public static int battery_number_color_group = 2131362024;
    public static int battery_style_group = 2131362025;
    public static int bottom = 2131362109;
    public static int bottom_group = 2131362110;
    public static int bottom_separator = 2131362111;
    public static int bottom_tip_group = 2131362112;
    public static int brightness_cover = 2131362117;
    public static int brightness_value = 2131362118;
    /**
     * btnAction, btnDelete and btnEdit (2131362124, 2131362127, 2131362128) are different fields
     * from btn_action (2131362134) and btn_edit (2131362149); btnEdit and btn_edit differ by 21.
     * Both members of each look-alike pair are plain ints, so using one where the other is meant
     * compiles without complaint and yields a different number.
     */
    public static int btnAction = 2131362124;
    public static int btnDelete = 2131362127;
    public static int btnEdit = 2131362128;
    public static int btn_action = 2131362134;
    /**
     * btn_action_1 to btn_action_3 start at btn_action plus 1, 2 and 3 (2131362135 to 2131362137),
     * because the underscore forms follow the shorter prefix name directly with nothing sorting
     * between them.
     */
    public static int btn_action_1 = 2131362135;
    public static int btn_action_2 = 2131362136;
    public static int btn_action_3 = 2131362137;
    public static int btn_check_updates = 2131362139;
    public static int btn_close = 2131362141;
    public static int btn_close_tip = 2131362142;
    public static int btn_confirm_apply = 2131362143;
    public static int btn_copy = 2131362144;
    public static int btn_dpad_down = 2131362145;
    public static int btn_dpad_left = 2131362146;
    public static int btn_dpad_right = 2131362147;
    public static int btn_dpad_up = 2131362148;
    public static int btn_edit = 2131362149;
    public static int btn_explore_templates = 2131362150;
    public static int btn_feedback = 2131362151;
    public static int btn_give_5_start = 2131362153;
    public static int btn_minus = 2131362155;
    public static int btn_plus = 2131362156;
    public static int btn_save_current_template = 2131362158;
    public static int btn_share_app = 2131362159;
    public static int btn_template_tips = 2131362160;
    public static int btn_test_launch = 2131362161;
    public static int btn_upgrade_premium = 2131362162;
    /**
     * button_10_group (2131362165) comes before button_1_group (2131362166) because after the
     * shared text button_1 the character '0' (code 48) sorts below '_' (code 95). For N from 1 to
     * 9 the initial value of button_N_group is 2131362165 + N, so button_4_group is 2131362169,
     * but button_10_group is 2131362165; 2131362175, which the formula would give for 10, is
     * button_group instead.
     */
    public static int button_10_group = 2131362165;
    public static int button_1_group = 2131362166;
    public static int button_2_group = 2131362167;
    public static int button_3_group = 2131362168;
    public static int button_4_group = 2131362169;
    public static int button_5_group = 2131362170;
    public static int button_6_group = 2131362171;
    public static int button_7_group = 2131362172;
    public static int button_8_group = 2131362173;
    public static int button_9_group = 2131362174;
    public static int button_group = 2131362175;
    /**
     * button_group_k starts at 2131362175 + k for k from 1 to 8, directly after button_group
     * itself (2131362175); button_group_5, for example, is 2131362180.
     */
    public static int button_group_1 = 2131362176;
    public static int button_group_2 = 2131362177;
    public static int button_group_3 = 2131362178;
    public static int button_group_4 = 2131362179;
    public static int button_group_5 = 2131362180;
    public static int button_group_6 = 2131362181;
    public static int button_group_7 = 2131362182;
    public static int button_group_8 = 2131362183;
    /**
     * The four button_img_ families of eight run back to back: button_img_k, button_img_delete_k,
     * button_img_edit_k and button_img_marker_k start at 2131362183 + k plus 0, 8, 16 and 24. For
     * k = 3 that gives 2131362186, 2131362194, 2131362202 and 2131362210, matching the
     * initializers. Offset arithmetic across these families holds only for the initial values,
     * since any of the fields may be assigned.
     */
    public static int button_img_1 = 2131362184;
    public static int button_img_2 = 2131362185;
    public static int button_img_3 = 2131362186;
    public static int button_img_4 = 2131362187;
    public static int button_img_5 = 2131362188;
    public static int button_img_6 = 2131362189;
    public static int button_img_7 = 2131362190;
    public static int button_img_8 = 2131362191;
    /**
     * The delete family continues the plain image family with no gap: button_img_8 is 2131362191
     * and button_img_delete_1 is 2131362192, because 'd' sorts after every digit.
     */
    public static int button_img_delete_1 = 2131362192;
    public static int button_img_delete_2 = 2131362193;
    public static int button_img_delete_3 = 2131362194;
    public static int button_img_delete_4 = 2131362195;
    public static int button_img_delete_5 = 2131362196;
    public static int button_img_delete_6 = 2131362197;
    public static int button_img_delete_7 = 2131362198;
    public static int button_img_delete_8 = 2131362199;
    public static int button_img_edit_1 = 2131362200;
    public static int button_img_edit_2 = 2131362201;
    public static int button_img_edit_3 = 2131362202;
    public static int button_img_edit_4 = 2131362203;
    public static int button_img_edit_5 = 2131362204;
    public static int button_img_edit_6 = 2131362205;
    public static int button_img_edit_7 = 2131362206;
    public static int button_img_edit_8 = 2131362207;
    /**
     * button_img_marker_8 (2131362215) closes the run that starts at button_img_1 (2131362184);
     * 2131362215 minus 2131362184 plus 1 is 32, exactly four families of eight with nothing in
     * between.
     */
    public static int button_img_marker_1 = 2131362208;
    public static int button_img_marker_2 = 2131362209;
    public static int button_img_marker_3 = 2131362210;
    public static int button_img_marker_4 = 2131362211;
    public static int button_img_marker_5 = 2131362212;
    public static int button_img_marker_6 = 2131362213;
    public static int button_img_marker_7 = 2131362214;
    public static int button_img_marker_8 = 2131362215;
    public static int button_layout = 2131362216;
    public static int button_name_editor_group = 2131362217;
    public static int button_name_label_group = 2131362218;
    public static int button_name_visibility_group = 2131362219;
    public static int button_opacity_label_group = 2131362220;
    public static int button_opacity_slide_bar = 2131362221;
    public static int button_opacity_slide_bar_group = 2131362222;
    public static int button_opacity_slide_bar_vip = 2131362223;
    public static int button_position_fine_tune_container = 2131362224;
    public static int button_position_fine_tune_header = 2131362225;
    public static int button_position_fine_tune_x = 2131362226;
    public static int button_position_fine_tune_y = 2131362227;
    public static int button_position_group = 2131362228;
    public static int button_size_slide_bar_group = 2131362229;
    public static int button_sticker_border_group = 2131362230;
    /**
     * button_text_k starts at 2131362230 + k, which is 23 above button_img_marker_k rather than 8,
     * because the fifteen fields from button_layout to button_sticker_border_group sit between the
     * two families; for k = 1 that is 2131362231 against 2131362208.
     */
    public static int button_text_1 = 2131362231;
    public static int button_text_2 = 2131362232;
    public static int button_text_3 = 2131362233;
    public static int button_text_4 = 2131362234;
    public static int button_text_5 = 2131362235;
    public static int button_text_6 = 2131362236;
    public static int button_text_7 = 2131362237;
    public static int button_text_8 = 2131362238;
    public static int camera_key_group = 2131362241;
    public static int cancel = 2131362242;
    public static int cancel_button = 2131362244;
    public static int cardLeft = 2131362245;
    public static int cardRight = 2131362246;
    public static int card_root = 2131362248;
    public static int card_template_actions = 2131362249;
    public static int card_view = 2131362250;
    public static int card_view_root = 2131362251;
    public static int checkbox = 2131362261;
    public static int checkbox_apply_items = 2131362262;
    public static int checkbox_dont_show_again = 2131362263;
    public static int checkbox_group = 2131362264;
    public static int checkmark = 2131362266;
    public static int circle = 2131362268;
    /**
     * clockView (2131362277) and clockView_l (2131362278) precede clock_fragment_1 because 'V'
     * (code 86) is below '_' (code 95); the _l suffix makes clockView_l a separate field one above
     * clockView.
     */
    public static int clockView = 2131362277;
    public static int clockView_l = 2131362278;
    /**
     * clock_fragment_k and clock_group_k, for k from 1 to 9, start at 2131362278 + k and
     * 2131362287 + k, so each group value is its fragment value plus 9: clock_fragment_4 is
     * 2131362282 and clock_group_4 is 2131362291.
     */
    public static int clock_fragment_1 = 2131362279;
    public static int clock_fragment_2 = 2131362280;
    public static int clock_fragment_3 = 2131362281;
    public static int clock_fragment_4 = 2131362282;
    public static int clock_fragment_5 = 2131362283;
    public static int clock_fragment_6 = 2131362284;
    public static int clock_fragment_7 = 2131362285;
    public static int clock_fragment_8 = 2131362286;
    public static int clock_fragment_9 = 2131362287;
    public static int clock_group_1 = 2131362288;
    public static int clock_group_2 = 2131362289;
    public static int clock_group_3 = 2131362290;
    public static int clock_group_4 = 2131362291;
    public static int clock_group_5 = 2131362292;
    public static int clock_group_6 = 2131362293;
    public static int clock_group_7 = 2131362294;
    public static int clock_group_8 = 2131362295;
    public static int clock_group_9 = 2131362296;
    public static int close = 2131362298;
    public static int cloud = 2131362303;
    /**
     * color_1 to color_3 hold 2131362307 to 2131362309, while the color_theme_ numbering begins at
     * 2: color_theme_k starts at 2131362315 + k for k from 2 to 5, so color_theme_2 is 2131362317
     * and color_theme_5 is 2131362320.
     */
    public static int color_1 = 2131362307;
    public static int color_2 = 2131362308;
    public static int color_3 = 2131362309;
    public static int color_custom_focus = 2131362310;
    public static int color_custom_group = 2131362311;
    public static int color_custom_icon = 2131362312;
    public static int color_default = 2131362313;
    public static int color_panel = 2131362314;
    public static int color_panel_group = 2131362315;
    public static int color_pattern = 2131362316;
    public static int color_theme_2 = 2131362317;
    public static int color_theme_3 = 2131362318;
    public static int color_theme_4 = 2131362319;
    public static int color_theme_5 = 2131362320;
    public static int color_theme_group = 2131362321;
    /**
     * coloration_checkbox (2131362322) sits after color_theme_group (2131362321) and not among the
     * color_ fields, because at the sixth character '_' (code 95) sorts before 'a' (code 97).
     */
    public static int coloration_checkbox = 2131362322;
    public static int coloration_color_panel = 2131362323;
    public static int coloration_color_panel_group = 2131362324;
    public static int confirm_dlg_group = 2131362329;
    public static int container = 2131362332;
    public static int content_input_layout = 2131362338;
    public static int content_text = 2131362340;
    public static int control_panel_group = 2131362343;
    public static int controls_guideline = 2131362344;
    public static int controls_wrapper = 2131362346;
    public static int coordinates_card = 2131362347;
    public static int coordinates_text = 2131362348;
    /**
     * count_down_group to count_down_text (2131362353 to 2131362356) and countdown_title and
     * countdown_value (2131362358, 2131362359) are separate fields; the underscore after count
     * sorts before 'd', so every count_down_ name comes first.
     */
    public static int count_down_group = 2131362353;
    public static int count_down_icon = 2131362354;
    public static int count_down_large = 2131362355;
    public static int count_down_text = 2131362356;
    public static int countdown_title = 2131362358;
    public static int countdown_value = 2131362359;
    public static int crosshair_container = 2131362374;
    public static int crosshair_icon = 2131362375;
    public static int current_version = 2131362383;
    public static int custom_action_group = 2131362386;
    public static int custom_action_main_group = 2131362387;
    public static int cutout_margin = 2131362389;
    public static int data_refresh_rate_group = 2131362392;
    public static int debug_view = 2131362394;
    /**
     * delete, delete_item_btn and delete_page_btn (2131362399 to 2131362401) line up with add,
     * add_item_btn and add_page_btn (2131361920 to 2131361922): each trio is consecutive, and each
     * delete value is 479 above its add counterpart.
     */
    public static int delete = 2131362399;
    public static int delete_item_btn = 2131362400;
    public static int delete_page_btn = 2131362401;
    public static int description = 2131362404;
    public static int detail_group = 2131362411;
    public static int disclaimer = 2131362423;
    public static int dismiss_btn = 2131362427;
    public static int display_animation = 2131362428;
    public static int display_item_icon_group = 2131362429;
    public static int display_item_name_group = 2131362430;
    public static int display_page_indicator_group = 2131362431;
    public static int display_position_group = 2131362432;
    public static int display_show_last_page_group = 2131362433;
    public static int done = 2131362434;
    public static int download = 2131362435;
    public static int download_group = 2131362436;
    public static int dpad_panel = 2131362438;
    public static int dragging_group = 2131362447;
    public static int dropdown_color = 2131362448;
    public static int dropdown_orientation = 2131362450;
    public static int dropdown_size = 2131362451;
    public static int duration = 2131362452;
    public static int duration_label = 2131362453;
    public static int duration_slider_view = 2131362454;
    public static int duration_title = 2131362455;
    public static int duration_value = 2131362456;
    public static int edit = 2131362464;
    public static int edit_icon = 2131362465;
    public static int edit_text = 2131362467;
    public static int edit_title = 2131362469;
    /**
     * emptyView through empty_space take 2131362473 to 2131362477: the camel-case name first
     * because 'V' is below '_', then empty_group, then empty_root_view before empty_root_view2
     * because a prefix sorts before any longer name that starts with it.
     */
    public static int emptyView = 2131362473;
    public static int empty_group = 2131362474;
    public static int empty_root_view = 2131362475;
    public static int empty_root_view2 = 2131362476;
    public static int empty_space = 2131362477;
    public static int end_container = 2131362481;
    public static int end_group = 2131362482;
    public static int error_icon = 2131362503;
    public static int error_icon_view = 2131362504;
    public static int error_message = 2131362505;
    public static int et_content = 2131362507;
    public static int fab_action = 2131362561;
    public static int fab_space_workaround = 2131362562;
    public static int facebook = 2131362564;
    public static int fake_floating_group = 2131362566;
    public static int fake_power_off_root = 2131362567;
    public static int featureTip = 2131362569;
    public static int feature_description_group = 2131362570;
    public static int feature_on_off_group = 2131362571;
    public static int feature_on_off_group_tips = 2131362572;
    public static int feature_on_off_group_tips_2 = 2131362573;
    public static int feature_tip = 2131362574;
    public static int finish = 2131362586;
    public static int fix_video_stop_playing = 2131362593;
    public static int flashlight_group = 2131362600;
    public static int flashlight_main_group = 2131362601;
    public static int floating_group = 2131362604;
    public static int floating_group_normal = 2131362605;
    public static int focus_border = 2131362606;
    public static int fragment_root = 2131362611;
    public static int freeform_compatibility_tip = 2131362612;
    public static int freeform_desc = 2131362613;
    public static int frequency_group = 2131362614;
    public static int gallery_group = 2131362617;
    public static int gallery_root = 2131362618;
    public static int ghost = 2131362619;
    public static int graphic_overlay = 2131362627;
    public static int guideline_h = 2131362632;
    public static int guideline_v = 2131362633;
    public static int header_action_settings = 2131362634;
    public static int header_advanced_settings = 2131362635;
    public static int header_appearance_position_settings = 2131362636;
    public static int header_appearance_settings = 2131362637;
    public static int header_button_position_settings = 2131362638;
    public static int header_gesture_actions = 2131362639;
    public static int header_layout = 2131362640;
    public static int header_panel_settings = 2131362641;
    public static int header_text = 2131362642;
    /**
     * height_label and height_slider (2131362645, 2131362646) follow the same pattern as
     * pos_x_label and pos_x_slider, pos_y_label and pos_y_slider, and width_label and width_slider
     * further down: in each pair the _slider value is the _label value plus 1, because 'l' sorts
     * before 's'.
     */
    public static int height_label = 2131362645;
    public static int height_slider = 2131362646;
    public static int hide_in_landscape_group = 2131362650;
    public static int hide_in_portrait_group = 2131362651;
    public static int hide_settings_icon_group = 2131362652;
    public static int hold_visual_feedback_group = 2131362654;
    public static int home_btn = 2131362658;
    public static int home_key_group = 2131362659;
    public static int hour = 2131362663;
    public static int hour_group = 2131362664;
    public static int icon = 2131362707;
    public static int iconTemplate = 2131362708;
    public static int icon_coloration_group = 2131362710;
    public static int icon_coloration_image = 2131362711;
    public static int icon_coloration_text_group = 2131362712;
    public static int icon_enable_marker = 2131362713;
    public static int icon_list_group = 2131362717;
    public static int icon_preview = 2131362719;
    public static int icon_setup_group = 2131362720;
    public static int icon_space = 2131362721;
    public static int icon_view = 2131362722;
    /**
     * idle_alpha_ and idle_time_ each hold seek_bar, title and value in that order, but the two
     * trios are four apart, not three, because idle_mode_group (2131362726) sorts between them;
     * idle_alpha_title is 2131362724 and idle_time_title 2131362728.
     */
    public static int idle_alpha_seek_bar = 2131362723;
    public static int idle_alpha_title = 2131362724;
    public static int idle_alpha_value = 2131362725;
    public static int idle_mode_group = 2131362726;
    public static int idle_time_seek_bar = 2131362727;
    public static int idle_time_title = 2131362728;
    public static int idle_time_value = 2131362729;
    public static int image = 2131362733;
    public static int image_custom_badge = 2131362736;
    public static int image_custom_focus = 2131362737;
    public static int image_custom_group = 2131362738;
    public static int image_custom_icon = 2131362739;
    public static int image_group = 2131362740;
    public static int image_tail = 2131362742;
    public static int image_view_logo = 2131362745;
    public static int img_scroll_hint = 2131362750;
    public static int indicator_container = 2131362754;
    public static int instruction_text = 2131362759;
    /**
     * item_count_control_group (2131362999) is 240 above instruction_text (2131362759), the
     * largest step between neighbouring fields in this class; the 239 values strictly between them
     * belong to no field here.
     */
    public static int item_count_control_group = 2131362999;
    public static int item_icon = 2131363000;
    public static int item_text = 2131363001;
    public static int keep_playing_video_on_overlay_group = 2131363011;
    public static int label_done = 2131363012;
    public static int label_group = 2131363013;
    public static int label_instruction = 2131363014;
    public static int latest_version = 2131363017;
    public static int layout_root = 2131363029;
    public static int layout_tip = 2131363032;
    public static int lead_image = 2131363037;
    public static int legacy_add_button_group = 2131363042;
    public static int light_sensor_group = 2131363044;
    /**
     * list (2131363049), list_group (2131363052) and listview (2131363054) are three different
     * fields; listview sorts after list_group because 'v' follows '_'.
     */
    public static int list = 2131363049;
    public static int list_group = 2131363052;
    public static int listview = 2131363054;
    public static int llReleaseItems = 2131363057;
    public static int loading = 2131363059;
    public static int loading_indicator = 2131363060;
    public static int lock_screen_card_group = 2131363062;
    public static int lock_screen_delay_group = 2131363063;
    public static int lock_screen_group = 2131363064;
    public static int lock_screen_main_group = 2131363065;
    public static int locking_txt = 2131363066;
    public static int lotus_petal = 2131363068;
    public static int love = 2131363069;
    public static int luna_group = 2131363071;
    public static int luna_loading = 2131363072;
    public static int luna_space = 2131363073;
    public static int main = 2131363075;
    public static int main_container = 2131363076;
    public static int main_group = 2131363077;
    public static int main_view = 2131363080;
    /**
     * menu_back_btn (2131363296) is 216 above main_view (2131363080), the second-largest step
     * between neighbours here after the 240 before item_count_control_group.
     */
    public static int menu_back_btn = 2131363296;
    public static int menu_background = 2131363297;
    public static int menu_edit_btn = 2131363299;
    public static int menu_main_group = 2131363301;
    public static int menu_page_group = 2131363302;
    public static int menu_wireframe = 2131363303;
    /**
     * message, message2, message_btn and message_btn2 hold 2131363304, 2131363305, 2131363307 and
     * 2131363308: a digit suffix sorts before an underscore suffix on the same stem, so message2
     * sits between message and message_btn.
     */
    public static int message = 2131363304;
    public static int message2 = 2131363305;
    public static int message_btn = 2131363307;
    public static int message_btn2 = 2131363308;
    public static int midline = 2131363311;
    public static int minute = 2131363313;
    public static int mobile_navigation = 2131363314;
    public static int more_icon = 2131363323;
    public static int music_volume = 2131363354;
    public static int name = 2131363355;
    public static int name_edit_group = 2131363356;
    public static int name_edit_text = 2131363357;
    public static int name_group = 2131363358;
    public static int nav_advanced_settings = 2131363379;
    public static int nav_basic_settings = 2131363380;
    public static int nav_host_fragment_activity_main = 2131363382;
    public static int nav_other = 2131363384;
    public static int nav_view = 2131363385;
    public static int navigation_buttons = 2131363392;
    public static int new_version = 2131363397;
    public static int next = 2131363398;
    public static int notification_buttons_gap = 2131363405;
    public static int notification_buttons_group = 2131363406;
    public static int notification_preview_group = 2131363409;
    public static int notification_preview_main_group = 2131363410;
    public static int notification_preview_main_group_fake = 2131363411;
    public static int notification_volume = 2131363412;
    public static int notify_group_root = 2131363413;
    public static int number_text = 2131363414;
    public static int open_quick_settings = 2131363422;
    public static int option_text = 2131363437;
    /**
     * optional_app_auto_start_group (2131363438) and required_app_auto_start_group (2131363543)
     * share a suffix but differ by 105, and optional_ignore_battery_opt_group (2131363440) and
     * require_ignore_battery_opt_group (2131363539) differ by 99, so a matching suffix says
     * nothing about the value.
     */
    public static int optional_app_auto_start_group = 2131363438;
    public static int optional_hide_floating_on_screen_notification_group = 2131363439;
    public static int optional_ignore_battery_opt_group = 2131363440;
    public static int organic_blob = 2131363441;
    public static int overlapping_system_ui_group = 2131363444;
    public static int pager = 2131363447;
    public static int pager_gesture_overlay = 2131363448;
    public static int permission_group = 2131363460;
    public static int permission_tip = 2131363461;
    public static int permissions_group = 2131363462;
    public static int phone_call_group = 2131363463;
    public static int phone_charging_group = 2131363464;
    public static int play_pause_group = 2131363466;
    public static int play_pause_icon = 2131363467;
    public static int play_pause_label = 2131363468;
    public static int play_video_btn = 2131363469;
    public static int pm_am = 2131363470;
    public static int pos_x_label = 2131363474;
    public static int pos_x_slider = 2131363475;
    public static int pos_y_label = 2131363476;
    public static int pos_y_slider = 2131363477;
    public static int premium_icon = 2131363483;
    public static int preview_area = 2131363486;
    public static int preview_background = 2131363487;
    public static int preview_container = 2131363488;
    public static int preview_floating_button = 2131363489;
    public static int preview_group = 2131363490;
    public static int preview_icon = 2131363491;
    public static int preview_icon_background = 2131363492;
    public static int preview_icon_badge_group = 2131363493;
    public static int preview_icon_head = 2131363494;
    public static int preview_icon_label_group = 2131363495;
    public static int preview_icon_marker = 2131363496;
    public static int preview_tooltip_arrow_left = 2131363497;
    public static int preview_tooltip_arrow_right = 2131363498;
    public static int preview_tooltip_card = 2131363499;
    public static int preview_tooltip_container = 2131363500;
    public static int preview_tooltip_text = 2131363501;
    public static int preview_view = 2131363502;
    public static int preview_window = 2131363503;
    public static int primary_color_view = 2131363505;
    public static int qr_scanner_group = 2131363509;
    public static int qr_scanner_main_group = 2131363510;
    /**
     * radioBox starts at 2131363512 and radioBox_k at 2131363512 + k for k from 1 to 9, so
     * radioBox_6 is 2131363518; the run stops at radioBox_9, so no two-digit suffix reorders it as
     * button_10_group does above.
     */
    public static int radioBox = 2131363512;
    public static int radioBox_1 = 2131363513;
    public static int radioBox_2 = 2131363514;
    public static int radioBox_3 = 2131363515;
    public static int radioBox_4 = 2131363516;
    public static int radioBox_5 = 2131363517;
    public static int radioBox_6 = 2131363518;
    public static int radioBox_7 = 2131363519;
    public static int radioBox_8 = 2131363520;
    public static int radioBox_9 = 2131363521;
    public static int random_change_group = 2131363522;
    public static int recent_apps_key_group = 2131363524;
    public static int recovery_icon = 2131363525;
    public static int rectangle = 2131363526;
    /**
     * recyclerView (2131363528) and recycler_view (2131363529) differ only in naming style yet
     * hold different values; the camel-case field comes first because 'V' (code 86) is below '_'
     * (code 95).
     */
    public static int recyclerView = 2131363528;
    public static int recycler_view = 2131363529;
    public static int reddit = 2131363530;
    public static int remove_empty_btn = 2131363535;
    /**
     * All four require_ fields (2131363538 to 2131363541) sort before the required_ fields
     * (2131363542 to 2131363546) because after require the underscore (code 95) is below 'd' (code
     * 100).
     */
    public static int require_boost_locked_app_group = 2131363538;
    public static int require_ignore_battery_opt_group = 2131363539;
    public static int require_no_limit_background_activity_group = 2131363540;
    public static int require_write_system_settings_group = 2131363541;
    public static int required_add_home_button_group = 2131363542;
    public static int required_app_auto_start_group = 2131363543;
    public static int required_display_popup_window_group = 2131363544;
    public static int required_floating_on_screen_group = 2131363545;
    public static int required_post_notification_group = 2131363546;
    public static int reset_button = 2131363547;
    public static int result_group = 2131363548;
    public static int right_controls_panel = 2131363554;
    public static int ring_volume = 2131363557;
    public static int root_view = 2131363558;
    public static int root_view2 = 2131363559;
    public static int round_circle = 2131363561;
    public static int round_rectangle = 2131363562;
    public static int row_apply_items = 2131363564;
    public static int rv_release_notes = 2131363567;
    public static int save_button = 2131363568;
    /**
     * For the five names that appear under both prefixes (action_type_group, card_group,
     * gesture_animation_group, gesture_type_group, phone_call_group) the screen_on_ value is the
     * screen_off_ value plus 6, e.g. 2131363575 and 2131363581; screen_off_widget_icon and
     * screen_on_stop_in_apps_group have no partner and break the pattern at the ends.
     */
    public static int screen_off_action_type_group = 2131363575;
    public static int screen_off_card_group = 2131363576;
    public static int screen_off_gesture_animation_group = 2131363577;
    public static int screen_off_gesture_type_group = 2131363578;
    public static int screen_off_phone_call_group = 2131363579;
    public static int screen_off_widget_icon = 2131363580;
    public static int screen_on_action_type_group = 2131363581;
    public static int screen_on_card_group = 2131363582;
    public static int screen_on_gesture_animation_group = 2131363583;
    public static int screen_on_gesture_type_group = 2131363584;
    public static int screen_on_phone_call_group = 2131363585;
    public static int screen_on_stop_in_apps_group = 2131363586;
    public static int screen_recorder_controllers = 2131363587;
    public static int screen_recorder_duration = 2131363588;
    public static int screen_recorder_duration_group = 2131363589;
    public static int screen_recorder_fb = 2131363590;
    public static int screen_recorder_fb_duration = 2131363591;
    public static int screen_recorder_fb_icon = 2131363592;
    public static int screen_recorder_group = 2131363593;
    public static int screen_recorder_main_group = 2131363594;
    public static int screenshot = 2131363595;
    public static int screenshot_group = 2131363596;
    public static int screenshot_main_group = 2131363597;
    public static int scroll_view = 2131363602;
    public static int scroll_view_items = 2131363603;
    public static int secondary_color_view = 2131363618;
    /**
     * section_ names sort by the word after section_ first, so each _content field comes directly
     * before its _header field: advanced, appearance, behavior and layout each give content then
     * header one above, such as 2131363622 and 2131363623, because 'c' sorts before 'h'.
     */
    public static int section_3_group = 2131363619;
    public static int section_3_scroll_view = 2131363620;
    public static int section_action_content = 2131363621;
    public static int section_advanced_content = 2131363622;
    public static int section_advanced_header = 2131363623;
    public static int section_appearance_content = 2131363624;
    public static int section_appearance_header = 2131363625;
    public static int section_behavior_content = 2131363626;
    public static int section_behavior_header = 2131363627;
    public static int section_gestures_content = 2131363628;
    public static int section_header_chevron = 2131363629;
    public static int section_header_root = 2131363630;
    public static int section_header_title = 2131363631;
    public static int section_layout_content = 2131363632;
    public static int section_layout_header = 2131363633;
    public static int section_position_content = 2131363634;
    public static int section_trigger_content = 2131363635;
    public static int section_visibility_content = 2131363636;
    public static int seek_bar_controller = 2131363637;
    public static int seek_volume = 2131363638;
    public static int send_feedback = 2131363644;
    public static int separate_pos_on_rotation_group = 2131363657;
    public static int serviceNotFoundHint = 2131363658;
    public static int serviceNotFoundToggle = 2131363659;
    /**
     * setting_btn (2131363660) and settings_btn (2131363662) are two apart with settings
     * (2131363661) between them, because '_' sorts below 's' and a prefix sorts before its
     * extensions.
     */
    public static int setting_btn = 2131363660;
    public static int settings = 2131363661;
    public static int settings_btn = 2131363662;
    public static int settings_container = 2131363663;
    public static int settings_group = 2131363664;
    public static int settings_icon = 2131363665;
    public static int settings_label = 2131363666;
    public static int setupSteps = 2131363667;
    public static int shake_sensitivity_group = 2131363670;
    public static int share = 2131363671;
    public static int show_notification_group = 2131363680;
    public static int size_scale_group = 2131363682;
    public static int skip = 2131363683;
    public static int slide_bar_label = 2131363687;
    public static int slider = 2131363688;
    public static int slider_view = 2131363689;
    public static int sound_effect_group = 2131363714;
    public static int sound_name_button = 2131363715;
    public static int sound_name_label = 2131363716;
    public static int sound_volume_label = 2131363717;
    public static int span_count_group = 2131363720;
    public static int star = 2131363738;
    public static int start_pause_recording = 2131363745;
    public static int status = 2131363752;
    public static int sticker_border_color_panel = 2131363755;
    public static int stop_group = 2131363757;
    public static int stop_icon = 2131363758;
    public static int stop_in_apps_group = 2131363759;
    public static int stop_label = 2131363760;
    public static int stop_recording = 2131363761;
    public static int strength_default_checkbox = 2131363762;
    public static int strength_default_checkbox_group = 2131363763;
    public static int strength_slider_view = 2131363764;
    public static int strength_title = 2131363765;
    public static int stroke_seek_bar = 2131363767;
    public static int support_netflix_msg = 2131363771;
    public static int swipe_mode_group = 2131363773;
    public static int swipe_sensitivity_group = 2131363774;
    public static int swipe_trigger_mode_group = 2131363775;
    public static int switch_bold = 2131363777;
    public static int tab_layout = 2131363779;
    public static int tail_image = 2131363796;
    public static int temperature_unit_group = 2131363797;
    public static int tertiary_color_view = 2131363801;
    public static int test_vibrate_button = 2131363802;
    public static int testing_mode_group = 2131363803;
    /**
     * text through text4 hold 2131363804 to 2131363808, so each textK is text plus K for K from 1
     * to 4; the camel-case textDate to textTitle follow because digits sort below capitals, and
     * the text_ names come after them because '_' sorts above every capital.
     */
    public static int text = 2131363804;
    public static int text1 = 2131363805;
    public static int text2 = 2131363806;
    public static int text3 = 2131363807;
    public static int text4 = 2131363808;
    public static int textDate = 2131363809;
    public static int textDesc = 2131363810;
    public static int textEmptyDesc = 2131363811;
    public static int textEmptyTitle = 2131363812;
    public static int textFooter = 2131363814;
    public static int textName = 2131363815;
    public static int textPrivacy = 2131363816;
    public static int textStep1 = 2131363820;
    public static int textStep2 = 2131363821;
    public static int textStep3 = 2131363822;
    public static int textTitle = 2131363823;
    public static int text_apply_items_subtitle = 2131363827;
    public static int text_apply_items_title = 2131363828;
    public static int text_coloration_text_group = 2131363829;
    public static int text_dashboard = 2131363830;
    public static int text_group = 2131363831;
    public static int text_home = 2131363832;
    public static int text_icon_coloration_badge = 2131363833;
    public static int text_icon_coloration_group = 2131363834;
    public static int text_icon_coloration_image = 2131363835;
    public static int text_icon_coloration_title = 2131363836;
    public static int theme_color_list = 2131363851;
    public static int theme_color_view = 2131363852;
    public static int theme_name = 2131363853;
    public static int time_group = 2131363855;
    public static int tip_image = 2131363856;
    public static int tip_image2 = 2131363857;
    /**
     * tip_image, tip_image2, tip_image_off and tip_image_on take 2131363856 to 2131363859: the
     * bare stem, then the digit suffix, then the underscore forms, with off before on because 'f'
     * is below 'n'.
     */
    public static int tip_image_off = 2131363858;
    public static int tip_image_on = 2131363859;
    public static int tip_view_flipper = 2131363860;
    public static int tips = 2131363861;
    public static int tips2 = 2131363862;
    public static int tips_btn = 2131363863;
    public static int tips_icon = 2131363864;
    public static int tips_space = 2131363865;
    public static int title = 2131363866;
    public static int title_name = 2131363868;
    public static int title_name2 = 2131363869;
    public static int title_text = 2131363871;
    public static int toast_layout = 2131363872;
    public static int toast_layout_root = 2131363873;
    public static int toggle_button_group = 2131363875;
    public static int toolbar = 2131363876;
    public static int toolbar_title = 2131363877;
    /**
     * topAppBar, topAppBarGroup and topGroup (2131363879 to 2131363881) come before top_area and
     * top_group (2131363883, 2131363884) because capitals sort below '_'; topGroup and top_group
     * are separate fields three apart.
     */
    public static int topAppBar = 2131363879;
    public static int topAppBarGroup = 2131363880;
    public static int topGroup = 2131363881;
    public static int top_area = 2131363883;
    public static int top_group = 2131363884;
    public static int top_space = 2131363885;
    /**
     * The five trigger_ fields take the consecutive values 2131363899 to 2131363903 in
     * alphabetical order of their middle words (alpha, color, height, offset, width), not in any
     * other order.
     */
    public static int trigger_alpha_group = 2131363899;
    public static int trigger_color_group = 2131363900;
    public static int trigger_height_group = 2131363901;
    public static int trigger_offset_group = 2131363902;
    public static int trigger_width_group = 2131363903;
    public static int tvReleaseDate = 2131363910;
    public static int tvVersionTitle = 2131363914;
    public static int tv_display_text = 2131363922;
    public static int tv_preview = 2131363924;
    public static int ucrop = 2131363925;
    public static int ucrop_frame = 2131363926;
    public static int ucrop_photobox = 2131363927;
    public static int unblock_button = 2131363929;
    public static int unblock_button_msg = 2131363930;
    public static int unblock_region = 2131363931;
    public static int unblock_region_root = 2131363932;
    public static int undo_btn = 2131363934;
    public static int unit_button1 = 2131363936;
    public static int unit_button2 = 2131363937;
    public static int unlock_tips = 2131363939;
    public static int update_message = 2131363941;
    public static int update_notify_group = 2131363942;
    public static int update_vibrate_group = 2131363943;
    public static int url = 2131363944;
    public static int value = 2131363946;
    public static int value_status = 2131363947;
    public static int vibration_group = 2131363951;
    public static int video_duration = 2131363954;
    public static int view_color_preview = 2131363957;
    public static int view_pager = 2131363961;
    public static int vip = 2131363968;
    /**
     * volume_down_group (2131363971) and volume_up_group (2131363976) are five apart:
     * volume_group, volume_key_group and volume_main_group sort between 'down' and 'up', and
     * 2131363972 belongs to no field here.
     */
    public static int volume_down_group = 2131363971;
    public static int volume_group = 2131363973;
    public static int volume_key_group = 2131363974;
    public static int volume_main_group = 2131363975;
    public static int volume_up_group = 2131363976;
    /**
     * The wake_up_screen_ trio matches the lock_screen_ trio name for name (card_group,
     * delay_group, group) at a fixed offset of 915: lock_screen_card_group is 2131363062 and
     * wake_up_screen_card_group 2131363977, and the same 915 separates the delay and plain group
     * fields.
     */
    public static int wake_up_screen_card_group = 2131363977;
    public static int wake_up_screen_delay_group = 2131363978;
    public static int wake_up_screen_group = 2131363979;
    public static int warning_btn = 2131363980;
    public static int warning_group = 2131363981;
    public static int warning_icon = 2131363982;
    public static int warning_image = 2131363983;
    public static int warning_text = 2131363984;
    public static int warning_txt = 2131363985;
    /**
     * web_address_edit_text (2131363987) sorts before web_address_editor (2131363988) because
     * after edit the underscore (code 95) is below 'o' (code 111).
     */
    public static int web_address_edit_text = 2131363987;
    public static int web_address_editor = 2131363988;
    public static int web_address_group = 2131363989;
    public static int web_address_label_group = 2131363990;
    public static int width_label = 2131363995;
    public static int width_slider = 2131363996;
    /**
     * The last and largest initial value, 2131364011, is 2202 above the first field. It lies
     * 16119636 below Integer.MAX_VALUE (2147483647), so adding more than that to it in int
     * arithmetic wraps silently to a negative number with no exception.
     */
    public static int xda = 2131364011;
}
