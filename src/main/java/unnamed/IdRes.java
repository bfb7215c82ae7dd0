/*
 * Gathers view and menu item ids behind one abstract class that is not created directly, so other
 * code reads them as IdRes.name. Each static field is filled from its R entry once, when the class
 * is first used, and no field depends on another, so their order does not matter. The fields are
 * public and not final, so an assignment anywhere changes the value that every later reader sees.
 */
package unnamed;

/**
 * View and menu item ids (R.id). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class IdRes {

    /**
     * These are three separate R entries with different values. A view or menu item declared with
     * one of these names matches only the field of that name, so action_button and action_search
     * cannot stand in for each other.
     */
    public static int action_button = com.obvania.buttonmaster.free.R.id.action_button;
    public static int action_search = com.obvania.buttonmaster.free.R.id.action_search;
    public static int action_show_advanced_activities = com.obvania.buttonmaster.free.R.id.action_show_advanced_activities;
    /**
     * There is one id per d-pad direction, and the four hold different values. Code that tells the
     * direction buttons apart by view id can therefore compare the id against each field in turn.
     */
    public static int btn_dpad_down = com.obvania.buttonmaster.free.R.id.btn_dpad_down;
    public static int btn_dpad_left = com.obvania.buttonmaster.free.R.id.btn_dpad_left;
    public static int btn_dpad_right = com.obvania.buttonmaster.free.R.id.btn_dpad_right;
    public static int btn_dpad_up = com.obvania.buttonmaster.free.R.id.btn_dpad_up;
    public static int button_layout = com.obvania.buttonmaster.free.R.id.button_layout;
    public static int cancel = com.obvania.buttonmaster.free.R.id.cancel;
    public static int cancel_button = com.obvania.buttonmaster.free.R.id.cancel_button;
    /**
     * Camel-case names such as cardLeft, cardRight, featureTip and topAppBar are kept exactly as R
     * spells them, since each initializer must name an existing R field.
     */
    public static int cardLeft = com.obvania.buttonmaster.free.R.id.cardLeft;
    public static int cardRight = com.obvania.buttonmaster.free.R.id.cardRight;
    public static int color_1 = com.obvania.buttonmaster.free.R.id.color_1;
    public static int color_2 = com.obvania.buttonmaster.free.R.id.color_2;
    public static int color_3 = com.obvania.buttonmaster.free.R.id.color_3;
    public static int color_pattern = com.obvania.buttonmaster.free.R.id.color_pattern;
    public static int controls_guideline = com.obvania.buttonmaster.free.R.id.controls_guideline;
    public static int coordinates_card = com.obvania.buttonmaster.free.R.id.coordinates_card;
    public static int coordinates_text = com.obvania.buttonmaster.free.R.id.coordinates_text;
    public static int crosshair_container = com.obvania.buttonmaster.free.R.id.crosshair_container;
    public static int crosshair_icon = com.obvania.buttonmaster.free.R.id.crosshair_icon;
    /**
     * Several features have a pair of ids, name_group and name_main_group: custom action,
     * flashlight, lock screen, QR scanner, screen recorder, screenshot and volume. The two ids of
     * a pair differ, so looking up the wrong one of a pair finds a different view or none.
     */
    public static int custom_action_group = com.obvania.buttonmaster.free.R.id.custom_action_group;
    public static int custom_action_main_group = com.obvania.buttonmaster.free.R.id.custom_action_main_group;
    public static int description = com.obvania.buttonmaster.free.R.id.description;
    public static int dpad_panel = com.obvania.buttonmaster.free.R.id.dpad_panel;
    /**
     * featureTip here and feature_tip two lines below are different R entries with different
     * values, despite the similar names.
     */
    public static int featureTip = com.obvania.buttonmaster.free.R.id.featureTip;
    public static int feature_description_group = com.obvania.buttonmaster.free.R.id.feature_description_group;
    /**
     * Ids.feature_tip reads this same R field, so the two classes give equal values for it. The
     * same holds for image, luna_group, scroll_view, scroll_view_items and topAppBar.
     */
    public static int feature_tip = com.obvania.buttonmaster.free.R.id.feature_tip;
    public static int finish = com.obvania.buttonmaster.free.R.id.finish;
    public static int flashlight_group = com.obvania.buttonmaster.free.R.id.flashlight_group;
    public static int flashlight_main_group = com.obvania.buttonmaster.free.R.id.flashlight_main_group;
    public static int header_layout = com.obvania.buttonmaster.free.R.id.header_layout;
    public static int icon_preview = com.obvania.buttonmaster.free.R.id.icon_preview;
    public static int image = com.obvania.buttonmaster.free.R.id.image;
    public static int instruction_text = com.obvania.buttonmaster.free.R.id.instruction_text;
    public static int lock_screen_group = com.obvania.buttonmaster.free.R.id.lock_screen_group;
    public static int lock_screen_main_group = com.obvania.buttonmaster.free.R.id.lock_screen_main_group;
    public static int luna_group = com.obvania.buttonmaster.free.R.id.luna_group;
    public static int luna_space = com.obvania.buttonmaster.free.R.id.luna_space;
    public static int main_group = com.obvania.buttonmaster.free.R.id.main_group;
    public static int menu_wireframe = com.obvania.buttonmaster.free.R.id.menu_wireframe;
    public static int navigation_buttons = com.obvania.buttonmaster.free.R.id.navigation_buttons;
    public static int open_quick_settings = com.obvania.buttonmaster.free.R.id.open_quick_settings;
    public static int preview_group = com.obvania.buttonmaster.free.R.id.preview_group;
    public static int qr_scanner_group = com.obvania.buttonmaster.free.R.id.qr_scanner_group;
    public static int qr_scanner_main_group = com.obvania.buttonmaster.free.R.id.qr_scanner_main_group;
    public static int recycler_view = com.obvania.buttonmaster.free.R.id.recycler_view;
    public static int right_controls_panel = com.obvania.buttonmaster.free.R.id.right_controls_panel;
    public static int root_view = com.obvania.buttonmaster.free.R.id.root_view;
    public static int save_button = com.obvania.buttonmaster.free.R.id.save_button;
    public static int screen_off_widget_icon = com.obvania.buttonmaster.free.R.id.screen_off_widget_icon;
    public static int screen_recorder_group = com.obvania.buttonmaster.free.R.id.screen_recorder_group;
    public static int screen_recorder_main_group = com.obvania.buttonmaster.free.R.id.screen_recorder_main_group;
    public static int screenshot_group = com.obvania.buttonmaster.free.R.id.screenshot_group;
    public static int screenshot_main_group = com.obvania.buttonmaster.free.R.id.screenshot_main_group;
    public static int scroll_view = com.obvania.buttonmaster.free.R.id.scroll_view;
    public static int scroll_view_items = com.obvania.buttonmaster.free.R.id.scroll_view_items;
    public static int section_3_group = com.obvania.buttonmaster.free.R.id.section_3_group;
    public static int stroke_seek_bar = com.obvania.buttonmaster.free.R.id.stroke_seek_bar;
    public static int tab_layout = com.obvania.buttonmaster.free.R.id.tab_layout;
    /**
     * title and title_text are separate ids with different values.
     */
    public static int title = com.obvania.buttonmaster.free.R.id.title;
    public static int title_text = com.obvania.buttonmaster.free.R.id.title_text;
    public static int topAppBar = com.obvania.buttonmaster.free.R.id.topAppBar;
    public static int volume_group = com.obvania.buttonmaster.free.R.id.volume_group;
    public static int volume_main_group = com.obvania.buttonmaster.free.R.id.volume_main_group;
}
