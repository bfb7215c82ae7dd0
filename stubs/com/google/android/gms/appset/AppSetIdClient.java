// Stand-in for Google Play services' app set id client (play-services-appset, not served here).
// Replaces com.google.android.gms.appset.AppSetIdClient: only the member the app calls.
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    /** Task whose result is the app set id info. */
    Task getAppSetIdInfo();
}
