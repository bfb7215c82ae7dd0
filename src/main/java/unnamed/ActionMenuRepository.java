/*
 * Reads and writes the per-menu settings held in SharedPreferences, and computes page, item and
 * icon pixel sizes from dimension resources, a scale factor and the system font scale. Each
 * instance wraps one PrefsStore, picked by menu key: a key of zero or below uses the shared
 * "MenuSettings" file, and a positive key uses a name derived from it. On the first launch for a
 * key, initDefaultsIfFirstLaunch writes a seeded JSON menu and page settings. resolveSpanCount and
 * getMaxSpanCountPerPage combine the stored counts with computeMaxColumns, so the stored values
 * never exceed what fits on screen.
 */
package unnamed;

import com.obvania.buttonmaster.free.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.LruCache;

import com.google.gson.Gson;
import com.obvania.buttonmaster.item.ButtonItem;

import java.io.File;
import java.util.ArrayList;

public final class ActionMenuRepository {
    /**
     * Every getter and setter reads or writes through this store, so all of them share one
     * preferences file per menu key.
     */
    public final PrefsStore prefs;
    /**
     * Static, so it is shared by every instance and holds at most 20 entries.
     */
    public static final LruCache cache = new LruCache(20);

    public ActionMenuRepository(long menuKey) {
        this.prefs = createPrefs(menuKey);
    }

    /** The settings of one menu (same as the constructor). */
    public static ActionMenuRepository forMenu(long menuKey) {
        return new ActionMenuRepository(menuKey);
    }

    /** Deletes a menu's settings file (same as clearPrefs). */
    public static void deleteMenu(Context context, long menuKey) {
        clearPrefs(context, menuKey);
    }

