/*
 * Returns one of three expanded flags of the edge panel screen on each invoke, chosen by the
 * section number.
 */
package unnamed;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;

import kotlin.jvm.functions.Function0;

/** Reads whether a section of the edge panel screen is expanded: 0 gestures, 1 trigger, 2 visibility. */
public final class SectionStateGetter implements Function0<Boolean> {
    public final ActivityEdgePanelSettings activity;
    public final int section;

    public SectionStateGetter(ActivityEdgePanelSettings activity, int section) {
        this.activity = activity;
        this.section = section;
    }

    @Override
    public Boolean invoke() {
        switch (section) {
            case 0:
                // The field is read on every call, so later changes to it are seen without a new
                // getter.
                return activity.gesturesSectionExpanded;
            case 1:
                return activity.triggerSectionExpanded;
            // Any section other than 0 or 1 reads the visibility flag, e.g. 2 or 5.
            default:
                return activity.visibilitySectionExpanded;
        }
    }
}
