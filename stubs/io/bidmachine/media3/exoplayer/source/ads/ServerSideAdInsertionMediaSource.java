// Stand-in for BidMachine's media3 copy (not served here): a source with server-side inserted ads;
// a() takes new ad states and the timeline, as unnamed/DispatchRunnable2 (kind 25) calls it.
package io.bidmachine.media3.exoplayer.source.ads;

import io.bidmachine.media3.common.Timeline;

public class ServerSideAdInsertionMediaSource {
    protected Object adStates;
    protected Timeline timeline;

    public static void a(ServerSideAdInsertionMediaSource source, Object adStates, Timeline timeline) {
        source.adStates = adStates;
        source.timeline = timeline;
    }
}
