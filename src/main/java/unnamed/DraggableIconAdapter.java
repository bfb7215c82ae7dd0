/*
 * Feeds a RecyclerView grid of button icons that the user can reorder by dragging, backed by the
 * adapter's own copy of the icon list. Drag callbacks move entries inside that copy while the drag
 * runs. When the drop lands at a new position, the settings activity saves the key order and the
 * button is notified. The activity is held weakly, and once it is gone, binding and drop handling
 * do nothing. An entry whose key is -1 is the trailing add slot: it is drawn as an add button,
 * cannot be dragged and is left out of the drop range.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DraggableIconAdapter extends RecyclerView.Adapter implements ItemMoveCallback {
    public final ArrayList icons;
    public final int itemWidth;
    public final WeakReference settingRef;

    public DraggableIconAdapter(ActivityMultipleIconsSetting setting, ArrayList iconList) {
        this.settingRef = new WeakReference(setting);
        // Copying means later changes to iconList do not reorder the grid.
        this.icons = new ArrayList();
        this.icons.clear();
        this.icons.addAll(iconList);
        this.itemWidth = setting.getResources().getDimensionPixelSize(DimenIds.gridview_item_width);
        // Stable ids come from getItemId, so each icon keeps its id while it moves.
        setHasStableIds(true);
    }

    @Override
    public final DragRange getMovableRange(RecyclerView.ViewHolder holder) {
        // Any position except a trailing add slot is a valid drop target. An empty list gives the
        // range 0 to -1.
        int last = this.icons.size() - 1;
        // With five entries whose last is the add slot, the range is 0 to 3.
        if (last >= 0 && ((ButtonIcon) this.icons.get(last)).key == -1) {
            last--;
        }
        return new DragRange(0, last);
    }

    @Override
    public final void moveItem(int from, int to) {
        // Removing first shifts the later items: moving 1 to 3 in [a,b,c,d] gives [a,c,d,b].
        this.icons.add(to, (ButtonIcon) this.icons.remove(from));
    }

    @Override
    public final void onDragFinished(int from, int to) {
        ActivityMultipleIconsSetting setting;
        // Skipped when the drop lands where it started or the activity is gone; the full refresh
        // redraws the index labels, which depend on position.
        if ((from != to) && ((setting = (ActivityMultipleIconsSetting) this.settingRef.get()) != null)) {
            setting.saveIconKeyList();
            ContextRegistry.notifyButtonChanged(setting.mFromFbButtonId, 0);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        return this.icons.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return ((ButtonIcon) this.icons.get(position)).hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList arrayList;
        ActivityMultipleIconsSetting setting;
        ButtonIcon buttonIcon;
        IconViewHolder viewHolder = (IconViewHolder) holder;
        ArrayList iconList = this.icons;
        // With no activity nothing is bound, not even the click listener.
        ActivityMultipleIconsSetting activity = (ActivityMultipleIconsSetting) this.settingRef.get();
        if (activity == null) {
            return;
        }
        try {
            arrayList = iconList;
            setting = activity;
            // A position outside the list yields null, and then only the click listener below is
            // set.
            buttonIcon = (ButtonIcon) iconList.get(position);
        } catch (Exception ignored) {
            arrayList = iconList;
            setting = activity;
            buttonIcon = null;
        }
        if (buttonIcon != null) {
            View view = viewHolder.moreHint;
            View addButtonContainer = viewHolder.addButton;
            View iconContainer = viewHolder.iconFrame;
            TextView indexLabel = viewHolder.indexText;
            ImageView icon = viewHolder.iconImage;
            view.setVisibility(View.GONE);
            if (buttonIcon.key == -1) {
                iconContainer.setVisibility(View.GONE);
                indexLabel.setVisibility(View.INVISIBLE);
                icon.setVisibility(View.INVISIBLE);
                addButtonContainer.setVisibility(View.VISIBLE);
                // The hint shows once the list, add slot included, reaches four entries.
                if (arrayList.size() >= 4) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                int sourceType = buttonIcon.sourceType;
                // Type 1 uses a packaged resource. An animated icon loops a frame animation and
                // falls back to the static resource when none can be built.
                if (sourceType == 1) {
                    iconContainer.setVisibility(View.VISIBLE);
                    indexLabel.setVisibility(View.VISIBLE);
                    icon.setVisibility(View.VISIBLE);
                    addButtonContainer.setVisibility(View.GONE);
                    if (buttonIcon.isAnimator) {
                        AnimationDrawable createFrameAnimation = AdSdkAdapter.createAnimationDrawable(setting, buttonIcon);
                        if (createFrameAnimation != null) {
                            createFrameAnimation.setOneShot(false);
                            icon.setImageDrawable(createFrameAnimation);
                            createFrameAnimation.start();
                        } else {
                            icon.setImageResource(buttonIcon.iconResId);
                        }
                    } else {
                        icon.setImageResource(buttonIcon.iconResId);
                    }
                } else if (sourceType == 3 || sourceType == 4 || sourceType == 102) {
                    iconContainer.setVisibility(View.VISIBLE);
                    indexLabel.setVisibility(View.VISIBLE);
                    icon.setVisibility(View.VISIBLE);
                    addButtonContainer.setVisibility(View.GONE);
                    String customIconPath = AppHelper.getCustomIconPath(buttonIcon.key, setting);
                    // Source types 3 and 4 shrink one side of the requested size
                    int heightType = buttonIcon.sourceType;
                    // For itemWidth 256, type 3 requests 256 wide by 20 high, type 4 requests 20
                    // wide by 256 high, and 102 requests a 256 square.
                    int height = heightType == 3 ? (int) (this.itemWidth * 0.078125f) : heightType == 4 ? this.itemWidth : this.itemWidth;
                    int widthType = buttonIcon.sourceType;
                    int width = widthType == 3 ? this.itemWidth : widthType == 4 ? (int) (this.itemWidth * 0.078125f) : this.itemWidth;
                    File file = new File(customIconPath);
                    Glide.with(setting).load(file).override(width, height).error(DrawableIds.ic_unknown_icon_48).into(icon);
                }
            }
            // Labels are 1-based.
            indexLabel.setText(String.valueOf(position + 1));
            // Clearing the background for other keys keeps a reused holder from showing a stale
            // one.
            if (buttonIcon.key == 92) {
                viewHolder.backgroundImage.setImageResource(DrawableIds2.transparent_basemap);
            } else {
                viewHolder.backgroundImage.setImageDrawable(null);
            }
        }
        // The handler keeps the bound position; after a move, the refresh in onDragFinished
        // rebinds it.
        viewHolder.itemContainer.setOnClickListener(new ClickHandler(this, position, viewHolder, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.grid_item_draggable_icon_list, viewGroup, false);
        return new IconViewHolder(itemView);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        IconViewHolder viewHolder = (IconViewHolder) holder;
        super.onViewRecycled(viewHolder);
        // Stops a looping animation so it does not keep running in a recycled view.
        if (viewHolder.iconImage.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) viewHolder.iconImage.getDrawable()).stop();
        }
    }

    @Override
    public final boolean canDragItem(RecyclerView.ViewHolder holder, int position) {
        IconViewHolder viewHolder = (IconViewHolder) holder;
        // Only positive keys drag, which excludes the add slot at -1.
        return ((ButtonIcon) this.icons.get(position)).key > 0;
    }
}
