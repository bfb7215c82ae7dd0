/*
 * Keeps one mutable shared flow and a read-only view of it; emitEvent pushes a dialog event,
 * returning the suspension marker if emit suspends, otherwise Unit.
 */
package unnamed;

import kotlin.Unit;

public abstract class FlowEmitters {
  public static final l68 sharedFlow = StateFlowBuilder.MutableSharedFlow$default(0, 0, null, 6);
  public static final cb7 stateFlow = FlowBuilder.asReadOnly(sharedFlow);

  public static Object emitEvent(DialogEvent dialogEvent, SuspendLambdaBase suspendLambda) {
    Object rValue = sharedFlow.emit(dialogEvent, suspendLambda);

    if (rValue == px1.COROUTINE_SUSPENDED) {
        return rValue;
    }

    return Unit.INSTANCE;
  }
}
