/*
 * Each time it is invoked, returns one of three boolean fields of an ActivityEdgePanelSettings,
 * read from the settings object at call time rather than copied at construction.
 */
package unnamed;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;

import kotlin.jvm.functions.Function0;

public final class SettingsFlagSupplier implements Function0 {
    public final int selector;
    public final ActivityEdgePanelSettings settings;

    public SettingsFlagSupplier(ActivityEdgePanelSettings activityEdgePanelSettings, int selector) {
        this.selector = selector;
        this.settings = activityEdgePanelSettings;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        ActivityEdgePanelSettings activityEdgePanelSettings = this.settings;
        // Selectors 0 and 1 pick the gestures and trigger fields; any other value, negatives
        // included, reads visibilitySectionExpanded.
        switch (selector) {
            case 0:
                return Boolean.valueOf(activityEdgePanelSettings.gesturesSectionExpanded);
            case 1:
                return Boolean.valueOf(activityEdgePanelSettings.triggerSectionExpanded);
            default:
                return Boolean.valueOf(activityEdgePanelSettings.visibilitySectionExpanded);
        }
    }
}
