package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Told which item of a navigation bar was selected; returns whether the selection is shown.
 */
public interface SelectionHandler extends NavigationBarView.OnItemSelectedListener {
    boolean onMenuItemSelected(MenuItem item);

    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return onMenuItemSelected(item);
    }
}
