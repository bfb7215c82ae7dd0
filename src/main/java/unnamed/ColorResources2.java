/*
 * Holds a flat table of public static int values, each named after a color role, that other code
 * reads by field name; nothing here runs except the static initialization that assigns each field
 * its literal when the class is first loaded. Across the list the values are unique and strictly
 * increase in declaration order, and that order follows the ASCII ordering of the names, which is
 * why md_theme_10 through md_theme_12 come before md_theme_1. Because the fields are not final
 * they are not compile-time constants, so every read fetches the current value at run time instead
 * of having it inlined, and none of them can be used as a switch case label.
 */
package unnamed;

/**
 * Declared abstract and given no constructor, so it cannot be instantiated directly and all use
 * goes through the 477 static fields; since those fields are public and not final, any code in the
 * program can overwrite one, and every later read anywhere then sees the new value rather than the
 * literal shown here.
 */
public abstract class ColorResources2 {
    /**
     * The two app_icon values sit one apart, 2131099678 and 2131099679, because background sorts
     * before main; the next field jumps by 38 to 2131099717, so no fixed stride holds across this
     * leading group.
     */
    public static int app_icon_background = 2131099678;
    public static int app_icon_main = 2131099679;
    /**
     * badge_background precedes badge_new_icon_text because 'b' sorts before 'n', giving the
     * adjacent pair 2131099717 and 2131099718.
     */
    public static int badge_background = 2131099717;
    public static int badge_new_icon_text = 2131099718;
    /**
     * Stands alone at 2131099749, with gaps of 31 below and 24 above, so its value cannot be
     * computed from either neighbour.
     */
    public static int button_outline_color_subscription_plan = 2131099749;
    /**
     * Dark comes before light here, 2131099773 then 2131099774, only because 'd' sorts before 'l';
     * the same ordering rule puts the notification dark entries ahead of the light ones further
     * down.
     */
    public static int color_on_surface_dark = 2131099773;
    public static int color_on_surface_light = 2131099774;
    /**
     * custom_colorOnPrimary gets the lower value, 2131099787, because the uppercase 'O' sorts
     * before 'P'; renaming with a different case could swap which of the two is smaller.
     */
    public static int custom_colorOnPrimary = 2131099787;
    public static int custom_colorPrimary = 2131099788;
    /**
     * edgePanelBackground precedes edge_trigger_preview_border even though it reads longer,
     * because in ASCII the uppercase 'P' (80) sorts before the underscore (95).
     */
    public static int edgePanelBackground = 2131099832;
    public static int edge_trigger_preview_border = 2131099833;
    /**
     * Sits one below floating_button_action_name, 2131099845 against 2131099846, since "fake"
     * sorts before "floating".
     */
    public static int fake_power_off_text = 2131099845;
    /**
     * The three floating_button values run 2131099846 to 2131099848 without a gap, and the plain
     * ripple_highlight name precedes its _translucent extension because a prefix sorts before any
     * longer name that starts with it.
     */
    public static int floating_button_action_name = 2131099846;
    public static int floating_button_ripple_highlight = 2131099847;
    public static int floating_button_ripple_highlight_translucent = 2131099848;
    /**
     * Isolated at 2131099859, eleven above the floating_button run and 28 below the ic_launcher
     * pair.
     */
    public static int grid_item_drag = 2131099859;
    /**
     * The flashlight and lock backgrounds are adjacent, 2131099887 and 2131099888, because 'f'
     * sorts before 'l'.
     */
    public static int ic_launcher_flashlight_background = 2131099887;
    public static int ic_launcher_lock_background = 2131099888;
    /**
     * The seven intro backgrounds form one contiguous run, so for k from 1 to 7 the value is
     * 2131099889 + k; for k = 5 that gives 2131099894, which matches intro_background_5. The
     * formula holds only inside that range: k = 8 would give 2131099897, which is
     * intro_content_text_1.
     */
    public static int intro_background_1 = 2131099890;
    public static int intro_background_2 = 2131099891;
    public static int intro_background_3 = 2131099892;
    public static int intro_background_4 = 2131099893;
    public static int intro_background_5 = 2131099894;
    public static int intro_background_6 = 2131099895;
    public static int intro_background_7 = 2131099896;
    /**
     * The content-text run starts right after background 7 and follows value = 2131099896 + k for
     * k from 1 to 7; for example k = 1 gives 2131099897 and k = 7 gives 2131099903.
     */
    public static int intro_content_text_1 = 2131099897;
    public static int intro_content_text_2 = 2131099898;
    public static int intro_content_text_3 = 2131099899;
    public static int intro_content_text_4 = 2131099900;
    public static int intro_content_text_5 = 2131099901;
    public static int intro_content_text_6 = 2131099902;
    public static int intro_content_text_7 = 2131099903;
    /**
     * These six single intro entries, 2131099904 to 2131099909, sit between the content and title
     * runs because their next letters, e, i, n, p and s, sort after 'c' and before 't'; inserting
     * another intro_ name here would shift every title value.
     */
    public static int intro_error = 2131099904;
    public static int intro_indicator_active = 2131099905;
    public static int intro_indicator_inactive = 2131099906;
    public static int intro_next = 2131099907;
    public static int intro_primary = 2131099908;
    public static int intro_skip = 2131099909;
    /**
     * Title text follows value = 2131099909 + k for k from 1 to 7; for k = 7 that is 2131099916,
     * after which list_item_pressed takes 2131099917. The whole intro block therefore covers 27
     * consecutive values, from 2131099890 to 2131099916.
     */
    public static int intro_title_text_1 = 2131099910;
    public static int intro_title_text_2 = 2131099911;
    public static int intro_title_text_3 = 2131099912;
    public static int intro_title_text_4 = 2131099913;
    public static int intro_title_text_5 = 2131099914;
    public static int intro_title_text_6 = 2131099915;
    public static int intro_title_text_7 = 2131099916;
    /**
     * Last value before a jump of 660 to 2131100577; no field in this class holds any value in
     * that range.
     */
    public static int list_item_pressed = 2131099917;
    /**
     * Start of twelve numbered sets of 29 fields each, all with the same names in the same order,
     * so a role keeps the same offset from the first field of its set. For example primary is at
     * offset 19: 2131100577 + 19 = 2131100596. Because of ASCII ordering the sets run 10, 11, 12
     * and then 1 to 9, so set 10 has the lowest values, not set 1.
     */
    public static int md_theme_10_background = 2131100577;
    public static int md_theme_10_error = 2131100578;
    public static int md_theme_10_errorContainer = 2131100579;
    public static int md_theme_10_inverseOnSurface = 2131100580;
    public static int md_theme_10_inversePrimary = 2131100581;
    public static int md_theme_10_inverseSurface = 2131100582;
    public static int md_theme_10_onBackground = 2131100583;
    public static int md_theme_10_onError = 2131100584;
    public static int md_theme_10_onErrorContainer = 2131100585;
    public static int md_theme_10_onPrimary = 2131100586;
    public static int md_theme_10_onPrimaryContainer = 2131100587;
    public static int md_theme_10_onSecondary = 2131100588;
    public static int md_theme_10_onSecondaryContainer = 2131100589;
    public static int md_theme_10_onSurface = 2131100590;
    public static int md_theme_10_onSurfaceVariant = 2131100591;
    public static int md_theme_10_onTertiary = 2131100592;
    public static int md_theme_10_onTertiaryContainer = 2131100593;
    public static int md_theme_10_outline = 2131100594;
    public static int md_theme_10_outlineVariant = 2131100595;
    public static int md_theme_10_primary = 2131100596;
    public static int md_theme_10_primaryContainer = 2131100597;
    public static int md_theme_10_secondary = 2131100598;
    public static int md_theme_10_secondaryContainer = 2131100599;
    public static int md_theme_10_surface = 2131100600;
    public static int md_theme_10_surfaceContainerHighest = 2131100601;
    public static int md_theme_10_surfaceContainerLow = 2131100602;
    public static int md_theme_10_surfaceVariant = 2131100603;
    public static int md_theme_10_tertiary = 2131100604;
    public static int md_theme_10_tertiaryContainer = 2131100605;
    /**
     * Set 11 starts exactly 29 above set 10, at 2131100606, and keeps the same offsets;
     * md_theme_11_primary is 2131100606 + 19 = 2131100625.
     */
    public static int md_theme_11_background = 2131100606;
    public static int md_theme_11_error = 2131100607;
    public static int md_theme_11_errorContainer = 2131100608;
    public static int md_theme_11_inverseOnSurface = 2131100609;
    public static int md_theme_11_inversePrimary = 2131100610;
    public static int md_theme_11_inverseSurface = 2131100611;
    public static int md_theme_11_onBackground = 2131100612;
    public static int md_theme_11_onError = 2131100613;
    public static int md_theme_11_onErrorContainer = 2131100614;
    public static int md_theme_11_onPrimary = 2131100615;
    public static int md_theme_11_onPrimaryContainer = 2131100616;
    public static int md_theme_11_onSecondary = 2131100617;
    public static int md_theme_11_onSecondaryContainer = 2131100618;
    public static int md_theme_11_onSurface = 2131100619;
    public static int md_theme_11_onSurfaceVariant = 2131100620;
    public static int md_theme_11_onTertiary = 2131100621;
    public static int md_theme_11_onTertiaryContainer = 2131100622;
    public static int md_theme_11_outline = 2131100623;
    public static int md_theme_11_outlineVariant = 2131100624;
    public static int md_theme_11_primary = 2131100625;
    public static int md_theme_11_primaryContainer = 2131100626;
    public static int md_theme_11_secondary = 2131100627;
    public static int md_theme_11_secondaryContainer = 2131100628;
    public static int md_theme_11_surface = 2131100629;
    public static int md_theme_11_surfaceContainerHighest = 2131100630;
    public static int md_theme_11_surfaceContainerLow = 2131100631;
    public static int md_theme_11_surfaceVariant = 2131100632;
    public static int md_theme_11_tertiary = 2131100633;
    public static int md_theme_11_tertiaryContainer = 2131100634;
    /**
     * Set 12 starts at 2131100635, that is 2131100577 + 29 × 2; in general a set N from 10 to 12
     * starts at 2131100577 + 29 × (N − 10). Its last field, tertiaryContainer at 2131100663, sits
     * directly below set 1.
     */
    public static int md_theme_12_background = 2131100635;
    public static int md_theme_12_error = 2131100636;
    public static int md_theme_12_errorContainer = 2131100637;
    public static int md_theme_12_inverseOnSurface = 2131100638;
    public static int md_theme_12_inversePrimary = 2131100639;
    public static int md_theme_12_inverseSurface = 2131100640;
    public static int md_theme_12_onBackground = 2131100641;
    public static int md_theme_12_onError = 2131100642;
    public static int md_theme_12_onErrorContainer = 2131100643;
    public static int md_theme_12_onPrimary = 2131100644;
    public static int md_theme_12_onPrimaryContainer = 2131100645;
    public static int md_theme_12_onSecondary = 2131100646;
    public static int md_theme_12_onSecondaryContainer = 2131100647;
    public static int md_theme_12_onSurface = 2131100648;
    public static int md_theme_12_onSurfaceVariant = 2131100649;
    public static int md_theme_12_onTertiary = 2131100650;
    public static int md_theme_12_onTertiaryContainer = 2131100651;
    public static int md_theme_12_outline = 2131100652;
    public static int md_theme_12_outlineVariant = 2131100653;
    public static int md_theme_12_primary = 2131100654;
    public static int md_theme_12_primaryContainer = 2131100655;
    public static int md_theme_12_secondary = 2131100656;
    public static int md_theme_12_secondaryContainer = 2131100657;
    public static int md_theme_12_surface = 2131100658;
    public static int md_theme_12_surfaceContainerHighest = 2131100659;
    public static int md_theme_12_surfaceContainerLow = 2131100660;
    public static int md_theme_12_surfaceVariant = 2131100661;
    public static int md_theme_12_tertiary = 2131100662;
    public static int md_theme_12_tertiaryContainer = 2131100663;
    /**
     * Set 1 starts at 2131100664, after sets 10 to 12, because the digits 0, 1 and 2 sort before
     * the underscore that follows "1" in these names; for N from 1 to 9 a set starts at 2131100664
     * + 29 × (N − 1).
     */
    public static int md_theme_1_background = 2131100664;
    public static int md_theme_1_error = 2131100665;
    public static int md_theme_1_errorContainer = 2131100666;
    public static int md_theme_1_inverseOnSurface = 2131100667;
    public static int md_theme_1_inversePrimary = 2131100668;
    public static int md_theme_1_inverseSurface = 2131100669;
    public static int md_theme_1_onBackground = 2131100670;
    public static int md_theme_1_onError = 2131100671;
    public static int md_theme_1_onErrorContainer = 2131100672;
    public static int md_theme_1_onPrimary = 2131100673;
    public static int md_theme_1_onPrimaryContainer = 2131100674;
    public static int md_theme_1_onSecondary = 2131100675;
    public static int md_theme_1_onSecondaryContainer = 2131100676;
    public static int md_theme_1_onSurface = 2131100677;
    public static int md_theme_1_onSurfaceVariant = 2131100678;
    public static int md_theme_1_onTertiary = 2131100679;
    public static int md_theme_1_onTertiaryContainer = 2131100680;
    public static int md_theme_1_outline = 2131100681;
    public static int md_theme_1_outlineVariant = 2131100682;
    public static int md_theme_1_primary = 2131100683;
    public static int md_theme_1_primaryContainer = 2131100684;
    public static int md_theme_1_secondary = 2131100685;
    public static int md_theme_1_secondaryContainer = 2131100686;
    public static int md_theme_1_surface = 2131100687;
    public static int md_theme_1_surfaceContainerHighest = 2131100688;
    public static int md_theme_1_surfaceContainerLow = 2131100689;
    public static int md_theme_1_surfaceVariant = 2131100690;
    public static int md_theme_1_tertiary = 2131100691;
    public static int md_theme_1_tertiaryContainer = 2131100692;
    /**
     * Set 2 starts at 2131100664 + 29 = 2131100693; onSurface is at offset 13, so
     * md_theme_2_onSurface is 2131100693 + 13 = 2131100706.
     */
    public static int md_theme_2_background = 2131100693;
    public static int md_theme_2_error = 2131100694;
    public static int md_theme_2_errorContainer = 2131100695;
    public static int md_theme_2_inverseOnSurface = 2131100696;
    public static int md_theme_2_inversePrimary = 2131100697;
    public static int md_theme_2_inverseSurface = 2131100698;
    public static int md_theme_2_onBackground = 2131100699;
    public static int md_theme_2_onError = 2131100700;
    public static int md_theme_2_onErrorContainer = 2131100701;
    public static int md_theme_2_onPrimary = 2131100702;
    public static int md_theme_2_onPrimaryContainer = 2131100703;
    public static int md_theme_2_onSecondary = 2131100704;
    public static int md_theme_2_onSecondaryContainer = 2131100705;
    public static int md_theme_2_onSurface = 2131100706;
    public static int md_theme_2_onSurfaceVariant = 2131100707;
    public static int md_theme_2_onTertiary = 2131100708;
    public static int md_theme_2_onTertiaryContainer = 2131100709;
    public static int md_theme_2_outline = 2131100710;
    public static int md_theme_2_outlineVariant = 2131100711;
    public static int md_theme_2_primary = 2131100712;
    public static int md_theme_2_primaryContainer = 2131100713;
    public static int md_theme_2_secondary = 2131100714;
    public static int md_theme_2_secondaryContainer = 2131100715;
    public static int md_theme_2_surface = 2131100716;
    public static int md_theme_2_surfaceContainerHighest = 2131100717;
    public static int md_theme_2_surfaceContainerLow = 2131100718;
    public static int md_theme_2_surfaceVariant = 2131100719;
    public static int md_theme_2_tertiary = 2131100720;
    public static int md_theme_2_tertiaryContainer = 2131100721;
    /**
     * Set 3 starts at 2131100722; surfaceContainerLow, at offset 25, gives 2131100747.
     */
    public static int md_theme_3_background = 2131100722;
    public static int md_theme_3_error = 2131100723;
    public static int md_theme_3_errorContainer = 2131100724;
    public static int md_theme_3_inverseOnSurface = 2131100725;
    public static int md_theme_3_inversePrimary = 2131100726;
    public static int md_theme_3_inverseSurface = 2131100727;
    public static int md_theme_3_onBackground = 2131100728;
    public static int md_theme_3_onError = 2131100729;
    public static int md_theme_3_onErrorContainer = 2131100730;
    public static int md_theme_3_onPrimary = 2131100731;
    public static int md_theme_3_onPrimaryContainer = 2131100732;
    public static int md_theme_3_onSecondary = 2131100733;
    public static int md_theme_3_onSecondaryContainer = 2131100734;
    public static int md_theme_3_onSurface = 2131100735;
    public static int md_theme_3_onSurfaceVariant = 2131100736;
    public static int md_theme_3_onTertiary = 2131100737;
    public static int md_theme_3_onTertiaryContainer = 2131100738;
    public static int md_theme_3_outline = 2131100739;
    public static int md_theme_3_outlineVariant = 2131100740;
    public static int md_theme_3_primary = 2131100741;
    public static int md_theme_3_primaryContainer = 2131100742;
    public static int md_theme_3_secondary = 2131100743;
    public static int md_theme_3_secondaryContainer = 2131100744;
    public static int md_theme_3_surface = 2131100745;
    public static int md_theme_3_surfaceContainerHighest = 2131100746;
    public static int md_theme_3_surfaceContainerLow = 2131100747;
    public static int md_theme_3_surfaceVariant = 2131100748;
    public static int md_theme_3_tertiary = 2131100749;
    public static int md_theme_3_tertiaryContainer = 2131100750;
    /**
     * Set 4 starts at 2131100664 + 29 × 3 = 2131100751, matching the formula for sets 1 to 9.
     */
    public static int md_theme_4_background = 2131100751;
    public static int md_theme_4_error = 2131100752;
    public static int md_theme_4_errorContainer = 2131100753;
    public static int md_theme_4_inverseOnSurface = 2131100754;
    public static int md_theme_4_inversePrimary = 2131100755;
    public static int md_theme_4_inverseSurface = 2131100756;
    public static int md_theme_4_onBackground = 2131100757;
    public static int md_theme_4_onError = 2131100758;
    public static int md_theme_4_onErrorContainer = 2131100759;
    public static int md_theme_4_onPrimary = 2131100760;
    public static int md_theme_4_onPrimaryContainer = 2131100761;
    public static int md_theme_4_onSecondary = 2131100762;
    public static int md_theme_4_onSecondaryContainer = 2131100763;
    public static int md_theme_4_onSurface = 2131100764;
    public static int md_theme_4_onSurfaceVariant = 2131100765;
    public static int md_theme_4_onTertiary = 2131100766;
    public static int md_theme_4_onTertiaryContainer = 2131100767;
    public static int md_theme_4_outline = 2131100768;
    public static int md_theme_4_outlineVariant = 2131100769;
    public static int md_theme_4_primary = 2131100770;
    public static int md_theme_4_primaryContainer = 2131100771;
    public static int md_theme_4_secondary = 2131100772;
    public static int md_theme_4_secondaryContainer = 2131100773;
    public static int md_theme_4_surface = 2131100774;
    public static int md_theme_4_surfaceContainerHighest = 2131100775;
    public static int md_theme_4_surfaceContainerLow = 2131100776;
    public static int md_theme_4_surfaceVariant = 2131100777;
    public static int md_theme_4_tertiary = 2131100778;
    public static int md_theme_4_tertiaryContainer = 2131100779;
    /**
     * Set 5 starts at 2131100780; outline is at offset 17, so md_theme_5_outline is 2131100797.
     */
    public static int md_theme_5_background = 2131100780;
    public static int md_theme_5_error = 2131100781;
    public static int md_theme_5_errorContainer = 2131100782;
    public static int md_theme_5_inverseOnSurface = 2131100783;
    public static int md_theme_5_inversePrimary = 2131100784;
    public static int md_theme_5_inverseSurface = 2131100785;
    public static int md_theme_5_onBackground = 2131100786;
    public static int md_theme_5_onError = 2131100787;
    public static int md_theme_5_onErrorContainer = 2131100788;
    public static int md_theme_5_onPrimary = 2131100789;
    public static int md_theme_5_onPrimaryContainer = 2131100790;
    public static int md_theme_5_onSecondary = 2131100791;
    public static int md_theme_5_onSecondaryContainer = 2131100792;
    public static int md_theme_5_onSurface = 2131100793;
    public static int md_theme_5_onSurfaceVariant = 2131100794;
    public static int md_theme_5_onTertiary = 2131100795;
    public static int md_theme_5_onTertiaryContainer = 2131100796;
    public static int md_theme_5_outline = 2131100797;
    public static int md_theme_5_outlineVariant = 2131100798;
    public static int md_theme_5_primary = 2131100799;
    public static int md_theme_5_primaryContainer = 2131100800;
    public static int md_theme_5_secondary = 2131100801;
    public static int md_theme_5_secondaryContainer = 2131100802;
    public static int md_theme_5_surface = 2131100803;
    public static int md_theme_5_surfaceContainerHighest = 2131100804;
    public static int md_theme_5_surfaceContainerLow = 2131100805;
    public static int md_theme_5_surfaceVariant = 2131100806;
    public static int md_theme_5_tertiary = 2131100807;
    public static int md_theme_5_tertiaryContainer = 2131100808;
    /**
     * Set 6 starts at 2131100809, and its last field, tertiaryContainer at offset 28, is
     * 2131100837.
     */
    public static int md_theme_6_background = 2131100809;
    public static int md_theme_6_error = 2131100810;
    public static int md_theme_6_errorContainer = 2131100811;
    public static int md_theme_6_inverseOnSurface = 2131100812;
    public static int md_theme_6_inversePrimary = 2131100813;
    public static int md_theme_6_inverseSurface = 2131100814;
    public static int md_theme_6_onBackground = 2131100815;
    public static int md_theme_6_onError = 2131100816;
    public static int md_theme_6_onErrorContainer = 2131100817;
    public static int md_theme_6_onPrimary = 2131100818;
    public static int md_theme_6_onPrimaryContainer = 2131100819;
    public static int md_theme_6_onSecondary = 2131100820;
    public static int md_theme_6_onSecondaryContainer = 2131100821;
    public static int md_theme_6_onSurface = 2131100822;
    public static int md_theme_6_onSurfaceVariant = 2131100823;
    public static int md_theme_6_onTertiary = 2131100824;
    public static int md_theme_6_onTertiaryContainer = 2131100825;
    public static int md_theme_6_outline = 2131100826;
    public static int md_theme_6_outlineVariant = 2131100827;
    public static int md_theme_6_primary = 2131100828;
    public static int md_theme_6_primaryContainer = 2131100829;
    public static int md_theme_6_secondary = 2131100830;
    public static int md_theme_6_secondaryContainer = 2131100831;
    public static int md_theme_6_surface = 2131100832;
    public static int md_theme_6_surfaceContainerHighest = 2131100833;
    public static int md_theme_6_surfaceContainerLow = 2131100834;
    public static int md_theme_6_surfaceVariant = 2131100835;
    public static int md_theme_6_tertiary = 2131100836;
    public static int md_theme_6_tertiaryContainer = 2131100837;
    /**
     * Set 7 starts at 2131100838; error is at offset 1, giving 2131100839.
     */
    public static int md_theme_7_background = 2131100838;
    public static int md_theme_7_error = 2131100839;
    public static int md_theme_7_errorContainer = 2131100840;
    public static int md_theme_7_inverseOnSurface = 2131100841;
    public static int md_theme_7_inversePrimary = 2131100842;
    public static int md_theme_7_inverseSurface = 2131100843;
    public static int md_theme_7_onBackground = 2131100844;
    public static int md_theme_7_onError = 2131100845;
    public static int md_theme_7_onErrorContainer = 2131100846;
    public static int md_theme_7_onPrimary = 2131100847;
    public static int md_theme_7_onPrimaryContainer = 2131100848;
    public static int md_theme_7_onSecondary = 2131100849;
    public static int md_theme_7_onSecondaryContainer = 2131100850;
    public static int md_theme_7_onSurface = 2131100851;
    public static int md_theme_7_onSurfaceVariant = 2131100852;
    public static int md_theme_7_onTertiary = 2131100853;
    public static int md_theme_7_onTertiaryContainer = 2131100854;
    public static int md_theme_7_outline = 2131100855;
    public static int md_theme_7_outlineVariant = 2131100856;
    public static int md_theme_7_primary = 2131100857;
    public static int md_theme_7_primaryContainer = 2131100858;
    public static int md_theme_7_secondary = 2131100859;
    public static int md_theme_7_secondaryContainer = 2131100860;
    public static int md_theme_7_surface = 2131100861;
    public static int md_theme_7_surfaceContainerHighest = 2131100862;
    public static int md_theme_7_surfaceContainerLow = 2131100863;
    public static int md_theme_7_surfaceVariant = 2131100864;
    public static int md_theme_7_tertiary = 2131100865;
    public static int md_theme_7_tertiaryContainer = 2131100866;
    /**
     * Set 8 starts at 2131100867 and ends at 2131100895, again exactly 29 values.
     */
    public static int md_theme_8_background = 2131100867;
    public static int md_theme_8_error = 2131100868;
    public static int md_theme_8_errorContainer = 2131100869;
    public static int md_theme_8_inverseOnSurface = 2131100870;
    public static int md_theme_8_inversePrimary = 2131100871;
    public static int md_theme_8_inverseSurface = 2131100872;
    public static int md_theme_8_onBackground = 2131100873;
    public static int md_theme_8_onError = 2131100874;
    public static int md_theme_8_onErrorContainer = 2131100875;
    public static int md_theme_8_onPrimary = 2131100876;
    public static int md_theme_8_onPrimaryContainer = 2131100877;
    public static int md_theme_8_onSecondary = 2131100878;
    public static int md_theme_8_onSecondaryContainer = 2131100879;
    public static int md_theme_8_onSurface = 2131100880;
    public static int md_theme_8_onSurfaceVariant = 2131100881;
    public static int md_theme_8_onTertiary = 2131100882;
    public static int md_theme_8_onTertiaryContainer = 2131100883;
    public static int md_theme_8_outline = 2131100884;
    public static int md_theme_8_outlineVariant = 2131100885;
    public static int md_theme_8_primary = 2131100886;
    public static int md_theme_8_primaryContainer = 2131100887;
    public static int md_theme_8_secondary = 2131100888;
    public static int md_theme_8_secondaryContainer = 2131100889;
    public static int md_theme_8_surface = 2131100890;
    public static int md_theme_8_surfaceContainerHighest = 2131100891;
    public static int md_theme_8_surfaceContainerLow = 2131100892;
    public static int md_theme_8_surfaceVariant = 2131100893;
    public static int md_theme_8_tertiary = 2131100894;
    public static int md_theme_8_tertiaryContainer = 2131100895;
    /**
     * Set 9 is the last numbered set, from 2131100896 to 2131100924; the dark set follows directly
     * because '9' sorts before 'd'.
     */
    public static int md_theme_9_background = 2131100896;
    public static int md_theme_9_error = 2131100897;
    public static int md_theme_9_errorContainer = 2131100898;
    public static int md_theme_9_inverseOnSurface = 2131100899;
    public static int md_theme_9_inversePrimary = 2131100900;
    public static int md_theme_9_inverseSurface = 2131100901;
    public static int md_theme_9_onBackground = 2131100902;
    public static int md_theme_9_onError = 2131100903;
    public static int md_theme_9_onErrorContainer = 2131100904;
    public static int md_theme_9_onPrimary = 2131100905;
    public static int md_theme_9_onPrimaryContainer = 2131100906;
    public static int md_theme_9_onSecondary = 2131100907;
    public static int md_theme_9_onSecondaryContainer = 2131100908;
    public static int md_theme_9_onSurface = 2131100909;
    public static int md_theme_9_onSurfaceVariant = 2131100910;
    public static int md_theme_9_onTertiary = 2131100911;
    public static int md_theme_9_onTertiaryContainer = 2131100912;
    public static int md_theme_9_outline = 2131100913;
    public static int md_theme_9_outlineVariant = 2131100914;
    public static int md_theme_9_primary = 2131100915;
    public static int md_theme_9_primaryContainer = 2131100916;
    public static int md_theme_9_secondary = 2131100917;
    public static int md_theme_9_secondaryContainer = 2131100918;
    public static int md_theme_9_surface = 2131100919;
    public static int md_theme_9_surfaceContainerHighest = 2131100920;
    public static int md_theme_9_surfaceContainerLow = 2131100921;
    public static int md_theme_9_surfaceVariant = 2131100922;
    public static int md_theme_9_tertiary = 2131100923;
    public static int md_theme_9_tertiaryContainer = 2131100924;
    /**
     * The dark set has 32 fields, 2131100925 to 2131100956: it adds scrim, shadow and surfaceTint,
     * and it spells the container roles in snake case. Offsets match the numbered sets only up to
     * primaryContainer at offset 20. After that the inserted scrim shifts them, so secondary is at
     * offset 22 here but at offset 21 in the numbered sets.
     */
    public static int md_theme_dark_background = 2131100925;
    public static int md_theme_dark_error = 2131100926;
    public static int md_theme_dark_errorContainer = 2131100927;
    public static int md_theme_dark_inverseOnSurface = 2131100928;
    public static int md_theme_dark_inversePrimary = 2131100929;
    public static int md_theme_dark_inverseSurface = 2131100930;
    public static int md_theme_dark_onBackground = 2131100931;
    public static int md_theme_dark_onError = 2131100932;
    public static int md_theme_dark_onErrorContainer = 2131100933;
    public static int md_theme_dark_onPrimary = 2131100934;
    public static int md_theme_dark_onPrimaryContainer = 2131100935;
    public static int md_theme_dark_onSecondary = 2131100936;
    public static int md_theme_dark_onSecondaryContainer = 2131100937;
    public static int md_theme_dark_onSurface = 2131100938;
    public static int md_theme_dark_onSurfaceVariant = 2131100939;
    public static int md_theme_dark_onTertiary = 2131100940;
    public static int md_theme_dark_onTertiaryContainer = 2131100941;
    public static int md_theme_dark_outline = 2131100942;
    public static int md_theme_dark_outlineVariant = 2131100943;
    public static int md_theme_dark_primary = 2131100944;
    public static int md_theme_dark_primaryContainer = 2131100945;
    /**
     * scrim falls between primaryContainer and secondary by ASCII order, and this one insertion
     * moves every later dark offset by one compared with the numbered sets.
     */
    public static int md_theme_dark_scrim = 2131100946;
    public static int md_theme_dark_secondary = 2131100947;
    public static int md_theme_dark_secondaryContainer = 2131100948;
    /**
     * shadow lands between secondaryContainer and surface, adding a second shift, so from surface
     * onward dark offsets are two higher than in a numbered set, apart from the snake-case entries
     * that move further.
     */
    public static int md_theme_dark_shadow = 2131100949;
    public static int md_theme_dark_surface = 2131100950;
    /**
     * surfaceTint sorts after the plain surface and before surfaceVariant because 'T' comes before
     * 'V'.
     */
    public static int md_theme_dark_surfaceTint = 2131100951;
    public static int md_theme_dark_surfaceVariant = 2131100952;
    /**
     * The snake-case container names sort after surfaceVariant, because the underscore sorts after
     * 'V'; in the numbered sets, where the names are camel case, surfaceContainerHighest comes
     * before surfaceVariant instead.
     */
    public static int md_theme_dark_surface_container_highest = 2131100953;
    public static int md_theme_dark_surface_container_low = 2131100954;
    public static int md_theme_dark_tertiary = 2131100955;
    public static int md_theme_dark_tertiaryContainer = 2131100956;
    /**
     * The light set has the same 32 names in the same order as the dark set and starts right after
     * it, so each light value equals its dark counterpart plus 32; for example
     * md_theme_light_primary is 2131100944 + 32 = 2131100976.
     */
    public static int md_theme_light_background = 2131100957;
    public static int md_theme_light_error = 2131100958;
    public static int md_theme_light_errorContainer = 2131100959;
    public static int md_theme_light_inverseOnSurface = 2131100960;
    public static int md_theme_light_inversePrimary = 2131100961;
    public static int md_theme_light_inverseSurface = 2131100962;
    public static int md_theme_light_onBackground = 2131100963;
    public static int md_theme_light_onError = 2131100964;
    public static int md_theme_light_onErrorContainer = 2131100965;
    public static int md_theme_light_onPrimary = 2131100966;
    public static int md_theme_light_onPrimaryContainer = 2131100967;
    public static int md_theme_light_onSecondary = 2131100968;
    public static int md_theme_light_onSecondaryContainer = 2131100969;
    public static int md_theme_light_onSurface = 2131100970;
    public static int md_theme_light_onSurfaceVariant = 2131100971;
    public static int md_theme_light_onTertiary = 2131100972;
    public static int md_theme_light_onTertiaryContainer = 2131100973;
    public static int md_theme_light_outline = 2131100974;
    public static int md_theme_light_outlineVariant = 2131100975;
    public static int md_theme_light_primary = 2131100976;
    public static int md_theme_light_primaryContainer = 2131100977;
    /**
     * Matches the dark scrim with the fixed offset of 32: 2131100946 + 32 = 2131100978.
     */
    public static int md_theme_light_scrim = 2131100978;
    public static int md_theme_light_secondary = 2131100979;
    public static int md_theme_light_secondaryContainer = 2131100980;
    public static int md_theme_light_shadow = 2131100981;
    public static int md_theme_light_surface = 2131100982;
    public static int md_theme_light_surfaceTint = 2131100983;
    public static int md_theme_light_surfaceVariant = 2131100984;
    /**
     * Like the dark set, the snake-case container entries come after surfaceVariant here, at
     * 2131100985 and 2131100986.
     */
    public static int md_theme_light_surface_container_highest = 2131100985;
    public static int md_theme_light_surface_container_low = 2131100986;
    public static int md_theme_light_tertiary = 2131100987;
    public static int md_theme_light_tertiaryContainer = 2131100988;
    /**
     * After the light set the values jump by 58, to 2131101046. Within the notification entries
     * 2131101048 is skipped, so dark_text plus 2, not plus 1, gives light_background.
     */
    public static int notification_dark_background = 2131101046;
    public static int notification_dark_text = 2131101047;
    /**
     * The light pair repeats the dark pair's order, background then text, at 2131101049 and
     * 2131101050.
     */
    public static int notification_light_background = 2131101049;
    public static int notification_light_text = 2131101050;
    /**
     * Stands alone at 2131101057, seven above the notification entries and nine below the prompt
     * run.
     */
    public static int premium_gold = 2131101057;
    /**
     * The three prompt values are contiguous, 2131101066 to 2131101068, and the bare prompt_text
     * precedes prompt_text_highlight because a prefix sorts first.
     */
    public static int prompt_background = 2131101066;
    public static int prompt_text = 2131101067;
    public static int prompt_text_highlight = 2131101068;
    /**
     * quick_menu and release_note are adjacent at 2131101072 and 2131101073, because 'q' sorts
     * just before 'r'.
     */
    public static int quick_menu_color_pattern_border_normal = 2131101072;
    public static int release_note_rating_message_text = 2131101073;
    /**
     * Three below seed: screen_recorder sorts first because its 'c' comes before the 'e' of
     * "seed".
     */
    public static int screen_recorder_main_color = 2131101076;
    /**
     * seed, at 2131101081, sits between screen_recorder and service_custom_toast only because
     * "see" sorts between "scr" and "ser".
     */
    public static int seed = 2131101081;
    /**
     * The toast background and text pair are adjacent, and shortcut_adaptive_bg_default follows at
     * 2131101084, since "se" sorts before "sh".
     */
    public static int service_custom_toast_background = 2131101082;
    public static int service_custom_toast_text = 2131101083;
    public static int shortcut_adaptive_bg_default = 2131101084;
    /**
     * After a gap of 18, text_color sits at 2131101102, ahead of the two tour_guide entries
     * because 'e' sorts before 'o'.
     */
    public static int text_color_subscription_plan = 2131101102;
    /**
     * The tour_guide pair is adjacent, and action_bar precedes overlay because 'a' sorts before
     * 'o'.
     */
    public static int tour_guide_action_bar_background = 2131101105;
    public static int tour_guide_overlay_background = 2131101106;
    /**
     * Last and largest value. The span from the first field is 2131101132 − 2131099678 = 1454, far
     * more than the 477 fields here, so the values are sparse and any missing number between two
     * fields is not held by any member of this class.
     */
    public static int unblock_screen_background = 2131101132;
}
