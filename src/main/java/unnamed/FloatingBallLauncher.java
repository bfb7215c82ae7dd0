/*
 * Starts the floating-ball foreground service with its start-up extras and falls back to posting a
 * notification when Android refuses a foreground start. It also pushes updates into a running
 * service through its static instance. startFloatingBall builds the intent and tries the
 * foreground start; startFloatingBallFallback chooses either a settings screen or the service
 * itself as the notification's target. updateEdgeForced and refreshFloatingBall do nothing when no
 * service instance exists.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ResultReceiver;

import androidx.core.content.ContextCompat;

import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;

/**
 * Starts the floating-button service. (A kotlin-reflect capability key, TagLogger
 * "StdlibClassFinder", and needsUpdate, the state choice of SearchSuspendLambda kind 1, shared this
 * class; both were cut: kotlin-reflect is not served, nothing creates kind 1, and their classes
 * exist nowhere.)
 */
public abstract class FloatingBallLauncher {

    /**
     * Puts the result receiver, intro flag, initial X/Y position and edge-forcing flag as extras
     * on an ENABLE_SERVICE intent. A null context returns at once.
     */
    public static void startFloatingBall(Context context, ResultReceiver resultReceiver, boolean z, int i, int i2, boolean z2) {
        if (context == null) {
            return;
        }
        // From API 31 on, a foreground start can throw ForegroundServiceStartNotAllowedException,
        // for example when called from the background. That case goes to the fallback instead of
        // crashing.
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                Intent intent = new Intent(context, ServiceFloatingBall.class);
                intent.putExtra("resultReceiver", resultReceiver);
                intent.putExtra("intro", z);
                intent.putExtra("initialX", i);
                intent.putExtra("initialY", i2);
                intent.putExtra("arg_force_edge_enabled", z2);
                intent.setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.ENABLE_SERVICE");
                ContextCompat.startForegroundService(context, intent);
                return;
            } catch (ForegroundServiceStartNotAllowedException e) {
                // The fallback takes no edge-forcing flag, so the service intent it builds carries
                // no arg_force_edge_enabled extra.
                startFloatingBallFallback(context, resultReceiver, z, i, i2);
                return;
            }
        }
        // Builds the same intent and uses the same catch as the branch above, so both paths send
        // identical extras.
        Intent intent2 = new Intent(context, ServiceFloatingBall.class);
        intent2.setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.ENABLE_SERVICE");
        intent2.putExtra("resultReceiver", resultReceiver);
        intent2.putExtra("intro", z);
        intent2.putExtra("initialX", i);
        intent2.putExtra("initialY", i2);
        intent2.putExtra("arg_force_edge_enabled", z2);
        try {
            ContextCompat.startForegroundService(context, intent2);
        } catch (ForegroundServiceStartNotAllowedException e) {
            startFloatingBallFallback(context, resultReceiver, z, i, i2);
        }
    }

    /**
     * Posts a start-service notification instead of starting the service. When
     * isPermissionNeeded(1) is true, its intent opens the multiple-floating-buttons settings
     * screen with a last argument of false. Otherwise it carries the service's ENABLE_SERVICE
     * intent and extras, with true.
     */
    public static void startFloatingBallFallback(Context context, ResultReceiver resultReceiver, boolean z, int i, int i2) {
        if (context == null) {
            return;
        }
        if (ActivityFunctionPermissionRequester.isPermissionNeeded(1)) {
            Intent intent = new Intent(context, ActivityMultipleFloatingButtonsSettings.class);
            AppHelper.postStartServiceNotification(context, LectureTitleIds.floatingButtonTitle, context.getString(StringResourceIds.lec_title_floating_button), intent, false);
            return;
        }
        Intent intent2 = new Intent(context, ServiceFloatingBall.class);
        intent2.setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.ENABLE_SERVICE");
        intent2.putExtra("resultReceiver", resultReceiver);
        intent2.putExtra("intro", z);
        intent2.putExtra("initialX", i);
        intent2.putExtra("initialY", i2);
        AppHelper.postStartServiceNotification(context, LectureTitleIds.floatingButtonTitle, context.getString(StringResourceIds.lec_title_floating_button), intent2, true);
    }

    /**
     * Launches a ServiceStateCoroutine carrying the new flag on the running service's scope.
     */
    public static void updateEdgeForced(boolean z) {
        ServiceFloatingBall serviceFloatingBall = ServiceFloatingBall.instance;
        if (serviceFloatingBall != null) {
            CoroutineLauncher.launch(serviceFloatingBall.serviceScope, null, null, new ServiceStateCoroutine(z, serviceFloatingBall, null, 1), 3);
        }
    }

    /**
     * Attaches the service scope to the edge-panel controller, reading the controller field again
     * before a second attach. It then launches a SuspendDispatchLambda on that scope.
     */
    public static void refreshFloatingBall() {
        ServiceFloatingBall serviceFloatingBall = ServiceFloatingBall.instance;
        if (serviceFloatingBall != null) {
            CoroutineScopeHolder coroutineScopeHolder = serviceFloatingBall.serviceScope;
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
