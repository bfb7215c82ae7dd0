package unnamed;

import com.obvania.buttonmaster.ui.ActivityLockTouchScreenSettings;

/**
 * The lock touch screen settings' dialogs: the countdown chosen in seconds is stored in
 * milliseconds ("Countdown", as getCountdownSeconds reads it), the long-press timeout in
 * milliseconds ("LongPressTimeout"); the list then shows the new values.
 */
public final class SettingsDialogListener implements CountdownListener, TimeoutListener {
    public final ActivityLockTouchScreenSettings activity;

    public SettingsDialogListener(ActivityLockTouchScreenSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onCountdownChanged(float countdown) {
        FeatureSettings.getLockTouchSettings().store.putInt(Math.round(countdown * 1000.0f), "Countdown");
        refresh();
    }

    @Override
    public void setLongPressTimeout(long timeout) {
        FeatureSettings.getLockTouchSettings().store.putLong(timeout, "LongPressTimeout");
        refresh();
    }

    private void refresh() {
        if (activity.listView != null) {
            activity.listView.invalidateViews();
        }
    }
}
