/*
 * Static int identifiers for a handful of color resources, kept under the resource names they
 * refer to.
 */
package unnamed;

/**
 * The fields are public and not final, so any code can reassign an identifier at runtime.
 */
public abstract class ColorResources {
    public static int androidx_core_ripple_material_light = 2131099676;
    public static int androidx_core_secondary_text_default_material_light = 2131099677;
    public static int call_notification_answer_color = 2131099750;
    public static int call_notification_decline_color = 2131099751;
    public static int notification_action_color_filter = 2131101045;
    public static int notification_icon_bg_color = 2131101048;
}
