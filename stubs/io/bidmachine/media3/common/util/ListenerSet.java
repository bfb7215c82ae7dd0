// Stand-in for the BidMachine SDK's media3 copy (not served here): a set of listeners; Event is called once per listener.
package io.bidmachine.media3.common.util;

public class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
