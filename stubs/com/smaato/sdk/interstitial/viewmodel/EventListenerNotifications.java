// Stand-in for the Smaato ad SDK (not served here): the interstitial ad's notifications; e maps SDK
// error types to ad errors, c is the ad they are about and b the listener to tell.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class EventListenerNotifications {
    public static final HashMap e = new HashMap();

    public InterstitialAd c;
    public WeakReference b = new WeakReference(null);
}
