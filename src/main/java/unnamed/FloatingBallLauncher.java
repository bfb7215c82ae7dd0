package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ResultReceiver;

import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;

public abstract class FloatingBallLauncher {
    public static final TagLogger logger = new TagLogger("StdlibClassFinder", 1);

    /**
     * A null context is ignored. Both paths send the same extras, and a refused foreground start
     * falls back to a notification.
     */
    public static void startFloatingBall(Context context, ResultReceiver resultReceiver, boolean z, int i, int i2, boolean z2) {
        if (context == null) {
            return;
        }
        // ForegroundServiceStartNotAllowedException exists only from API 31, so this branch
        // catches it on those platforms.
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                Intent intent = new Intent(context, ServiceFloatingBall.class);
                intent.putExtra("resultReceiver", resultReceiver);
                intent.putExtra("intro", z);
                intent.putExtra("initialX", i);
                intent.putExtra("initialY", i2);
                intent.putExtra("arg_force_edge_enabled", z2);
                intent.setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.ENABLE_SERVICE");
                ServiceStarter.startForeground(context, intent);
                return;
            } catch (ForegroundServiceStartNotAllowedException e) {
                // The system refused a foreground start from the background, so the service is
                // offered through a notification instead.
                startFloatingBallFallback(context, resultReceiver, z, i, i2);
                return;
            }
        }
        Intent intent2 = new Intent(context, ServiceFloatingBall.class);
        intent2.setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.ENABLE_SERVICE");
        intent2.putExtra("resultReceiver", resultReceiver);
        intent2.putExtra("intro", z);
        intent2.putExtra("initialX", i);
        intent2.putExtra("initialY", i2);
        intent2.putExtra("arg_force_edge_enabled", z2);
        try {
            ServiceStarter.startForeground(context, intent2);
        } catch (ForegroundServiceStartNotAllowedException e) {
            startFloatingBallFallback(context, resultReceiver, z, i, i2);
        }
    }

    /**
     * This fallback does not pass arg_force_edge_enabled. If permission 1 is granted, the
     * notification opens the settings screen. Otherwise it carries the ENABLE_SERVICE intent.
     */
    public static void startFloatingBallFallback(Context context, ResultReceiver resultReceiver, boolean z, int i, int i2) {
        if (context == null) {
            return;
        }
        if (ActivityFunctionPermissionRequester.isPermissionGranted(1)) {
            Intent intent = new Intent(context, ActivityMultipleFloatingButtonsSettings.class);
            AppHelper.startAsyncNotification(context, LectureTitleIds.floatingButtonTitle, context.getString(StringResourceIds.lec_title_floating_button), intent, false);
            return;
        }
        Intent intent2 = new Intent(context, ServiceFloatingBall.class);
        intent2.setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.ENABLE_SERVICE");
        intent2.putExtra("resultReceiver", resultReceiver);
        intent2.putExtra("intro", z);
        intent2.putExtra("initialX", i);
        intent2.putExtra("initialY", i2);
        AppHelper.startAsyncNotification(context, LectureTitleIds.floatingButtonTitle, context.getString(StringResourceIds.lec_title_floating_button), intent2, true);
    }

    /**
     * Does nothing when no service instance is running.
     */
    public static void updateEdgeForced(boolean z) {
        ServiceFloatingBall serviceFloatingBall = ServiceFloatingBall.instance;
        if (serviceFloatingBall != null) {
            CoroutineLauncher.launch(serviceFloatingBall.scope, null, null, new ServiceStateCoroutine(z, serviceFloatingBall, null, 1), 3);
        }
    }

    /**
     * Null second value returns true. Fallback second with primary first returns true, and the
     * reverse returns false. Otherwise it is true when category or origin differ, or the second's
     * priority is higher.
     */
    public static final boolean needsUpdate(StateValue stateValue, StateValue stateValue2, StateContext context) {
        // Throws NullPointerException on a null first value before any comparison.
        stateValue.getClass();
        return stateValue2 == null || (stateValue2 instanceof FallbackStateValue && (stateValue instanceof PrimaryStateValue)) || ((!(stateValue instanceof FallbackStateValue) || !(stateValue2 instanceof PrimaryStateValue)) && (stateValue.category != stateValue2.category || stateValue.origin != stateValue2.origin || stateValue2.priority(context) > stateValue.priority(context)));
    }

    public static void refreshFloatingBall() {
        // Does nothing when no service instance is running.
        ServiceFloatingBall serviceFloatingBall = ServiceFloatingBall.instance;
        if (serviceFloatingBall != null) {
            CoroutineScopeHolder coroutineScopeHolder = serviceFloatingBall.scope;
            EdgePanelManager edgePanelManager = serviceFloatingBall.controller;
            if (edgePanelManager != null) {
                edgePanelManager.attachScope(coroutineScopeHolder);
            }
            EdgePanelManager edgePanelManager2 = serviceFloatingBall.controller;
            if (edgePanelManager2 != null) {
                coroutineScopeHolder.getClass();
                edgePanelManager2.attachScope(coroutineScopeHolder);
            }
            CoroutineLauncher.launch(coroutineScopeHolder, null, null, new SuspendDispatchLambda(serviceFloatingBall, null, 21), 3);
        }
    }
}
