package unnamed;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;

/**
 * The swipe mode chooser's pick (RadioListAdapter): another mode than the one shown is stored for
 * the floating button ("HoldSwipeMode", row 0 the hold mode) and the button reloads.
 */
public final class SwipeModeChangeHandler {
    public final int selected;
    public final ActivityButtonSettings settings;

    public SwipeModeChangeHandler(int selected, ActivityButtonSettings settings) {
        this.selected = selected;
        this.settings = settings;
    }

    public void onSelected(int index) {
        OverlaySettings store = settings.settingsStore;
        if (index != selected && store != null) {
            store.prefs.putBoolean("HoldSwipeMode", index == 0);
            ContextRegistry.refreshButton(settings.buttonId, 0);
        }
    }
}
