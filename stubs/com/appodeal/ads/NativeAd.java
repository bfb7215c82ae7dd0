// Stand-in for the Appodeal SDK's NativeAd (not served here): the texts of one native ad. The
// stand-in SDK never returns one.
package com.appodeal.ads;

public interface NativeAd {
    String getTitle();

    String getDescription();

    String getCallToAction();
}
