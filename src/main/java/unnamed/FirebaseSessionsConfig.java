/*
 * Reads Firebase sessions settings from the app's manifest meta-data once, in the constructor.
 * Each getter returns the value as an object, or null when the key was not set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FirebaseSessionsConfig implements ConfigSource {
    public final Bundle metaData;

    public FirebaseSessionsConfig(Context context) {
        super();
        try {
            context.getClass();
            // The flags ask the package manager to include meta-data. A missing bundle becomes
            // Bundle.EMPTY, so the getters can call containsKey without a null check.
            Bundle appMetaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0x80).metaData;
            this.metaData = appMetaData == null ? Bundle.EMPTY : appMetaData;
        }
        catch(Throwable thrown) {
            // A NameNotFoundException escapes unwrapped through the unchecked rethrow.
            throw FirebaseSessionsConfig.sneakyThrow(thrown);
        }
    }

    @Override
    public final Double getSamplingRate() {
        if(this.metaData.containsKey("firebase_sessions_sampling_rate")) {
            return this.metaData.getDouble("firebase_sessions_sampling_rate");
        }
        return null;
    }

    @Override
    public final Object initialize(Continuation continuation) {
        // Nothing needs loading, because the meta-data was read in the constructor, so it
        // completes at once.
        return Unit.INSTANCE;
    }

    @Override
    public final Boolean isEnabled() {
        if(this.metaData.containsKey("firebase_sessions_enabled")) {
            return this.metaData.getBoolean("firebase_sessions_enabled");
        }
        return null;
    }

    @Override
    public final TimeoutDuration getRestartTimeout() {
        // The stored value is whole seconds, converted to milliseconds before being wrapped.
        return this.metaData.containsKey("firebase_sessions_sessions_restart_timeout") ? new TimeoutDuration(DurationConverter.convertToMillis(this.metaData.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS)) : null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
