package unnamed;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target of a fixed size that is not a view (a widget's icon, a bitmap to save): the
 * loaded resource (T: a Bitmap or a Drawable, as requested) arrives in onResourceReady(resource),
 * without Glide's transition. The widget targets extend it raw and read the resource as Object.
 */
public abstract class ImageViewTargetBase<T> extends CustomTarget<T> {
    public ImageViewTargetBase(int width, int height) {
        super(width, height);
    }

    @Override
    public final void onResourceReady(T resource, Transition<? super T> transition) {
        onResourceReady(resource);
    }

    public abstract void onResourceReady(T resource);
}
