/*
 * Gives plain Java names to the app's view ids: each field is copied from the matching R.id
 * constant when the class is first initialized, and code reads the field instead of R.id. The
 * class is abstract and has only static members, so it is used without an instance. Because the
 * fields are not final, they are not compile-time constants, so Java code cannot use them as
 * switch case labels and has to compare them with if tests.
 */
package unnamed;

/**
 * View ids (R.id). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class ViewIds {

    /**
     * The numbers come from the build's resource table and can differ from one build to the next,
     * so they are only good for comparing with ids at run time, not for storing.
     */
    public static int acc_btn_tips_group = com.obvania.buttonmaster.free.R.id.acc_btn_tips_group;
    public static int action_type_group = com.obvania.buttonmaster.free.R.id.action_type_group;
    public static int back_key_group = com.obvania.buttonmaster.free.R.id.back_key_group;
    public static int camera_key_group = com.obvania.buttonmaster.free.R.id.camera_key_group;
    public static int checkbox = com.obvania.buttonmaster.free.R.id.checkbox;
    public static int collapse_button = com.obvania.buttonmaster.free.R.id.collapse_button;
    public static int cpv_color_image_view = com.obvania.buttonmaster.free.R.id.cpv_color_image_view;
    public static int cpv_color_panel_view = com.obvania.buttonmaster.free.R.id.cpv_color_panel_view;
    public static int fab_action = com.obvania.buttonmaster.free.R.id.fab_action;
    public static int feature_description_group = com.obvania.buttonmaster.free.R.id.feature_description_group;
    public static int feature_tip = com.obvania.buttonmaster.free.R.id.feature_tip;
    public static int hide_in_inspector_tag = com.obvania.buttonmaster.free.R.id.hide_in_inspector_tag;
    public static int home_key_group = com.obvania.buttonmaster.free.R.id.home_key_group;
    public static int image_content_root = com.obvania.buttonmaster.free.R.id.image_content_root;
    public static int image_root = com.obvania.buttonmaster.free.R.id.image_root;
    public static int image_view = com.obvania.buttonmaster.free.R.id.image_view;
    public static int luna_group = com.obvania.buttonmaster.free.R.id.luna_group;
    public static int recent_apps_key_group = com.obvania.buttonmaster.free.R.id.recent_apps_key_group;
    public static int scroll_view = com.obvania.buttonmaster.free.R.id.scroll_view;
    public static int scroll_view_items = com.obvania.buttonmaster.free.R.id.scroll_view_items;
    public static int settings_btn = com.obvania.buttonmaster.free.R.id.settings_btn;
    public static int text1 = com.obvania.buttonmaster.free.R.id.text1;
    public static int text2 = com.obvania.buttonmaster.free.R.id.text2;
    public static int tip_image = com.obvania.buttonmaster.free.R.id.tip_image;
    public static int topAppBar = com.obvania.buttonmaster.free.R.id.topAppBar;
    public static int volume_down_group = com.obvania.buttonmaster.free.R.id.volume_down_group;
    public static int volume_key_group = com.obvania.buttonmaster.free.R.id.volume_key_group;
    public static int volume_up_group = com.obvania.buttonmaster.free.R.id.volume_up_group;
}
