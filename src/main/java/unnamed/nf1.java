/*
 * Drives a clear-text end icon for an EditText. l stores the field and sets the icon's initial
 * visibility. q builds a show AnimatorSet (0.8→1 emphasized together with 0→1 linear) and a 1→0
 * hide animator. a and o route to animateEndIcon, which starts one animation and cancels the
 * other. q must run before animateEndIcon, because both animator fields stay null until then. e
 * and g return the same focus listener, and shouldShowEndIcon is the visibility rule everything
 * defers to.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

public final class nf1 extends mz2 {
    /**
     * f() hands out this single listener, built with selector 12.
     */
    public final PositionClickListener endIconClickListener;
    public final FocusListener focusChangeListener;
    public final int mediumDuration;
    public final TimeInterpolator emphasizedInterpolator;
    public EditText editText;
    public AnimatorSet animatorSet;
    public ValueAnimator hideAnimator;
    public final int shortDuration;
    public final TimeInterpolator linearInterpolator;

    public nf1(EndIconHost endIconHost) {
        super(endIconHost);
        this.endIconClickListener = new PositionClickListener(this, 12);
        this.focusChangeListener = new FocusListener(this, 2);
        this.shortDuration = xqb.S(endIconHost.getContext(), AttrIds.motionDurationShort3, 100);
        this.mediumDuration = xqb.S(endIconHost.getContext(), AttrIds.motionDurationShort3, 150);
        TimeInterpolator timeInterpolator = Easings.LINEAR;
        this.linearInterpolator = xqb.T(endIconHost.getContext(), AttrIds.motionEasingLinearInterpolator, timeInterpolator);
        this.emphasizedInterpolator = xqb.T(endIconHost.getContext(), AttrIds.motionEasingEmphasizedInterpolator, Easings.EMPHASIZED);
    }

    @Override
    public final void a() {
        // a and o split on b.q. When it is null, a recomputes visibility from shouldShowEndIcon.
        // When it is set, o follows the flag it is given.
        if (this.b.q == null) {
            animateEndIcon(shouldShowEndIcon());
        }
    }

    @Override
    public final int c() {
        return ContentDescriptionIds.clear_text_end_icon_content_description;
    }

    @Override
    public final int d() {
        return DrawableResourceIds.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener e() {
        return this.focusChangeListener;
    }

    @Override
    public final View.OnClickListener f() {
        return this.endIconClickListener;
    }

    @Override
    public final View.OnFocusChangeListener g() {
        return this.focusChangeListener;
    }

    @Override
    public final void l(EditText editText) {
        this.editText = editText;
        // Visibility is set immediately here rather than animated, since no animation state exists
        // for a newly attached field.
        this.a.setEndIconVisible(shouldShowEndIcon());
    }

    @Override
    public final void o(boolean z) {
        if (this.b.q != null) {
            animateEndIcon(z);
        }
    }

    @Override
    public final void q() {
        final int n = 1;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
        ofFloat.setInterpolator(this.emphasizedInterpolator);
        ofFloat.setDuration(mediumDuration);
        // Update listeners with selector 1 are attached only to the 0.8→1 animator. The two 0→1
        // and 1→0 animators share selector 0.
        ofFloat.addUpdateListener(new EndIconUpdateListener(this, n));
        final int n2 = 0;
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        ofFloat2.setInterpolator(this.linearInterpolator);
        ofFloat2.setDuration(shortDuration);
        ofFloat2.addUpdateListener(new EndIconUpdateListener(this, n2));
        AnimatorSet set = new AnimatorSet();
        // The set is assigned before the toggle listener is added through the field, and it stays
        // non-null afterwards for animateEndIcon.
        animatorSet = set;
        set.playTogether(ofFloat, ofFloat2);
        animatorSet.addListener(new AnimatorToggleListener(this, n2));
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        ofFloat3.setInterpolator(this.linearInterpolator);
        ofFloat3.setDuration(shortDuration);
        ofFloat3.addUpdateListener(new EndIconUpdateListener(this, n2));
        hideAnimator = ofFloat3;
        // Toggle listener 0 goes on the show set and listener 1 on the hide animator, so each end
        // state has its own callback.
        ofFloat3.addListener(new AnimatorToggleListener(this, n));
    }

    @Override
    public final void r() {
        EditText editText = this.editText;
        if (editText != null) {
            // Work is deferred onto the EditText's message queue, and nothing happens until an
            // EditText has been attached through l.
            editText.post(new PostRunnable(this, 14));
        }
    }

    public final void animateEndIcon(final boolean isShown) {
        boolean isChanged;
        // isChanged is true when b.d() already equals the requested state. The animation is then
        // started and ended at once, jumping to its final values. For example, showing while b.d()
        // is true ends the show set immediately.
        if (b.d() == isShown) {
            isChanged = true;
        } else {
            isChanged = false;
        }
        // Showing restarts nothing while the show set is running, so repeated calls do not
        // stutter. Hiding always cancels the show set and starts the hide animator.
        if (isShown && !animatorSet.isRunning()) {
            hideAnimator.cancel();
            animatorSet.start();
            if (isChanged) {
                animatorSet.end();
            }
        } else if (!isShown) {
            animatorSet.cancel();
            hideAnimator.start();
            if (isChanged) {
                hideAnimator.end();
            }
        }
    }

    public final boolean shouldShowEndIcon() {
        // The result is true only when an EditText is attached, its text is non-empty and either
        // it or d has focus. Empty text gives false regardless of focus.
        return this.editText != null && (this.editText.hasFocus() || d.hasFocus()) && this.editText.getText().length() > 0;
    }
}
