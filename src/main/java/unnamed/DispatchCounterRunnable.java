/*
 * Runnable that hands an audio event dispatcher and decoder counters to one of two static
 * dispatcher methods, chosen by kind. Kind 0 calls one method and any other kind calls the other.
 * Capturing both values lets the call be posted and run later.
 */
package unnamed;

import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;

public final class DispatchCounterRunnable implements Runnable {
   public final int kind;
   public final AudioRendererEventListener.EventDispatcher dispatcher;
   public final DecoderCounters counters;

   public DispatchCounterRunnable(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int kind) {
      this.kind = kind;
      this.dispatcher = dispatcher;
      this.counters = counters;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      DecoderCounters counters = this.counters;
      AudioRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
      // The kind is fixed at construction, so one instance always makes the same call.
      switch (kind) {
         case 0:
            AudioRendererEventListener.EventDispatcher.b(dispatcher, counters);
            break;
         default:
            AudioRendererEventListener.EventDispatcher.k(dispatcher, counters);
      }

   }
}
