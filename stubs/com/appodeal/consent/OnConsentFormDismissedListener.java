// Stand-in for the Appodeal consent SDK (not served here): told when the consent form closes, with the error or null.
package com.appodeal.consent;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(ConsentManagerError error);
}
