package unnamed;

import android.content.Context;

/**
 * Tabs of the icon picker. value is what fragments carry in their arguments
 * ("com.obvania.buttonmaster.free.Category"). FB_SPECIAL is the floating button's dynamic icons
 * (battery, clock, ...), USER_CREATE the user's own icons, SUGGESTION the recommended and
 * recently used ones.
 */
public enum IconCategory {
    ALL(1, StringResourceIds.lec_all_icons),
    USER_CREATE(2, StringResourceIds.lec_my_icons),
    SUGGESTION(3, StringResourceIds.lec_recommended),
    FB_SPECIAL(4, StringResourceIds.lec_dynamic_info_icons);

    public final int value;
    public final int labelRes;

    IconCategory(int value, int labelRes) {
        this.value = value;
        this.labelRes = labelRes;
    }

    public String getLabel(Context context) {
        return context.getString(labelRes);
    }
}
