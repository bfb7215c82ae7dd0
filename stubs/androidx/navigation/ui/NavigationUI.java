// Stand-in for androidx.navigation:navigation-ui's NavigationUI (navigation-ui is not served at
// 2.8.x): the three calls the app makes, on the served navigation-runtime API. A menu item's id is
// its destination's id, as in the library.
package androidx.navigation.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

public final class NavigationUI {
    private NavigationUI() {
    }

    /**
     * Navigates to the destination whose id is the item's id: single top, the back stack popped
     * to the graph's start destination with its state saved, and the target's state restored (the
     * library's behaviour for bottom navigation items). True when the destination was reached.
     */
    public static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        NavOptions.Builder builder = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true);
        NavDestination current = navController.getCurrentDestination();
        NavGraph graph = current == null ? null : current.getParent();
        if (graph == null && current instanceof NavGraph) {
            graph = (NavGraph) current;
        }
        if (graph == null) {
            graph = navController.getGraph();
        }
        builder.setPopUpTo(startDestinationOf(graph).getId(), false, true);
        try {
            navController.navigate(item.getItemId(), (Bundle) null, builder.build());
            NavDestination now = navController.getCurrentDestination();
            return now != null && matchDestination(now, item.getItemId());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * The activity's action bar follows the destination: its label becomes the title, and the Up
     * button shows except on the configuration's top-level destinations.
     */
    public static void setupActionBarWithNavController(AppCompatActivity activity, NavController navController,
            AppBarConfiguration configuration) {
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar == null) {
                return;
            }
            CharSequence label = destination.getLabel();
            if (label != null) {
                actionBar.setTitle(label);
            }
            boolean topLevel = false;
            for (NavDestination d = destination; d != null; d = d.getParent()) {
                if (configuration.isTopLevelDestination(d.getId())) {
                    topLevel = true;
                    break;
                }
            }
            actionBar.setDisplayHomeAsUpEnabled(!topLevel);
        });
    }

    /**
     * A selected item navigates (onNavDestinationSelected), and the item of the current
     * destination is checked. The view is held weakly: once it is gone the listener removes itself.
     */
    public static void setupWithNavController(NavigationBarView navigationBarView, NavController navController) {
        navigationBarView.setOnItemSelectedListener(item -> onNavDestinationSelected(item, navController));
        WeakReference<NavigationBarView> weakView = new WeakReference<>(navigationBarView);
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
                NavigationBarView view = weakView.get();
                if (view == null) {
                    controller.removeOnDestinationChangedListener(this);
                    return;
                }
                Menu menu = view.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (matchDestination(destination, item.getItemId())) {
                        item.setChecked(true);
                    }
                }
            }
        });
    }

    private static boolean matchDestination(NavDestination destination, int destinationId) {
        for (NavDestination d = destination; d != null; d = d.getParent()) {
            if (d.getId() == destinationId) {
                return true;
            }
        }
        return false;
    }

    private static NavDestination startDestinationOf(NavGraph graph) {
        NavDestination start = graph;
        while (start instanceof NavGraph) {
            NavGraph g = (NavGraph) start;
            NavDestination next = g.findNode(g.getStartDestinationId());
            if (next == null) {
                break;
            }
            start = next;
        }
        return start;
    }
}
