/*
 * A thin wrapper over Firebase Messaging. init stores the application context in AppContextHolder.
 * subscribeToTopic asks the Firebase singleton to subscribe and does not wait on the returned
 * Task, so it returns before the subscription completes.
 */
package com.obvania.messaging.firebase;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.AppContextHolder;

public class FirebaseCloudMessagingProxy {

    public void init(@NonNull Context context) {
        AppContextHolder.setContext(context.getApplicationContext());
    }

    public void subscribeToTopic(@NonNull Context context, String topic) {
        //subscribe to topic
        try {
            FirebaseMessaging.getInstance()
                    .subscribeToTopic(topic);
        } catch (Exception e) {
            // failures are ignored
        }
    }
}
