// Stand-in for BidMachine's media3 copy (not served here): queues SEI messages; SeiConsumer gets them in order.
package io.bidmachine.media3.container;

import io.bidmachine.media3.common.util.ParsableByteArray;

public class ReorderingSeiMessageQueue {
    public interface SeiConsumer {
        void consume(long presentationTimeUs, ParsableByteArray seiBuffer);
    }
}
