/*
 * Feeds a RecyclerView grid of menu buttons from the ButtonMenuList held in itemList.mData,
 * binding each ButtonItem's icon, label, tint, notification badge, state marker and edit controls.
 * The constructor fixes the colors and, through updateDimensions, sizes scaled by scale; every
 * bind reads these cached values, so updateDimensions must run again after showLabels, showIcons
 * or scale change. Icons load through Glide or from resources, and highlight comes from
 * ButtonItem.isItemHighlighted or, for custom id 73, from torchOn. Drag reordering arrives through
 * moveItem, which rewrites the shared list, saves it when the manager is prepared and notifies the
 * grid. Each view type equals its position, so a holder is only ever rebound at the position it
 * was built for.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.service.ServiceNotificationListener;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class MenuGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveCallback {
    public final Context context;
    public final LayoutInflater inflater;
    public final ThemeSettings gridSettings;
    public final ButtonMenuManager itemList;
    public MenuPageCallback primaryCallback;
    public MenuPageCallback secondaryCallback;
    /**
     * When true, binds show add placeholders and edit/remove buttons, suppress highlights and
     * long-press, and onCreateViewHolder inflates the edit layout.
     */
    public boolean editMode;
    public boolean showLabels;
    public boolean showIcons;
    public final boolean notifyEnabled;
    public boolean premium;
    public String itemTypeName;
    public final int menuType;
    public float scale;
    /**
     * Holds the baseColor constructor argument, the color fed to the ThemeSettings lookups, not an
     * icon kind.
     */
    public int iconType;
    /**
     * Color for labels, the edit button and non-highlighted tints.
     */
    public int defaultColor;
    public final Resources resources;
    /**
     * Package name to Integer notification count, filled only in the constructor within this
     * class.
     */
    public final HashMap badgeCounts;
    /**
     * Fields from itemTextHeight to indicatorPadding are written only by updateDimensions; each is
     * a resource value times scale, truncated and kept at least 1 (the two text sizes at least 2).
     */
    public int itemTextHeight;
    public int textSizeMax;
    public int textSizeMaxNoIcon;
    public int itemWidth;
    public int itemHeight;
    public int textMargin;
    public int iconSize;
    public int iconMarginTop;
    public int markerSize;
    public int indicatorSize;
    public int indicatorPadding;
    /**
     * Tint for highlighted icons and labels and for the plain enabled marker.
     */
    public int activeColor;
    public CameraManager cameraManager;
    public TorchCallbackHandler torchCallback;
    /**
     * Stays "0" when the first getCameraIdList call fails or returns no ids.
     */
    public String cameraId;
    /**
     * Read instead of isItemHighlighted for items with custom id 73.
     */
    public boolean torchOn;

    /**
     * Picks defaultColor and activeColor from itemTypeName and the theme's custom color. Below API
     * 24, activeColor keeps ThemeSettings.defaultColor in most branches.
     */
    public MenuGridAdapter(final Context context, final ButtonMenuManager itemList, final ThemeSettings gridSettings, final int menuType, final String itemTypeName, final int baseColor, final boolean showLabels, final boolean showIcons, final boolean notifyEnabled, final float scale, int contextMenu) {
        this.editMode = false;
        this.badgeCounts = new HashMap();
        this.activeColor = ThemeSettings.defaultColor;
        this.cameraId = "0";
        this.torchOn = false;

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemList = itemList;
        this.gridSettings = gridSettings;
        this.resources = context.getResources();
        this.showLabels = showLabels;
        this.showIcons = showIcons;
        this.notifyEnabled = notifyEnabled;
        // Sampled once here; binds read this field rather than asking AppHelper again.
        this.premium = AppHelper.isPremiumUser();
        if (notifyEnabled) {
            // Below API 24 the map stays empty, so no badge is ever shown.
            if (Build.VERSION.SDK_INT >= 24) {
                // A snapshot of notification counts taken at construction; it is read only when
                // premium, notifyEnabled and the item type is 1.
                this.badgeCounts.putAll(new HashMap(ServiceNotificationListener.notificationMap));
            }
        }
        this.menuType = menuType;
        this.scale = scale;
        // Must follow the resources, scale, showLabels and showIcons assignments above, since
        // updateDimensions reads all of them.
        this.updateDimensions();
        this.itemTypeName = itemTypeName;
        this.iconType = baseColor;
        itemTypeName.equalsIgnoreCase("IMAGE");
        // IMAGE menus use the custom text color when enabled, otherwise the base color itself; on
        // API 24+ activeColor is derived from whichever defaultColor was chosen.
        if (this.itemTypeName.equalsIgnoreCase("IMAGE")) {
            if (gridSettings.isCustomTextColorEnabled()) {
                this.defaultColor = gridSettings.getCustomTextColor();
                if (Build.VERSION.SDK_INT >= 24) {
                    this.activeColor = ThemeSettings.getDominantHueColor(this.defaultColor);
                }
            } else {
                this.defaultColor = this.iconType;
                if (Build.VERSION.SDK_INT >= 24) {
                    this.activeColor = ThemeSettings.getDominantHueColor(this.defaultColor);
                }
            }
        } else if (this.itemTypeName.equalsIgnoreCase("COLOR_USER")) {
            if (Build.VERSION.SDK_INT >= 24) {
                if (gridSettings.isCustomTextColorEnabled()) {
                    this.defaultColor = gridSettings.getCustomTextColor();
                    this.activeColor = ThemeSettings.getDominantHueColor(this.defaultColor);
                } else {
                    this.defaultColor = ThemeSettings.getContrastTint(this.iconType);
                    this.activeColor = ThemeSettings.getDominantHueColor(this.iconType);
                }
            } else if (gridSettings.isCustomTextColorEnabled()) {
                this.defaultColor = gridSettings.getCustomTextColor();
            } else {
                this.defaultColor = ThemeSettings.defaultColor;
            }
        } else {
            ThemeSettings.getPrimaryColor(this.iconType, context, this.itemTypeName);
            // Other menu types: a custom text color wins and feeds getDominantHueColor on API 24+;
            // otherwise both colors come from ThemeSettings lookups on baseColor, context and
            // itemTypeName on every API level.
            if (gridSettings.isCustomTextColorEnabled()) {
                this.defaultColor = gridSettings.getCustomTextColor();
                if (Build.VERSION.SDK_INT >= 24) {
                    this.activeColor = ThemeSettings.getDominantHueColor(this.defaultColor);
                }
            } else {
                this.defaultColor = gridSettings.resolveTextColor(this.iconType, context, this.itemTypeName);
                this.activeColor = ThemeSettings.getHighlightColor(this.iconType, context, this.itemTypeName);
            }
        }
        gridSettings.applyErrorColor(this.iconType, context, this.itemTypeName);
        // No stable ids: getItemId is the item's folder id, 0 for every other item, and
        // RecyclerView's change animation needs stable ids to be unique.
        this.setHasStableIds(false);
    }

    /**
     * Removes the item and reinserts it at toPosition, so items in between shift by one: moving 1
     * to 3 in [A,B,C,D,E] gives [A,C,D,B,E]. The list is reindexed and saved, when prepared,
     * before the grid is notified.
     */
    @Override
    public final void moveItem(final int fromPosition, final int toPosition) {
        // Equal positions do nothing: no save, no notification and no editor broadcast.
        if (fromPosition == toPosition) {
            return;
        }
        if (fromPosition == toPosition) {
            final ButtonMenuManager itemList = this.itemList;
            itemList.getClass();
        } else {
            final ButtonMenuManager itemList2 = this.itemList;
            final ArrayList items = ((ButtonMenuList) itemList2.mData).getItems();
            items.add(toPosition, (ButtonItem) items.remove(fromPosition));
            final ButtonMenuManager itemList3 = this.itemList;
            ButtonMenuManager.reindex(items);
            if (itemList2.mIsPrepared) {
                itemList3.save(false);
            }
        }
        this.notifyItemMoved(fromPosition, toPosition);
        if (this.editMode) {
            ActivityMenuEditor.sendButtonItemsChanged();
        }
    }

    /**
     * Every position from 0 to size-1 is a valid drag target; an empty list gives DragRange(0,
     * -1).
     */
    @Override
    public final DragRange getMovableRange(final RecyclerView.ViewHolder viewHolder) {
        return new DragRange(0, ((ButtonMenuList) this.itemList.mData).getItems().size() - 1);
    }

    @Override
    public final boolean canDropOver(final RecyclerView.ViewHolder viewHolder, final int position) {
        return true;
    }

    // Posts a retry while the RecyclerView is still computing its layout.
    public final void notifyItemSafely(final int attempt, final View view) {
        // RecyclerView throws IllegalStateException on notifyDataSetChanged during layout
        // computation, so only a view whose parent RecyclerView is mid-layout defers; a detached
        // view or any other parent notifies at once.
        final ViewParent parent = view.getParent();
        if (!(parent instanceof RecyclerView) || !((RecyclerView) parent).isComputingLayout()) {
            this.notifyDataSetChanged();
            return;
        }
        // Attempts 0 to 9 post ActionRunnable4 carrying the current attempt; from 10 on the error
        // is logged and the notify is forced even mid-layout.
        if (attempt < 10) {
            view.post(new ActionRunnable4(this, view, attempt, 21));
            return;
        }
        Logger3.logError("nq5", "safeNotifyDataSetChanged: gave up after 10 retries");
        this.notifyDataSetChanged();
    }

    /**
     * Recomputes every cached size from resources and the current scale, showLabels and showIcons,
     * and must run before the next bind after any of them change. Each value is truncated to int
     * and clamped: a 40px dimension at scale 0.5 and font scale 1.3 gives 26, while at scale 0.01
     * it truncates to 0 and becomes 1.
     */
    public final void updateDimensions() {
        final int showLabels = this.showLabels ? 1 : 0;
        final int showIcons = this.showIcons ? 1 : 0;
        final float scale = this.scale;
        final LruCache cache = ActionMenuRepository.cache;
        final Resources resources = this.resources;
        // The system font scale multiplies only itemTextHeight and only when labels are shown, so
        // larger fonts get a taller label row.
        final float fontScale = resources.getConfiguration().fontScale;
        if (showLabels == 0) {
            this.itemTextHeight = Math.max((int)(resources.getDimensionPixelSize(DimenIds.menu_item_text_height_no_name) * scale), 1);
        } else if (showIcons == 0) {
            this.itemTextHeight = Math.max((int)(resources.getDimensionPixelSize(DimenIds.menu_item_text_height_no_icon) * scale * fontScale), 1);
        } else {
            this.itemTextHeight = Math.max((int)(resources.getDimensionPixelSize(DimenIds.menu_item_text_height) * scale * fontScale), 1);
        }
        // Text sizes are integer resources scaled like the dimensions but floored at 2;
        // onBindViewHolder applies them as sp.
        this.textSizeMax = Math.max((int)(resources.getInteger(IntegerIds.menu_text_size_max) * this.scale), 2);
        this.textSizeMaxNoIcon = Math.max((int)(resources.getInteger(IntegerIds.menu_text_size_max_no_icon) * this.scale), 2);
        final int showLabels2 = this.showLabels ? 1 : 0;
        final int showIcons2 = this.showIcons ? 1 : 0;
        final float scale2 = this.scale;
        if (showLabels2 == 0) {
            this.textMargin = Math.max((int)(resources.getDimensionPixelSize(DimenIds.menu_item_text_margin) * scale2), 1);
        } else if (showIcons2 == 0) {
            this.textMargin = Math.max((int)(resources.getDimensionPixelSize(DimenIds.menu_item_text_margin) * scale2), 1);
        } else {
            this.textMargin = Math.max((int)(resources.getDimensionPixelSize(DimenIds.menu_item_text_margin) * scale2), 1);
        }
        // Cell width, height and icon size come from ActionMenuRepository with the same inputs, so
        // they follow the same label and icon switches.
        this.itemWidth = ActionMenuRepository.computeItemWidth(resources, this.showLabels, this.showIcons, this.scale);
        this.itemHeight = ActionMenuRepository.computeItemHeight(resources, this.showLabels, this.showIcons, this.scale);
        this.iconSize = ActionMenuRepository.computeIconSize(resources, this.showLabels, this.showIcons, this.scale);
        final int showLabels3 = this.showLabels ? 1 : 0;
        final int showIcons3 = this.showIcons ? 1 : 0;
        final float scale3 = this.scale;
        if (showLabels3 == 0) {
            this.iconMarginTop = Math.max((int)(resources.getDimensionPixelSize(DimenIds.menu_icon_margin_top_no_name) * scale3), 1);
        } else if (showIcons3 == 0) {
            this.iconMarginTop = Math.max((int)(resources.getDimensionPixelSize(DimenIds.menu_icon_margin_top_no_icon) * scale3), 1);
        } else {
            this.iconMarginTop = Math.max((int)(resources.getDimensionPixelSize(DimenIds.menu_icon_margin_top) * scale3), 1);
        }
        // Marker and edit-control sizes scale with the grid but ignore the label and icon
        // switches.
        final float scale4 = this.scale;
        this.markerSize = Math.max((int)(resources.getDimensionPixelSize(DimenIds.menu_item_marker_size) * scale4), 1);
        final float scale5 = this.scale;
        this.indicatorSize = Math.max((int)(resources.getDimensionPixelSize(DimenIds.menu_item_indicator_size) * scale5), 1);
        final float scale6 = this.scale;
        this.indicatorPadding = Math.max((int)(resources.getDimensionPixelSize(DimenIds.menu_item_indicator_padding) * scale6), 1);
    }

    @Override
    public final int getItemCount() {
        return ((ButtonMenuList) this.itemList.mData).getItems().size();
    }

    @Override
    public final long getItemId(final int position) {
        return ((ButtonMenuList) this.itemList.mData).getItems().get(position).getId();
    }

    /**
     * With one view type per position, RecyclerView pools holders per position and never hands one
     * position's holder to another; onCreateViewHolder ignores the type itself.
     */
    @Override
    public final int getItemViewType(final int position) {
        return position;
    }

    /**
     * Resets sizes, tints, visibility and listeners on each call, since a holder can be rebound
     * after editMode, showLabels, showIcons, scale or the item's state change.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final MenuItemViewHolder holder = (MenuItemViewHolder) viewHolder;
        final ButtonItem item = ((ButtonMenuList) this.itemList.mData).getItems().get(position);
        final int type = item.getType();
        final int customId = item.getCustomId();
        // Highlighting is off in edit mode; custom id 73 takes it from torchOn, every other item
        // from ButtonItem.isItemHighlighted.
        final boolean highlighted = customId == 73
                ? !this.editMode && this.torchOn
                : !this.editMode && ButtonItem.isItemHighlighted(holder.itemView.getContext(), item);
        final View itemView = holder.itemView;
        final View badge = holder.badge;
        final View container = holder.container;
        final ImageView editButton = holder.editButton;
        final ImageView removeButton = holder.removeButton;
        final ImageView marker = holder.marker;
        final TextView label = holder.label;
        final ImageView icon = holder.icon;
        // Cell and icon sizes are reapplied on every bind so a holder picks up the latest
        // updateDimensions values.
        final ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = this.itemWidth;
        layoutParams.height = this.itemHeight;
        holder.itemView.setLayoutParams(layoutParams);
        final ViewGroup.LayoutParams layoutParams2 = icon.getLayoutParams();
        layoutParams2.width = layoutParams2.height = this.iconSize;
        ((RelativeLayout.LayoutParams)layoutParams2).setMargins(0, this.iconMarginTop, 0, 0);
        icon.setLayoutParams(layoutParams2);
        // A badge shows only for type 1 items in a premium, notification-enabled grid whose
        // package has a count above 0 in the constructor snapshot; a missing package, null count
        // or count 0 leaves it GONE (8).
        if (!this.premium || !this.notifyEnabled || type != 1) {
            badge.setVisibility(8);
        }
        else {
            final String packageName2 = item.getPackageName();
            if (!TextUtils.isEmpty(packageName2)) {
                if (this.badgeCounts.containsKey(packageName2)) {
                    final Integer count = (Integer)this.badgeCounts.get(packageName2);
                    if (count != null) {
                        int visibility;
                        if (count > 0) {
                            visibility = 0;
                        }
                        else {
                            visibility = 8;
                        }
                        badge.setVisibility(visibility);
                    }
                    else {
                        badge.setVisibility(8);
                    }
                }
                else {
                    badge.setVisibility(8);
                }
            }
            else {
                badge.setVisibility(8);
            }
        }
        if (this.showIcons) {
            // With icons on, a custom ButtonIcon takes precedence over loading by item type.
            final ButtonIcon orCreateIcon = item.getOrCreateIcon(false);
            // VIP icons are dropped unless premium is set, which sends the item to the
            // type-based loading below.
            final ButtonIcon buttonIcon = (orCreateIcon == null || !orCreateIcon.vip || this.premium) ? orCreateIcon : null;
            // No usable custom icon: type 2 and unlisted types load the item itself through Glide
            // at iconSize, empty items show the add drawable only in edit mode, and types 1, 3 and
            // 4 load their icon URI when present.
            if (buttonIcon == null) {
                if (type == 2) {
                    (com.bumptech.glide.Glide.with(icon).load(item).override(this.iconSize, this.iconSize)).into(icon);
                }
                else if (item.isEmptyItem()) {
                    if (this.editMode) {
                        icon.setImageDrawable(AppHelper.appContext.getDrawable(DrawableIds2.ic_add_600_48));
                    }
                    else {
                        icon.setImageDrawable(null);
                    }
                }
                else if (type == 1 || type == 3 || type == 4) {
                    final Uri iconResourceUri = item.getIconResourceUri();
                    // Without a URI, type 1 and 3 loads carry an AppIconListener and type 4 loads
                    // do not.
                    if (iconResourceUri == null) {
                        if (type == 4) {
                            (com.bumptech.glide.Glide.with(icon).load(item).override(this.iconSize, this.iconSize)).into(icon);
                        }
                        else {
                            (com.bumptech.glide.Glide.with(icon).load(item).override(this.iconSize, this.iconSize)).addListener(new AppIconListener(this, holder)).into(icon);
                        }
                    }
                    else {
                        // URI loads fall back to ic_unknown_icon_48 on error and report through
                        // IconListener with the item's type.
                        final com.bumptech.glide.RequestBuilder<Drawable> drawableRequest = com.bumptech.glide.Glide.with(icon).as(Drawable.class);
                        final com.bumptech.glide.RequestBuilder<Drawable> uriRequest = drawableRequest.load(iconResourceUri);
                        com.bumptech.glide.RequestBuilder<Drawable> glideRequest;
                        // android.resource URIs get the resource options from load(Uri) itself.
                        if ("android.resource".equals(iconResourceUri.getScheme())) {
                            glideRequest = uriRequest;
                        }
                        else {
                            glideRequest = uriRequest;
                        }
                        ((glideRequest.override(this.iconSize, this.iconSize)).error(DrawableIds.ic_unknown_icon_48)).addListener(new IconListener(type, holder, item)).into(icon);
                    }
                }
                else {
                    (com.bumptech.glide.Glide.with(icon).load(item).override(this.iconSize, this.iconSize)).into(icon);
                }
            }
            else {
                // Source types 102, 3, 4 and 105 are files keyed by buttonIcon.key, 105 through
                // getCustomGifIconPath and the rest through getCustomIconPath; type 1 is a
                // drawable resource id whose load failure is only logged.
                final int sourceType = buttonIcon.sourceType;
                if (sourceType != 102 && sourceType != 3 && sourceType != 4 && sourceType != 105) {
                    if (sourceType == 1) {
                        try {
                            icon.setImageResource(buttonIcon.iconResId);
                        }
                        catch (Exception ex) {
                            Logger3.logError("nq5", ex.getMessage());
                        }
                    }
                }
                else {
                    final int key = buttonIcon.key;
                    final String path = (sourceType == 105) ? AppHelper.getCustomGifIconPath(key, this.context) : AppHelper.getCustomIconPath(key, this.context);
                    (com.bumptech.glide.Glide.with(icon).load(new File(path)).error(DrawableIds.ic_unknown_icon_48)).into(icon);
                }
            }
            // Tint precedence: the item's own icon color, then a custom icon's theme-color flag,
            // then theme colors for type 2 (unless custom id 84 has a package name) and type 4,
            // then defaultColor for empty items; anything else is drawn untinted.
            if (item.isIconColorEnabled()) {
                if (highlighted) {
                    icon.setColorFilter(this.activeColor);
                }
                else {
                    icon.setColorFilter(item.getIconColor());
                }
            }
            else if (buttonIcon != null) {
                if (!buttonIcon.isThemeColor) {
                    if (!highlighted) {
                        icon.clearColorFilter();
                    }
                }
                else if (highlighted) {
                    icon.setColorFilter(this.activeColor);
                }
                else {
                    icon.setColorFilter(this.defaultColor);
                }
            }
            else if ((type == 2 && (customId != 84 || TextUtils.isEmpty(item.getPackageName()))) || type == 4) {
                if (highlighted) {
                    icon.setColorFilter(this.activeColor);
                }
                else {
                    icon.setColorFilter(this.defaultColor);
                }
            }
            else if (item.isEmptyItem()) {
                icon.setColorFilter(this.defaultColor);
            }
            else {
                icon.clearColorFilter();
            }
            // ServiceRecordScreen states: custom id 9 gets a stop marker while recording, and
            // custom id 71 gets a pause marker when fully active and a resume marker otherwise.
            final boolean showStop = customId == 9 && ServiceRecordScreen.isRecordingActive();
            final boolean showPause = customId == 71 && ServiceRecordScreen.isRecordingActive() && ServiceRecordScreen.isFullyActive();
            final boolean showResume = customId == 71 && ServiceRecordScreen.isRecordingActive() && !ServiceRecordScreen.isFullyActive();
            // A marker appears only on a highlighted cell, and only for a non-theme custom icon
            // outside edit mode without an item color, or for one of the recorder states above.
            if ((!this.editMode && !item.isIconColorEnabled() && buttonIcon != null && !buttonIcon.isThemeColor) || showStop || showPause || showResume) {
                if (highlighted) {
                    final ViewGroup.LayoutParams layoutParams3 = marker.getLayoutParams();
                    final int markerSize = this.markerSize;
                    layoutParams3.height = markerSize;
                    layoutParams3.width = markerSize;
                    if (layoutParams3 instanceof RelativeLayout.LayoutParams) {
                        if (this.showLabels) {
                            // With labels shown the marker is pulled in from the end: markerSize
                            // 45 gives 18px for stop (times 0.4) and 10px otherwise (divided by
                            // 4.5).
                            if (showStop) {
                                ((RelativeLayout.LayoutParams)layoutParams3).setMargins(0, 0, (int)(markerSize * 0.4f), 0);
                            }
                            else {
                                ((RelativeLayout.LayoutParams)layoutParams3).setMargins(0, 0, (int)(markerSize / 4.5f), 0);
                            }
                        }
                        else if (showStop) {
                            ((RelativeLayout.LayoutParams)layoutParams3).setMargins(0, 0, 0, 0);
                        }
                        else {
                            ((RelativeLayout.LayoutParams)layoutParams3).setMargins(0, 0, 0, 0);
                        }
                    }
                    marker.setLayoutParams(layoutParams3);
                    final Resources resources = this.resources;
                    // Recorder markers use screen_recorder_main_color; the plain enabled marker
                    // uses activeColor.
                    if (showStop) {
                        marker.setColorFilter(resources.getColor(ColorResources2.screen_recorder_main_color));
                        marker.setImageResource(DrawableIds2.ic_stop_circle_24);
                    }
                    else if (showPause) {
                        marker.setColorFilter(resources.getColor(ColorResources2.screen_recorder_main_color));
                        marker.setImageResource(DrawableIds2.ic_pause_circle_24);
                    }
                    else if (showResume) {
                        marker.setColorFilter(resources.getColor(ColorResources2.screen_recorder_main_color));
                        marker.setImageResource(DrawableIds2.ic_resume_circle_24);
                    }
                    else {
                        marker.setColorFilter(this.activeColor);
                        marker.setImageResource(DrawableIds2.grid_icon_enable);
                    }
                    marker.setVisibility(0);
                }
                else {
                    marker.setVisibility(8);
                }
            }
            else {
                marker.setVisibility(8);
            }
        }
        // Label height and equal margins on all four sides come from the updateDimensions values
        // on every bind.
        final ViewGroup.LayoutParams labelParams = label.getLayoutParams();
        labelParams.height = this.itemTextHeight;
        final ViewGroup.MarginLayoutParams marginParams = (RelativeLayout.LayoutParams)labelParams;
        final int textMargin = this.textMargin;
        marginParams.setMargins(textMargin, textMargin, textMargin, textMargin);
        label.setLayoutParams(labelParams);
        // Unit 2 is sp; cells with icons allow 2 label lines, cells without icons 3 lines at the
        // no-icon size.
        if (this.showIcons) {
            label.setTextSize(2, this.textSizeMax);
            label.setMaxLines(2);
        }
        else {
            label.setTextSize(2, this.textSizeMaxNoIcon);
            label.setMaxLines(3);
        }
        // The label follows the same highlight as the icon.
        if (highlighted) {
            label.setTextColor(this.activeColor);
        }
        else {
            label.setTextColor(this.defaultColor);
        }
        if (type == 2) {
            // Custom ids 31 and 78 show a name computed at bind time instead of the stored name;
            // an item stored without a name (a built-in action as created) shows its label.
            if (customId != 31 && customId != 78) {
                label.setText(item.getName() != null ? item.getName() : item.getLabel());
            }
            else {
                label.setText(item.getLabel());
            }
        }
        else if (item.isEmptyItem()) {
            if (this.editMode) {
                label.setText(AppHelper.appContext.getString(StringIds.lec_action_add));
            }
            else {
                label.setText("");
            }
        }
        else if (type != 1 && type != 4 && type != 3) {
            label.setText(item.getName());
        }
        else {
            label.setText(item.getName());
        }
        // Empty items get no edit controls; other items get edit and remove buttons sized
        // indicatorSize with indicatorPadding inside.
        if (this.editMode) {
            if (item.isEmptyItem()) {
                removeButton.setVisibility(8);
                editButton.setVisibility(8);
            }
            else {
                final ViewGroup.LayoutParams layoutParams4 = editButton.getLayoutParams();
                layoutParams4.height = layoutParams4.width = this.indicatorSize;
                // With both icons and labels the edit button sits BELOW (rule 3) the delete view,
                // otherwise it aligns to the parent bottom (rule 12); the opposite rule is removed
                // so a rebind after a switch leaves no conflicting rule.
                if (this.showIcons && this.showLabels) {
                    ((RelativeLayout.LayoutParams)layoutParams4).addRule(3, ResourceIds.delete);
                    ((RelativeLayout.LayoutParams)layoutParams4).removeRule(12);
                }
                else {
                    ((RelativeLayout.LayoutParams)layoutParams4).removeRule(3);
                    ((RelativeLayout.LayoutParams)layoutParams4).addRule(12);
                }
                editButton.setLayoutParams(layoutParams4);
                editButton.setPadding(this.indicatorPadding, this.indicatorPadding, this.indicatorPadding, this.indicatorPadding);
                editButton.setVisibility(0);
                editButton.setImageResource(DrawableIds2.ic_edit_24);
                editButton.setColorFilter(this.defaultColor);
                final ViewGroup.LayoutParams layoutParams5 = removeButton.getLayoutParams();
                layoutParams5.height = layoutParams5.width = this.indicatorSize;
                removeButton.setLayoutParams(layoutParams5);
                removeButton.setPadding(this.indicatorPadding, this.indicatorPadding, this.indicatorPadding, this.indicatorPadding);
                removeButton.setVisibility(0);
                removeButton.setImageResource(DrawableIds2.ic_remove_red_24);
                // ClickHandler code 2 receives this bind's position and holder for the remove
                // button.
                removeButton.setOnClickListener(new ClickHandler(this, position, holder, 2));
            }
        }
        // Outside edit mode an empty slot gets no click listener, so tapping it does nothing;
        // long-press is wired only outside edit mode.
        if (this.editMode || !item.isEmptyItem()) {
            container.setOnClickListener(new ClickHandler(this, position, item, 3));
        }
        else {
            container.setOnClickListener(null);
        }
        if (!this.editMode) {
            container.setOnLongClickListener(new ItemLongClickListener(this, position, item));
        }
        else {
            container.setOnLongClickListener(null);
        }
        // INVISIBLE (4) hides the label but keeps its space; without icons the label is centered
        // in the cell (CENTER_IN_PARENT, rule 13) and the icon is GONE.
        final ViewGroup.LayoutParams layoutParams6 = label.getLayoutParams();
        if (this.showLabels) {
            label.setVisibility(0);
        }
        else {
            label.setVisibility(4);
        }
        if (this.showIcons) {
            ((RelativeLayout.LayoutParams)layoutParams6).removeRule(13);
            icon.setVisibility(0);
        }
        else {
            ((RelativeLayout.LayoutParams)layoutParams6).addRule(13, -1);
            icon.setVisibility(8);
        }
        layoutParams6.height = this.itemTextHeight;
        label.setLayoutParams(layoutParams6);
        // Custom id 73 cells fetch the camera service on every bind, but the first camera id is
        // read and torchCallback registered only once per adapter; a failed or empty id lookup
        // keeps the previous cameraId.
        if (customId == 73) {
            final CameraManager manager = this.cameraManager = (CameraManager)this.context.getSystemService("camera");
            if (this.torchCallback == null) {
                try {
                    this.cameraId = manager.getCameraIdList()[0];
                }
                catch (Exception ignored) {}
                final TorchCallbackHandler callback = this.torchCallback = new TorchCallbackHandler(this, 1);
                // A null handler makes CameraManager deliver torch callbacks on the calling
                // thread's looper.
                this.cameraManager.registerTorchCallback(callback, null);
            }
        }
        // Bit 0 of the holder's drag flags marks a cell being dragged; any other state clears the
        // background so a rebound holder loses the drag color.
        if ((holder.dragState.flags & 0x1) != 0x0) {
            container.setBackgroundColor(this.context.getColor(ColorResources2.grid_item_drag));
        }
        else {
            container.setBackground(null);
        }
    }

    /**
     * The layout is fixed by editMode when the holder is created, so a holder built in one mode
     * keeps that layout until it is recreated.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        View view;
        if (this.editMode) {
            view = this.inflater.inflate(LayoutRes.grid_item_menu_edit, viewGroup, false);
        }
        else {
            view = this.inflater.inflate(LayoutRes.grid_item_menu, viewGroup, false);
        }
        final MenuItemViewHolder holder = new MenuItemViewHolder(view, this.editMode);
        final View badge = holder.badge;
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)badge.getLayoutParams();
        // The badge is pinned to the end and top edges (rules 19 and 6) of the icon, or of the
        // text1 label when icons are hidden.
        if (this.showIcons) {
            layoutParams.addRule(19, ResourceIds.icon);
            layoutParams.addRule(6, ResourceIds.icon);
        }
        else {
            layoutParams.addRule(19, android.R.id.text1);
            layoutParams.addRule(6, android.R.id.text1);
        }
        badge.setLayoutParams(layoutParams);
        return holder;
    }
}
