package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.obvania.buttonmaster.service.ServiceBackground;

public abstract class BackgroundServiceHelper {
    // Cut: NONE_STATE and PENDING_STATE (OutputPrefix, a type in no file) are read by no code.

    /**
     * A state flow starting at value (the project's name for StateFlowKt.MutableStateFlow).
     */
    public static final MutableStateFlow wrapNullable(final Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    // Cut: createHiltViewModelFactory (hilt-navigation-compose's factory lookup: StoreOwner, FactoryOwner,
    // ViewModelComponent, Guava's map copies) is called by no code and its types exist in no file.

    /**
     * Returns ERROR for a null context, null when not premium, and otherwise the requestFeature
     * result. Callers must handle null.
     */
    public static NotificationStatus enableBackgroundService(Context context)
    {
        if (context == null) return NotificationStatus.ERROR;

        if (isPremium()) {
            Intent intent = ConcatHelper.createIntent(context, ServiceBackground.class, "com.obvania.buttonmaster.free.ServiceBackground.action.ENABLE_SERVICE");
            return SafeServiceUtils.showRecoveryNotification(context, ServiceFeature.BACKGROUND_SERVICE, StringResourceIds.lec_unlock_sounds, LectureTitleIds.unlockSoundsTitle, intent, true);
        }
        return null;
    }

    /**
     * Reads the premium state on every call and caches nothing.
     */
    public static boolean isPremium() {
        return AppHelper.isPremiumUser();
    }

    public static FeatureResult ensureBackgroundService(Context context)
    {
        if (context == null) return FeatureResult.FAILED;

        Intent intent;
        // If the service is already alive, it is only sent a reset broadcast and STARTED is
        // returned. Otherwise the result of the foreground start is returned.
        if (ServiceBackground.serviceAlive)
            BroadcastQueue.getInstance(context).sendBroadcast(new Intent("com.obvania.buttonmaster.free.ServiceBackground.action.RESET_SERVICE"));
        else {
            intent = ConcatHelper.createIntent(context, ServiceBackground.class, "com.obvania.buttonmaster.free.ServiceBackground.action.ENABLE_SERVICE");
            // A refused background start is answered with the recovery notification; other failures have none.
            return SafeServiceUtils.startForegroundServiceSafely(context, intent, FeatureKind.PERSISTENT_FEATURE, (kotlin.jvm.functions.Function1<Object, NotificationStatus>) error ->
                    error instanceof Exception && SafeServiceUtils.isForegroundStartNotAllowed((Exception) error) ? enableBackgroundService(context) : null);
        }
        return FeatureResult.STARTED;
    }
}
