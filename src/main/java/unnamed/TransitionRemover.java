/*
 * Transition listener that, when a transition ends, removes it from the list stored for the host's
 * scene root and then unregisters itself. The scene root must already have a list in the map.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionRemover extends TransitionListenerBase {
   public final TransitionHost host;
   public final ArrayMap2 transitionsByParent;

   public TransitionRemover(TransitionHost host, ArrayMap2 transitionsByParent) {
      this.host = host;
      this.transitionsByParent = transitionsByParent;
   }

   @Override
   public final void onTransitionEnd(Transition transition) {
      ViewGroup sceneRoot = this.host.sceneRoot;
      ((ArrayList)this.transitionsByParent.get(sceneRoot)).remove(transition);
      transition.removeListener(this);
   }
}
