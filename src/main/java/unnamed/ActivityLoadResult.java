package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * What ActionPickerViewModel.loadActivities found: the activity items in sorted order, each item's
 * launchability under "package/activity", the app labels by package, and whether all were included.
 */
public final class ActivityLoadResult {
    public final ArrayList items;
    public final LinkedHashMap groups;
    public final LinkedHashMap indexMap;
    public final boolean total;

    public ActivityLoadResult(ArrayList items, LinkedHashMap groups, LinkedHashMap indexMap, boolean total) {
        this.items = items;
        this.groups = groups;
        this.indexMap = indexMap;
        this.total = total;
    }
}
