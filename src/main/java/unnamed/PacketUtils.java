/*
 * Static helpers that share no state, so they can be called in any order. One reads a JSON reply
 * into an IgniteVersionInfo, and one picks an index value from a start index, capacity and mask.
 * Two work on Opus audio: one builds the three codec header buffers from an identification header,
 * and one computes a packet's duration from its TOC byte.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PacketUtils {
    /**
     * Returns (false, "") when data is absent. It scans features from last to first and stops at
     * the first type equal to GET_PROPERTY, ignoring case. Any exception is logged, and the values
     * gathered so far are returned; this covers a null src, or a non-object entry in features that
     * leaves feature null.
     */
    public static IgniteVersionInfo parseIgniteVersion(JSONObject src) {
        String igniteVersion = "";
        boolean isFeatureAvalable = false;
        try {
            if (src.has("data")) {
                JSONObject srcData = src.optJSONObject("data");
                if (srcData != null) {
                    igniteVersion = srcData.optString("igniteVersion", "");
                    if (srcData.has("features")) {
                        JSONArray features = srcData.optJSONArray("features");
                        if (features != null) {
                            for (int i = features.length() - 1; i >= 0; i--) {
                                JSONObject feature = features.optJSONObject(i);
                                if (feature.has("type")) {
                                    String type = feature.optString("type", "");
                                    if ("GET_PROPERTY".equalsIgnoreCase(type)) {
                                        isFeatureAvalable = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            AdSdkAdapter.logWarning("IgniteVersionParser: exception on parse: %s", ex.getMessage());
        }

        return new IgniteVersionInfo(isFeatureAvalable, igniteVersion);
    }

    /**
     * Trace with bitMask 7 and capacity 8. For startIndex 3, forward passes both tests and returns
     * 7 - 3 = 4, while backward hits the first test (3 <= 7) and also returns 4. A startIndex of
     * 10 returns 0 forward and 8 - 10 = -2 backward.
     */
    public static final int wrapIndex(int bitMask, int startIndex, int arrayCapacity, boolean isWrappedForward) {
        if (startIndex >= arrayCapacity) {
            return isWrappedForward ? 0 : (arrayCapacity - startIndex);
        } else {
            boolean endReached = isWrappedForward ? (arrayCapacity - startIndex) > bitMask : startIndex <= bitMask;
            if (endReached) {
                return isWrappedForward ? bitMask : (bitMask - startIndex);
            }
            boolean overflow = isWrappedForward ? startIndex > bitMask : (arrayCapacity - startIndex) <= bitMask;
            if (overflow) {
                return isWrappedForward ? (arrayCapacity - startIndex) : 0;
            }
            return isWrappedForward ? bitMask - startIndex : bitMask;
        }
    }

    public static ArrayList<byte[]> buildOpusHeaders(byte[] data) {
        // Reads the 16-bit little-endian pre-skip from bytes 10 and 11; data shorter than 12 bytes
        // throws ArrayIndexOutOfBoundsException.
        int preSkip = data[10] & 0xff | (data[11] & 0xff) << 8;
        final int sampleRate = 48000;
        // Converts samples at 48 kHz to nanoseconds in long arithmetic; a pre-skip of 312 gives
        // 312 * 1e9 / 48000 = 6,500,000 ns.
        long nanos = preSkip * 1_000_000_000L / sampleRate;
        ArrayList<byte[]> headers = new ArrayList<>(3);
        // The input array itself becomes the first entry, not a copy.
        headers.add(data);
        headers.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(nanos).array());
        final long nano2seconds = 80_000_000L;
        // The third entry is always 80,000,000 ns, whatever data holds.
        headers.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(nano2seconds).array());
        return headers;
    }

    public static long opusPacketDuration(byte toc, byte frameCountByte) {
        // Masking with 0xff keeps a byte like 0xFC at 252 rather than -4, so the shift below sees
        // the right bits.
        int config = toc & 0xff;
        // In the low two bits, 0 means one frame, 1 or 2 mean two frames, and 3 means the count
        // sits in the low six bits of frameCountByte.
        int configBits = toc & 3;
        int frameCount;
        if (configBits == 0) {
            frameCount = 1;
        } else if (configBits == 1 || configBits == 2) {
            frameCount = 2;
        } else {
            frameCount = frameCountByte & 0x3f;
        }

        // The top five bits pick the frame size in microseconds. From 16 up they give 2500, 5000,
        // 10000 or 20000; from 12 to 15 they give 10000 or 20000; below 12 they give 10000, 20000,
        // 40000 or 60000.
        int frameSizeIndex = config >> 3;
        int frameSizeMicros;
        if (frameSizeIndex >= 16) {
            frameSizeMicros = 2500 << (frameSizeIndex & 3);
        } else if (frameSizeIndex >= 12) {
            frameSizeMicros = 10000 << (frameSizeIndex & 1);
        } else {
            frameSizeMicros = (frameSizeIndex & 3) == 3 ? 60000 : (10000 << (frameSizeIndex & 3));
        }

        // Example: toc 0xFC has index 31 and low bits 0, giving one frame of 2500 << 3 = 20000 µs.
        // Toc 0x03 with count byte 0x05 gives 5 * 10000 = 50000 µs.
        return (long) frameCount * frameSizeMicros;
    }
}
