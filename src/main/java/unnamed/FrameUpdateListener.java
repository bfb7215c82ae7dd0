package unnamed;

import android.animation.ValueAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

/**
 * Steps the animated cat through its frames: the animator's fraction of one cycle (total ms)
 * picks the frame whose duration covers that moment, and each new frame's image is loaded into
 * the view (mirrored when the state's set is flipped).
 */
public final class FrameUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final long total;
    private final List durations;
    private final AnimatedCatView cat;
    private final List resourceIds;

    public FrameUpdateListener(long total, List durations, AnimatedCatView cat, List resourceIds) {
        this.total = total;
        this.durations = durations;
        this.cat = cat;
        this.resourceIds = resourceIds;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (!cat.isAnimationEnabled || resourceIds.isEmpty()) {
            return;
        }
        long elapsed = (long) (animator.getAnimatedFraction() * total);
        int frame = resourceIds.size() - 1;
        long end = 0L;
        for (int i = 0; i < durations.size() && i < resourceIds.size(); i++) {
            end += ((Number) durations.get(i)).longValue();
            if (elapsed < end) {
                frame = i;
                break;
            }
        }
        if (frame == cat.lastFrame) {
            return;
        }
        cat.lastFrame = frame;
        int resId = ((Number) resourceIds.get(frame)).intValue();
        RequestBuilder<?> request = Glide.with(cat).load(resId).apply(cat.requestOptions);
        if (cat.isFlipped) {
            request = request.transform(new FlipTransformation());
        }
        request.into(cat);
    }
}
