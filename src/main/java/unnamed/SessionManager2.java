/*
 * Holds the dependencies and shared state for a background refresh coroutine. The state is two
 * MutableStateFlows, a boolean running flag and a long progress value, and each flow is stored
 * under two field names that point at the same object. launchJobIfInactive launches a
 * PremiumExpiryChecker on the default dispatcher within the supplied scope and keeps its Job.
 * Repeated calls do nothing while that job is still active.
 */
package unnamed;

import android.content.Context;

import com.obvania.buttonmaster.security.NativeCrypto;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SessionManager2 {
    public final Context context;
    public final ResourceLoader repository;
    public final SettingsStore settingsStore;
    public final NativeCrypto nativeCrypto;
    public final CoroutineScope scope;
    public final MutableStateFlow<Boolean> isRunningState;
    public final MutableStateFlow<Boolean> isRunningFlow;
    public final MutableStateFlow<Long> progressState;
    public final MutableStateFlow<Long> progressFlow;
    public Job refreshJob;
    public long lastSyncTime;
    public long lastAccessTime;
    public long lastPollTime;

    public SessionManager2(Context context, ResourceLoader resourceLoader, SettingsStore settingsStore, NativeCrypto nativeCrypto, CoroutineScope coroutineScope) {
        // The getClass calls throw NullPointerException on a null argument before any field is
        // set; context is not checked.
        resourceLoader.getClass();
        settingsStore.getClass();
        nativeCrypto.getClass();
        coroutineScope.getClass();
        this.context = context;
        this.repository = resourceLoader;
        this.settingsStore = settingsStore;
        this.nativeCrypto = nativeCrypto;
        this.scope = coroutineScope;
        // Both running flows start false and both progress flows start at zero.
        MutableStateFlow<Boolean> w = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isRunningState = w;
        this.isRunningFlow = w;
        MutableStateFlow<Long> w2 = StateFlowKt.MutableStateFlow(0L);
        this.progressState = w2;
        this.progressFlow = w2;
    }

    public static final void launchJobIfInactive(SessionManager2 sessionManager) {
        Job newJob;
        Job existingJob = sessionManager.refreshJob;
        // A finished or cancelled job counts as inactive, so a fresh job replaces it.
        if (existingJob != null && existingJob.isActive()) return;
        PremiumExpiryChecker coroutine = new PremiumExpiryChecker(1, sessionManager, null);
        newJob = BuildersKt.launch(sessionManager.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, coroutine);
        // The job is stored so the next call can see whether it is still running.
        sessionManager.refreshJob = newJob;
    }
}
