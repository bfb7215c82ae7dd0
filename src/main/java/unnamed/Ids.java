/*
 * Gathers view ids and three layout ids behind one abstract class that is not created directly, so
 * other code reads them as Ids.name. Each static field is filled from its R entry when the class
 * is first used. The fields are public and not final, so an assignment anywhere changes what later
 * readers see. Several names repeat those of IdRes and read the same R fields, so the two classes
 * agree on those values.
 */
package unnamed;

/**
 * View ids (R.id), and the layouts that AppHelper inflates (dlg_main_rating, notification_buttons*: R.layout).
 * Each field holds the id that the app's R class gives the resource of the same name.
 */
public abstract class Ids {

    public static int action_light = com.obvania.buttonmaster.free.R.id.action_light;
    /**
     * There is one group id per gesture: long press, swipe down, swipe inward, swipe up and tap.
     * Each is its own resource, so each gesture's view is found only by its own field.
     */
    public static int action_long_press_group = com.obvania.buttonmaster.free.R.id.action_long_press_group;
    public static int action_swipe_down_group = com.obvania.buttonmaster.free.R.id.action_swipe_down_group;
    public static int action_swipe_inward_group = com.obvania.buttonmaster.free.R.id.action_swipe_inward_group;
    public static int action_swipe_up_group = com.obvania.buttonmaster.free.R.id.action_swipe_up_group;
    public static int action_tap_group = com.obvania.buttonmaster.free.R.id.action_tap_group;
    /**
     * auto_hide_in_apps_group and auto_show_in_apps_group differ by one word but are distinct ids,
     * so swapping them finds the other view.
     */
    public static int auto_hide_in_apps_group = com.obvania.buttonmaster.free.R.id.auto_hide_in_apps_group;
    public static int auto_show_in_apps_group = com.obvania.buttonmaster.free.R.id.auto_show_in_apps_group;
    public static int background = com.obvania.buttonmaster.free.R.id.background;
    public static int badge = com.obvania.buttonmaster.free.R.id.badge;
    public static int checkbox = com.obvania.buttonmaster.free.R.id.checkbox;
    public static int color_panel = com.obvania.buttonmaster.free.R.id.color_panel;
    public static int color_panel_group = com.obvania.buttonmaster.free.R.id.color_panel_group;
    public static int countdown_title = com.obvania.buttonmaster.free.R.id.countdown_title;
    public static int countdown_value = com.obvania.buttonmaster.free.R.id.countdown_value;
    /**
     * Unlike its neighbours, this reads R.layout, not R.id. It names a layout to inflate and is
     * not for findViewById, since it does not equal any view's id. The two notification_buttons
     * fields below are the same kind of value.
     */
    public static int dlg_main_rating = com.obvania.buttonmaster.free.R.layout.dlg_main_rating;
    public static int download = com.obvania.buttonmaster.free.R.id.download;
    public static int download_group = com.obvania.buttonmaster.free.R.id.download_group;
    public static int feature_on_off_group = com.obvania.buttonmaster.free.R.id.feature_on_off_group;
    public static int feature_tip = com.obvania.buttonmaster.free.R.id.feature_tip;
    public static int graphic_overlay = com.obvania.buttonmaster.free.R.id.graphic_overlay;
    /**
     * There are three header ids, one per header name: appearance and position settings, gesture
     * actions, and panel settings. Each is its own resource.
     */
    public static int header_appearance_position_settings = com.obvania.buttonmaster.free.R.id.header_appearance_position_settings;
    public static int header_gesture_actions = com.obvania.buttonmaster.free.R.id.header_gesture_actions;
    public static int header_panel_settings = com.obvania.buttonmaster.free.R.id.header_panel_settings;
    /**
     * hide_in_landscape_group and hide_in_portrait_group are separate values, as is
     * separate_pos_on_rotation_group further down.
     */
    public static int hide_in_landscape_group = com.obvania.buttonmaster.free.R.id.hide_in_landscape_group;
    public static int hide_in_portrait_group = com.obvania.buttonmaster.free.R.id.hide_in_portrait_group;
    public static int image = com.obvania.buttonmaster.free.R.id.image;
    public static int luna_group = com.obvania.buttonmaster.free.R.id.luna_group;
    public static int new_version = com.obvania.buttonmaster.free.R.id.new_version;
    public static int notification_buttons = com.obvania.buttonmaster.free.R.layout.notification_buttons;
    public static int notification_buttons_icon_text = com.obvania.buttonmaster.free.R.layout.notification_buttons_icon_text;
    /**
     * These are the preview tooltip ids: the container, the card, the text and two arrows, one per
     * side. Each is a separate resource.
     */
    public static int preview_tooltip_arrow_left = com.obvania.buttonmaster.free.R.id.preview_tooltip_arrow_left;
    public static int preview_tooltip_arrow_right = com.obvania.buttonmaster.free.R.id.preview_tooltip_arrow_right;
    public static int preview_tooltip_card = com.obvania.buttonmaster.free.R.id.preview_tooltip_card;
    public static int preview_tooltip_container = com.obvania.buttonmaster.free.R.id.preview_tooltip_container;
    public static int preview_tooltip_text = com.obvania.buttonmaster.free.R.id.preview_tooltip_text;
    public static int preview_view = com.obvania.buttonmaster.free.R.id.preview_view;
    public static int scroll_view = com.obvania.buttonmaster.free.R.id.scroll_view;
    public static int scroll_view_items = com.obvania.buttonmaster.free.R.id.scroll_view_items;
    public static int section_gestures_content = com.obvania.buttonmaster.free.R.id.section_gestures_content;
    public static int section_trigger_content = com.obvania.buttonmaster.free.R.id.section_trigger_content;
    public static int section_visibility_content = com.obvania.buttonmaster.free.R.id.section_visibility_content;
    public static int seek_volume = com.obvania.buttonmaster.free.R.id.seek_volume;
    public static int separate_pos_on_rotation_group = com.obvania.buttonmaster.free.R.id.separate_pos_on_rotation_group;
    public static int settings_btn = com.obvania.buttonmaster.free.R.id.settings_btn;
    public static int settings_container = com.obvania.buttonmaster.free.R.id.settings_container;
    public static int slider_view = com.obvania.buttonmaster.free.R.id.slider_view;
    public static int sound_name_button = com.obvania.buttonmaster.free.R.id.sound_name_button;
    public static int sound_name_label = com.obvania.buttonmaster.free.R.id.sound_name_label;
    public static int sound_volume_label = com.obvania.buttonmaster.free.R.id.sound_volume_label;
    public static int swipe_sensitivity_group = com.obvania.buttonmaster.free.R.id.swipe_sensitivity_group;
    public static int text1 = com.obvania.buttonmaster.free.R.id.text1;
    public static int text2 = com.obvania.buttonmaster.free.R.id.text2;
    public static int topAppBar = com.obvania.buttonmaster.free.R.id.topAppBar;
    /**
     * There are five trigger_ group ids, one per setting: alpha, colour, height, offset and width.
     * Each is a separate resource.
     */
    public static int trigger_alpha_group = com.obvania.buttonmaster.free.R.id.trigger_alpha_group;
    public static int trigger_color_group = com.obvania.buttonmaster.free.R.id.trigger_color_group;
    public static int trigger_height_group = com.obvania.buttonmaster.free.R.id.trigger_height_group;
    public static int trigger_offset_group = com.obvania.buttonmaster.free.R.id.trigger_offset_group;
    public static int trigger_width_group = com.obvania.buttonmaster.free.R.id.trigger_width_group;
    public static int vip = com.obvania.buttonmaster.free.R.id.vip;
}
