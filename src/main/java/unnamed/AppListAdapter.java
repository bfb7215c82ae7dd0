/*
 * Backs a RecyclerView of OptionItem rows taken from the ListAdapter's current list, diffed with
 * ItemComparator(1). onCreateViewHolder inflates one row layout and checks nine child views before
 * building an AppListViewHolder. onBindViewHolder fills the title, optional subtitle, icon and
 * checkbox for the item at a position. Selection lives in selectedPackages and selectedItem:
 * setSelectedPackages rewrites them and isChecked reads them during each bind. Icons the item
 * lacks are fetched by IconLoadTask on a one-thread executor and stored in iconCache under a
 * package#class key, so later binds of the same item can use the cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.text.StringsKt;

/**
 * Lists apps with their icon, title and a checkbox. Icons that an item lacks are loaded
 * on a background thread and kept in a cache.
 */
public final class AppListAdapter extends ListAdapter<OptionItem, RecyclerView.ViewHolder> {

    /**
     * With multiSelect true, isChecked matches the single selectedItem by package and activity.
     * Otherwise it matches selectedPackages by package name only.
     */
    public final boolean multiSelect;
    public final boolean showSubtitle;
    public final ComposeLambdaDispatcher listener;
    /**
     * Insertion-ordered copy of the caller's set, and setSelectedPackages replaces its contents
     * wholesale. When multiSelect is true and the set is empty, every checkbox is hidden.
     */
    public final LinkedHashSet<String> selectedPackages;
    /**
     * Has one worker thread, so queued icon loads run one at a time in the order the binds
     * submitted them.
     */
    public final ExecutorService executor;
    /**
     * Holds up to 48 icons. LruCache drops the least recently used entry when a 49th is added.
     */
    public final LruCache<String, Drawable> iconCache;
    /**
     * Written only by setSelectedPackages, and only when multiSelect is true. Null means no row
     * matches.
     */
    public OptionItem selectedItem;
    public boolean mExecuting;
    /** Mirrors the premium state (set by ActivityAppPicker); rows are rebound when it changes. */
    public boolean hasSelection;
    /**
     * Stays zero until the first onCreateViewHolder reads the avatar dimension, then keeps that
     * value.
     */
    public int mAvatarSize;

    public AppListAdapter(boolean multiSelect, boolean showSubtitle, ComposeLambdaDispatcher listener) {
        super(new ItemComparator(1));
        this.multiSelect = multiSelect;
        this.selectedPackages = new LinkedHashSet<>();
        this.iconCache = new LruCache<>(48);
        this.executor = Executors.newSingleThreadExecutor();
        this.showSubtitle = showSubtitle;
        this.listener = listener;
    }

    /**
     * Copies pkgNames rather than keeping the caller's set, so later changes to that set do not
     * reach the adapter. For example, with the list [A, B, C] and pkgNames {C, A}, selectedItem
     * becomes A, because list order decides, not set order.
     */
    public final void setSelectedPackages(Set<String> pkgNames) {
        selectedPackages.clear();
        selectedPackages.addAll(pkgNames);
        if (multiSelect) {
            if (!pkgNames.isEmpty()) {
                OptionItem found = null;
                // selectedItem becomes the first item in list order whose package is selected, or null
                // if none is. When multiSelect is false, selectedItem is left untouched.
                for (Object candidate : getCurrentList()) {
                    if (pkgNames.contains(((OptionItem) candidate).packageName)) {
                        found = (OptionItem) candidate;
                        break;
                    }
                }
                selectedItem = found;
            } else {
                // An empty set clears the single selection.
                selectedItem = null;
            }
        }
        // A full rebind is needed because a selection change can alter the checkbox and end group
        // visibility of every row, not only the rows that gained or lost a package.
        notifyDataSetChanged();
    }

