package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * The action picker's category pages: on the app explorer page, while no app folder is open, the
 * explorer tip (until it is closed for good) and the "show advanced activities" menu item show.
 */
public final class CategoryPageCallback extends ViewPager2.OnPageChangeCallback {
    public final ActivityPickerAction picker;

    public CategoryPageCallback(ActivityPickerAction picker) {
        this.picker = picker;
    }

    @Override
    public void onPageSelected(int position) {
        String category = position >= 0 && position < picker.categories.size() ? picker.categories.get(position) : null;
        boolean onExplorer = "APP_EXPLORER".equals(category) && picker.getViewModel().resultFlow.getValue() == null;
        boolean tipEnabled = AppPreferences2.instance.store.prefs.getBoolean("DeepShortcutsTipsEnabled", true);
        picker.rootBinding.appExplorerBanner.root.setVisibility(onExplorer && tipEnabled ? View.VISIBLE : View.GONE);
        if (picker.showAdvancedItem != null) {
            picker.showAdvancedItem.setVisible(onExplorer);
        }
    }
}
