/*
 * A plain holder of one row's views: every field is final and set only by the constructor, and it
 * does no work of its own.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/** A row of the account chooser (layout dialog_listitem_img_2linetext_radiobox), kept as the row's tag. */
public final class AppItemViewHolder {
    /**
     * The row's root view, the one whose tag holds this holder.
     */
    public final View root;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final CompoundButton radioButton;

    public AppItemViewHolder(View root, ImageView icon, TextView title, TextView subtitle, CompoundButton radioButton) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.radioButton = radioButton;
    }
}
