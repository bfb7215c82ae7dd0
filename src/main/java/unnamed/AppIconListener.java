/*
 * Glide request listener for one menu grid cell's icon: a failed load is handled here, and a
 * successful one is left to Glide.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** An app item's icon could not be loaded (the app is gone): the cell shows the unknown icon. */
public final class AppIconListener implements RequestListener<Drawable> {
    public final MenuGridAdapter adapter;
    public final MenuItemViewHolder holder;

    public AppIconListener(MenuGridAdapter adapter, MenuItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.icon.setImageResource(DrawableIds.ic_unknown_icon_48);
        // Returning true tells Glide the failure is handled, so the target does not apply its own
        // error drawable over the unknown icon.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // False lets Glide put the loaded drawable into the target as usual.
        return false;
    }
}
