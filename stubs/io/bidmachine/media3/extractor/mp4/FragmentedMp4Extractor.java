// Stand-in for BidMachine's media3 copy (not served here): the MP4 extractor's SEI step b(), as
// unnamed/TaskDispatcher calls it. Nothing is extracted here; it keeps the last SEI time.
package io.bidmachine.media3.extractor.mp4;

import io.bidmachine.media3.common.util.ParsableByteArray;

public class FragmentedMp4Extractor {
    protected long lastSeiTimeUs;

    public static void b(FragmentedMp4Extractor extractor, long presentationTimeUs, ParsableByteArray seiBuffer) {
        extractor.lastSeiTimeUs = presentationTimeUs;
    }
}
