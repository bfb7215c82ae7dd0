/*
 * Delivers call events to a listener on the call's executor: mode 0 passes one headers object,
 * mode 1 drains a queue of message streams and parses each with the call's marshaller. Both paths
 * share holder.status. A failure in either stores an ERROR status and cancels the call stream.
 * Once a status is set, later tasks for that holder deliver nothing and only close any queued
 * streams.
 */
package unnamed;

import java.io.InputStream;
import java.util.logging.Logger;

public final class StreamReadTask extends AsyncWriterBase {
   /**
    * 0 for a headers task, 1 for a messages task; run sends any value other than 0 to the messages
    * path.
    */
   public final int mode;
   public final BrightnessViews holder;
   public final Object input;

   public StreamReadTask(BrightnessViews holder, ResolveRequest request) {
      super(((CallState) holder.call).executor, 1);
      this.mode = 0;
      this.holder = holder;
      this.input = request;
   }

   public StreamReadTask(BrightnessViews holder, WrapperAdapter adapter) {
      super(((CallState) holder.call).executor, 1);
      this.mode = 1;
      this.holder = holder;
      this.input = adapter;
   }

   @Override
   public final void run() {
      switch (this.mode) {
      case 0: {
         BrightnessViews holder = this.holder;
         // The body runs between TimeoutPool.startTask/linkIn and a final access to
         // TimeoutPool.impl. If the body throws, that final access is still tried, and anything it
         // throws is attached as suppressed before the original failure is rethrown.
         TimeoutPool.startTask();
         try {
            TimeoutPool.linkIn();
            TimeoutPool.impl.getClass();
            // Headers go out only while no failure has been recorded for this holder; a listener
            // failure here is turned into a cancel, not rethrown.
            if (holder.status == null) {
               try {
                  ((CallListener) holder.listener).onHeaders((ResolveRequest) this.input);
               } catch (Throwable failure) {
                  CallStatus status = CallStatus.ERROR.withCause(failure).withDescription("Failed to read headers");
                  holder.status = status;
                  ((CallState) holder.call).callStream.cancel(status);
               }
            }
         } catch (Throwable failure) {
            try {
               TimeoutPool.impl.getClass();
            } catch (Throwable suppressed) {
               failure.addSuppressed(suppressed);
            }
            throw failure;
         }
         TimeoutPool.impl.getClass();
         return;
      }
      default: {
         TimeoutPool.startTask();
         Timeout2 timeout;
         try {
            TimeoutPool.linkIn();
            timeout = TimeoutPool.impl;
            timeout.getClass();
            this.readMessages();
         } catch (Throwable failure) {
            try {
               TimeoutPool.impl.getClass();
            } catch (Throwable suppressed) {
               failure.addSuppressed(suppressed);
            }
            throw failure;
         }
         timeout.getClass();
         return;
      }
      }
   }

   public void readMessages() {
      WrapperAdapter adapter = (WrapperAdapter) this.input;
      BrightnessViews holder = this.holder;
      CallState call = (CallState) holder.call;
      if (holder.status != null) {
         // the call already failed: drain and discard the pending messages
         Logger logger = ThreadFactories.logger;
         InputStream stream = adapter.takeInputStream();

         while (stream != null) {
            ThreadFactories.closeQuietly(stream);
            stream = adapter.takeInputStream();
         }

         return;
      }

      // Each stream is parsed, handed to onMessage and then closed, and the loop ends when
      // takeInputStream returns null. If parsing or the listener throws, that stream is closed
      // quietly and the error falls through to the outer catch.
      try {
         while (true) {
            InputStream stream = adapter.takeInputStream();
            if (stream == null) {
               return;
            }

            try {
               ((CallListener) holder.listener).onMessage(call.marshaller.parse(stream));
            } catch (Throwable failure) {
               ThreadFactories.closeQuietly(stream);
               throw failure;
            }

            stream.close();
         }
      } catch (Throwable failure) {
         // Remaining queued streams are closed before the status is set. For example, with three
         // queued streams and the second failing, the first is delivered, the second and third are
         // closed undelivered, and the call is cancelled with "Failed to read message.".
         Logger logger = ThreadFactories.logger;
         InputStream stream = adapter.takeInputStream();

         while (stream != null) {
            ThreadFactories.closeQuietly(stream);
            stream = adapter.takeInputStream();
         }

         CallStatus status = CallStatus.ERROR.withCause(failure).withDescription("Failed to read message.");
         holder.status = status;
         call.callStream.cancel(status);
      }
   }
}
