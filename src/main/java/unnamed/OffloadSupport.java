package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

public abstract class OffloadSupport {
    /**
     * Returns UNSUPPORTED when the platform rejects offload for this format and attributes.
     * Otherwise the speed flag passes through unchanged.
     */
    public static OffloadSupportInfo getOffloadInfo(AudioFormat format, AudioAttributes audioAttributes, boolean speedChangeSupported) {
        if (!AudioManager.isOffloadedPlaybackSupported(format, audioAttributes)) {
            return OffloadSupportInfo.UNSUPPORTED;
        }
        OffloadSupportInfoBuilder builder = new OffloadSupportInfoBuilder();
        builder.formatSupported = true;
        builder.speedChangeSupported = speedChangeSupported;
        return builder.build();
    }
}
