package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

/**
 * Choices of the screenshot settings screen, by kind: 0 the file format (FileExtension), 1 the
 * save folder (FolderType; the custom entry opens the system folder picker, whose result the
 * screen's storagePickerLauncher handles), 2 the countdown picked in seconds (stored in
 * milliseconds), 4 the file name's date pattern (FileNameDatetimeFormat). The list shows the new
 * value afterwards.
 */
public final class SettingsChoiceListener implements CountdownListener {
    public final ActivityScreenshotSettings activity;
    public final int kind;

    public SettingsChoiceListener(ActivityScreenshotSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onItemSelected(int which) {
        PrefsStore store = FeatureSettings.getScreenshotSettings().store;
        switch (kind) {
            case 0:
                store.putInt(which, "FileExtension");
                break;
            case 1: {
                if (which < 0 || which >= activity.saveFolderTypes.size()) {
                    return;
                }
                String type = activity.saveFolderTypes.get(which);
                if ("TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(type)) {
                    activity.storagePickerLauncher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE));
                    return;
                }
                store.putString("FolderType", type);
                activity.folderType = type;
                activity.saveFolderPath = ScreenshotPaths.getSaveDirectory();
                break;
            }
            case 4:
                if (which >= 0 && which < ScreenshotPaths.patterns.length) {
                    store.putString("FileNameDatetimeFormat", ScreenshotPaths.patterns[which]);
                }
                break;
            default:
                return;
        }
        refresh();
    }

    @Override
    public void onCountdownChanged(float countdown) {
        FeatureSettings.getScreenshotSettings().store.putInt(Math.round(countdown * 1000.0f), "Countdown");
        refresh();
    }

    private void refresh() {
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
