package unnamed;

import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;

/**
 * Choices of the screen recorder settings screen, by kind: 0 the countdown picked in seconds
 * (stored in milliseconds), 1 the floating button mode (FloatingButtonMode: invisible, visible,
 * stop, pause/resume, duration), 2 the audio source (AudioSource, in the labels' order). The list
 * shows the new value afterwards.
 */
public final class RecorderChoiceListener implements CountdownListener {
    public final ActivityScreenRecorderSettings activity;
    public final int kind;

    public RecorderChoiceListener(ActivityScreenRecorderSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onItemSelected(int which) {
        PrefsStore store = ScreenSettings.getRecordScreenSettings().store;
        if (kind == 1) {
            store.putInt(which, "FloatingButtonMode");
        } else if (kind == 2) {
            store.putInt(which, "AudioSource");
        } else {
            return;
        }
        refresh();
    }

    @Override
    public void onCountdownChanged(float countdown) {
        ScreenSettings.getRecordScreenSettings().store.putInt(Math.round(countdown * 1000.0f), "Countdown");
        refresh();
    }

    private void refresh() {
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
