package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.obvania.buttonmaster.ui.ActivityMainPage;

/** Rebuilds the main page's options menu for each tab, since its items depend on the tab. */
public final class DestinationListener implements NavController.OnDestinationChangedListener {
    public final ActivityMainPage activity;

    public DestinationListener(ActivityMainPage activity) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        activity.invalidateOptionsMenu();
    }
}
