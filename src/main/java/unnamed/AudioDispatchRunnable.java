/*
 * Runnable that carries an audio event dispatcher, decoder counters and a selector id, and on run
 * hands the dispatcher and counters to one of two static EventDispatcher methods chosen by the id.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class AudioDispatchRunnable implements Runnable {
    public final int id;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioDispatchRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        id = i;
        dispatcher = eventDispatcher;
        counters = decoderCounters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = id;
        DecoderCounters decoderCounters = counters;
        AudioRendererEventListener.EventDispatcher eventDispatcher = dispatcher;
        // Only id 0 reaches e; every other id, not just 1, falls through to i, so a new selector
        // needs its own explicit case.
        switch (i) {
            case 0:
                AudioRendererEventListener.EventDispatcher.e(eventDispatcher, decoderCounters);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.i(eventDispatcher, decoderCounters);
                return;
        }
    }
}
