package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * Told when the activated config changes, with the keys whose values changed, or of an error
 * while listening for changes.
 */
public interface ConfigCallback {
    void onUpdate(ConfigSnapshot configUpdate);

    void onError(FirebaseRemoteConfigException configError);
}
