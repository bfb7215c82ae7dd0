package unnamed

// An edit of one edge trigger's config, handed to AdConfigStore.updateEdgeConfig: returns a copy
// with the field picked by kind changed.

/** Sets a flag: 1 excluded apps on, 2 auto-show apps on, 3 hide in portrait, 4 hide in landscape. */
class BoolAction(private val value: Boolean, private val kind: Int) : (EdgeTriggerConfig) -> EdgeTriggerConfig {
    override fun invoke(config: EdgeTriggerConfig): EdgeTriggerConfig = when (kind) {
        1 -> config.copy(excludedAppsEnabled = value)
        2 -> config.copy(autoShowAppsEnabled = value)
        3 -> config.copy(hideInPortrait = value)
        4 -> config.copy(hideInLandscape = value)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
