// Stand-in for BidMachine's media3 copy (not served here): told when the audio input format
// changes; EventDispatcher.c delivers that to the dispatcher's listener (unnamed/SwitchRunnable
// kind 8).
package io.bidmachine.media3.exoplayer.audio;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;

public interface AudioRendererEventListener {
    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    class EventDispatcher {
        public final AudioRendererEventListener listener;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }

        public static void c(EventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onAudioInputFormatChanged(format, evaluation);
            }
        }
    }
}
