// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException (firebase-config is
// not served here). Called members only: the error a config server answers with an HTTP status.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {
    public final int httpStatusCode;

    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }
}
