package unnamed;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Kind 2: a custom image or GIF icon loaded by Glide at the unlock button's size into the lock
 * touch screen's unlock button; a GIF plays once.
 */
public final class IconImageTarget extends CustomTarget<Drawable> {
    public final Context context;
    public final ImageView view;
    public final int kind;

    public IconImageTarget(Context context, int width, int height, ImageView view, int kind) {
        super(width, height);
        this.context = context;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        view.setImageDrawable(resource);
        if (resource instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
            ((com.bumptech.glide.load.resource.gif.GifDrawable) resource).setLoopCount(1);
        }
        if (resource instanceof Animatable) {
            ((Animatable) resource).start();
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }
}
