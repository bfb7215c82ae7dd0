package unnamed

// A one-argument transform chosen by kind. Kinds 0, 1 and 3 map the pickers' search text before it
// reaches their filters (ActionPickerViewModel, AppPickerViewModel). Kinds 8 and 15 are edits of one
// edge trigger's config, handed to AdConfigStore.updateEdgeConfig: they return a copy with the picked
// fields changed.

/**
 * Fixed edits used when the settings are reset: 8 turns the edge off, 15 puts its width, alpha,
 * threshold and vibration back to the values of a new edge (AdConfigStore.createDefaultEdgeConfig).
 */
class ActionFilter(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // The search text without the blanks typed around it.
        0, 1, 3 -> (value as String).trim()
        8 -> (value as EdgeTriggerConfig).copy(isEnabled = false)
        15 -> (value as EdgeTriggerConfig).copy(widthDp = 12, alpha = 0, swipeThresholdDp = 50, vibrateOnTrigger = false)
        else -> throw IllegalArgumentException("kind $kind")
    }

    /** The edge-config form, as AdConfigStore.updateEdgeConfig takes it. */
    @Suppress("UNCHECKED_CAST")
    fun asEdgeEdit(): (EdgeTriggerConfig) -> EdgeTriggerConfig = this as (EdgeTriggerConfig) -> EdgeTriggerConfig
}
