/*
 * Schedules or cancels a one-shot AccessibilityStateCheckWorker under one unique-work name, so at
 * most one such check is queued at a time.
 */
package unnamed;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.obvania.buttonmaster.help.MyWorkMgr$AccessibilityStateCheckWorker;

public abstract class AccessibilityCheckScheduler {
    public static void enqueueAccessibilityCheck(String str) {
        Data data = new Data.Builder().putString("service", "ServiceAppAccessibility").putString("featureName", str).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MyWorkMgr$AccessibilityStateCheckWorker.class).setInputData(data).build();
        try {
            // REPLACE drops any pending check under the same name before queuing this one. An
            // IllegalStateException from WorkManager is swallowed, so the request is then silently
            // not scheduled.
            WorkManager.getInstance(AppHelper.appContext).enqueueUniqueWork("TAG_CHECK_ACC_STATE", ExistingWorkPolicy.REPLACE, request);
        } catch (IllegalStateException e) {
        }
    }

    public static void cancelAccessibilityCheck() {
        try {
            WorkManager.getInstance(AppHelper.appContext).cancelUniqueWork("TAG_CHECK_ACC_STATE");
        } catch (IllegalStateException e) {
        }
    }
}
