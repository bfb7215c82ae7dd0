package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One cell of the multiple-icons list (grid_item_draggable_icon_list): the icon over its
 * background inside a frame, its one-based number, the add button of the last slot and the
 * "more" hint.
 */
public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final View itemContainer;
    public final View iconFrame;
    public final ImageView iconImage;
    public final ImageView backgroundImage;
    public final TextView indexText;
    public final View addButton;
    public final View moreHint;

    public IconViewHolder(View itemView) {
        super(itemView);
        itemContainer = itemView.findViewById(ResourceIds.container);
        iconFrame = itemView.findViewById(ResourceIds.image_group);
        iconImage = itemView.findViewById(ResourceIds.icon);
        backgroundImage = itemView.findViewById(ResourceIds.background);
        indexText = itemView.findViewById(ResourceIds.number_text);
        addButton = itemView.findViewById(ResourceIds.add);
        moreHint = itemView.findViewById(ResourceIds.more_icon);
    }
}
