/*
 * Abstraction over the platform's media codec list: counting and indexing codec infos, plus
 * feature, secure-decoder and codec support checks per MIME type.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecList {
   int getCodecCount();

   MediaCodecInfo getCodecInfoAt(int index);

   boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

   boolean secureDecodersExplicit();

   boolean supportsCodec(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
