/*
 * Resolves a sender id for the given app holder and opens a storage object under the fixed name
 * "com.google.android.gms.appid". The app options' gcmSenderId wins when present; otherwise the id
 * is parsed out of applicationId, and it ends up null when the parse fails.
 */
package unnamed;

import android.content.Context;

public final class AppIdResolver {
    public static final CacheKey2 PUBLIC_TAG = new CacheKey2("|S||P|");
    public static final CacheKey2 ID_TAG = new CacheKey2("|S|id");
    public static final String[] SCOPES = new String[]{"*", "FCM", "GCM", ""};


    public final String appId;

    public final JavaDataStorage store;

    public AppIdResolver(AppContextHolder firebaseApp) {
        Object lock = JavaDataStorage.LOCK;
        firebaseApp.checkNotDeleted();
        Context applicationContext = firebaseApp.applicationContext;

        // The store is built before the id is resolved, so it exists even when appId ends up null.
        store = new JavaDataStorage(applicationContext, "com.google.android.gms.appid");
        firebaseApp.checkNotDeleted();
        AppOptions firebaseController = firebaseApp.options;
        String appId = firebaseController.gcmSenderId;

        // Without a sender id, take it from an application id of the form "1:<id>:..." or "2:<id>:...".
        if (appId == null) {
            firebaseApp.checkNotDeleted();
            appId = firebaseController.applicationId;

            if (appId.startsWith("1:") || appId.startsWith("2:")) {
                // For example, "1:1234:android:abcd" splits into four parts and yields "1234",
                // while "1:1234:android" splits into only three parts and yields null.
                String[] parts = appId.split(":");
                // String.split drops trailing empty strings, so "1:1234:android:" also has three
                // parts here and is rejected.
                if (parts.length != 4) {
                    appId = null;

                } else {
                    appId = parts[1];
                    // An empty middle part, as in "1::android:abcd", also gives null rather than
                    // an empty id.
                    if (appId.isEmpty()) {
                        appId = null;
                    }
                }
            }
        }
        this.appId = appId;
    }

}
