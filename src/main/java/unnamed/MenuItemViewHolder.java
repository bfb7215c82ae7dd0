package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One cell of a menu page (grid_item_menu, or grid_item_menu_edit in the editor): the icon, the
 * label, the notification badge and the marker; in the editor also the edit and remove buttons.
 */
public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    /** Drag flags of the cell; bit 0 is set while it is being dragged. */
    public static final class DragState {
        public int flags;
    }

    public final View container;
    public final ImageView icon;
    public final TextView label;
    public final View badge;
    public final ImageView marker;
    public final ImageView editButton;
    public final ImageView removeButton;
    public final DragState dragState = new DragState();

    public MenuItemViewHolder(View view, boolean editMode) {
        super(view);
        container = view.findViewById(ResourceIds.container);
        icon = view.findViewById(ResourceIds.icon);
        label = view.findViewById(android.R.id.text1);
        badge = view.findViewById(ResourceIds.badge);
        marker = view.findViewById(ResourceIds.action_marker);
        editButton = editMode ? view.findViewById(ResourceIds.edit) : null;
        removeButton = editMode ? view.findViewById(ResourceIds.delete) : null;
    }
}
