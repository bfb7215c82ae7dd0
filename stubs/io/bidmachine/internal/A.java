// Stand-in for the BidMachine ad SDK (not served here): a network adapter's configuration, as the
// SDK passes it to its helpers.
package io.bidmachine.internal;

public class A {
    // The ad network this configuration belongs to.
    public final String networkName;

    public A(String networkName) {
        this.networkName = networkName;
    }
}
