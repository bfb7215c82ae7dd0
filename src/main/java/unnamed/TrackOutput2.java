/*
 * Declares the sink a media extractor feeds: the track format, and sample bytes either read from a
 * DataReader or copied from a ParsableByteArray. It also takes caption data and per-sample
 * metadata with timestamp, flags, size, offset and optional encryption data.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

public interface TrackOutput2 {
    int readSampleData(DataReader reader, int length, boolean allowEndOfInput);

    void setFormat(Format format);

    void writeCaptionData(int length, ParsableByteArray data);

    void writeSampleData(ParsableByteArray data, int length, int part);

    void writeSampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData);
}
