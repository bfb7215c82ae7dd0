/*
 * Maps layout names to int resource IDs through public static fields, one per layout, sorted into
 * sections under the header comments. The fields are not final, so they are plain variables read
 * at runtime rather than compile-time constants: they cannot serve as switch case labels and any
 * code can overwrite them. Values increase strictly from the first field to the last, so no two
 * fields share an ID, and most sections form an unbroken run of consecutive integers.
 */
package unnamed;

/**
 * Layout resource IDs.
 * Contains all layout resources for the application.
 */
public abstract class LayoutRes {

    // Activity Layouts
    public static int act_acc_btn_settings = 2131558428;
    /**
     * The activity section is one unbroken run: its first field holds 2131558428 and each
     * following field adds exactly one, ending at 2131558467 across 40 fields, so a field's offset
     * from the first equals its value minus 2131558428.
     */
    public static int act_accessibility_setup = 2131558429;
    public static int act_action_picker = 2131558430;
    public static int act_air_gesture_settings = 2131558431;
    public static int act_air_gesture_testing_mode = 2131558432;
    public static int act_app_force_update = 2131558433;
    public static int act_app_intro = 2131558434;
    public static int act_app_main_page = 2131558435;
    public static int act_app_picker = 2131558436;
    public static int act_button_icon_editor = 2131558437;
    public static int act_button_item_settings = 2131558438;
    public static int act_circle_icon_generator = 2131558439;
    public static int act_clockview_picker = 2131558440;
    public static int act_custom_dialog = 2131558441;
    public static int act_custom_text_settings = 2131558442;
    public static int act_custom_toast = 2131558443;
    public static int act_fake_screen_off = 2131558444;
    public static int act_flashlight_main = 2131558445;
    public static int act_flip_cover_settings = 2131558446;
    public static int act_freeform_settings = 2131558447;
    /**
     * Worked check of that rule: this is the 21st field of the section, offset 20, and 2131558428
     * + 20 = 2131558448.
     */
    public static int act_function_permission_requester = 2131558448;
    public static int act_icon_picker = 2131558449;
    public static int act_listview_base = 2131558450;
    public static int act_lock_touch_screen_res = 2131558451;
    public static int act_media_browser = 2131558452;
    public static int act_menu = 2131558453;
    public static int act_menu_editor = 2131558454;
    public static int act_menu_templates = 2131558455;
    public static int act_multiple_floating_btns_settings = 2131558456;
    public static int act_multiple_icons_settings = 2131558457;
    public static int act_native_web_page = 2131558458;
    public static int act_physical_btn_settings = 2131558459;
    public static int act_qr_scan = 2131558460;
    public static int act_qr_scan_result = 2131558461;
    public static int act_quick_settings = 2131558462;
    public static int act_release_note = 2131558463;
    public static int act_screen_recorder = 2131558464;
    public static int act_screenshot = 2131558465;
    public static int act_transparent = 2131558466;
    /**
     * Last field of the activity run; the action bar section below continues the count at
     * 2131558468.
     */
    public static int act_ucrop = 2131558467;

    // Action Bar and Activity Layouts
    public static int actionbar_edit_title = 2131558468;
    /**
     * This section does not step by one throughout: the header field above holds 2131558468 and
     * this one 2131558470, after which values rise by one to 2131558473.
     */
    public static int activity_edge_multi_settings = 2131558470;
    public static int activity_edge_panel_settings = 2131558471;
    public static int activity_positioning = 2131558472;
    public static int activity_theme_color_chooser = 2131558473;

    // App Widget Layouts
    public static int app_widget_s = 2131558483;

    // AppIntro Fragment Layouts
    public static int appintro_fragment_custom_action = 2131558484;
    /**
     * The AppIntro section also breaks its run once: 2131558484 and 2131558485 are followed by
     * 2131558487, then one-step increases to 2131558489.
     */
    public static int appintro_fragment_custom_icon = 2131558485;
    public static int appintro_fragment_normal = 2131558487;
    public static int appintro_fragment_permission = 2131558488;
    public static int appintro_fragment_try_it = 2131558489;

