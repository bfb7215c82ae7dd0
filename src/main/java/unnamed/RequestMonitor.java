/*
 * Tracks camera capture requests when enabled. monitor wraps a caller's callback together with a
 * holder whose completer future is recorded in listeners. awaitAll combines the recorded futures
 * into one future, and cancelAll cancels each of them. The list is synchronized, and both awaitAll
 * and cancelAll work on a copy of it.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

public final class RequestMonitor {
   public final boolean enabled;
   public final List listeners;

   public RequestMonitor(boolean enabled) {
      this.listeners = Collections.synchronizedList(new ArrayList());
      this.enabled = enabled;
   }

   public CameraCaptureSession.CaptureCallback monitor(CameraCaptureSession.CaptureCallback captureCallback) {
      // When disabled, the callback is returned unchanged and nothing is tracked, so awaitAll
      // later returns at once.
      if (!this.enabled) {
         return captureCallback;
      }
      CaptureCallbackHolder captureCallbackHolder = new CaptureCallbackHolder(3);
      CompleterCallback completerCallback = (CompleterCallback) captureCallbackHolder.completer;
      // The holder's completer is recorded before the callback is handed out, and a
      // DispatchRunnable2 is attached to run on the shared executor when it completes.
      this.listeners.add(completerCallback);
      Log.d("RequestMonitor", "RequestListener " + captureCallbackHolder + " monitoring " + this);
      completerCallback.delegate.addListener(new DispatchRunnable2(this, captureCallbackHolder, completerCallback, 22), SchedulerProvider.getExecutor());
      // The composite calls the holder first and then the caller's callback, so both see every
      // capture event.
      return new CompositeCaptureCallback(Arrays.asList(new CameraCaptureSession.CaptureCallback[]{captureCallbackHolder, captureCallback}));
   }

   public ListenableFuture awaitAll() {
      List list = this.listeners;
      // With nothing tracked, an already completed future is returned.
      if (list.isEmpty()) {
         return ImmediateFutures.NULL_FUTURE;
      }
      // Works on a snapshot, so requests added while combining are not waited for.
      ArrayList arrayList = new ArrayList(list);
      FutureCombiner futureCombiner = new FutureCombiner(new ArrayList(arrayList), false, SchedulerProvider.getExecutor());
      ResultSink resultSink = new ResultSink(1);
      Executor executor = SchedulerProvider.getExecutor();
      // The result is wrapped so that cancelling it does not cancel the tracked request futures.
      return FutureUtils.nonCancellationPropagating(FutureUtils.transform(futureCombiner, new DispatcherHolder2(resultSink, 18), executor));
   }

   public void cancelAll() {
      // Iterates a copy, so changes to listeners while futures are cancelled do not affect the
      // loop.
      LinkedList linkedList = new LinkedList(this.listeners);
      while (!linkedList.isEmpty()) {
         ListenableFuture future = (ListenableFuture) linkedList.poll();
         // A null entry throws NullPointerException and stops the loop.
         Objects.requireNonNull(future);
         future.cancel(true);
      }
   }

   /**
    * Uses the given list as is, so it is thread-safe only if the caller's list is.
    */
   public RequestMonitor(List listeners, boolean enabled) {
      this.listeners = listeners;
      this.enabled = enabled;
   }
}
