/*
 * Holds color resource ids as public static int fields and nothing else, and no method here reads
 * or changes them. The fields are not final, so they are not compile-time constants. Each use
 * reads the current value at run time, the fields cannot serve as switch case labels, and any code
 * can reassign them.
 */
package unnamed;

/**
 * Abstract, with no members besides static fields, so it cannot be instantiated directly and
 * serves only as a namespace for the ids.
 */
public abstract class ColorResourceIds {

    /**
     * Entries are listed in ascending numeric order. Within this first run, each value is exactly
     * one more than the value on the line before.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    public static int abc_btn_colored_text_material = 2131099651;
    public static int abc_color_highlight_material = 2131099652;
    public static int abc_decor_view_status_guard = 2131099653;
    public static int abc_decor_view_status_guard_light = 2131099654;
    /**
     * Names ending in _dark and _light come in pairs with adjacent values, and the _dark entry is
     * one lower. This holds here and in every pair further down.
     */
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    public static int abc_search_url_text = 2131099661;
    public static int abc_search_url_text_normal = 2131099662;
    public static int abc_search_url_text_pressed = 2131099663;
    public static int abc_search_url_text_selected = 2131099664;
    public static int abc_secondary_text_material_dark = 2131099665;
    public static int abc_secondary_text_material_light = 2131099666;
    public static int abc_tint_btn_checkable = 2131099667;
    public static int abc_tint_default = 2131099668;
    public static int abc_tint_edittext = 2131099669;
    public static int abc_tint_seek_thumb = 2131099670;
    public static int abc_tint_spinner = 2131099671;
    public static int abc_tint_switch_track = 2131099672;
    public static int accent_material_dark = 2131099673;
    public static int accent_material_light = 2131099674;
    /**
     * The value skips one number after accent_material_light, so not every number in the sequence
     * has a field.
     */
    public static int androidx_core_ripple_material_light = 2131099676;
    public static int androidx_core_secondary_text_default_material_light = 2131099677;
    /**
     * From here the runs of consecutive values are shorter and the gaps between them larger, but
     * the order stays ascending.
     */
    public static int background_floating_material_dark = 2131099713;
    public static int background_floating_material_light = 2131099714;
    public static int background_material_dark = 2131099715;
    public static int background_material_light = 2131099716;
    public static int biometric_error_color = 2131099721;
    public static int bright_foreground_disabled_material_dark = 2131099737;
    public static int bright_foreground_disabled_material_light = 2131099738;
    public static int bright_foreground_inverse_material_dark = 2131099739;
    public static int bright_foreground_inverse_material_light = 2131099740;
    public static int bright_foreground_material_dark = 2131099741;
    public static int bright_foreground_material_light = 2131099742;
    public static int button_material_dark = 2131099747;
    public static int button_material_light = 2131099748;
    public static int dim_foreground_disabled_material_dark = 2131099827;
    public static int dim_foreground_disabled_material_light = 2131099828;
    public static int dim_foreground_material_dark = 2131099829;
    public static int dim_foreground_material_light = 2131099830;
    public static int error_color_material_dark = 2131099835;
    public static int error_color_material_light = 2131099836;
    public static int foreground_material_dark = 2131099849;
    public static int foreground_material_light = 2131099850;
    public static int highlighted_text_material_dark = 2131099860;
    public static int highlighted_text_material_light = 2131099861;
    /**
     * Single-shade names such as the material_ entries have no _dark or _light partner.
     */
    public static int material_blue_grey_800 = 2131100353;
    public static int material_blue_grey_900 = 2131100354;
    public static int material_blue_grey_950 = 2131100355;
    public static int material_deep_teal_200 = 2131100357;
    public static int material_deep_teal_500 = 2131100358;
    public static int material_grey_100 = 2131100433;
    public static int material_grey_300 = 2131100434;
    public static int material_grey_50 = 2131100435;
    public static int material_grey_600 = 2131100436;
    public static int material_grey_800 = 2131100437;
    public static int material_grey_850 = 2131100438;
    public static int material_grey_900 = 2131100439;
    /**
     * Like the ids above, these two are plain mutable statics with no grouping beyond their place
     * in the ascending order.
     */
    public static int notification_action_color_filter = 2131101045;
    public static int notification_icon_bg_color = 2131101048;
    public static int primary_dark_material_dark = 2131101058;
    public static int primary_dark_material_light = 2131101059;
    public static int primary_material_dark = 2131101060;
    public static int primary_material_light = 2131101061;
    public static int primary_text_default_material_dark = 2131101062;
    public static int primary_text_default_material_light = 2131101063;
    public static int primary_text_disabled_material_dark = 2131101064;
    public static int primary_text_disabled_material_light = 2131101065;
    public static int ripple_material_dark = 2131101074;
    public static int ripple_material_light = 2131101075;
    public static int secondary_text_default_material_dark = 2131101077;
    public static int secondary_text_default_material_light = 2131101078;
    public static int secondary_text_disabled_material_dark = 2131101079;
    public static int secondary_text_disabled_material_light = 2131101080;
    public static int switch_thumb_disabled_material_dark = 2131101094;
    public static int switch_thumb_disabled_material_light = 2131101095;
    public static int switch_thumb_material_dark = 2131101096;
    public static int switch_thumb_material_light = 2131101097;
    public static int switch_thumb_normal_material_dark = 2131101098;
    public static int switch_thumb_normal_material_light = 2131101099;
    public static int tooltip_background_dark = 2131101103;
    public static int tooltip_background_light = 2131101104;

}
