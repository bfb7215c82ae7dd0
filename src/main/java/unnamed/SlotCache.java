package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Registry of the running entries: an insertion-ordered persistent set (MapKeySet3) held in a state
 * flow and replaced as a whole by compare-and-set (AppSettingsHub.removeAndRelink takes entries out).
 */
public final class SlotCache {
    public static final MutableStateFlow stateHolder = StateFlowKt.MutableStateFlow(MapKeySet3.EMPTY);

    private SlotCache() {
    }
}
