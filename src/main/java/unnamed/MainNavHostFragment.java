/*
 * Builds the main page's navigation graph in code during onCreate. The host's controller supplies
 * the navigators, and three fragment destinations made by tab are added to a graph. Basic settings
 * is made the start destination, and the graph is then installed on the controller.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmaster.ui.FragmentBasicSettings;
import com.obvania.buttonmaster.ui.FragmentOtherInfo;

/**
 * The main page's navigation host. Its graph (mobile_navigation: the Basic, Advanced and Other
 * tabs, Basic first) is built here, because aapt v1 cannot compile navigation resources.
 */
public final class MainNavHostFragment extends NavHostFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, since it creates the NavController that getNavController
        // returns.
        super.onCreate(savedInstanceState);
        NavController controller = getNavController();
        NavigatorProvider provider = controller.getNavigatorProvider();
        NavGraph graph = new NavGraph(provider.getNavigator(NavGraphNavigator.class));
        graph.setId(ResourceIds.mobile_navigation);
        FragmentNavigator fragments = provider.getNavigator(FragmentNavigator.class);
        graph.addDestination(tab(fragments, ResourceIds.nav_basic_settings, FragmentBasicSettings.class, StringResourceIds.lec_title_button_settings));
        graph.addDestination(tab(fragments, ResourceIds.nav_advanced_settings, FragmentAdvancedSettings.class, StringResourceIds.lec_title_advanced_settings));
        graph.addDestination(tab(fragments, ResourceIds.nav_other, FragmentOtherInfo.class, StringResourceIds.lec_other_info));
        // A start destination is required before setGraph, which navigates to it when no saved
        // state is restored.
        graph.setStartDestination(ResourceIds.nav_basic_settings);
        controller.setGraph(graph);
    }

    /**
     * Each destination points to its fragment by class name. The label is resolved through
     * getString at this point, so this must run while the fragment is attached, as it is in
     * onCreate.
     */
    private FragmentNavigator.Destination tab(FragmentNavigator navigator, int id, Class<?> fragmentClass, int labelRes) {
        FragmentNavigator.Destination destination = navigator.createDestination();
        destination.setId(id);
        destination.setClassName(fragmentClass.getName());
        destination.setLabel(getString(labelRes));
        return destination;
    }
}
