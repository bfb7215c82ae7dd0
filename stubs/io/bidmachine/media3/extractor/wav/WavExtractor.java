// Stand-in for BidMachine's copy of media3 (not served here): the WAV parser and its factory function.
package io.bidmachine.media3.extractor.wav;

import io.bidmachine.media3.extractor.Extractor;

public final class WavExtractor implements Extractor {
    /** A fresh WAV parser, the only one this factory offers. */
    public static Extractor[] a() {
        return new Extractor[] {new WavExtractor()};
    }
}
