package unnamed

import com.obvania.buttonmaster.item.ButtonItem

// The edge gesture screen's events (ActivityEdgePanelSettings and its listeners), handled by
// EdgeGestureViewModel.sendEvent. Their base is TimeWindowUtils, as SetExcludedAppsEnabled's.

/** Clears the action of one gesture (tap, long_press, swipe_up, swipe_down, swipe_inward). */
data class GestureActionCleared(val action: String) : TimeWindowUtils()

/** Sets the action of one gesture. */
data class GestureActionSelected(val action: String, val button: ButtonItem?) : TimeWindowUtils()

/** The apps where the edge trigger is hidden. */
data class ButtonsChangedEvent(val items: Set<String>) : TimeWindowUtils()

/** The apps where the edge trigger is shown automatically. */
data class ExcludedAppsEvent(val items: Set<String>) : TimeWindowUtils()

/** Auto-show-in-apps on or off. */
data class AnimateEvent(val enabled: Boolean) : TimeWindowUtils()

data class AutoHidePortraitEvent(val enabled: Boolean) : TimeWindowUtils()

data class AutoHideLandscapeEvent(val enabled: Boolean) : TimeWindowUtils()

/** The swipe threshold (dp). */
data class DurationChanged(val value: Int) : TimeWindowUtils()

data class SetColorEvent(val value: Int) : TimeWindowUtils()

data class SetAlphaEvent(val value: Int) : TimeWindowUtils()

/** Separate positions per rotation on or off. */
data class UseNewPlacementEvent(val isCompact: Boolean) : TimeWindowUtils()

/** The trigger's offset (dp) for a rotation. */
data class SetOffsetEvent(val mode: Int, val offset: Int) : TimeWindowUtils()

/** The trigger's length (dp) for a rotation. */
data class SetLengthEvent(val mode: Int, val minSize: Int) : TimeWindowUtils()

/** The trigger's thickness (dp). */
data class SetThicknessEvent(val value: Int) : TimeWindowUtils()

/** The selected side's trigger on or off. */
data class ToggleEvent(val enabled: Boolean) : TimeWindowUtils()

data class SelectSideEvent(val side: EdgeSide) : TimeWindowUtils()