    // Card Item Layouts
    public static int card_item_1linetext_checkbox = 2131558687;
    /**
     * Card items form a run of five consecutive values, 2131558687 through 2131558691.
     */
    public static int card_item_2linetext_checkbox = 2131558688;
    public static int card_item_2linetext_checkbox_s = 2131558689;
    public static int card_item_3linetext_settings_checkbox = 2131558690;
    public static int card_item_image_2linetext_edge_gesture = 2131558691;

    // Dialog Layouts
    public static int dialog_apply_template = 2131558730;
    /**
     * The dialog section is 27 fields with consecutive values 2131558730 through 2131558756; the
     * dialog_ fields come first and the dlg_ fields begin at 2131558744, directly after
     * 2131558743.
     */
    public static int dialog_edit_text = 2131558731;
    public static int dialog_listitem_img_2linetext_radiobox = 2131558732;
    public static int dialog_listitem_radiobox_1linetext_info = 2131558733;
    public static int dialog_listitem_radiobox_2linetext_info = 2131558734;
    public static int dialog_listitem_radiobox_sticker = 2131558735;
    public static int dialog_main_brightness_control = 2131558736;
    public static int dialog_main_listview = 2131558737;
    public static int dialog_main_loading = 2131558738;
    public static int dialog_main_lock_hardware_buttons_settings = 2131558739;
    public static int dialog_main_menu_item_editor = 2131558740;
    public static int dialog_rationale_bottom_sheet = 2131558741;
    public static int dialog_show_custom_text = 2131558742;
    public static int dialog_theme_chooser = 2131558743;
    public static int dlg_listitem_1linetext_info_checkbox = 2131558744;
    public static int dlg_main_content = 2131558745;
    public static int dlg_main_content_checkbox = 2131558746;
    public static int dlg_main_floating_ball_idle_mode = 2131558747;
    public static int dlg_main_floating_ball_position_settings = 2131558748;
    public static int dlg_main_image = 2131558749;
    public static int dlg_main_leave_app = 2131558750;
    public static int dlg_main_rating = 2131558751;
    public static int dlg_main_shape_chooser = 2131558752;
    public static int dlg_main_slider = 2131558753;
    public static int dlg_main_sound_setting = 2131558754;
    public static int dlg_main_vibrate = 2131558755;
    public static int dlg_main_volume_control = 2131558756;

    // Floating Ball Layouts
    public static int floating_ball_fullscreen_info = 2131558773;
    /**
     * Floating ball values run 2131558773 to 2131558776, and the fragment section starts at the
     * very next integer, 2131558777, so the two sections together make one unbroken run.
     */
    public static int floating_ball_quick_menu_root = 2131558774;
    public static int floating_ball_ripple_effect = 2131558775;
    public static int floating_ball_root = 2131558776;

    // Fragment Layouts
    public static int fragment_navigation_basic_settings = 2131558777;
    /**
     * The fragment section spans 24 consecutive values, 2131558777 to 2131558800, and the grid
     * section continues at 2131558801.
     */
    public static int fragment_navigation_more_settings = 2131558778;
    public static int fragment_settings_list = 2131558779;
    public static int frg_action_category_list = 2131558780;
    /**
     * The five numbered clock view fields hold consecutive values 2131558781 to 2131558785, in the
     * same order as the digits in their names.
     */
    public static int frg_clock_view1 = 2131558781;
    public static int frg_clock_view2 = 2131558782;
    public static int frg_clock_view3 = 2131558783;
    public static int frg_clock_view4 = 2131558784;
    public static int frg_clock_view5 = 2131558785;
    public static int frg_digitalclock = 2131558786;
    public static int frg_icon_picker_category_list = 2131558787;
    /**
     * The eleven QR result fields from here through frg_qr_scan_result_wifi occupy consecutive
     * values 2131558788 to 2131558798.
     */
    public static int frg_qr_result_calendar_event = 2131558788;
    public static int frg_qr_scan_result_call = 2131558789;
    public static int frg_qr_scan_result_contact = 2131558790;
    public static int frg_qr_scan_result_email = 2131558791;
    public static int frg_qr_scan_result_geo = 2131558792;
    public static int frg_qr_scan_result_isbn = 2131558793;
    public static int frg_qr_scan_result_sms = 2131558794;
    public static int frg_qr_scan_result_text = 2131558795;
    public static int frg_qr_scan_result_unknown = 2131558796;
    public static int frg_qr_scan_result_url = 2131558797;
    public static int frg_qr_scan_result_wifi = 2131558798;
    public static int frg_qr_scanner = 2131558799;
    public static int frg_qr_settings = 2131558800;

