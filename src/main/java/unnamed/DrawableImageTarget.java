/*
 * Image-load target for an ImageView: each load callback sets the view's background, and on
 * success or failure also a tinted foreground icon from the stored resource id.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableImageTarget extends TargetBase {

    public final ImageView imageView;
    public final int placeholderResId;
    public final ColorStateList tintList;
    public final int errorColor;

    public DrawableImageTarget(ImageView imageView, int placeholderResId, ColorStateList tintList, int errorColor) {
        super(imageView);
        this.imageView = imageView;
        this.placeholderResId = placeholderResId;
        this.tintList = tintList;
        this.errorColor = errorColor;
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        this.imageView.setBackground(placeholder);
    }

    @Override
    public final void onResourceReady(Object resource) {
        Drawable resource2 = (Drawable) resource;
        ImageView imageView = this.imageView;
        // The loaded drawable becomes the background, and placeholderResId is then drawn over it
        // with tintList, so that id serves as the foreground icon on success too.
        imageView.setBackground(resource2);
        imageView.setImageResource(this.placeholderResId);
        imageView.setImageTintList(this.tintList);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        ImageView imageView = this.imageView;
        // On failure the same tinted icon stays in front while a solid errorColor replaces the
        // background.
        imageView.setImageResource(this.placeholderResId);
        imageView.setImageTintList(this.tintList);
        imageView.setBackgroundColor(this.errorColor);
    }
}
