package unnamed

/**
 * The edge gesture screen's state (EdgeGestureViewModel.uiState): the selected side, whether a
 * stored config matches it (isReady, sideConfig), the global switch, the rotation the position
 * edits apply to (delay), and whether positions are kept per rotation (isFreeform).
 */
data class EdgeState(
    val selectedSide: EdgeSide,
    val isReady: Boolean,
    val sideConfig: EdgeTriggerConfig?,
    val isGlobalEnabled: Boolean,
    val delay: Int,
    val isFreeform: Boolean
)
