package unnamed;

import android.animation.ValueAnimator;

/**
 * The edge trigger preview's animations: kind 0 fades the border (borderAlpha follows the value),
 * kind 1 pulses it (the border width swings between its own width and twice that).
 */
public final class PreviewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EdgeTriggerPreviewView view;
    public final int kind;

    public PreviewUpdateListener(EdgeTriggerPreviewView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            view.borderAlpha = value;
        } else {
            view.borderWidthCurrent = view.borderStrokeWidth * (1f + value);
        }
        view.invalidate();
    }
}
