/*
 * Runnable that performs one of two analytics jobs on a TaskTarget whose owner is a
 * ServiceContainer. Kind 0 stores the timestamp as the session timeout and logs it. Any other kind
 * resets analytics: it clears local prefs and data, restarts the store's timer, cancels scheduled
 * work, zeroes session counters and cached values, and has the collector submit a ResetTask and
 * flush. The target's enabled flag ends up as the inverse of whether measurement is enabled.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzr;

import j$.util.Objects;

import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementTask implements Runnable {
    public final int kind;
    public final long timestamp;
    public final TaskTarget target;

    public MeasurementTask(TaskTarget taskTarget, long j, int i) {
        this.kind = i;
        // Kind 1 stores the target as given; every other kind checks it for null first.
        switch (i) {
            case 1:
                this.target = taskTarget;
                this.timestamp = j;
                return;
            default:
                this.timestamp = j;
                Objects.requireNonNull(taskTarget);
                this.target = taskTarget;
                return;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                long j = this.timestamp;
                TaskTarget taskTarget = this.target;
                ServiceContainer container = (ServiceContainer) taskTarget.owner;
                SessionPrefs prefs = container.session;
                ServiceContainer.requireSession(prefs);
                prefs.sessionTimeout.set(j);
                MeasurementLogger eventLogger = container.logger;
                ServiceContainer.requireLogger(eventLogger);
                eventLogger.log.logValue(j, "Session timeout duration set");
                return;
            default:
                long j2 = this.timestamp;
                TaskTarget taskTarget2 = this.target;
                taskTarget2.clearPrefs();
                taskTarget2.clearData();
                ServiceContainer serviceContainer = (ServiceContainer) taskTarget2.owner;
                MeasurementLogger logger = serviceContainer.logger;
                ServiceContainer.requireLogger(logger);
                logger.log.logMessage("Resetting analytics data (FE)");
                AnalyticsStore store = serviceContainer.store;
                ServiceContainer.requireStore(store);
                store.clearFlags();
                TimerHelper timerHelper = store.timer;
                ((ScheduledTask) timerHelper.task).cancel();
                // The pending timer task is cancelled, and both start and lastUpdate get the same
                // current elapsed-realtime reading, so the timer restarts from now.
                timerHelper.lastUpdate = timerHelper.start = ((ServiceContainer) ((AnalyticsStore) timerHelper.store).owner).clock.elapsedRealtime();
                serviceContainer.getScheduler().cancelAll();
                // z is computed once here and reused both for resetSession and for the target's
                // enabled flag at the end.
                boolean z = !serviceContainer.isMeasurementEnabled();
                SessionPrefs session = serviceContainer.session;
                ServiceContainer.requireSession(session);
                // lastRun records the timestamp given to the constructor, not the time the task
                // actually runs.
                session.lastRun.set(j2);
                SessionPrefs session2 = ((ServiceContainer) session.owner).session;
                ServiceContainer.requireSession(session2);
                if (!TextUtils.isEmpty(session2.appId.getString())) {
                    session.appId.set(null);
                }
                session.sessionCount.set(0L);
                session.dailyCount.set(0L);
                // resetSession is called only while the container's config is not yet initialized.
                if (!((ServiceContainer) session.owner).config.isInitialized()) {
                    session.resetSession(z);
                }
                session.cachedValue.set(null);
                session.cachedTime.set(0L);
                session.cachedString.setString(null);
                Collector collector2 = serviceContainer.getCollector();
                collector2.checkInit();
                collector2.checkConnected();
                // App info is read before the network flush, and the ResetTask built from it is
                // handed to the collector afterwards.
                zzr appInfo2 = collector2.getAppInfo(false);
                collector2.ensureSync();
                ((ServiceContainer) collector2.owner).getNetwork().flush();
                collector2.submit(new ResetTask(collector2, appInfo2, 0));
                ServiceContainer.requireStore(store);
                store.flagCache.flush();
                taskTarget2.enabled = z;
                serviceContainer.getCollector().flush(new AtomicReference());
                return;
        }
    }
}
