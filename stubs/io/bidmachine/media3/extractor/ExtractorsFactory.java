// Stand-in for BidMachine's copy of media3 (not served here): makes the parsers tried on a media stream.
package io.bidmachine.media3.extractor;

import android.net.Uri;

import io.bidmachine.media3.extractor.text.SubtitleParser;

import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    /** Without a URI-specific choice, the same parsers as createExtractors(). */
    default Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return createExtractors();
    }

    /** The settings below are optional; a factory that does not use them returns itself. */
    default ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return this;
    }

    default ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return this;
    }

    default ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecFlags) {
        return this;
    }
}