    /**
     * Returns false when selectedItem is null. Objects.equals counts a null className on both
     * sides as a match, so two items of one package with no class name compare equal.
     */
    public final boolean isChecked(OptionItem item) {
        if (multiSelect) {
            return selectedItem != null
                    && Objects.equals(selectedItem.packageName, item.packageName)
                    && Objects.equals(selectedItem.className, item.className);
        } else {
            return selectedPackages.contains(item.packageName);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reads the dimension once, from the first parent's resources; 0 marks it as not yet
        // loaded.
        if (mAvatarSize == 0) {
            mAvatarSize = parent.getContext().getResources().getDimensionPixelSize(DimenIds.list_item_leading_avatar_size);
        }

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View listItemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_item_img_2linetext_checkbox, parent, false);
        // action_marker always holds the id of the view being looked up. When the chain stops, it
        // therefore names the first missing view in the log message below.
        int action_marker = ResourceIds.action_marker;
        ImageView ivIcon = (ImageView) ViewFinder.find(action_marker, listItemView);
        if (ivIcon != null) {
            action_marker = ResourceIds.badge;
            View badge = ViewFinder.find(action_marker, listItemView);
            if (badge != null) {
                action_marker = ResourceIds.checkbox;
                AppCompatCheckBox chkSelected = (AppCompatCheckBox) ViewFinder.find(action_marker, listItemView);
                if (chkSelected != null) {
                    action_marker = ResourceIds.end_group;
                    RelativeLayout layout_tips = (RelativeLayout) ViewFinder.find(action_marker, listItemView);
                    if (layout_tips != null) {
                        action_marker = ResourceIds.image;
                        ImageView ivIcon2 = (ImageView) ViewFinder.find(action_marker, listItemView);
                        if (ivIcon2 != null) {
                            action_marker = ResourceIds.tail_image;
                            ImageView ivTips = (ImageView) ViewFinder.find(action_marker, listItemView);
                            if (ivTips != null) {
                                action_marker = ResourceIds.text1;
                                TextView tvName = (TextView) ViewFinder.find(action_marker, listItemView);
                                if (tvName != null) {
                                    action_marker = ResourceIds.text2;
                                    TextView tvTips = (TextView) ViewFinder.find(action_marker, listItemView);
                                    if (tvTips != null) {
                                        action_marker = ResourceIds.tips_btn;
                                        RelativeLayout layout_image = (RelativeLayout) ViewFinder.find(action_marker, listItemView);
                                        if (layout_image != null) {
                                            action_marker = ResourceIds.tips_icon;
                                            ImageView ivBadge = (ImageView) ViewFinder.find(action_marker, listItemView);
                                            if (ivBadge != null) {
                                                // Only the root, image, checkbox, end_group, text1
                                                // and text2 views go to the holder. action_marker,
                                                // badge, tail_image, tips_btn and tips_icon are only
                                                // checked for presence.
                                                return new AppListViewHolder((RelativeLayout) listItemView, ivIcon2, chkSelected,
                                                        layout_tips, tvName, tvTips);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the stored id into a
        // resource name for the log, and the method returns null instead of a holder.
        Logger2.log("Missing required view with ID: ".concat(listItemView.getResources().getResourceName(action_marker)));
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppListViewHolder holder2 = (AppListViewHolder) holder;

        // position indexes the list that ListAdapter last committed.
        OptionItem item = getCurrentList().get(position);
        boolean isChecked = isChecked(item);

        ImageView ivIcon = holder2.icon;
        RelativeLayout layout_end = holder2.endGroup;
        RelativeLayout layout_tips = holder2.row;
        AppCompatCheckBox chkSelected = holder2.checkBox;

        // A recycled row may arrive in any state, so visibility is set explicitly on each bind.
        ivIcon.setVisibility(View.VISIBLE);

        TextView tvName = holder2.title;
        tvName.setText(item.label);

        TextView tvTips = holder2.subtitle;
        if (showSubtitle) {
            tvTips.setText(item.subtitle);
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }

        if (item.icon != null) {
            // The package name check ignores case. setColorFilter acts on the item's own drawable,
            // so the tint stays on item.icon for later binds as well.
            if (StringsKt.equals(item.packageName, "pkg_name_virtual_keyboard", true)) {
                Drawable drawable = item.icon;
                if (drawable != null) {
                    drawable.setColorFilter(ThemeColors.resolveColor(layout_tips.getContext(), AttrIds.colorOnSurface, Color.BLUE), PorterDuff.Mode.SRC_IN);
                }
            }
            ivIcon.setImageDrawable(item.icon);
        } else {
            // For example, package com.example.app with a null className gives the key
            // com.example.app#, so a null class name and an empty one share a cache entry.
            String iconCacheKey = item.packageName + '#' + (item.className == null ? "" : item.className);
            Drawable cachedIcon = (Drawable) iconCache.get(iconCacheKey);
            if (cachedIcon != null) {
                ivIcon.setImageDrawable(cachedIcon);
            } else {
                // Shows the placeholder while the icon loads, and tags the view with the key the
                // load was started for.
                ivIcon.setImageResource( DrawableIds.ic_unknown_icon_48);
                ivIcon.setTag(iconCacheKey);
                // The task receives the application context rather than the row's context.
                Context appContext = layout_tips.getContext().getApplicationContext();
                IconLoadTask iconLoadTask = new IconLoadTask(appContext, item, this, iconCacheKey, layout_tips, ivIcon, 1);
                executor.execute(iconLoadTask);
            }
        }

        // The listener is removed first so that setChecked on a recycled row cannot fire a
        // listener left over from an earlier bind.
        chkSelected.setOnCheckedChangeListener(null);
        chkSelected.setChecked(isChecked);
        chkSelected.setVisibility(View.VISIBLE);
        layout_end.setVisibility(View.VISIBLE);

        // The row and its checkbox share one ClickDispatcher2 bound to this item, so a tap on
        // either one is handled the same way.
        ClickDispatcher2 holder_adapter2 = new ClickDispatcher2(7, this, item);
        layout_tips.setOnClickListener(holder_adapter2);
        chkSelected.setOnClickListener(holder_adapter2);

        // When multiSelect is true and something is selected, only the checked row keeps its
        // checkbox and end group. With nothing selected, both are hidden on every row. When
        // multiSelect is false, every row shows them, as set just above.
        if (multiSelect) {
            if (!selectedPackages.isEmpty()) {
                chkSelected.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                layout_end.setVisibility(chkSelected.getVisibility());
            } else {
                chkSelected.setVisibility(View.GONE);
                layout_end.setVisibility(View.GONE);
            }
        }
    }
}
