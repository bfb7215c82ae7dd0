package unnamed;

import android.content.Context;

import com.obvania.buttonmaster.security.NativeCrypto;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds running and progress state and starts at most one refresh job at a time.
 */
public final class SessionManager2 {
    public final Context context;
    public final ResourceLoader repository;
    public final SettingsStore settingsStore;
    public final NativeCrypto nativeCrypto;
    public final CoroutineScope scope;
    public final MutableState2 isRunningState;
    public final MutableState2 isRunningFlow;
    public final MutableState2 progressState;
    public final MutableState2 progressFlow;
    public CoroutineJob refreshJob;
    public long lastSyncTime;
    public long lastAccessTime;
    public long lastPollTime;

    public SessionManager2(Context context, ResourceLoader resourceLoader, SettingsStore settingsStore, NativeCrypto nativeCrypto, CoroutineScope coroutineScope) {
        resourceLoader.getClass();
        settingsStore.getClass();
        nativeCrypto.getClass();
        coroutineScope.getClass();
        this.context = context;
        this.repository = resourceLoader;
        this.settingsStore = settingsStore;
        this.nativeCrypto = nativeCrypto;
        this.scope = coroutineScope;
        // The state and flow fields hold the same object, so a write through one is seen through
        // the other; they start at false and 0.
        MutableState2 w = BackgroundServiceHelper.wrapNullable(Boolean.FALSE);
        this.isRunningState = w;
        this.isRunningFlow = w;
        MutableState2 w2 = BackgroundServiceHelper.wrapNullable(0L);
        this.progressState = w2;
        this.progressFlow = w2;
    }

    public static final void launchJobIfInactive(SessionManager2 sessionManager) {
        CoroutineJob newJob;
        JobHandle existingJob = sessionManager.refreshJob;
        // A job that is still active is left alone; a finished or absent one is replaced.
        if (existingJob != null && existingJob.isActive()) return;
        PremiumExpiryChecker coroutine = new PremiumExpiryChecker(1, sessionManager, null);
        // Runs on the Default dispatcher within the manager's scope.
        newJob = CoroutineLauncher.launch(sessionManager.scope, DefaultDispatcher.Default, null, coroutine, 2);
        sessionManager.refreshJob = newJob;
    }
}
