// Stand-in for the myTarget ad SDK (not served here): an interstitial ad banner.
package com.my.target;

public class i9 implements x {
}
