package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Build;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Base of the floating ball service. It keeps a coroutine scope on the main thread for the
 * service's whole life (the ball windows are added and moved from it), starts the foreground state
 * with the type the subclass asks for, and shuts the service down.
 */
public abstract class FloatingBaseService extends Service {
    // A supervisor job, so one failed child does not cancel the other jobs of the service.
    public final CoroutineScopeHolder serviceScope = new CoroutineScopeHolder(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    /**
     * The foreground service type. FOREGROUND_SERVICE_TYPE_MANIFEST (-1) uses the types the
     * manifest declares.
     */
    public int foregroundTypeFlags() {
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleHelper.wrapContext(context));
        if (AppHelper.appContext == null) {
            AppHelper.appContext = getApplicationContext();
        }
    }

    public final void startForegroundCompat(int id, Notification notification) {
        int type = foregroundTypeFlags();
        if (Build.VERSION.SDK_INT >= 29 && type != ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST) {
            startForeground(id, notification, type);
        } else {
            startForeground(id, notification);
        }
    }

    /**
     * Leaves the foreground state and stops the service. The notification stays only when
     * keepNotification is set.
     */
    public final void shutdown(boolean keepNotification) {
        stopForeground(keepNotification ? Service.STOP_FOREGROUND_DETACH : Service.STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every job launched in the scope ends with the service.
        CoroutineScopeKt.cancel(serviceScope, null);
    }
}
