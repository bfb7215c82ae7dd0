package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;

/**
 * The backup/restore choice of the Advanced settings (kind 4, posted by AdvancedSettingsCallback with
 * the chosen row): 0 picks where the backup archive is written (secondaryLauncher, worker message
 * 1000), 1 picks the archive to restore (primaryLauncher, worker message 2000).
 */
public final class ProgressRunnable implements Runnable {
    public final FragmentAdvancedSettings fragment;
    public final int progress;
    public final int kind;

    public ProgressRunnable(FragmentAdvancedSettings fragment, int progress, int kind) {
        this.fragment = fragment;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A detached fragment has no screen to update.
        if (this.fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(this.progress == 0 ? Intent.ACTION_CREATE_DOCUMENT : Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("application/zip");
        (this.progress == 0 ? this.fragment.secondaryLauncher : this.fragment.primaryLauncher).launch(intent);
    }
}
