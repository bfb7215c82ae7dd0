/*
 * Turns the platform's offload check for an audio format and attributes into an
 * AudioOffloadSupport value for media3.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

import androidx.media3.exoplayer.audio.AudioOffloadSupport;

public abstract class OffloadSupport {
    public static AudioOffloadSupport getOffloadInfo(AudioFormat format, AudioAttributes audioAttributes, boolean speedChangeSupported) {
        if (!AudioManager.isOffloadedPlaybackSupported(format, audioAttributes)) {
            return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
        }
        // Only reached when offload is supported: the format is marked supported and speed-change
        // support is taken from the caller.
        AudioOffloadSupport.Builder builder = new AudioOffloadSupport.Builder();
        builder.setIsFormatSupported(true);
        builder.setIsSpeedChangeSupported(speedChangeSupported);
        return builder.build();
    }
}
