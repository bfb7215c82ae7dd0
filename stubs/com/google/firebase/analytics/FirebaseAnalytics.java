// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served here).
// Called members only. Events and user properties stay on the device: the newest are kept in
// memory and written to the log; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final int MAX_EVENTS = 500;
    private static FirebaseAnalytics instance;

    private final Map<String, String> userProperties = new HashMap<>();
    private final List<String> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** A null value removes the property, as in the real library. */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
        Log.d(TAG, "user property " + name + "=" + value);
    }

    /** Keeps the newest MAX_EVENTS events as "name {params}". */
    public synchronized void logEvent(String name, Bundle params) {
        StringBuilder sb = new StringBuilder(name);
        if (params != null) {
            sb.append(' ').append('{');
            for (String key : params.keySet()) {
                sb.append(key).append('=').append(params.get(key)).append(';');
            }
            sb.append('}');
        }
        if (events.size() >= MAX_EVENTS) {
            events.remove(0);
        }
        events.add(sb.toString());
        Log.d(TAG, "event " + sb);
    }
}
