package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import com.obvania.buttonmaster.item.ButtonItem;

/**
 * Glide loader for a button item's own icon (an app icon, an action drawable or a folder): the
 * item is its own source, keyed by its id, package and activity, and the drawable comes from
 * ButtonItem.getIcon() on the spot.
 */
public final class EmptyResultHandler implements ModelLoader<ButtonItem, Drawable> {
    public final int kind;

    public EmptyResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public LoadData<Drawable> buildLoadData(@NonNull ButtonItem item, int width, int height, @NonNull Options options) {
        ObjectKey key = new ObjectKey(item.getId() + ":" + item.getPackageName() + ":" + item.getActName());
        return new LoadData<>(key, new IconFetcher(item));
    }

    @Override
    public boolean handles(@NonNull ButtonItem item) {
        return true;
    }

    /** Hands over the item's drawable; nothing to clean up or cancel. */
    static final class IconFetcher implements DataFetcher<Drawable> {
        private final ButtonItem item;

        IconFetcher(ButtonItem item) {
            this.item = item;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Drawable> callback) {
            Drawable icon = item.getIcon();
            if (icon != null) {
                callback.onDataReady(icon);
            } else {
                callback.onLoadFailed(new IllegalStateException("No icon for item " + item.getId()));
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<Drawable> getDataClass() {
            return Drawable.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
