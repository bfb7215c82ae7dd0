// Stand-in for the Appodeal consent SDK (not served here): whether ads may be shown, the consent state and the consent form; with no consent service here nothing was granted or learned.
package com.appodeal.consent;

import android.content.Context;

public final class ConsentManager {
    private ConsentManager() {
    }

    public static boolean canShowAds() {
        return false;
    }

    /** No consent service answers here, so the state was never learned. */
    public static ConsentStatus getStatus() {
        return ConsentStatus.Unknown;
    }

    /** There is no consent form to load: the failure listener is told so at once. */
    public static void load(Context context, Object successListener, OnConsentFormLoadFailureListener failureListener) {
        failureListener.onConsentFormLoadFailure(new ConsentManagerError("No consent service available"));
    }
}
