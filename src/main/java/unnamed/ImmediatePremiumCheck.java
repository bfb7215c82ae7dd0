package unnamed;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.obvania.buttonmaster.startup.PremiumVersionWorker;

import java.util.List;

/**
 * The immediate premium state check (the kind 1 role of DispatchRunnable6, which stays out of the
 * build as a library piece): once the tagged work infos are known, enqueues the check unless one
 * is running. The check needs a network; isForegroundQuery marks a query asked for in front.
 */
public final class ImmediatePremiumCheck implements Runnable {

    private final ListenableFuture<List<WorkInfo>> future;
    private final WorkManager workManager;
    private final boolean isForegroundQuery;

    public ImmediatePremiumCheck(ListenableFuture<List<WorkInfo>> future, WorkManager workManager, boolean isForegroundQuery) {
        this.future = future;
        this.workManager = workManager;
        this.isForegroundQuery = isForegroundQuery;
    }

    @Override
    public void run() {
        try {
            for (WorkInfo info : future.get()) {
                if (info.getState() == WorkInfo.State.RUNNING) {
                    return;
                }
            }

            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            Data.Builder inputBuilder = new Data.Builder();
            inputBuilder.putBoolean("forceUpdate", true);
            inputBuilder.putBoolean("isForegroundQuery", isForegroundQuery);

            OneTimeWorkRequest request = new OneTimeWorkRequest
                    .Builder(PremiumVersionWorker.PremiumStateCheckWorker.class)
                    .setInputData(inputBuilder.build())
                    .setConstraints(constraints)
                    .addTag("PREMIUM_STATE_IMMEDIATE_CHECK_V1")
                    .build();

            workManager.enqueueUniqueWork("PREMIUM_STATE_IMMEDIATE_CHECK_V1",
                    ExistingWorkPolicy.KEEP, request);
        } catch (Exception e) {
            Logger3.logError("", "Error checking or enqueuing immediate work " + e);
        }
    }
}
