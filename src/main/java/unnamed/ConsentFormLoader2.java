/*
 * Holds the application and consent storage and starts a consent task for an activity by handing
 * itself, the activity, the debug settings and the request to ConsentTaskRunner.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

/**
 * Creates consent tasks for an activity.
 */
public final class ConsentFormLoader2 {
  public final Application application;
  public final ConsentStorage consentStorage;

  public ConsentFormLoader2(
      Application application,
      ConsentStorage consentStorage) {
    this.application = application;
    this.consentStorage = consentStorage;
  }

  /**
   * Starts a consent task; default debug settings are used when the parameters carry none.
   */
  public final ConsentTask requestConsentForm(final Activity activity, ConsentRequestParameters requestParameters)
      throws zzg {
    // A null requestParameters throws NullPointerException here, before any task is started.
    ConsentDebugSettings debugSettings = requestParameters.getConsentDebugSettings();

    if (debugSettings == null) {
      // The fallback is built from the application, not from the activity.
      debugSettings = new ConsentDebugSettings.Builder(application).build();
    }

    return ConsentTaskRunner.start(new ConsentTaskRunner(this, activity, debugSettings, requestParameters));
  }
}
