/*
 * Transition listener that toggles layout suppression on a scene root across a transition's life
 * and removes itself when the transition ends.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutSuppressListener extends TransitionListenerBase {
   public final ViewGroup sceneRoot;
   public boolean canceled = false;

   public LayoutSuppressListener(ViewGroup sceneRoot) {
      this.sceneRoot = sceneRoot;
   }

   @Override
   public final void onTransitionStart() {
      LayoutSuppressor.suppressLayout(this.sceneRoot, false);
   }

   @Override
   public final void onTransitionResume() {
      // Resume suppresses layout again and clears the pause flag, so a later end unsuppresses it.
      LayoutSuppressor.suppressLayout(this.sceneRoot, true);
      this.canceled = false;
   }

   @Override
   public final void onTransitionPause(SceneTransition transition) {
      LayoutSuppressor.suppressLayout(this.sceneRoot, false);
      // After a pause and until a resume, the end callback skips the unsuppress call.
      this.canceled = true;
   }

   @Override
   public final void onTransitionEnd(SceneTransition transition) {
      if (!this.canceled) {
         LayoutSuppressor.suppressLayout(this.sceneRoot, false);
      }

      // Removes itself on every end, paused or not.
      transition.removeListener(this);
   }
}
