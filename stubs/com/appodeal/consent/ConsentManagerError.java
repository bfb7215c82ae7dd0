// Stand-in for the Appodeal consent SDK (not served here): the error a consent form reports when it closes.
package com.appodeal.consent;

public class ConsentManagerError extends Exception {
    public ConsentManagerError(String message) {
        super(message);
    }
}
