package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lists apps with their icon, title and a checkbox. Icons that an item lacks are loaded
 * on a background thread and kept in a cache.
 */
public final class AppListAdapter extends SearchModel {

    /**
     * With multiSelect true, isChecked matches the single mChecked by package and activity.
     * Otherwise it matches selectedPackages by package name only.
     */
    public final boolean multiSelect;
    public final boolean showSubtitle;
    public final OptionListDispatcher listener;
    public final LinkedHashSet<String> selectedPackages;
    public final ExecutorService executor;
    public final IconCache iconCache;
    public OptionItem mChecked;
    public boolean mExecuting;
    public int mAvatarSize;

    public AppListAdapter(boolean multiSelect, boolean showSubtitle, OptionListDispatcher listener) {
        super(new ItemComparator(1));
        this.multiSelect = multiSelect;
        this.selectedPackages = new LinkedHashSet<>();
        this.iconCache = new IconCache(48);
        // One thread, so icon loads run one at a time in the order they are submitted.
        this.executor = Executors.newSingleThreadExecutor();
        this.showSubtitle = showSubtitle;
        this.listener = listener;
    }

    public final void setSelectedPackages(Set<String> pkgNames) {
        // The names are copied, so later changes to pkgNames have no effect here.
        selectedPackages.clear();
        selectedPackages.addAll(pkgNames);
        if (multiSelect) {
            if (!pkgNames.isEmpty()) {
                OptionItem found = null;
                // mChecked becomes the first item in list order whose package is selected, or null
                // if none is. When multiSelect is false, mChecked is left untouched.
                for (Object candidate : this.listHolder.items) {
                    if (pkgNames.contains(((OptionItem) candidate).packageName)) {
                        found = (OptionItem) candidate;
                        break;
                    }
                }
                mChecked = found;
            } else {
                mChecked = null;
            }
        }
        notifyDataSetChanged();
    }

