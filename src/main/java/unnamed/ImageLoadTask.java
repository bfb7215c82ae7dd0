/*
 * Runnable that runs one of three ImageViewUtils calls, chosen by mode, on a stored Uri and
 * ImageView.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageLoadTask implements Runnable {
    // Selects which ImageViewUtils call run() performs.
    public final int mode;

    public final Uri uri;
    public final ImageView view;

    /**
     * The caller chooses the mode; any value other than 0 or 1 runs the c variant.
     */
    public ImageLoadTask(ImageView imageView, Uri uri, int i) {
        this.mode = i;
        this.view = imageView;
        this.uri = uri;
    }

    /**
     * Shortcut for mode 1 that takes the Uri first.
     */
    public ImageLoadTask(Uri imageUri, ImageView imageView) {
        this.mode = 1;
        this.uri = imageUri;
        this.view = imageView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ImageViewUtils.d(this.uri, this.view);
                return;
            case 1:
                ImageViewUtils.f(this.uri, this.view);
                return;
            default:
                ImageViewUtils.c(this.uri, this.view);
                return;
        }
    }
}
