// Stand-in for the Smaato ad SDK (not served here): a mediation network event, of which
// unnamed/SwitchCallback.test reads the network name.
package com.smaato.sdk.rewarded.csm;

public class SMARewardedNetworkEvent {
    private final String networkName;

    public SMARewardedNetworkEvent(String networkName) {
        this.networkName = networkName;
    }

    public String getNetworkName() {
        return networkName;
    }
}
