// Stand-in for BidMachine's media3 copy (not served here): a playback timeline.
package io.bidmachine.media3.common;

public class Timeline {
}
