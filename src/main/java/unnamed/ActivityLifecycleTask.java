/*
 * Runnable that delivers one activity resume (kind 0) or pause (any other kind) event to a
 * SessionManager, stamped with the time given at construction. On resume it logs the time and may
 * restart the engagement tracker at that time. It then removes any pending PauseTask, clears the
 * stored session flag and the owner's inBackground state, and, when the service is enabled, passes
 * the current times to ConsentInfo. On pause it logs the time and posts a PauseTask to the owner's
 * handler two seconds later, so a resume inside that window removes it before it runs.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;

import j$.util.Objects;

public final class ActivityLifecycleTask implements Runnable {
  /**
   * 0 selects the resume path in run; every other value selects the pause path.
   */
  public final int kind;

  public final SessionManager owner;
  public final long timestamp;

  /**
   * Both switch branches store the same fields. A null owner fails here in requireNonNull with
   * NullPointerException, not later in run.
   */
  public ActivityLifecycleTask(SessionManager owner, long timestamp, int kind) {
    this.kind = kind;
    switch (kind) {
      case 1:
        this.timestamp = timestamp;
        Objects.requireNonNull(owner);
        this.owner = owner;
        break;
      default:
        this.timestamp = timestamp;
        Objects.requireNonNull(owner);
        this.owner = owner;
        break;
    }
  }

  @Override
  public final void run() {
    final int kind = this.kind;
    final SessionManager owner = this.owner;
    switch (kind) {
      case 0:
        {
          // The engagement tracker whose timer and start/last times are reset below.
          EngagementTracker eb = owner.engagementTracker;
          owner.verifyThread();
          owner.ensureReady();
          final ServiceContainer container = (ServiceContainer) owner.service;
          EventLog eventLog = container.eventLog;
          ServiceContainer.checkEventLog(eventLog);
          eventLog.debugChannel.log(this.timestamp, "Activity resumed, time");

          final FeatureConfig config = container.config;
          // Labeled block so that a false session flag can break out and skip only the tracker
          // reset. The pause-task cleanup and consent update after the block still run.
          resumeTracking:
          {
            // With the resume flag on, the reset happens when tracking is enabled or the owner is
            // still marked as in the background. With the flag off, the persisted session flag
            // takes the place of inBackground.
            if (config.isFeatureEnabled(null, FlagRegistry.sessionResumeFlag)) {
              // inBackground is read here, before it is cleared further down; moving that clearing
              // above this check would stop this branch from seeing the background state.
              if (config.isTrackingEnabled() || owner.inBackground) {
                ((SessionManager) eb.owner).verifyThread();
                ((ScheduledTask) eb.timer).cancel();
                // Both times restart at this event's timestamp, not at the clock's current time.
                eb.startTime = this.timestamp;
                eb.lastTime = this.timestamp;
              }
            } else {
              if (!config.isTrackingEnabled()) {
                final PreferenceStore preferences = container.preferences;
                ServiceContainer.checkPreferences(preferences);
                if (!preferences.sessionFlag.get()) {
                  break resumeTracking;
                }
              }
              ((SessionManager) eb.owner).verifyThread();
              ((ScheduledTask) eb.timer).cancel();
              eb.startTime = this.timestamp;
              eb.lastTime = this.timestamp;
            }
          }
          final PauseScheduler pauseScheduler = owner.pauseScheduler;
          final SessionManager schedulerOwner = (SessionManager) pauseScheduler.owner;
          schedulerOwner.verifyThread();
          PauseTask pendingTask = (PauseTask) pauseScheduler.pendingTask;
          if (pendingTask != null) {
            // Removes the PauseTask posted by the last pause, so a pause followed by a resume
            // within two seconds never runs it.
            schedulerOwner.handler.removeCallbacks(pendingTask);
          }
          final PreferenceStore preferences = ((ServiceContainer) schedulerOwner.service).preferences;
          ServiceContainer.checkPreferences(preferences);
          // Cleared only after the block above has read it for the flag-off case.
          preferences.sessionFlag.set(false);
          schedulerOwner.verifyThread();
          schedulerOwner.inBackground = false;
          final ConsentInfo consentInfo = owner.consentInfo;
          final SessionManager owner2 = (SessionManager) consentInfo.owner;
          owner2.verifyThread();
          final ServiceContainer ownerService = (ServiceContainer) owner2.service;
          final boolean enabled = ownerService.isEnabled();
          final Clock clock = ownerService.clock;
          // When the service is not enabled, ConsentInfo is left unchanged.
          if (enabled) {
            final long n = clock.currentTimeMillis();
            if (ownerService.config.isFeatureEnabled(null, FlagRegistry.elapsedRealtimeFlag)) {
              final long elapsedRealtime = clock.elapsedRealtime();
              consentInfo.update(n, elapsedRealtime);
            } else {
              // Passes 0 as the elapsed time when the elapsed-realtime flag is off.
              consentInfo.update(n, 0L);
            }
          }
          return;
        }
      default:
        {
          owner.verifyThread();
          owner.ensureReady();
          final ServiceContainer container = (ServiceContainer) owner.service;
          EventLog eventLog = container.eventLog;
          ServiceContainer.checkEventLog(eventLog);
          eventLog.debugChannel.log(this.timestamp, "Activity paused, time");

          PauseScheduler pauseScheduler = owner.pauseScheduler;
          SessionManager schedulerOwner = (SessionManager) pauseScheduler.owner;
          // The task carries the wall-clock time at pause and this event's timestamp. It is kept
          // in pendingTask so the next resume can remove it.
          final PauseTask pauseTask = new PauseTask(pauseScheduler, ((ServiceContainer) schedulerOwner.service).clock.currentTimeMillis(), this.timestamp);
          pauseScheduler.pendingTask = pauseTask;
          // Runs 2000 ms later on the owner's handler unless a resume removes it first.
          schedulerOwner.handler.postDelayed(pauseTask, 2000L);
          final boolean trackingEnabled = container.config.isTrackingEnabled();
          // The engagement timer is stopped at once only when tracking is enabled; otherwise it
          // keeps running.
          if (trackingEnabled) {
            ((ScheduledTask) owner.engagementTracker.timer).cancel();
          }
          return;
        }
    }
  }
}
