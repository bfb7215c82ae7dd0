/*
 * Pairs a fresh MediaCodec.CryptoInfo with sample-count, mode, offset and size fields kept
 * alongside it.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public int numSubSamples;
    public int mode;
    public long offset;
    public int size;

    public CryptoInfoHolder() {
        cryptoInfo = new MediaCodec.CryptoInfo();
    }
}
