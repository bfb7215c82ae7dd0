/*
 * Builds one grid page of menu buttons and keeps its view, layout manager, adapter and stored page
 * data in step. The constructor reads per-menu preferences, seeds a default list on the first
 * launch of page 1, inflates the layout, resolves the span count, sizes the padding and binds a
 * MenuGridAdapter over a ButtonMenuManager; in edit mode the adapter reaches the RecyclerView only
 * through a DragDropManager wrapper. Setters change the page field, copy it to the adapter when
 * one exists, then notify. release() nulls the view, adapter and drag helper, so updatePadding,
 * which uses recyclerView unchecked, belongs before it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;

/**
 * Represents a single menu page, containing a RecyclerView, GridLayoutManager,
 * drag helper, and adapter.
 */
public final class MenuPage {
    public final long menuId;
    /**
     * Page position handed to the adapter and page data; the value 1 also enables first-launch
     * seeding of the default menu.
     */
    public final int pageIndex;
    public final int menuSet;
    public final int pageSize;
    public final ViewGroup root;
    public final ThemeSettings theme;
    public final boolean editMode;
    public final boolean hasTitle;
    public final boolean floating;

    public final int rowCount;
    public final int columnCount;

    public MenuGridAdapter adapter;
    public RecyclerView recyclerView;
    public DragDropManager dragHelper;
    /**
     * Drag-aware wrapper around adapter, set only in edit mode and null otherwise; release()
     * detaches its observers.
     */
    public WrappedAdapter disposable;
    public final ButtonMenuManager pageData;
    public final Context context;
    public final boolean compact;
    public final MenuCallback pageListener;
    public final FloatingMenu settingsListener;

    /**
     * Per-menu settings keyed by menuId; its prefs field is the PrefsStore also handed to
     * pageData.
     */
    public final ActionMenuRepository prefs;
    public boolean showIcons;
    public boolean showTitles;
    /**
     * Multiplier passed to the adapter for item dimensions and applied to the page's padding and
     * margins.
     */
    public float scale = 1.0F;

    public int itemCount;
    public int spanCount;
    public final GridLayoutManager layoutManager;

    /**
     * Icon type, id and path, seeded from the theme and written back through theme.setTheme by
     * commit and save.
     */
    public String iconType;
    public int iconId;
    public String iconPath;

