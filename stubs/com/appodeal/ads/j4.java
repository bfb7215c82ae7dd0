// Stand-in for the Appodeal ad SDK (not served here): the value an ad unit is ranked by, as used by
// com.appodeal.ads.E, which unnamed/ComparatorAdapter (kind 14) calls.
package com.appodeal.ads;

public interface j4 {
    /** The unit's rank value (its expected price); higher is shown first. */
    double a(Object unit);
}
