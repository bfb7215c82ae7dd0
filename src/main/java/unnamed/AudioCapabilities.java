/*
 * Probes the platform's direct playback support to report which audio encodings, and how many
 * channels, the device can send straight to the audio output.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.Iterator;

public abstract class AudioCapabilities {

    /**
     * Media usage, movie content type and no flags; every probe below checks support against these
     * attributes.
     */
    public static final AudioAttributes DEFAULT_AUDIO_ATTRIBUTES = new AudioAttributes.Builder().setUsage(1).setContentType(3).setFlags(0).build();

    /**
     * Tests each known encoding as 48 kHz stereo and skips encodings newer than the running SDK.
     * 16-bit PCM (value 2) is always added last, whatever the probes return.
     */
    public static ImmutableList getSupportedEncodings() {
        ImmutableListBuilder builder = ImmutableList.builder();

        Iterator iterator = AudioEncodingTable.ENCODINGS.keySet().unmodifiableIterator();

        while (iterator.hasNext()) {
            int intValue = ((Integer) iterator.next()).intValue();
            if (Constants.SDK_INT >= Constants.minSdkForEncoding(intValue) && AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setChannelMask(12).setEncoding(intValue).setSampleRate(48000).build(), DEFAULT_AUDIO_ATTRIBUTES)) {
                builder.add(Integer.valueOf(intValue));
            }
        }
        builder.add(2);
        return builder.build();
    }

    /**
     * Counts down from 10 and returns the first count whose channel mask is non-zero and directly
     * playable, so the result is the highest supported count, or 0 if there is none.
     */
    public static int getMaxChannelCount(int encoding, int sampleRate) {
        int channelCount;
        for (channelCount = 10; channelCount > 0; channelCount--) {
            int channelConfig = Constants.channelMaskForCount(channelCount);
            if (channelConfig != 0 && AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(channelConfig).build(), DEFAULT_AUDIO_ATTRIBUTES)) {
                return channelCount;
            }
        }
        return 0;
    }
}
