/*
 * Gives the rest of the code one place to read string resource ids from. Each static field is
 * filled from the app's generated R.string class when StringRes is first initialized, and callers
 * pass these ints to lookups such as Context.getString. The class is abstract and has only fields,
 * so it is only read and never instantiated.
 */
package unnamed;

/**
 * String resource ids (R.string). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class StringRes {

    /**
     * The fields are not final, so each value is copied from R when the class is first used rather
     * than inlined into callers. Reading any field triggers that initialization, so callers never
     * see an unset zero.
     */
    public static int lec_app_name = com.obvania.buttonmaster.free.R.string.lec_app_name;
    public static int lec_color_palette = com.obvania.buttonmaster.free.R.string.lec_color_palette;
    public static int lec_custom_colors = com.obvania.buttonmaster.free.R.string.lec_custom_colors;
    /**
     * The left and right edge titles also exist in Strings as written-out literals. Both classes
     * must give the same id for each name, so a change to one means checking the other.
     */
    public static int lec_edge_gesture_title_left = com.obvania.buttonmaster.free.R.string.lec_edge_gesture_title_left;
    public static int lec_edge_gesture_title_right = com.obvania.buttonmaster.free.R.string.lec_edge_gesture_title_right;
    public static int lec_edge_gestures_tip = com.obvania.buttonmaster.free.R.string.lec_edge_gestures_tip;
    /**
     * The onboarding descriptions are numbered 1 to 7 in their resource names. The number is only
     * part of the name, not an index into any array here, so order comes from the caller that
     * picks them.
     */
    public static int lec_onboarding_desc_1 = com.obvania.buttonmaster.free.R.string.lec_onboarding_desc_1;
    public static int lec_onboarding_desc_2 = com.obvania.buttonmaster.free.R.string.lec_onboarding_desc_2;
    public static int lec_onboarding_desc_3 = com.obvania.buttonmaster.free.R.string.lec_onboarding_desc_3;
    public static int lec_onboarding_desc_4 = com.obvania.buttonmaster.free.R.string.lec_onboarding_desc_4;
    public static int lec_onboarding_desc_5 = com.obvania.buttonmaster.free.R.string.lec_onboarding_desc_5;
    public static int lec_onboarding_desc_6 = com.obvania.buttonmaster.free.R.string.lec_onboarding_desc_6;
    public static int lec_onboarding_desc_7 = com.obvania.buttonmaster.free.R.string.lec_onboarding_desc_7;
    public static int lec_onboarding_finish = com.obvania.buttonmaster.free.R.string.lec_onboarding_finish;
    public static int lec_onboarding_skip = com.obvania.buttonmaster.free.R.string.lec_onboarding_skip;
    public static int lec_onboarding_title_1 = com.obvania.buttonmaster.free.R.string.lec_onboarding_title_1;
    public static int lec_onboarding_title_3 = com.obvania.buttonmaster.free.R.string.lec_onboarding_title_3;
    public static int lec_onboarding_title_4 = com.obvania.buttonmaster.free.R.string.lec_onboarding_title_4;
    public static int lec_onboarding_title_5 = com.obvania.buttonmaster.free.R.string.lec_onboarding_title_5;
    public static int lec_onboarding_title_6 = com.obvania.buttonmaster.free.R.string.lec_onboarding_title_6;
    public static int lec_onboarding_title_7 = com.obvania.buttonmaster.free.R.string.lec_onboarding_title_7;
    public static int lec_premium_reward_ad_failed = com.obvania.buttonmaster.free.R.string.lec_premium_reward_ad_failed;
    /**
     * Three numbered rationale steps. As with the onboarding entries, their sequence is carried
     * only by the names.
     */
    public static int lec_rationale_generic_step_1 = com.obvania.buttonmaster.free.R.string.lec_rationale_generic_step_1;
    public static int lec_rationale_generic_step_2 = com.obvania.buttonmaster.free.R.string.lec_rationale_generic_step_2;
    public static int lec_rationale_generic_step_3 = com.obvania.buttonmaster.free.R.string.lec_rationale_generic_step_3;
    public static int lec_ready_for_your_session = com.obvania.buttonmaster.free.R.string.lec_ready_for_your_session;
    public static int lec_title_edge_gestures = com.obvania.buttonmaster.free.R.string.lec_title_edge_gestures;
    /**
     * Also held in Strings as a literal, and the two ids must stay equal.
     */
    public static int lec_title_floating_button = com.obvania.buttonmaster.free.R.string.lec_title_floating_button;
    public static int lec_title_slow_jogging = com.obvania.buttonmaster.free.R.string.lec_title_slow_jogging;
    public static int lec_title_volume_down = com.obvania.buttonmaster.free.R.string.lec_title_volume_down;
    public static int lec_title_volume_up = com.obvania.buttonmaster.free.R.string.lec_title_volume_up;
    /**
     * Twelve colour theme names follow, one field per theme resource, sorted alphabetically rather
     * than by any order a theme list shows them in.
     */
    public static int theme_chocolate = com.obvania.buttonmaster.free.R.string.theme_chocolate;
    public static int theme_dusty_rose = com.obvania.buttonmaster.free.R.string.theme_dusty_rose;
    public static int theme_forest = com.obvania.buttonmaster.free.R.string.theme_forest;
    public static int theme_indigo = com.obvania.buttonmaster.free.R.string.theme_indigo;
    public static int theme_lavender = com.obvania.buttonmaster.free.R.string.theme_lavender;
    public static int theme_mint = com.obvania.buttonmaster.free.R.string.theme_mint;
    public static int theme_misty_blue = com.obvania.buttonmaster.free.R.string.theme_misty_blue;
    public static int theme_ocean = com.obvania.buttonmaster.free.R.string.theme_ocean;
    public static int theme_ruby = com.obvania.buttonmaster.free.R.string.theme_ruby;
    public static int theme_sage_green = com.obvania.buttonmaster.free.R.string.theme_sage_green;
    public static int theme_sakura = com.obvania.buttonmaster.free.R.string.theme_sakura;
    public static int theme_terracotta = com.obvania.buttonmaster.free.R.string.theme_terracotta;
}
