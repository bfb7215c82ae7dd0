package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;

/**
 * Work posted on the screen recorder settings list. By kind: 0 rebinds every row (after the
 * banner slot changed the list's size); 1 turns the result notification off, 2 turns the
 * result page off, since the two result options exclude each other. With a row key instead, the
 * row's summary is refreshed once it is laid out.
 */
public final class ItemDelayedTask implements Runnable {
    public final ActivityScreenRecorderSettings activity;
    public final int kind;
    public final String key;

    public ItemDelayedTask(ActivityScreenRecorderSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        this.key = null;
    }

    public ItemDelayedTask(ActivityScreenRecorderSettings activity, String key) {
        this.activity = activity;
        this.kind = -1;
        this.key = key;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.listView == null) {
            return;
        }
        if (key != null) {
            View row = activity.listView.findViewWithTag(key);
            if (row == null) {
                return;
            }
            if ("SAVE_FOLDER".equalsIgnoreCase(key)) {
                activity.updateSaveFolderText(row);
            } else if ("RESOLUTION".equalsIgnoreCase(key)) {
                activity.updateResolutionText(row);
            } else if ("COUNTDOWN".equalsIgnoreCase(key)) {
                activity.updateDurationText(row);
            }
            return;
        }
        switch (kind) {
            case 1:
                if (ScreenSettings.getInstance().isResultInNotify()) {
                    activity.toggleResultInNotify();
                }
                return;
            case 2:
                if (ScreenSettings.getInstance().isResultPage()) {
                    activity.toggleResultPage();
                }
                return;
            default:
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
        }
    }
}
