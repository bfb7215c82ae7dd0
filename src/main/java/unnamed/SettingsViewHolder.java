/*
 * Keeps direct references to the six child views of one settings row, with the RelativeLayout
 * passed to RecyclerView.ViewHolder as the item view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.widget.CustomIconImageView;

public final class SettingsViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final CustomIconImageView icon;
    public final ImageView leadingImage;
    public final TextView title;
    public final ImageView trailingImage;
    public final ImageView actionImage;
    public final TextView subtitle;

    /**
     * Argument order differs from field order: textView2 becomes subtitle and the final ImageView
     * becomes actionImage.
     */
    public SettingsViewHolder(RelativeLayout relativeLayout, CustomIconImageView imageView, ImageView imageView2, TextView textView, ImageView imageView3, TextView textView2, ImageView imageView4) {
        super(relativeLayout);
        this.icon = imageView;
        this.leadingImage = imageView2;
        this.title = textView;
        this.trailingImage = imageView3;
        this.actionImage = imageView4;
        this.subtitle = textView2;
    }
}
