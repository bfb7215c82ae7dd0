// Stand-in for the Appodeal consent SDK (not served here): told when the consent form cannot be loaded.
package com.appodeal.consent;

public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(ConsentManagerError error);
}
