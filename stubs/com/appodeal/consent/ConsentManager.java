// Stand-in for the Appodeal consent SDK (not served here): whether ads may be shown; with no consent service here nothing was granted, so it answers no.
package com.appodeal.consent;

public final class ConsentManager {
    private ConsentManager() {
    }

    public static boolean canShowAds() {
        return false;
    }
}
