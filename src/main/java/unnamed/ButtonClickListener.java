package unnamed;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import com.obvania.buttonmaster.ui.ActivityAppPicker;
import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;
import com.obvania.buttonmaster.ui.ActivityMediaAction;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityReleaseNote;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * One click listener per owner (constructor) and kind. Intro permission slide: kind 0 calls
 * launchDrawOverlaySettings; any other kind schedules a toast and opens the permission settings.
 */
public final class ButtonClickListener implements View.OnClickListener {
  public final int kind;

  public final PermissionSlideFragment owner;
  public final ActivityReleaseNote releaseNote;
  public final ActivityMediaBrowser browser;
  public final ActivityAppPicker picker;

  public ButtonClickListener(PermissionSlideFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.releaseNote = null;
    this.browser = null;
    this.picker = null;
  }

  /** The media browser's buttons on the current capture: 0 edit (video), 1 edit (image), 2 share, 3 delete. */
  public ButtonClickListener(ActivityMediaBrowser browser, int kind) {
    this.kind = kind;
    this.owner = null;
    this.releaseNote = null;
    this.browser = browser;
    this.picker = null;
  }

  /** The app picker's buttons: 0 share once, 1 share always, 2 OK (the selected apps), 3 cancel. */
  public ButtonClickListener(ActivityAppPicker picker, int kind) {
    this.kind = kind;
    this.owner = null;
    this.releaseNote = null;
    this.browser = null;
    this.picker = picker;
  }

  /** The release note screen's buttons: 0 give five stars, 1 premium, 2 check updates, 3 the update-notify row. */
  public ButtonClickListener(ActivityReleaseNote releaseNote, int kind) {
    this.kind = kind;
    this.owner = null;
    this.releaseNote = releaseNote;
    this.browser = null;
    this.picker = null;
  }

  @Override
  public final void onClick(View v) {
    if (releaseNote != null) {
      onReleaseNoteClick(releaseNote);
      return;
    }
    if (browser != null) {
      onMediaBrowserClick(browser);
      return;
    }
    if (picker != null) {
      onAppPickerClick(picker);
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
        owner.startActivity(ContextUtils.getPermissionSettingsIntent(owner.getContext()));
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
        AppHelper.showRatingDialog(activity, false);
        return;
      case 1:
        DialogUtil.openPremium(activity, "release_note", "", false);
        return;
      case 2:
        // The app's own store page, where an update shows.
        AppHelper.openMarketPage(activity.getPackageName(), "");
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

  private void onMediaBrowserClick(ActivityMediaBrowser activity) {
    String path = activity.filePath;
    if (TextUtils.isEmpty(path)) {
      return;
    }
    switch (kind) {
      case 0:
      case 1:
        ActivityMediaAction.startEditRedirect(activity, path, activity.videoMode);
        return;
      case 2: {
        // The same share step as the capture notification's: a saved share app, else the app picker.
        Intent intent = new Intent(activity, ActivityMediaAction.class);
        intent.setPackage(activity.getPackageName());
        intent.setAction("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_SHARE_REDIRECT");
        intent.putExtra("path", path);
        intent.putExtra("video", activity.videoMode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        if (Build.VERSION.SDK_INT < 34) {
          activity.overridePendingTransition(0, 0);
        }
        return;
      }
      default:
        // One delete at a time; deleteMediaItem clears the flag on every exit.
        if (activity.deleting || activity.pager == null) {
          return;
        }
        activity.deleting = true;
        activity.pager.post(new ActionRunnable4(activity, activity.currentIndex, path, 1));
    }
  }

  private void onAppPickerClick(ActivityAppPicker activity) {
    switch (kind) {
      case 0:
        activity.returnResult(false);
        return;
      case 1:
        activity.returnResult(true);
        return;
      case 2: {
        AppListAdapter adapter = activity.adapter;
        Intent intent = activity.getIntent();
        intent.putStringArrayListExtra("selectedList",
            adapter == null ? new ArrayList<String>() : new ArrayList<String>(adapter.selectedPackages));
        activity.setResult(-1, intent);
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        return;
      }
      default:
        activity.setResult(0);
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
  }
}