    public MenuPage(Context context, long itemId, int itemPos, ThemeSettings theme, boolean editMode,
                    int setId, boolean compact, int rowCount, int columnCount, boolean hasTitle,
                    boolean floating, FloatingMenu settingsListener, MenuCallback pageListener, int pageSize) {

        this.context = context;
        this.theme = theme;
        this.editMode = editMode;
        this.menuSet = setId;
        this.compact = compact;
        this.pageIndex = itemPos;
        this.menuId = itemId;
        this.pageSize = pageSize;
        this.rowCount = rowCount;
        this.columnCount = columnCount;

        this.iconType = theme.currentTheme;
        this.iconId = ThemeSettings.getPrimaryColor(theme.primaryColor, theme.context, iconType);
        this.iconPath = theme.imagePath;

        this.floating = floating;
        this.settingsListener = settingsListener;
        this.pageListener = pageListener;
        prefs = new ActionMenuRepository(itemId);

        showIcons = prefs.isItemIconVisible();
        showTitles = prefs.isItemNameVisible();
        scale = prefs.getScale();

        this.hasTitle = hasTitle;

        PrefsStore prefsStore = prefs.prefs;

        /* build the default menu on first launch */
        if (itemPos == 1) {
            // FirstLaunch defaults to true, so seeding runs once per store and the flag is cleared
            // after the list is written.
            boolean firstLaunch = prefsStore.preferences.getBoolean("FirstLaunch", true);
            if (firstLaunch) {
                ArrayList<ButtonItem> itemList = new ArrayList<>();
                // Menu set 17 is seeded with an empty list; every other set gets the four item
                // pairs below.
                if (setId != 17) {
                    ViewUtils.addItemPair(itemList, ButtonItem.createFolderOrAppItem(16, 0, 8), 16, 1, 9);
                    ViewUtils.addItemPair(itemList, ButtonItem.createFolderOrAppItem(16, 2, 11), 16, 3, 14);
                    ViewUtils.addItemPair(itemList, ButtonItem.createFolderOrAppItem(16, 4, 13), 16, 5, 15);
                    ViewUtils.addItemPair(itemList, ButtonItem.createFolderOrAppItem(16, 6, 32), 16, 7, 16);
                }

                ButtonMenuList list = new ButtonMenuList();
                list.setItems(itemList);

                // The list is saved as Gson JSON under MenuSet1 before FirstLaunch is set to
                // false.
                prefsStore.putString("MenuSet1", ((Gson) GsonHolder.getInstance().gson).toJson(list));
                prefsStore.putBoolean("FirstLaunch", false);
            }
        }

        /* inflate layout for all root panes */
        LayoutInflater inflater = LayoutInflater.from(context);
        Resources resources = context.getResources();
        root = (ViewGroup) inflater.inflate(LayoutRes.page_menu, null, false);
        recyclerView = (RecyclerView) root.findViewById(ResourceIds.recycler_view);

        recyclerView.addOnScrollListener(new ScrollListener(this, 1));

        itemCount = prefs.getItemCountPerPage();

        // The span count depends on itemCount, both visibility flags and scale, so it must follow
        // the preference reads above.
        spanCount = prefs.resolveSpanCount(resources, itemCount, showIcons, showTitles, scale, -1);
        // updatePadding reads recyclerView, spanCount and scale, so it runs only after all three
        // are set.
        updatePadding();
        layoutManager = new GridLayoutManager(context, spanCount);

        /* drag 'n drop manager */
        if (editMode) {
            dragHelper = new DragDropManager();
            dragHelper.shadowDrawable = (NinePatchDrawable) context.getDrawable(DrawableIds2.material_shadow_z3);
            dragHelper.initiateOnLongPress = true;
            dragHelper.initiateOnMove = false;
            dragHelper.longPressTimeout = 750;

            DragEffects effects = dragHelper.effects;
            effects.durationMillis = 250;
            effects.alpha = 0.8F;
            effects.scale = 1.3F;
            effects.rotation = 15.0F;
            pageData = new ButtonMenuManager(prefsStore, itemPos, itemCount, spanCount);
            // editMode is true in this branch, so the page data starts not prepared; the view-mode
            // branch marks it prepared.
            pageData.mIsPrepared = !editMode;
        }
        else {
            pageData = new ButtonMenuManager(prefsStore, itemPos, itemCount, spanCount);
            pageData.mIsPrepared = true;
        }

        // Notifications are passed as enabled only when the preference is on and the page is not
        // in edit mode.
        adapter = new MenuGridAdapter(context, pageData, theme, itemPos, iconType, iconId, showTitles, showIcons,
                prefs.isNotificationEnabled() && !editMode, scale, spanCount);

        adapter.primaryCallback = new MenuPageCallback(this);
        adapter.secondaryCallback = new MenuPageCallback(this);
        adapter.editMode = editMode;

        /* attach adapter to recycler view */
        if (editMode) {
            // In edit mode the RecyclerView gets the wrapped adapter, and the drag helper is
            // attached only after the layout manager, adapter and animator are in place.
            disposable = dragHelper.createWrappedAdapter(adapter);
            DragItemAnimator fadeItemAnimator = new DragItemAnimator();
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(disposable);
            recyclerView.setItemAnimator(fadeItemAnimator);

            /* attach drag helper to recycler view */
            dragHelper.attachRecyclerView(recyclerView);
        }
        else {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Finds the next available index in the grid layout.
     * @param initialSearchIndex The index to start searching from.
     */
    public int findNextEnabledIndex(int initialSearchIndex) {
        // Positions at or past the stored list's size count as empty, e.g. with 8 cells, 5 stored
        // items and a start of 6, the result is 6; the start index must not be negative.
        int totalItemCount = pageData.mCellCount;
        ArrayList<ButtonItem> menuList = ((ButtonMenuList) pageData.mData).getItems();

        // Search for next index of empty item
        for (int i = initialSearchIndex; i < totalItemCount; i++) {
            if (i > menuList.size() - 1 || menuList.get(i).isEmptyItem()) {
                return i;
            }
        }

        // Search for next index of empty item if we hit the end of the array
        for (int i = 0; i < totalItemCount; i++) {
            if (i > menuList.size() - 1 || menuList.get(i).isEmptyItem()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Safely notifies the adapter of data set changes.
     */
    public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //~: Update Item

    public void updateItem(int pos, ButtonItem item) {
        // Does nothing once the adapter is null, as after release(); otherwise only that one
        // position is redrawn.
        if (adapter != null) {
            adapter.itemList.setItem(pos, item);
            adapter.notifyItemChanged(pos);
        }
    }

    //~: Release

    public void release() {

        /* release drag helper */
        if (dragHelper != null) {
            // Teardown order is drag helper, then the view's animator and adapter, then the grid
            // adapter's badges and torch callback, then the wrapper's observers; every step is
            // null-checked, so a second call does nothing.
            dragHelper.release();
            dragHelper = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        /* release menu adapter */
        if (adapter != null) {
            adapter.badgeCounts.clear();
            /* release torch callback */
            if (adapter.cameraManager != null) {
                if (adapter.torchCallback != null) {
                    try {
                        // Unregistration failures are ignored so the rest of the teardown still
                        // runs.
                        adapter.cameraManager.unregisterTorchCallback(adapter.torchCallback);
                    }
                    catch (Exception ignored) {
                    }

                    adapter.torchCallback = null;
                }

                adapter.cameraManager = null;
            }

            adapter = null;
        }

        if (disposable != null) {
            AndroidUtils.detachAdapterObservers(disposable);
            disposable = null;
        }
    }

    //~: Menu Data

    public void commit() {
        // Persists the page items with a false flag and then the icon settings; save() writes only
        // the icon settings.
        pageData.save(false);
        theme.setTheme(iconId, iconType, iconPath);
    }

    public void save() {
        theme.setTheme(iconId, iconType, iconPath);
    }

    //~: Page Size and Column Size

    public void setItemCount(int itemCount, int columnSize) {
        // Example: with 12 cells and itemCount 8 the list keeps items 0 to 7; with 6 cells and
        // itemCount 9 blanks are added at 6, 7 and 8.
        if (layoutManager != null) {
            layoutManager.setSpanCount(columnSize);

            int index;

            this.itemCount = itemCount;
            // Trimming takes subList(0, itemCount), so the stored list must hold at least
            // itemCount items here.
            if (pageData.mCellCount > itemCount) {
                /* we have more items than the new count,
                 * drop the items past the new count */
                ArrayList<ButtonItem> trimmed = new ArrayList<>(((ButtonMenuList) pageData.mData).getItems().subList(0, itemCount));
                ((ButtonMenuList) pageData.mData).setItems(trimmed);
            }
            else if (pageData.mCellCount < itemCount) {
                /* we have less items than the new count,
                 * fill the missing slots with blanks */
                for (index = pageData.mCellCount; index <= itemCount - 1; ++index) {
                    ((ButtonMenuList) pageData.mData).getItems().add(ButtonItem.createBlankItem(16, index));
                }
            }

            // Cell and column counts change only after the list is resized, so the adapter is
            // notified with list and counts in step.
            pageData.mCellCount = itemCount;
            pageData.mColumnCount = columnSize;

            /* update the adapter */
            if (adapter != null) adapter.notifyDataSetChanged();

            /* save setting */
            if (!editMode) {
                // Saved only outside edit mode; putInt takes the value before the key.
                prefs.prefs.putInt(this.itemCount, "ItemCountPerPage");
            }
        }
    }

    //~: Display titles

    public void setTitlesVisible(boolean visible) {
        // Unchanged values return early; the adapter recomputes its dimensions before redrawing,
        // and icon visibility below follows the same flow.
        if (showTitles != visible) {
            showTitles = visible;

            if (adapter != null) {
                adapter.showLabels = visible;
                adapter.updateDimensions();
                adapter.notifyDataSetChanged();
            }
        }
    }

    //~: Display icons

    public void setIconsVisible(boolean visible) {
        if (showIcons != visible) {
            showIcons = visible;

            if (adapter != null) {
                adapter.showIcons = visible;
                adapter.updateDimensions();
                adapter.notifyDataSetChanged();
            }
        }
    }

    //~: Scale items

    public void setScale(float scale) {
        if (this.scale != scale) {
            this.scale = scale;

            if (adapter != null) {
                if (adapter.scale != scale) {
                    adapter.scale = scale;
                    adapter.updateDimensions();
                }
            }

            // A new scale can change how many columns fit; when it does, setItemCount applies the
            // new span to the layout and page data and saves itemCount outside edit mode.
            int find = prefs.resolveSpanCount(context.getResources(), itemCount, showIcons, showTitles, scale, -1);
            if (find != spanCount) {
                spanCount = find;
                layoutManager.setSpanCount(spanCount);
                setItemCount(itemCount, spanCount);
            }

            if (adapter != null) adapter.notifyDataSetChanged();

            // Padding and margins depend on scale and span count, so they are recomputed last,
            // after both are final.
            updatePadding();
        }
    }

    //~: Span count

    public void setSpanCount(int spanCount) {
        // The layout span and a redraw are applied even when the value is unchanged; dimensions
        // are recomputed only when it differs, and pageData.mColumnCount is left as it was.
        layoutManager.setSpanCount(spanCount);

        /* update the adapter */
        if (adapter != null) adapter.notifyDataSetChanged();

        int lastIndex = this.spanCount;
        if (lastIndex != spanCount) {
            this.spanCount = spanCount;
            if (adapter != null) {
                adapter.updateDimensions();
                adapter.notifyDataSetChanged();
            }
        }
    }

    //~: Padding

    public void updatePadding() {

        /* pad recycler view */
        RelativeLayout.LayoutParams menuParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();

        // recycler view padding
        recyclerView.setPadding(
                (int) ((float) context.getResources().getDimensionPixelSize(DimenIds.menu_page_padding_right_left) * scale), 0,
                (int) ((float) context.getResources().getDimensionPixelSize(DimenIds.menu_page_padding_right_left) * scale), 0);

        // recycler view margins
        if (hasTitle || floating) {
            // Horizontal padding above is the left/right dimension times scale. Top margin is
            // twice the title height for a single-column page that both has a title and floats,
            // one title height when either is set, and the floating-button padding otherwise; the
            // bottom margin always uses the bottom dimension. Each value is multiplied by scale
            // and truncated, e.g. 40 px at scale 1.5 gives 60; left and right margins are kept.
            if (spanCount <= 1 && hasTitle && floating) {
                menuParams.setMargins(menuParams.leftMargin,
                        (int) ((float) context.getResources().getDimensionPixelSize(DimenIds.menu_title_height) * 2 * scale),
                        menuParams.rightMargin,
                        (int) ((float) context.getResources().getDimensionPixelSize(DimenIds.menu_page_margin_bottom) * scale));
            }
            else {
                menuParams.setMargins(menuParams.leftMargin,
                        (int) ((float) context.getResources().getDimensionPixelSize(DimenIds.menu_title_height) * scale),
                        menuParams.rightMargin,
                        (int) ((float) context.getResources().getDimensionPixelSize(DimenIds.menu_page_margin_bottom) * scale));
            }
        }
        else {
            menuParams.setMargins(menuParams.leftMargin,
                    (int) ((float) context.getResources().getDimensionPixelSize(DimenIds.menu_page_padding_top_floating_button) * scale),
                    menuParams.rightMargin,
                    (int) ((float) context.getResources().getDimensionPixelSize(DimenIds.menu_page_margin_bottom) * scale));
        }

        recyclerView.setLayoutParams(menuParams);
    }

    //~: Icons

    public void setIcon(int newIconId, String newIconType, String newIconPath) {
        // The new values are stored on the page first, then copied to the adapter, whose colors
        // are recomputed from them.
        iconType = newIconType;
        iconId = newIconId;
        iconPath = newIconPath;

        /* update the adapter tint color */
        if (adapter != null) {
            Context c = adapter.context;
            ThemeSettings themeManager = adapter.gridSettings;

            adapter.itemTypeName = newIconType;
            adapter.iconType = newIconId;

            if (newIconType.equalsIgnoreCase("IMAGE")) {}

            // IMAGE: defaultColor is the custom text color when enabled, otherwise the icon id
            // itself used as a color; activeColor is derived only on API 24 and above, so older
            // versions keep the previous one.
            if (adapter.itemTypeName.equalsIgnoreCase("IMAGE")) {
                if (themeManager.isCustomTextColorEnabled()) {
                    adapter.defaultColor = themeManager.getCustomTextColor();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        adapter.activeColor = ThemeSettings.getDominantHueColor(adapter.defaultColor);
                    }
                }
                else {
                    adapter.defaultColor = adapter.iconType;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        adapter.activeColor = ThemeSettings.getDominantHueColor(adapter.defaultColor);
                    }
                }
            }
            else if (adapter.itemTypeName.equalsIgnoreCase("COLOR_USER")) {
                // COLOR_USER: below API 24 both colors keep their previous values.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (themeManager.isCustomTextColorEnabled()) {
                        adapter.defaultColor = themeManager.getCustomTextColor();
                        adapter.activeColor = ThemeSettings.getDominantHueColor(adapter.defaultColor);
                    }
                    else {
                        adapter.defaultColor = ThemeSettings.getContrastTint(adapter.iconType);
                        adapter.activeColor = ThemeSettings.getDominantHueColor(adapter.iconType);
                    }
                }
            }
            else {
                ThemeSettings.getPrimaryColor(adapter.iconType, c, adapter.itemTypeName);

                // Other types: the custom text color when enabled; otherwise text and highlight
                // colors are resolved from the icon id, context and type name.
                if (themeManager.isCustomTextColorEnabled()) {
                    adapter.defaultColor = themeManager.getCustomTextColor();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        adapter.activeColor = ThemeSettings.getDominantHueColor(adapter.defaultColor);
                    }
                }
                else {
                    adapter.defaultColor = themeManager.resolveTextColor(adapter.iconType, c, adapter.itemTypeName);
                    adapter.activeColor = ThemeSettings.getHighlightColor(adapter.iconType, c, adapter.itemTypeName);
                }
            }

            themeManager.applyErrorColor(adapter.iconType, c, adapter.itemTypeName);
        }

        // The redraw goes through notifyAdapterChanged, which does nothing when the adapter is
        // null.
        notifyAdapterChanged();
    }
}
