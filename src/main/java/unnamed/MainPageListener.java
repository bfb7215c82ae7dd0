/*
 * Serves the main page as three callbacks at once: a refresh hook that calls
 * DialogUtil.launchPremium, bottom-navigation selection, and window-inset handling. The kind only
 * affects refresh, where it chooses the source tag sent. Navigation and insets behave the same for
 * every kind, and all three act on the ActivityMainPage given at construction.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.ActivityMainPage;

public final class MainPageListener implements Refreshable, NavigationBarView.OnItemSelectedListener, OnApplyWindowInsetsListener {
   public final int kind;
   public final ActivityMainPage page;

   public MainPageListener(ActivityMainPage page, int kind) {
      this.kind = kind;
      this.page = page;
   }

   @Override
   public void refresh() {
      int kind = this.kind;
      ActivityMainPage page = this.page;
      // Kind 0 tags the call push_notification and any other kind cancel_sub_tips; the other
      // arguments are the same.
      switch (kind) {
         case 0: {
            int pageMarker = ActivityMainPage.INITIAL_INDEX;
            int premiumMarker = PremiumActivity.INIT_MARKER;
            DialogUtil.launchPremium(
               page, "push_notification", "", false);
            return;
         }
         default: {
            int pageMarker = ActivityMainPage.INITIAL_INDEX;
            int premiumMarker = PremiumActivity.INIT_MARKER;
            DialogUtil.launchPremium(
               page, "cancel_sub_tips", "", false);
            return;
         }
      }
   }

   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      boolean handled = false;
      ActivityMainPage page = this.page;
      // Reselecting the item for the current destination reports success without navigating again.
      if (page.navController.getCurrentDestination() != null
            && page.navController.getCurrentDestination().getId() == item.getItemId()) {
         return true;
      }

      // Every exception from the navigation call is logged and answered with false, so the
      // selection stays unhandled instead of crashing the activity.
      label47:
      try {
         handled = NavigationUI.onNavDestinationSelected(item, page.navController);
      } catch (IndexOutOfBoundsException e) {
         Logger3.warn(
            "ActivityMainPage", "Ignored Navigation Component IndexOutOfBoundsException: " + e.getMessage());
         return false;
      } catch (IllegalArgumentException e) {
         Logger3.warn(
            "ActivityMainPage", "Ignored Navigation Component IllegalArgumentException: " + e.getMessage());
         break label47;
      } catch (Exception e) {
         DialogFactory.logException(e, new StringBuilder("Ignored unexpected Navigation Component crash: "), "ActivityMainPage");
      }

      return handled;
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
      int pageMarker = ActivityMainPage.INITIAL_INDEX;
      // 131: status bars, navigation bars and display cutout
      Insets insets = compat.getInsets(131);
      // The view's layout params must be MarginLayoutParams, or the cast throws. The side and
      // bottom insets become its margins.
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      layoutParams.leftMargin = insets.left;
      layoutParams.rightMargin = insets.right;
      layoutParams.bottomMargin = insets.bottom;
      view.setLayoutParams(layoutParams);
      RelativeLayout layout = this.page.getBinding().mainLayout;
      int top = insets.top;
      // The top inset is applied as top padding on the main layout rather than as a margin on the
      // view, and the main layout's other paddings are set to 0.
      layout.setPadding(0, top, 0, 0);
      // Returning CONSUMED stops the insets from being dispatched further to child views.
      return WindowInsetsCompat.CONSUMED;
   }
}
