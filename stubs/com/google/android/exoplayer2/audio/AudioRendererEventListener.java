// Stand-in for ExoPlayer 2 (not served here): told when the audio input format changes;
// EventDispatcher.d delivers that to the dispatcher's listener (unnamed/SwitchRunnable kind 9).
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface AudioRendererEventListener {
    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    class EventDispatcher {
        public final AudioRendererEventListener listener;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }

        public static void d(EventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onAudioInputFormatChanged(format, evaluation);
            }
        }
    }
}
