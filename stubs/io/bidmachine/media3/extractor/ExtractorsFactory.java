// Stand-in for BidMachine's copy of media3 (not served here): makes the parsers tried on a media stream.
package io.bidmachine.media3.extractor;

import android.net.Uri;

import io.bidmachine.media3.extractor.text.SubtitleParser;

import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    Extractor[] createExtractors(Uri uri, Map responseHeaders);

    ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled);

    ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory);

    ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecFlags);
}
