package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

import java.io.IOException;

/**
 * Makes a started media codec for a decoder configuration.
 */
public interface DecoderFactory {
    MediaCodecAdapter createDecoder(MediaCodecAdapter.Configuration configuration) throws IOException;
}
