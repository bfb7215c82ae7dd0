/*
 * Lookup tables from enum ordinals to switch case numbers: MENU maps to 1 and FLOATING_BALL to 3
 * in the first, FB_SPECIAL to 1 in the second, and every other ordinal stays 0.
 */
package com.obvania.buttonmaster.ui;

import unnamed.IconCategory;
import unnamed.IconDisplayMode;

public abstract class PickerSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] modes = new int[IconDisplayMode.values().length];
        try {
            modes[IconDisplayMode.MENU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[IconDisplayMode.FLOATING_BALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = modes;
        int[] categories = new int[IconCategory.values().length];
        try {
            categories[IconCategory.FB_SPECIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = categories;
    }
}
