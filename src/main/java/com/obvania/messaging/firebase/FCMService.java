/*
 * Receives Firebase Cloud Messaging callbacks. For an incoming message it copies the data payload.
 * Only when that copy is non-empty and the shared MessagingInitializer has a handler set does it
 * go on: it stores the application context in AppHelper if none is stored yet, then logs each key
 * and value. A new registration token is only written to the log.
 */
package com.obvania.messaging.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obvania.base.log.LogMgr;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppHelper;
import unnamed.ErrorFactory;
import unnamed.Logger3;
import unnamed.MessagingInitializer;

public class FCMService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();

        // A HashMap copy is what gets checked and iterated; an empty payload skips all the work
        // below.
        HashMap<String, String> map = new HashMap<>(data);
        MessagingInitializer initializer = MessagingInitializer.getInstance();
        if (!map.isEmpty() && initializer.handler != null) {
            // The context is stored only once, so a later message leaves an existing
            // AppHelper.appContext as it is.
            if (AppHelper.appContext == null) {
                Context applicationContext = getApplicationContext();
                if (applicationContext != null) {
                    AppHelper.appContext = applicationContext;
                }
            }
            for (String key : map.keySet()) {
                Logger3.log("jh1", ErrorFactory.concat("onMessageReceived() data: ", key, ": ").append(map.get(key)).toString());
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        LogMgr.Instance().e("FCMService", "onNewToken() " + token);
    }
}
