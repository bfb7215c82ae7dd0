/*
 * Function that takes an EdgeTriggerConfig and returns a copy with one of its two app sets
 * replaced by a fixed set. The kind picks which set is replaced, and withApps carries every other
 * field over unchanged.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ConfigCopier implements Function1 {
    public final int kind;
    /**
     * The set is held as given, and each invoke builds a new set from it with toSet. Later changes
     * to this set reach later calls, but a config that has already been returned keeps its own
     * set.
     */
    public final Set set;

    public ConfigCopier(int i, Set set) {
        this.kind = i;
        this.set = set;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Set set = this.set;
        switch (i) {
            case 0:
                EdgeTriggerConfig edgeTriggerConfig = (EdgeTriggerConfig) obj;
                // Kind 0: the apps where the trigger shows by itself (kind 1, below: the excluded
                // apps, as EdgeGestureViewModel's ExcludedAppsEvent uses it).
                return withApps(edgeTriggerConfig, edgeTriggerConfig.getExcludedApps(), CollectionsKt.toSet((Iterable) set));
            default:
                EdgeTriggerConfig edgeTriggerConfig2 = (EdgeTriggerConfig) obj;
                return withApps(edgeTriggerConfig2, CollectionsKt.toSet((Iterable) set), edgeTriggerConfig2.getAutoShowApps());
        }
    }

    /** The config with its two app sets replaced and every other field kept. */
    private static EdgeTriggerConfig withApps(EdgeTriggerConfig s, Set excludedApps, Set autoShowApps) {
        // The arguments follow the parameter order of copy. Only the two app-set positions take
        // the new values, so any change to copy's parameters has to be matched here position by
        // position.
        return s.copy(s.getId(), s.getSide(), s.isEnabled(), s.getWidthDp(), s.getSeparatePosOnRotation(), s.getHeightByRotation(),
                s.getYOffsetByRotation(), s.getHeightDp(), s.getYOffsetDp(), s.getColor(), s.getAlpha(), s.getVibrateOnTrigger(),
                s.getSwipeThresholdDp(), excludedApps, autoShowApps, s.getHideInPortrait(), s.getHideInLandscape(),
                s.getExcludedAppsEnabled(), s.getAutoShowAppsEnabled(), s.getActionTap(), s.getActionLongPress(), s.getActionSwipeUp(),
                s.getActionSwipeDown(), s.getActionSwipeInward());
    }
}