    // Grid Item Layouts
    public static int grid_item_draggable_icon_list = 2131558801;
    /**
     * Grid items run 2131558801 to 2131558804, four consecutive values.
     */
    public static int grid_item_icon_list = 2131558802;
    public static int grid_item_menu = 2131558803;
    public static int grid_item_menu_edit = 2131558804;

    // Item Layouts
    public static int item_release_note_line = 2131558821;
    /**
     * Item section values run 2131558821 to 2131558824.
     */
    public static int item_release_note_version = 2131558822;
    public static int item_theme_color = 2131558823;
    public static int item_theme_color_card = 2131558824;

    // List Item Layouts
    public static int list_item_1line2text = 2131558861;
    /**
     * List items form the longest run, 30 fields from 2131558861 to 2131558890, ending with
     * listitem_menu_template.
     */
    public static int list_item_1linetext = 2131558862;
    public static int list_item_1linetext_checkbox = 2131558863;
    public static int list_item_1linetext_color = 2131558864;
    public static int list_item_1linetext_feature_tip = 2131558865;
    public static int list_item_1linetext_info_checkbox = 2131558866;
    public static int list_item_1linetext_tips = 2131558867;
    public static int list_item_1linetext_title = 2131558868;
    public static int list_item_1linetext_togglebutton = 2131558869;
    public static int list_item_2linetext = 2131558870;
    public static int list_item_2linetext_button = 2131558871;
    public static int list_item_2linetext_button_2 = 2131558872;
    public static int list_item_2linetext_info_checkbox = 2131558873;
    public static int list_item_2linetext_more = 2131558874;
    public static int list_item_4linetext_translator = 2131558875;
    public static int list_item_action_button = 2131558876;
    public static int list_item_battery_color = 2131558877;
    public static int list_item_feature_on_off = 2131558878;
    public static int list_item_header = 2131558879;
    public static int list_item_header_translator = 2131558880;
    public static int list_item_img_2linetext_checkbox = 2131558881;
    public static int list_item_label_1linetext = 2131558882;
    public static int list_item_label_seekbar = 2131558883;
    public static int list_item_multiplelinetext_button = 2131558884;
    public static int list_item_section_header = 2131558885;
    public static int list_item_slider_fine_tune = 2131558886;
    public static int list_item_social_media = 2131558887;
    public static int list_item_sticker_border = 2131558888;
    public static int list_item_text_editor = 2131558889;
    public static int listitem_menu_template = 2131558890;

    // Other Layouts
    public static int lock_touch_screen = 2131558892;
    /**
     * The remaining section is not one run: values come in adjacent pairs or single steps, such as
     * 2131558892 and 2131558893 here, then 2131558899 and 2131558900 for the two main menu group
     * fields.
     */
    public static int lock_touch_screen_l = 2131558893;
    public static int main_menu_group = 2131558899;
    public static int main_menu_group_native = 2131558900;
    /**
     * The two notification_buttons fields sit at 2131559018 and 2131559019, and the two screen
     * recorder notification fields at 2131559022 and 2131559023.
     */
    public static int notification_buttons = 2131559018;
    public static int notification_buttons_icon_text = 2131559019;
    public static int notification_screen_recorder_large = 2131559022;
    public static int notification_screen_recorder_small = 2131559023;
    public static int page_menu = 2131559035;
    public static int pager_item_screenshot = 2131559036;
    public static int screen_recorder_control_panel = 2131559053;
    /**
     * The two service_in_layout fields hold the adjacent values 2131559058 and 2131559059.
     */
    public static int service_in_layout_count_down = 2131559058;
    public static int service_in_layout_toast = 2131559059;
    public static int toast_accessibility_guide = 2131559068;
    /**
     * Largest value in the class; 2131559069 is below Integer.MAX_VALUE, 2147483647, so every ID
     * here fits in an int.
     */
    public static int toast_message = 2131559069;
}
