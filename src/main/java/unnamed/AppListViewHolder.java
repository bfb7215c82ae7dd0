/*
 * RecyclerView view holder that keeps direct references to one app picker row's views, as passed
 * in by whoever inflates the row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

/** One row of the app picker list (list_item_img_2linetext_checkbox): icon, names, and the end group with the checkbox. */
public final class AppListViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout row;
    public final ImageView icon;
    public final AppCompatCheckBox checkBox;
    /**
     * The end group is a separate view from the checkbox: it is the container at the row's end
     * that holds it.
     */
    public final RelativeLayout endGroup;
    public final TextView title;
    public final TextView subtitle;

    public AppListViewHolder(RelativeLayout row, ImageView icon, AppCompatCheckBox checkBox, RelativeLayout endGroup,
            TextView title, TextView subtitle) {
        // The row itself becomes the holder's itemView, so RecyclerView recycles and positions the
        // whole RelativeLayout.
        super(row);
        this.row = row;
        this.icon = icon;
        this.checkBox = checkBox;
        this.endGroup = endGroup;
        this.title = title;
        this.subtitle = subtitle;
    }
}
