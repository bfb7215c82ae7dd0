package unnamed

// An edit of one edge trigger's config, handed to AdConfigStore.updateEdgeConfig: returns a copy
// with the field picked by kind changed.

/**
 * Fixed edits used when the settings are reset: 8 turns the edge off, 15 puts its width, alpha,
 * threshold and vibration back to the values of a new edge (AdConfigStore.createDefaultEdgeConfig).
 */
class ActionFilter(private val kind: Int) : (EdgeTriggerConfig) -> EdgeTriggerConfig {
    override fun invoke(config: EdgeTriggerConfig): EdgeTriggerConfig = when (kind) {
        8 -> config.copy(isEnabled = false)
        15 -> config.copy(widthDp = 12, alpha = 0, swipeThresholdDp = 50, vibrateOnTrigger = false)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
