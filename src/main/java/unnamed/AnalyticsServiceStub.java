/*
 * Adapts an AnalyticsService to the AppServiceBridge interface. Calls that change state are
 * wrapped in task objects and handed to the service's execute, so they return at once. Getters for
 * numbers, maps and lists call the service directly. Each String getter posts a ResultQueryTask
 * that reports into a new BundleResultReceiver, then waits on that receiver for a bounded time.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AnalyticsServiceStub implements AppServiceBridge {
  /**
   * Receives every call, either directly or through execute.
   */
  public final AnalyticsService delegate;

  public AnalyticsServiceStub(AnalyticsService providedAnalyticsService) {
    this.delegate = providedAnalyticsService;
  }

  @Override
  public final void beginAdUnitExposure(String adUnitId) {
    AnalyticsService analyticsService = this.delegate;
    // The last argument, 1 here and 0 in endAdUnitExposure, is the only difference between the two
    // methods.
    analyticsService.execute(new AdUnitExposureTask(analyticsService, adUnitId, 1));
  }

  @Override
  public final void endAdUnitExposure(String adUnitId) {
    AnalyticsService analyticsService = this.delegate;
    analyticsService.execute(new AdUnitExposureTask(analyticsService, adUnitId, 0));
  }

  @Override
  public final int getMaxUserProperties(String packageName) {
    return this.delegate.getMaxUserProperties(packageName);
  }

  @Override
  public final String getCachedAppInstanceId() {
    // Each call gets its own receiver, so two callers never read each other's result.
    BundleResultReceiver bundleResultReceiver = new BundleResultReceiver();
    AnalyticsService analyticsService = this.delegate;
    analyticsService.execute(new ResultQueryTask(analyticsService, bundleResultReceiver, 1));
    // Waits 50 ms, a tenth of the 500 ms allowed by the other String getters.
    return bundleResultReceiver.waitForString(50L);
  }

  @Override
  public final String getAppInstanceId() {
    BundleResultReceiver bundleResultReceiver = new BundleResultReceiver();
    AnalyticsService analyticsService = this.delegate;
    // The integer passed to ResultQueryTask is what tells these String queries apart (0, 1, 3, 4).
    // Codes 3 and 4 use the constructor that takes an extra false.
    analyticsService.execute(new ResultQueryTask(analyticsService, bundleResultReceiver, 0));
    return bundleResultReceiver.waitForString(500L);
  }

  @Override
  public final void setDefaultEventParameters(Bundle defaultParams) {
    AnalyticsService analyticsService = this.delegate;
    analyticsService.execute(new DefaultParametersTask(analyticsService, defaultParams));
  }

  @Override
  public final Map getUserProperties(String packageName, String eventName, boolean includePrivate) {
    return this.delegate.getUserProperties(packageName, eventName, includePrivate);
  }

  @Override
  public final void logEvent(String eventName, String paramName, Bundle params) {
    AnalyticsService analyticsService = this.delegate;
    // Fire-and-forget: the event is queued through execute and nothing is returned.
    analyticsService.execute(new ConditionalPropertyTask(analyticsService, eventName, paramName, params));
  }

  @Override
  public final List getConditionalUserProperties(String packageName, String eventName) {
    return this.delegate.getConditionalUserProperties(packageName, eventName);
  }

  @Override
  public final String getGmpAppId() {
    BundleResultReceiver bundleResultReceiver = new BundleResultReceiver();
    AnalyticsService analyticsService = this.delegate;
    analyticsService.execute(new ResultQueryTask(analyticsService, bundleResultReceiver, 3, false));
    return bundleResultReceiver.waitForString(500L);
  }

  @Override
  public final long getCurrentTime() {
    return this.delegate.getCurrentTime();
  }

  @Override
  public final void setConditionalUserProperty(String eventName, String paramName, Bundle params) {
    AnalyticsService analyticsService = this.delegate;
    analyticsService.execute(new EventParamsTask(analyticsService, eventName, paramName, params, true));
  }

  @Override
  public final String getCurrentScreenName() {
    BundleResultReceiver bundleResultReceiver = new BundleResultReceiver();
    AnalyticsService analyticsService = this.delegate;
    analyticsService.execute(new ResultQueryTask(analyticsService, bundleResultReceiver, 4, false));
    return bundleResultReceiver.waitForString(500L);
  }
}
