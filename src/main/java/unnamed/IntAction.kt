package unnamed

// An edit of one edge trigger's config, handed to AdConfigStore.updateEdgeConfig: returns a copy
// with the field picked by kind changed.

/**
 * Sets an int field: 1 the swipe threshold (dp), 2 the y offset (dp), 3 the colour, 4 the alpha, 5 the
 * trigger length (height, dp), 6 the thickness (width, dp).
 */
class IntAction(private val value: Int, private val kind: Int) : (EdgeTriggerConfig) -> EdgeTriggerConfig {
    override fun invoke(config: EdgeTriggerConfig): EdgeTriggerConfig = when (kind) {
        1 -> config.copy(swipeThresholdDp = value)
        2 -> config.copy(yOffsetDp = value)
        3 -> config.copy(color = value)
        4 -> config.copy(alpha = value)
        5 -> config.copy(heightDp = value)
        6 -> config.copy(widthDp = value)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
