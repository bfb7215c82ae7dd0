package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;

/**
 * Kind 0 calls launchDrawOverlaySettings; any other kind schedules a toast and refreshes.
 */
public final class ButtonClickListener implements View.OnClickListener {
  public final int kind;

  public final PermissionSlideFragment owner;

  public ButtonClickListener(PermissionSlideFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    final int kind = this.kind;
    final PermissionSlideFragment owner = this.owner;
    switch (kind) {
      default:
        // ValueAnimator.end() runs end listeners synchronously, so in this branch they already see
        // pendingAdvance set.
        owner.pendingAdvance = true;
        final ValueAnimator anim = owner.animator;
        if (anim != null) {
          anim.end();
        }
        ActivityCustomCenterScreenToast.scheduleToast(10, owner.getContext());
        ContextUtils.refresh(owner.getContext());
        return;
      case 0:
        // Here the animator ends before pendingAdvance is set, so end listeners see its earlier
        // value.
        final ValueAnimator anim2 = owner.animator;
        if (anim2 != null) {
          anim2.end();
        }
        owner.pendingAdvance = true;
        AppHelper.launchDrawOverlaySettings(owner.getContext());
        return;
    }
  }
}
