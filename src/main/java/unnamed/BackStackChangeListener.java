/*
 * Back-stack observer that passes each back-stack change to a static call on its owner and ignores
 * the change-started and change-committed callbacks.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class BackStackChangeListener implements BackStackObserver {
   public final com.ogury.ad.internal.ya owner;

   public BackStackChangeListener(com.ogury.ad.internal.ya owner) {
      this.owner = owner;
   }

   @Override
   public final void onChangeStarted(Fragment fragment, boolean pop) {
   }

   @Override
   public final void onChangeCommitted(Fragment fragment, boolean pop) {
   }

   @Override
   public final void onBackStackChanged() {
      com.ogury.ad.internal.ya.a(this.owner);
   }
}
