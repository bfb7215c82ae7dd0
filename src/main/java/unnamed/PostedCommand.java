package unnamed;

import android.content.Context;

import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;

/**
 * A backup (flag 1, postStart) or restore (flag 0, postStop) that failed, reported on the main
 * thread to the advanced settings screen behind the manager's listener: the progress ends and a
 * toast names the failure with its code (-100 no context, -103 bad or missing file, -104 write
 * failed, -105 staging failed).
 */
public final class PostedCommand implements Runnable {
    public final BackupRestoreManager manager;
    public final int code;
    public final int flag;

    public PostedCommand(BackupRestoreManager manager, int code, int flag) {
        this.manager = manager;
        this.code = code;
        this.flag = flag;
    }

    @Override
    public void run() {
        LogWrapper wrapper = (LogWrapper) manager.listener;
        if (wrapper == null || !(wrapper.target instanceof FragmentAdvancedSettings)) {
            return;
        }
        FragmentAdvancedSettings fragment = (FragmentAdvancedSettings) wrapper.target;
        fragment.setBackupInProgress(false);
        Context context = AppHelper.appContext;
        String message = context.getString(flag == 1 ? StringResourceIds.lec_msg_backup_failed : StringResourceIds.lec_msg_restore_failed);
        AppHelper.showShortToast(context, message + " (" + code + ")");
    }
}
