/*
 * A callback that stores a new expanded state for one section of the edge panel settings screen,
 * picking the flag by the section number fixed at construction; it returns Kotlin's Unit, so
 * Kotlin code can call it as a one-argument function.
 */
package unnamed;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Sets whether a section of the edge panel screen is expanded: 0 gestures, 1 trigger, 2 visibility. */
public final class SectionStateSetter implements Function1<Boolean, Unit> {
    public final ActivityEdgePanelSettings activity;
    public final int section;

    public SectionStateSetter(ActivityEdgePanelSettings activity, int section) {
        this.activity = activity;
        this.section = section;
    }

    @Override
    public Unit invoke(Boolean expanded) {
        switch (section) {
            case 0:
                activity.gesturesSectionExpanded = expanded;
                break;
            case 1:
                activity.triggerSectionExpanded = expanded;
                break;
            // Any section other than 0 or 1 lands here, so an out-of-range number still writes the
            // visibility flag.
            default:
                activity.visibilitySectionExpanded = expanded;
                break;
        }
        return Unit.INSTANCE;
    }
}
