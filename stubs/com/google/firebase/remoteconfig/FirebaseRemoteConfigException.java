// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigException (firebase-config is
// not served here). Called members only: the error a config fetch or update reports.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
