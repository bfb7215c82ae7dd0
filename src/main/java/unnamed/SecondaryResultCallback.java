package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of the backup-folder picker of the Advanced settings: the picked uri is handed to the
 * backup worker as message 1000, so the archive is written on the worker thread. A cancelled or
 * empty result reports -100 through the manager's main-thread callback.
 */
public final class SecondaryResultCallback implements ActivityResultCallback {
    public final BackupRestoreManager manager;

    public SecondaryResultCallback(BackupRestoreManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        Intent intent = result.getData();
        Uri uri = intent == null ? null : intent.getData();
        if (result.getResultCode() != Activity.RESULT_OK || uri == null) {
            this.manager.postStart(-100);
            return;
        }
        Handler handler = (Handler) this.manager.backgroundHandler;
        // Without a worker (the fragment was destroyed) the result is dropped.
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage(1000);
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", uri);
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
