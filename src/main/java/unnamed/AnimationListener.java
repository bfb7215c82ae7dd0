package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Ends the fade-out of the action mode bar (kind 2): once the bar is faded out it is hidden, the
 * finished animator is dropped and the window asks for insets again.
 */
public final class AnimationListener extends ViewPropertyAnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public AnimationListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(View view) {
        DialogHost dialogHost = (DialogHost) ((ServiceHolder) owner).second;
        dialogHost.animatedView.setVisibility(View.GONE);
        if (dialogHost.animator != null) {
            dialogHost.animator.setListener(null);
        }
        dialogHost.animator = null;
        ViewGroup decor = dialogHost.decorContainer;
        if (decor != null) {
            decor.requestApplyInsets();
        }
    }
}
