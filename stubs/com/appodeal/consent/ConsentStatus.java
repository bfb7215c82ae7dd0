// Stand-in for the Appodeal consent SDK (not served here): the user's consent state as the SDK reports it.
package com.appodeal.consent;

public enum ConsentStatus {
    Unknown,
    Required,
    NotRequired,
    Obtained
}
