package unnamed;

/**
 * Receives one track's format, sample bytes, caption data and per-sample metadata.
 */
public interface TrackOutput2 {
    int readSampleData(DataSourceReader reader, int length, boolean allowEndOfInput);

    void setFormat(androidx.media3.common.b format);

    void writeCaptionData(int length, ByteArrayBuffer data);

    void writeSampleData(ByteArrayBuffer data, int length, int part);

    void writeSampleMetadata(long timeUs, int flags, int size, int offset, SampleCryptoData cryptoData);
}
