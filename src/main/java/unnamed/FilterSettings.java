package unnamed;

import java.util.List;
import java.util.Map;

/**
 * What the app explorer list is filtered with (CombineSuspendFunction builds it from the view
 * model's flows): each activity's launchability under "package/activity", the pinned items, and
 * whether items that are likely not launchable are kept too.
 */
public final class FilterSettings {
    public final Map launchability;
    public final List pinned;
    public final boolean includeAll;

    public FilterSettings(Map launchability, List pinned, boolean includeAll) {
        this.launchability = launchability;
        this.pinned = pinned;
        this.includeAll = includeAll;
    }
}
