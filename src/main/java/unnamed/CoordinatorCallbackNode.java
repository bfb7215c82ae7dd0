/*
 * Modifier node that passes each coordinator change to onCoordinatorCallback, which must be set
 * before the first change arrives.
 */
package unnamed;

import androidx.compose.ui.node.NodeCoordinator;

import kotlin.jvm.functions.Function1;

public final class CoordinatorCallbackNode extends ModifierNodeBase implements CoordinatorListener {
   public Function1 onCoordinatorCallback;

   @Override
   public final void onCoordinatorChanged(NodeCoordinator coordinator) {
      onCoordinatorCallback.invoke(coordinator);
   }
}
