package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;
import com.obvania.buttonmaster.ui.ActivityReleaseNote;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * Kind 0 calls launchDrawOverlaySettings; any other kind schedules a toast and refreshes.
 */
public final class ButtonClickListener implements View.OnClickListener {
  public final int kind;

  public final PermissionSlideFragment owner;
  public final ActivityReleaseNote releaseNote;

  public ButtonClickListener(PermissionSlideFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.releaseNote = null;
  }

  /** The release note screen's buttons: 0 check updates, 1 premium, 2 give five stars, 3 the update-notify row. */
  public ButtonClickListener(ActivityReleaseNote releaseNote, int kind) {
    this.kind = kind;
    this.owner = null;
    this.releaseNote = releaseNote;
  }

  @Override
  public final void onClick(View v) {
    if (releaseNote != null) {
      onReleaseNoteClick(releaseNote);
      return;
    }
    final int kind = this.kind;
    final PermissionSlideFragment owner = this.owner;
    switch (kind) {
      default:
        // ValueAnimator.end() runs end listeners synchronously, so in this branch they already see
        // pendingAdvance set.
        owner.pendingNextSlideOnResume = true;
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
        owner.pendingNextSlideOnResume = true;
        AppHelper.launchDrawOverlaySettings(owner.getContext());
        return;
    }
  }

  private void onReleaseNoteClick(ActivityReleaseNote activity) {
    switch (kind) {
      case 0:
        // The app's own store page, where an update shows.
        AppHelper.openMarketPage(activity.getPackageName(), "");
        return;
      case 1:
        DialogUtil.openPremium(activity, "release_note", "", false);
        return;
      case 2:
        AppHelper.showRatingDialog(activity, false);
        return;
      default: {
        // Turning the notice on goes through the notification dialog's "enable" step (the permission
        // on Android 13+); turning it off is stored at once.
        MySwitchButton toggle = (MySwitchButton) ((LogEventBuilder) activity.binding.surface).toggle;
        boolean enable = !toggle.isChecked();
        toggle.setChecked(enable);
        if (enable) {
          new ResultCallback(activity).onConfirm();
        } else {
          AppPreferences2.instance.prefs.putBoolean("AppUpdateFinishNotifyEnabled", false);
        }
      }
    }
  }
}
