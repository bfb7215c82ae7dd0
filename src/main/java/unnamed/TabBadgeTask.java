package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * Posted once the action picker's tabs are set up while the app explorer badge shows (kind 0):
 * the tab strip scrolls so that the badged app explorer tab is in view.
 */
public final class TabBadgeTask implements Runnable {
    public final ActivityPickerAction picker;
    public final int kind;

    public TabBadgeTask(ActivityPickerAction picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void run() {
        int index = picker.categories.indexOf("APP_EXPLORER");
        TabLayout.Tab tab = index >= 0 ? picker.tabLayout.getTabAt(index) : null;
        if (tab != null) {
            picker.tabLayout.smoothScrollTo(tab.view.getLeft(), 0);
        }
    }
}
