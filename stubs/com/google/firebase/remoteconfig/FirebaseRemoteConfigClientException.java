// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException (firebase-config is
// not served here). Called members only: the client-side error of a config update connection.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
