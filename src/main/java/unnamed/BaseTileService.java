/*
 * Base tile service that wraps its context through LocaleHelper and records the application
 * context in AppHelper.appContext the first time one can be had. attachBaseContext and onCreate
 * both try this, so either one can set it. onUnbind turns runtime exceptions into false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.service.quicksettings.TileService;

public abstract class BaseTileService extends TileService {
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleHelper.wrapContext(context));
        // The global is written only while it is still null, so an existing value is never
        // replaced.
        if (AppHelper.appContext == null && getBaseContext() != null) {
            Context appContext = getApplicationContext();
            if (appContext != null) {
                AppHelper.appContext = appContext;
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (AppHelper.appContext == null && getBaseContext() != null) {
            Context appContext = getApplicationContext();
            if (appContext != null)
                AppHelper.appContext = appContext;
        }
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        try {
            return super.onUnbind(intent);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
