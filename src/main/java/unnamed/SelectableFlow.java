/*
 * A Flow that collects the combined source through a SettingsFlowCollector2, which wraps the
 * downstream collector and the transform. The mode picks the collector's variant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SelectableFlow implements Flow {
   public final int mode;
   public final FlowTransform2 transform;
   public final CombineFlows source;

   public SelectableFlow(CombineFlows source, FlowTransform2 transform, int mode) {
      this.mode = mode;
      this.source = source;
      this.transform = transform;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object done = Unit.INSTANCE;
      CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
      Object result;
      // Modes 0 and 1 are passed through as they are, and any other mode becomes variant 2.
      switch (this.mode) {
         case 0:
            result = this.source.collect(new SettingsFlowCollector2(collector, this.transform, 0), continuation);
            // If collecting the source suspends, the COROUTINE_SUSPENDED marker is returned so the
            // caller's coroutine resumes later. Otherwise collection has finished and Unit is
            // returned.
            if (result == suspended) {
               return result;
            }
            break;
         case 1:
            result = this.source.collect(new SettingsFlowCollector2(collector, this.transform, 1), continuation);
            if (result == suspended) {
               return result;
            }
            break;
         default:
            result = this.source.collect(new SettingsFlowCollector2(collector, this.transform, 2), continuation);
            if (result == suspended) {
               return result;
            }
      }

      return done;
   }
}
