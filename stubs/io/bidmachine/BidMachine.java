// Stand-in for the BidMachine ad SDK (not served here): h() tells whether a network configuration
// is one of the networks named for a request, the member unnamed/DispatchFunction1 (kind 1) calls.
package io.bidmachine;

import io.bidmachine.internal.A;

import java.util.List;

public final class BidMachine {
    private BidMachine() {
    }

    public static Boolean h(String placement, List networks, A config) {
        return networks != null && networks.contains(config.networkName);
    }
}
