package unnamed;

import android.content.Context;

import com.obvania.buttonmaster.service.ServiceProximitySensor;

import kotlin.jvm.functions.Function1;

/**
 * The fallback when the proximity service (air gesture, smart flip cover) could not be started in
 * the foreground (kind 2): the failure is stored, and a refused background start is answered with
 * the recovery notification that lets the user restart it. Other failures have no recovery (null).
 */
public final class StartFailureHandler implements Function1<Object, NotificationStatus> {
    public final Context context;
    public final int kind;

    public StartFailureHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public NotificationStatus invoke(Object error) {
        Device.getInstance().store.putBoolean("StartFail", true);
        return error instanceof Exception && SafeServiceUtils.isForegroundStartNotAllowed((Exception) error)
                ? ServiceProximitySensor.getFeatureStatus(context) : null;
    }
}
