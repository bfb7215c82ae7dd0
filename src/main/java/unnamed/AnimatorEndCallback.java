package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

/** Runs the given block (may be null) when an animation ends (kind 2: the edge slide menu's slide). */
public final class AnimatorEndCallback extends AnimatorListenerAdapter {
    public final Function0 onEnd;
    public final int kind;

    public AnimatorEndCallback(Function0 onEnd, int kind) {
        this.onEnd = onEnd;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (onEnd != null) {
            onEnd.invoke();
        }
    }
}
