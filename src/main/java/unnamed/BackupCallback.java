package unnamed;

import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;

/**
 * Backup and restore steps posted to the main thread for the advanced settings screen (the
 * manager's listener wraps it): 0 a backup starts, 1 a restore starts (both show the progress),
 * 2 a restore has been applied: the app restarts on the restored data (RunnableTask 16).
 */
public final class BackupCallback implements Runnable {
    public final BackupRestoreManager manager;
    public final int kind;

    public BackupCallback(BackupRestoreManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        LogWrapper wrapper = (LogWrapper) manager.listener;
        if (wrapper == null || !(wrapper.target instanceof FragmentAdvancedSettings)) {
            return;
        }
        FragmentAdvancedSettings fragment = (FragmentAdvancedSettings) wrapper.target;
        switch (kind) {
            case 0:
                fragment.setBackupInProgress(true);
                break;
            case 1:
                fragment.showProgress(true);
                break;
            default:
                new RunnableTask(fragment, 16).run();
                break;
        }
    }
}
