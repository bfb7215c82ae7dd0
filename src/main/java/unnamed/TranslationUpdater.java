package unnamed;

import android.animation.ValueAnimator;

/**
 * Moves a swiped view along its dismiss animation: for the animated fraction f (0..1) the
 * translation is start + f * delta and the alpha startAlpha + f * alphaDelta.
 */
public final class TranslationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeToDismissListener listener;
    public final float startTranslation;
    public final float translationDelta;
    public final float startAlpha;
    public final float alphaDelta;

    public TranslationUpdater(SwipeToDismissListener listener, float startTranslation, float translationDelta,
            float startAlpha, float alphaDelta) {
        this.listener = listener;
        this.startTranslation = startTranslation;
        this.translationDelta = translationDelta;
        this.startAlpha = startAlpha;
        this.alphaDelta = alphaDelta;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        listener.setTranslation(startTranslation + fraction * translationDelta);
        listener.view.setAlpha(startAlpha + fraction * alphaDelta);
    }
}