    public final boolean isChecked(OptionItem item) {
        if (multiSelect) {
            return mChecked != null
                    && ObjectsUtil.equal(mChecked.packageName, item.packageName)
                    && ObjectsUtil.equal(mChecked.activityName, item.activityName);
        } else {
            return selectedPackages.contains(item.packageName);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A value of 0 means not yet read. The parent's context is needed, so it is resolved on
        // the first call.
        if (mAvatarSize == 0) {
            mAvatarSize = parent.getContext().getResources().getDimensionPixelSize(DimenIds.list_item_leading_avatar_size);
        }

        View listItemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_item_img_2linetext_checkbox, parent, false);
        // action_marker is reassigned before each lookup, so the log names the first ID that was
        // not found. Any missing view makes this method return null.
        int action_marker = ResourceIds.action_marker;
        ImageView ivIcon = (ImageView) ViewFinder.findViewById(action_marker, listItemView);
        if (ivIcon != null) {
            action_marker = ResourceIds.badge;
            View badge = ViewFinder.findViewById(action_marker, listItemView);
            if (badge != null) {
                action_marker = ResourceIds.checkbox;
                AppCompatCheckBox chkSelected = (AppCompatCheckBox) ViewFinder.findViewById(action_marker, listItemView);
                if (chkSelected != null) {
                    action_marker = ResourceIds.end_group;
                    RelativeLayout layout_tips = (RelativeLayout) ViewFinder.findViewById(action_marker, listItemView);
                    if (layout_tips != null) {
                        action_marker = ResourceIds.image;
                        ImageView ivIcon2 = (ImageView) ViewFinder.findViewById(action_marker, listItemView);
                        if (ivIcon2 != null) {
                            action_marker = ResourceIds.tail_image;
                            ImageView ivTips = (ImageView) ViewFinder.findViewById(action_marker, listItemView);
                            if (ivTips != null) {
                                action_marker = ResourceIds.text1;
                                TextView tvName = (TextView) ViewFinder.findViewById(action_marker, listItemView);
                                if (tvName != null) {
                                    action_marker = ResourceIds.text2;
                                    TextView tvTips = (TextView) ViewFinder.findViewById(action_marker, listItemView);
                                    if (tvTips != null) {
                                        action_marker = ResourceIds.tips_btn;
                                        RelativeLayout layout_image = (RelativeLayout) ViewFinder.findViewById(action_marker, listItemView);
                                        if (layout_image != null) {
                                            action_marker = ResourceIds.tips_icon;
                                            ImageView ivBadge = (ImageView) ViewFinder.findViewById(action_marker, listItemView);
                                            if (ivBadge != null) {
                                                ItemViewBinding binding = new ItemViewBinding((RelativeLayout) listItemView,
                                                        badge, chkSelected, layout_tips, ivIcon2, tvName,
                                                        tvTips, layout_image);
                                                return new AppListViewHolder(binding);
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
        Logger2.log("Missing required view with ID: ".concat(listItemView.getResources().getResourceName(action_marker)));
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppListViewHolder holder2 = (AppListViewHolder) holder;

        OptionItem item = (OptionItem) this.listHolder.items.get(position);
        boolean isChecked = isChecked(item);

        final var binding = holder2.binding;
        ImageView ivIcon = (ImageView) binding.bufferInfo;
        RelativeLayout layout_end = (RelativeLayout) binding.config;
        RelativeLayout layout_tips = (RelativeLayout) binding.root;
        AppCompatCheckBox chkSelected = (AppCompatCheckBox) binding.secondary;

        ivIcon.setVisibility(View.VISIBLE);

        TextView tvName = (TextView) binding.muxerHolder;
        tvName.setText(item.title);

        TextView tvTips = (TextView) binding.surface;
        if (showSubtitle) {
            tvTips.setText(item.subtitle);
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }

        if (item.icon != null) {
            // setColorFilter changes the item's own drawable, so the tint persists across rebinds.
            // Color.BLUE is used only if colorOnSurface does not resolve.
            if (StringUtils.equalsIgnoreCase(item.packageName, "pkg_name_virtual_keyboard", true)) {
                Drawable drawable = item.icon;
                if (drawable != null) {
                    drawable.setColorFilter(ThemeColors.resolveColor(layout_tips.getContext(), AttrIds.colorOnSurface, Color.BLUE), PorterDuff.Mode.SRC_IN);
                }
            }
            ivIcon.setImageDrawable(item.icon);
        } else {
            // Example: package "pkg" with activity "Act" gives "pkg#Act". A null activity gives
            // "pkg#", the same key as an empty one.
            String iconCacheKey = item.packageName + '#' + (item.activityName == null ? "" : item.activityName);
            Drawable cachedIcon = (Drawable) iconCache.get(iconCacheKey);
            if (cachedIcon != null) {
                ivIcon.setImageDrawable(cachedIcon);
            } else {
                // The placeholder stays until the background load finishes. The view is tagged
                // with the key being loaded.
                ivIcon.setImageResource( DrawableIds.ic_unknown_icon_48);
                ivIcon.setTag(iconCacheKey);
                Context appContext = layout_tips.getContext().getApplicationContext();
                IconLoadTask iconLoadTask = new IconLoadTask(appContext, item, this, iconCacheKey, layout_tips, ivIcon, 1);
                executor.execute(iconLoadTask);
            }
        }

        // The listener is cleared first so that setChecked on a recycled view does not fire a
        // listener from an earlier binding.
        chkSelected.setOnCheckedChangeListener(null);
        chkSelected.setChecked(isChecked);
        chkSelected.setVisibility(View.VISIBLE);
        layout_end.setVisibility(View.VISIBLE);

        // The row and the checkbox share one dispatcher, so both report the same item.
        ClickDispatcher2 holder_adapter2 = new ClickDispatcher2(7, this, item);
        layout_tips.setOnClickListener(holder_adapter2);
        chkSelected.setOnClickListener(holder_adapter2);

        // This must come after the unconditional VISIBLE calls above. When a selection exists,
        // only the checked row shows its checkbox and end layout; with no selection, they are
        // hidden on every row.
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
