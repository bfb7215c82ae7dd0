/*
 * Coroutine continuation that saves a thread-context pair in a ThreadLocal so the old thread
 * context can be put back on resume or cleanup. The constructor adds an UndispatchedMarker to the
 * context when it is missing. When the continuation has no dispatcher, it records the pair at
 * once. resume restores any saved pair, switches to uCont's thread context and resumes it. It then
 * restores the old context on success or failure, unless a recovery frame reports its slot already
 * emptied.
 */
package unnamed;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UndispatchedCoroutine extends ContinuationBase2 {
   /**
    * Set once a pair is stored and never cleared, so a null slot afterwards means the pair was
    * already taken on this thread.
    */
   private volatile boolean threadLocalIsSet;
   public final ThreadLocal threadLocal = new ThreadLocal<>();

   public UndispatchedCoroutine(CoroutineContext context, Continuation uCont) {
      // The marker is added only when absent.
      super(context.get(UndispatchedMarker.INSTANCE) == null ? context.plus(UndispatchedMarker.INSTANCE) : context, uCont);
      // Without a dispatcher the thread context is captured now so it can be restored later.
      if (!(uCont.getContext().get(InterceptorKeyHolder.KEY) instanceof CoroutineDispatcher)) {
         // Updating and at once restoring yields the previous value without leaving the thread
         // changed.
         Object oldValue = ThreadContexts.updateThreadContext(context, null);
         ThreadContexts.restoreThreadContext(context, oldValue);
         this.setThreadLocalContext(context, oldValue);
      }
   }

   @Override
   public final void cleanup() {
      this.restoreThreadLocalContext();
   }

   public final boolean checkAndClearThreadLocal() {
      // Returns false only when a pair was set and this thread's slot is already empty; the slot
      // is cleared either way.
      boolean cleared = this.threadLocalIsSet && this.threadLocal.get() == null;
      this.threadLocal.remove();
      return !cleared;
   }

   public final void restoreThreadLocalContext() {
      if (this.threadLocalIsSet) {
         Pair pair = (Pair) this.threadLocal.get();
         if (pair != null) {
            ThreadContexts.restoreThreadContext((CoroutineContext) pair.getFirst(), pair.getSecond());
         }

         // Removed even when the slot is empty, so a stored pair is restored at most once.
         this.threadLocal.remove();
      }
   }

   public final void setThreadLocalContext(CoroutineContext context, Object oldValue) {
      this.threadLocalIsSet = true;
      this.threadLocal.set(new Pair(context, oldValue));
   }

   @Override
   public final void resume(Object result) {
      this.restoreThreadLocalContext();
      // Converts the raw result into the state handed to resumeWith.
      Object state = ContextUtils.toResult(result);
      Continuation cont = this.uCont;
      CoroutineContext context = cont.getContext();
      UndispatchedCoroutine undispatchedCompletion = null;
      Object oldValue = ThreadContexts.updateThreadContext(context, null);
      // No recovery frame is looked up when the context has no thread elements.
      if (oldValue != ThreadContexts.NO_THREAD_ELEMENTS) {
         undispatchedCompletion = CoroutineContextUtils.findRecoveryFrame(cont, context, oldValue);
      }

      try {
         cont.resumeWith(state);
      } catch (Throwable e) {
         // On failure the old context is still restored before rethrowing, unless the recovery
         // frame reports its slot already emptied.
         if (undispatchedCompletion == null || undispatchedCompletion.checkAndClearThreadLocal()) {
            ThreadContexts.restoreThreadContext(context, oldValue);
         }

         throw e;
      }

      if (undispatchedCompletion == null || undispatchedCompletion.checkAndClearThreadLocal()) {
         ThreadContexts.restoreThreadContext(context, oldValue);
      }
   }
}