    /** Clears all persisted settings for the given menu. */
    public static void clearPrefs(Context context, long menuKey) {
        // The file name is resolved the same way as in createPrefs, so this clears the file that
        // the menu's store uses.
        String name = "MenuSettings";
        if (menuKey > 0L) {
            name = DialogFactory.resolvePrefsName(menuKey, "MenuSettings");
        }
        // The contents are cleared and committed synchronously first, so any preferences instance
        // still cached in memory is emptied even if the file deletion below fails.
        context.getSharedPreferences(name, 0).edit().clear().commit();
        if (Build.VERSION.SDK_INT >= 24) {
            context.deleteSharedPreferences(name);
            return;
        }
        // Before API 24 there is no deleteSharedPreferences, so the files are removed from the
        // app's shared_prefs directory by hand. Failures are printed, not thrown.
        try {
            File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
            File bareFile = new File(dir, name.concat(""));
            File file = new File(dir, name.concat(".xml"));
            if (file.exists()) {
                file.delete();
            }
            if (bareFile.exists()) {
                bareFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** On first launch for this key, seeds a default menu and its page settings. */
    public static void initDefaultsIfFirstLaunch(long menuKey) {
        ActionMenuRepository repo = new ActionMenuRepository(menuKey);
        PrefsStore p = repo.prefs;
        // The flag defaults to true and is set to false below, so seeding runs only once per key
        // unless the file is cleared.
        if (!p.sharedPreferences.getBoolean("FirstLaunch", true)) {
            return;
        }
        ArrayList items = new ArrayList();
        // The default entries are built with helper calls, and a single final item is appended
        // after the pairs.
        ViewUtils.addItemPair(items,
                ButtonItem.createFolderOrAppItem(37, 0, 32),
                37, 1, 19);
        ViewUtils.addItemPair(items,
                ButtonItem.createFolderOrAppItem(37, -1, 8),
                37, 2, 16);
        ViewUtils.addItemPair(items,
                ButtonItem.createFolderOrAppItem(37, 3, 15),
                37, 4, 13);
        items.add(ButtonItem.createFolderOrAppItem(37, 5, 14));

        ButtonMenuList menu = new ButtonMenuList();
        menu.setItems(new ArrayList(items));
        // The list is stored as JSON under "MenuSet1" through the shared Gson instance.
        p.putString("MenuSet1", ((Gson) GsonHolder.getInstance().gson).toJson(menu));
        p.putBoolean("FirstLaunch", false);
        // The item count per page equals however many entries the seeded list holds. This keeps
        // the whole default menu on one page with one column.
        p.putInt(items.size(), "ItemCountPerPage");
        p.putInt(1, "SpanCountPerPage");
        p.putInt(1, "MaxSpanCountPerPage");
        repo.setDisplayPosition(6);
        p.putInt(1, "AnimationType");
    }

    /** Builds a SharedPreferences-backed config store, scoped to the given menu key if non-default. */
    public static PrefsStore createPrefs(long menuKey) {
        // Uses the application context held by AppHelper, which must already be set.
        String name = "MenuSettings";
        if (menuKey > 0L) {
            name = DialogFactory.resolvePrefsName(menuKey, "MenuSettings");
        }
        return new PrefsStore(AppHelper.appContext, name);
    }

    public static float computePageHeight(Resources res, int colCount, int rowCount,
                                   boolean iconVisible, boolean nameVisible, float scale, boolean fixed, boolean spacious) {
        float itemH = computeItemHeight(res, iconVisible, nameVisible, scale);
        // There are three cases. Not fixed and not spacious gives the floating-button top padding.
        // Fixed and spacious with at most one row gives twice the title height. Anything else
        // gives one title height. The chosen value is scaled and truncated to an int.
        float titleH = (int) ((!fixed && !spacious ? res.getDimensionPixelSize(R.dimen.menu_page_padding_top_floating_button)
                : rowCount <= 1 && fixed && spacious ? res.getDimensionPixelSize(R.dimen.menu_title_height) * 2
                : res.getDimensionPixelSize(R.dimen.menu_title_height)) * scale);
        float bottom = res.getDimensionPixelSize(R.dimen.menu_page_margin_bottom) * scale;
        // The item height is multiplied by PageSource.pageCount(colCount, rowCount), then the
        // title and bottom margin are added.
        return itemH * PageSource.pageCount(colCount, rowCount) + titleH + bottom;
    }

    public static float computePageWidth(float scale, int cols, Resources res, boolean iconVisible, boolean nameVisible) {
        float itemWidth = computeItemWidth(res, iconVisible, nameVisible, scale);
        // Padding is added on both sides. For example, padding 8, scale 1.5, item width 60 and 3
        // columns give 8*1.5*2 + 60*3 = 204.
        return res.getDimensionPixelSize(R.dimen.menu_page_padding_right_left) * scale * 2.0f + itemWidth * cols;
    }

    /**
     * Only the text height is multiplied by fontScale. The margins, icon margin and icon size are
     * not. The whole sum is then scaled, truncated, and kept at least 1.
     */
    public static int computeItemHeight(Resources res, boolean iconVisible, boolean nameVisible, float scale) {
        float fontScale = res.getConfiguration().fontScale;
        if (!iconVisible) {
            return Math.max((int) ((res.getDimensionPixelSize(R.dimen.menu_item_text_height_no_name) * fontScale + (res.getDimensionPixelSize(R.dimen.menu_item_text_margin) * 2 + res.getDimensionPixelSize(R.dimen.menu_icon_margin_top_no_name) + res.getDimensionPixelSize(R.dimen.menu_icon_size_no_name))) * scale), 1);
        }
        if (!nameVisible) {
            return Math.max((int) ((res.getDimensionPixelSize(R.dimen.menu_item_text_height_no_icon) * fontScale + (res.getDimensionPixelSize(R.dimen.menu_item_text_margin) * 2 + res.getDimensionPixelSize(R.dimen.menu_icon_margin_top_no_icon) + res.getDimensionPixelSize(R.dimen.menu_icon_size_no_icon))) * scale), 1);
        }
        return Math.max((int) ((res.getDimensionPixelSize(R.dimen.menu_item_text_height) * fontScale + (res.getDimensionPixelSize(R.dimen.menu_item_text_margin) * 2 + res.getDimensionPixelSize(R.dimen.menu_icon_margin_top) + res.getDimensionPixelSize(R.dimen.menu_icon_size))) * scale), 1);
    }

    /**
     * Only the branch with no name shown uses fontScale, applied to the text width plus both
     * margins. The other branches scale the fixed width only.
     */
    public static int computeItemWidth(Resources res, boolean iconVisible, boolean nameVisible, float scale) {
        if (!iconVisible) {
            return Math.max((int) (res.getDimensionPixelSize(R.dimen.menu_item_width_no_name) * scale), 1);
        }
        if (!nameVisible) {
            return Math.max((int) (((res.getDimensionPixelSize(R.dimen.menu_item_text_width_no_icon) + (res.getDimensionPixelSize(R.dimen.menu_item_text_margin) * 2)) * res.getConfiguration().fontScale) * scale), 1);
        }
        return Math.max((int) (res.getDimensionPixelSize(R.dimen.menu_item_width) * scale), 1);
    }

    public static int computeIconSize(Resources res, boolean iconVisible, boolean nameVisible, float scale) {
        if (!iconVisible) {
            return Math.max((int) (res.getDimensionPixelSize(R.dimen.menu_icon_size_no_name) * scale), 1);
        }
        if (!nameVisible) {
            return Math.max((int) (res.getDimensionPixelSize(R.dimen.menu_icon_size_no_icon) * scale), 1);
        }
        return Math.max((int) (res.getDimensionPixelSize(R.dimen.menu_icon_size) * scale), 1);
    }

    /** Number of columns (from 2, growing up to 100) that fit into the usable display width. */
    public static int computeMaxColumns(float scale, int totalItems, Resources res, boolean iconVisible, boolean nameVisible) {
        Context ctx = AppHelper.appContext;
        float itemWidth = computeItemWidth(res, iconVisible, nameVisible, scale);
        float pad = res.getDimensionPixelSize(R.dimen.menu_page_padding_right_left);
        int screenWidth = WindowUtils.getUsableDisplaySize(ctx, false, !WindowUtils.isBackgroundRestricted(ctx), totalItems).x;
        int margin = res.getDimensionPixelSize(R.dimen.margin_large);
        int cols = 2;
        float available = screenWidth - (margin * 2);
        float padding = pad * 2.0f;
        // For example, available 1000, item width 200 and padding 40: 3*200+40 = 640 fits, so cols
        // becomes 3. Then 4 gives 840 < 1000, so cols becomes 4. Then 5 gives 1040, which does not
        // fit, so 4 is returned.
        if (!(available < 3.0f * itemWidth + padding)) {
            cols = 3;
        }
        while (true) {
            int next = cols + 1;
            // The checks are strict. A column count whose width exactly equals the available space
            // is not taken, and the loop stops at 100.
            if (available > next * itemWidth + padding && cols < 100) {
                cols = next;
            } else {
                return cols;
            }
        }
    }

    /**
     * When no span count is stored (-1), one is derived from the item count and written back, so
     * later calls read the stored value.
     */
    public final int resolveSpanCount(Resources res, int totalItems, boolean iconVisible, boolean nameVisible, float scale, int screenWidth) {
        PrefsStore p = this.prefs;
        int spanCount = p.sharedPreferences.getInt("SpanCountPerPage", -1);
        int span = 3;
        if (spanCount == -1) {
            if (totalItems <= 3) {
                spanCount = totalItems;
            } else if (totalItems <= 9) {
                spanCount = 3;
            } else {
                spanCount = computeMaxColumns(scale, screenWidth, res, iconVisible, iconVisible);
            }
            p.putInt(spanCount, "SpanCountPerPage");
        }
        int maxColumns = computeMaxColumns(scale, screenWidth, res, iconVisible, nameVisible);
        int maxSpan = getMaxSpanCountPerPage(scale, screenWidth, res, iconVisible, nameVisible);
        // With no maximum stored, the span is the item count for 3 or fewer items, maxColumns
        // above 9, and otherwise the initial 3. Any stored maximum switches to the stored span
        // count.
        if (maxSpan == -1) {
            if (totalItems <= 3) {
                span = totalItems;
            } else if (totalItems > 9) {
                span = maxColumns;
            }
        } else {
            span = spanCount;
        }
        // The span is then clamped to the item count and to maxColumns. For example, 5 items with
        // no maximum give 3, and if maxColumns is 2 the result is 2. Zero items give 0.
        if (span > totalItems) {
            span = totalItems;
        }
        return span > maxColumns ? maxColumns : span;
    }

    // Flat getters/setters over the underlying SharedPreferences

    public final int getSpanCountPerPage() {
        // The default of 1 differs from the -1 sentinel that resolveSpanCount checks.
        return this.prefs.sharedPreferences.getInt("SpanCountPerPage", 1);
    }

    public final int getItemCountPerPage() {
        return this.prefs.sharedPreferences.getInt("ItemCountPerPage", 9);
    }

    public final boolean isItemIconVisible() {
        return this.prefs.sharedPreferences.getBoolean("ItemIconVisible", true);
    }

    public final boolean isItemNameVisible() {
        return this.prefs.sharedPreferences.getBoolean("ItemNameVisible", true);
    }

    public final float getScale() {
        return this.prefs.sharedPreferences.getFloat("Scale", 1.0f);
    }

    public final int getMaxSpanCountPerPage(float scale, int screenWidth, Resources res, boolean iconVisible, boolean nameVisible) {
        PrefsStore p = this.prefs;
        int maxSpan = p.sharedPreferences.getInt("MaxSpanCountPerPage", -1);
        int maxColumns = computeMaxColumns(scale, screenWidth, res, iconVisible, nameVisible);
        // The -1 meaning "unset" passes through unchanged. Any other stored value is capped, so a
        // stored 8 with 5 columns fitting returns 5.
        return (maxSpan == -1 || maxSpan <= maxColumns) ? maxSpan : maxColumns;
    }

    public final Point getCustomPosition(int orientation) {
        PrefsStore p = this.prefs;
        int x;
        int y;
        // Orientation 2 matches Configuration.ORIENTATION_LANDSCAPE. Every other value reads the
        // portrait keys.
        if (orientation == 2) {
            x = p.sharedPreferences.getInt("CustomPosLandscapeX", -1);
            y = p.sharedPreferences.getInt("CustomPosLandscapeY", -1);
        } else {
            x = p.sharedPreferences.getInt("CustomPosPortraitX", -1);
            y = p.sharedPreferences.getInt("CustomPosPortraitY", -1);
        }
        // If either coordinate was never stored, the result is null rather than a partial point.
        if (x == -1 || y == -1) {
            return null;
        }
        return new Point(x, y);
    }

    public final int getDisplayPosition() {
        PrefsStore p = this.prefs;
        // When no "DisplayPosition" is stored, the value falls back to the boolean
        // "ShowInCenterScreen": 1 if it is true, 0 otherwise.
        return p.sharedPreferences.getInt("DisplayPosition", p.sharedPreferences.getBoolean("ShowInCenterScreen", false) ? 1 : 0);
    }

    public final boolean isAnimationEnabled() {
        // For non-premium users this is always true. Only premium users get the stored preference.
        return !AppHelper.isPremiumUser() || this.prefs.sharedPreferences.getBoolean("Animation", true);
    }

    public final boolean isNotificationEnabled() {
        // For non-premium users this is always false, whatever is stored.
        return AppHelper.isPremiumUser() && this.prefs.sharedPreferences.getBoolean("AppNotification", false);
    }

    public final void setDisplayPosition(int position) {
        this.prefs.putInt(position, "DisplayPosition");
    }

    /**
     * point is dereferenced immediately, so it must be non-null. The orientation keys match
     * getCustomPosition.
     */
    public final void setCustomPosition(int orientation, Point point) {
        int x = point.x;
        PrefsStore p = this.prefs;
        if (orientation == 2) {
            p.putInt(x, "CustomPosLandscapeX");
            p.putInt(point.y, "CustomPosLandscapeY");
            return;
        }
        p.putInt(x, "CustomPosPortraitX");
        p.putInt(point.y, "CustomPosPortraitY");
    }
}
