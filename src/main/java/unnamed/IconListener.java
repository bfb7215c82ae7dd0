package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obvania.buttonmaster.item.ButtonItem;

/**
 * A menu item's own icon file could not be loaded: the cell falls back to the item's default
 * icon (its app, action or folder icon), and to the unknown icon without one.
 */
public final class IconListener implements RequestListener<Drawable> {
    public final int type;
    public final MenuItemViewHolder holder;
    public final ButtonItem item;

    public IconListener(int type, MenuItemViewHolder holder, ButtonItem item) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Drawable fallback = item.getIcon();
        if (fallback != null) {
            holder.icon.setImageDrawable(fallback);
        } else {
            holder.icon.setImageResource(DrawableIds.ic_unknown_icon_48);
        }
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
