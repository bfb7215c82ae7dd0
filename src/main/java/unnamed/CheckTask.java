package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.obvania.buttonmaster.help.MyWorkMgr$AccessibilityStateCheckWorker;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;

import java.util.TimerTask;

/**
 * The delayed accessibility check of MyWorkMgr$AccessibilityStateCheckWorker: an action that needs
 * the accessibility service was asked for; if the service is not running by now, a notification
 * names the feature and leads to the accessibility setup. The worker then succeeds.
 */
public final class CheckTask extends TimerTask {
    public final MyWorkMgr$AccessibilityStateCheckWorker worker;
    public final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer;

    public CheckTask(MyWorkMgr$AccessibilityStateCheckWorker worker, CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            if (!ServiceAppAccessibility.running) {
                Context context = worker.getApplicationContext();
                Intent intent = new Intent(context, ActivityAccessibilitySetup.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String title = worker.featureName != null ? worker.featureName : context.getString(StringResourceIds.lec_app_name);
                int notificationId = String.valueOf(worker.serviceName).hashCode();
                AppHelper.postStartServiceNotification(context, notificationId, title, intent, false);
            }
            completer.set(ListenableWorker.Result.success());
        } catch (Exception exception) {
            completer.setException(exception);
        }
    }
}
