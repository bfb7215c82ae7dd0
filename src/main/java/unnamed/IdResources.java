/*
 * Holds public static int fields that map view and tag names to fixed integer ids, plus one field
 * copied at class initialization from the generated R class. The fields are not final, and the
 * class is abstract, so it cannot be instantiated directly; it serves only as a holder of static
 * values.
 */
package unnamed;

public abstract class IdResources {
    /**
     * The values follow the names in string sort order, so accessibility_custom_action_10 through
     * _19 fall between _1 and _2. Code must not assume that action N equals a base value plus N.
     * Thirty-two custom action ids run without gaps from 2131361812 to 2131361843.
     */
    public static int accessibility_action_clickable_span = 2131361811;
    public static int accessibility_custom_action_0 = 2131361812;
    public static int accessibility_custom_action_1 = 2131361813;
    public static int accessibility_custom_action_10 = 2131361814;
    public static int accessibility_custom_action_11 = 2131361815;
    public static int accessibility_custom_action_12 = 2131361816;
    public static int accessibility_custom_action_13 = 2131361817;
    public static int accessibility_custom_action_14 = 2131361818;
    public static int accessibility_custom_action_15 = 2131361819;
    public static int accessibility_custom_action_16 = 2131361820;
    public static int accessibility_custom_action_17 = 2131361821;
    public static int accessibility_custom_action_18 = 2131361822;
    public static int accessibility_custom_action_19 = 2131361823;
    public static int accessibility_custom_action_2 = 2131361824;
    public static int accessibility_custom_action_20 = 2131361825;
    public static int accessibility_custom_action_21 = 2131361826;
    public static int accessibility_custom_action_22 = 2131361827;
    public static int accessibility_custom_action_23 = 2131361828;
    public static int accessibility_custom_action_24 = 2131361829;
    public static int accessibility_custom_action_25 = 2131361830;
    public static int accessibility_custom_action_26 = 2131361831;
    public static int accessibility_custom_action_27 = 2131361832;
    public static int accessibility_custom_action_28 = 2131361833;
    public static int accessibility_custom_action_29 = 2131361834;
    public static int accessibility_custom_action_3 = 2131361835;
    public static int accessibility_custom_action_30 = 2131361836;
    public static int accessibility_custom_action_31 = 2131361837;
    public static int accessibility_custom_action_4 = 2131361838;
    public static int accessibility_custom_action_5 = 2131361839;
    public static int accessibility_custom_action_6 = 2131361840;
    public static int accessibility_custom_action_7 = 2131361841;
    public static int accessibility_custom_action_8 = 2131361842;
    public static int accessibility_custom_action_9 = 2131361843;
    /**
     * A gap of 23 separates accessibility_custom_action_9 from action_container, and later fields
     * also skip values, so ids cannot be found by offset from a neighbour.
     */
    public static int action_container = 2131361866;
    public static int action_divider = 2131361869;
    public static int action_image = 2131361874;
    public static int action_text = 2131361909;
    public static int actions = 2131361912;
    public static int async = 2131361974;
    public static int blocking = 2131362099;
    public static int chronometer = 2131362267;
    public static int dialog_button = 2131362412;
    public static int edit_text_id = 2131362468;
    public static int forever = 2131362607;
    public static int hide_ime_id = 2131362648;
    public static int icon = 2131362707;
    public static int icon_group = 2131362715;
    public static int info = 2131362755;
    public static int italic = 2131362997;
    /**
     * line1 and line3 are adjacent values with no line2 between them.
     */
    public static int line1 = 2131363046;
    public static int line3 = 2131363047;
    public static int normal = 2131363402;
    public static int notification_background = 2131363404;
    public static int notification_main_column = 2131363407;
    public static int notification_main_column_container = 2131363408;
    public static int right_icon = 2131363555;
    public static int right_side = 2131363556;
    /**
     * The fifteen tag_ fields form one unbroken run from 2131363780 to 2131363794.
     */
    public static int tag_accessibility_actions = 2131363780;
    public static int tag_accessibility_clickable_spans = 2131363781;
    public static int tag_accessibility_heading = 2131363782;
    public static int tag_accessibility_pane_title = 2131363783;
    public static int tag_compat_insets_dispatch = 2131363784;
    public static int tag_on_apply_window_listener = 2131363785;
    public static int tag_on_receive_content_listener = 2131363786;
    public static int tag_on_receive_content_mime_types = 2131363787;
    public static int tag_screen_reader_focusable = 2131363788;
    public static int tag_state_description = 2131363789;
    public static int tag_system_bar_state_monitor = 2131363790;
    public static int tag_transition_group = 2131363791;
    public static int tag_unhandled_key_event_manager = 2131363792;
    public static int tag_unhandled_key_listeners = 2131363793;
    public static int tag_window_insets_animation_callback = 2131363794;
    /**
     * text and text2 are two apart, so this stretch of the table is not contiguous either.
     */
    public static int text = 2131363804;
    public static int text2 = 2131363806;
    public static int time = 2131363854;
    public static int title = 2131363866;

    // Material library id (StartIconView): the app's R id
    public static int textinput_prefix_text = com.obvania.buttonmaster.free.R.id.textinput_prefix_text;
}
