// Stand-in for the Smaato ad SDK (not served here): a mediation network event, of which
// unnamed/SwitchCallback.test reads the network name.
package com.smaato.sdk.interstitial.csm;

public class SMAInterstitialNetworkEvent {
    private final String networkName;

    public SMAInterstitialNetworkEvent(String networkName) {
        this.networkName = networkName;
    }

    public String getNetworkName() {
        return networkName;
    }
}
