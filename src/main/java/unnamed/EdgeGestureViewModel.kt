/*
 * Holds the state of an edge-gesture settings screen and turns the screen's events into edits of
 * the stored config for one side. uiState joins the selected side, the delay and the enabled flag
 * with the stored config list, and picks the config whose side matches. sendEvent handles each
 * event in its own coroutine. Most events go through dispatchAction into
 * AdConfigStore.updateEdgeConfig for the current side, and the floating ball is then refreshed.
 * Toggling a side also starts the floating service or updates it, based on whether any side is
 * still enabled.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.obvania.buttonmaster.item.ButtonItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EdgeGestureViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every event handled in sendEvent reads and writes the stored configs through this one store.
     */
    private val repository = AdConfigStore(application)
    /** The stored edge configs (AdConfigStore's edge role: left and right). */
    @Suppress("UNCHECKED_CAST")
    private val configs = repository.sixth as Flow<List<EdgeTriggerConfig>>
    /**
     * Starts on LEFT, and only SelectSideEvent changes it. Every edit made in sendEvent targets
     * this side.
     */
    private val sideState = MutableStateFlow(EdgeSide.LEFT)
    /**
     * Passed to MeasureAdjustLambda and copied into EdgeState.delay.
     */
    private val delayState = MutableStateFlow(0)
    /**
     * Read once when the view model is created; the screen writes it again on every resume.
     */
    @JvmField
    val enabledState = MutableStateFlow(AppHelper.isPremiumUser())

    /**
     * Two combines are nested because the three local flows are packed into a Triple first. Any
     * change to the side, delay, flag or stored list emits a new state. Upstream collection stops
     * 5 s after the last subscriber leaves, and the last value is kept because the replay
     * expiration is Long.MAX_VALUE. Until the first emission, the value is the initial state:
     * LEFT, not ready, no config, disabled, delay 0 and isFreeform true. A computed state with no
     * matching config falls back to isFreeform false instead.
     */
    val uiState: StateFlow<EdgeState> = combine(
        combine(sideState, delayState, enabledState) { side, delay, enabled -> Triple(side, delay, enabled) },
        configs
    ) { (side, delay, enabled), items ->
        val itemForSide = items.find { it.side == side }
        // isReady is false and sideConfig is null when no stored item matches the current side.
        EdgeState(
            selectedSide = side,
            isReady = itemForSide != null,
            sideConfig = itemForSide,
            isGlobalEnabled = enabled,
            delay = delay,
            isFreeform = itemForSide?.separatePosOnRotation ?: false
        )
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
            EdgeState(EdgeSide.LEFT, false, null, false, 0, true)
        )

    /**
     * Each call launches a new coroutine in viewModelScope. Events that suspend, such as
     * ToggleEvent, can therefore still be running when the next event arrives.
     */
    fun sendEvent(event: TimeWindowUtils) {
        viewModelScope.launch {

            // The side is read once, so a SelectSideEvent arriving mid-handling does not redirect
            // this event's edits.
            val side = sideState.value

            when (event) {
                is GestureActionCleared -> {

                    // Each action string picks the first argument: long_press gives 0, tap 1,
                    // swipe_down 2, swipe_inward 3, swipe_up 4. An unmatched string dispatches
                    // nothing, but the refresh at the end still runs.
                    when (event.action) {
                        "tap" -> repository.dispatchAction(side, ButtonItemCopier(1, null))
                        "long_press" -> repository.dispatchAction(side, ButtonItemCopier(0, null))
                        "swipe_up" -> repository.dispatchAction(side, ButtonItemCopier(4, null))
                        "swipe_down" -> repository.dispatchAction(side, ButtonItemCopier(2, null))
                        "swipe_inward" -> repository.dispatchAction(side, ButtonItemCopier(3, null))
                    }
                }

                is GestureActionSelected -> {

                    // Uses the same mapping as the clearing branch, passing the chosen button in
                    // place of null.
                    when (event.action) {
                        "tap" -> repository.dispatchAction(side, ButtonItemCopier(1, event.button))
                        "long_press" -> repository.dispatchAction(side, ButtonItemCopier(0, event.button))
                        "swipe_up" -> repository.dispatchAction(side, ButtonItemCopier(4, event.button))
                        "swipe_down" -> repository.dispatchAction(side, ButtonItemCopier(2, event.button))
                        "swipe_inward" -> repository.dispatchAction(side, ButtonItemCopier(3, event.button))
                    }
                }

                is AnimateEvent -> repository.dispatchAction(side, BoolAction(event.enabled, 2))
                is ExcludedAppsEvent -> repository.dispatchAction(side, ConfigCopier(1, event.items))
                is SetExcludedAppsEnabled -> repository.dispatchAction(side, BoolAction(event.enabled, 1))
                is ButtonsChangedEvent -> repository.dispatchAction(side, ConfigCopier(0, event.items))
                is AutoHideLandscapeEvent -> repository.dispatchAction(side, BoolAction(event.enabled, 4))
                is AutoHidePortraitEvent -> repository.dispatchAction(side, BoolAction(event.enabled, 3))
                is DurationChanged -> repository.dispatchAction(side, IntAction(event.value, 1))
                is SetAlphaEvent -> repository.dispatchAction(side, IntAction(event.value, 4))
                is SetColorEvent -> repository.dispatchAction(side, IntAction(event.value, 3))
                is UseNewPlacementEvent -> if (AppHelper.isPremiumUser())
                    // For non-premium users nothing is stored, yet the floating ball is still
                    // refreshed.
                    repository.dispatchAction(side, MeasureAdjustLambda(event.isCompact, repository, delayState.value))

                is SetOffsetEvent -> {

                    // uiState.value is read here, so before uiState is first collected this sees
                    // the initial state's isFreeform of true.
                    if (uiState.value.isFreeform) {

                        val mode = event.mode

                        // Negative offsets are clamped to 0: for example, -15 becomes 0 and 40
                        // stays 40.
                        val offset = if (event.offset < 0)
                            0
                        else
                            event.offset

                        // Mode 2 is sent as 0. For example, mode 2 with offset 30 gives
                        // StateUpdateFunction(0, 30, 0). The length branch passes 1 as the third
                        // argument instead.
                        repository.dispatchAction(side, StateUpdateFunction(if (mode == 2) 0 else mode, offset, 0))

                    } else {

                        val offset = if (event.offset < 0)
                            0
                        else
                            event.offset

                        repository.dispatchAction(side, IntAction(offset, 2))
                    }
                }

                is SetLengthEvent -> {

                    if (uiState.value.isFreeform) {

                        val mode = event.mode
                        // Lengths below 50 are raised to 50: for example, 20 becomes 50 and 120
                        // stays 120.
                        val minSize = if (event.minSize < 50) 50 else event.minSize

                        repository.dispatchAction(side, StateUpdateFunction(if (mode == 2) 0 else mode, minSize, 1))

                    } else {

                        val size = event.minSize

                        val minSize = if (size < 50)
                            50
                        else
                            size

                        // In the non-freeform path the length is clamped to at least 50 and stored
                        // with IntAction code 5.
                        repository.dispatchAction(side, IntAction(minSize, 5))
                    }
                }

                is SetThicknessEvent -> repository.dispatchAction(side, IntAction(event.value, 6))

                is ToggleEvent -> {

                    val isEnabled = event.enabled

                    // The enabled flag is written in one DataStore edit.
                    repository.updateEdgeConfig(side) { it.copy(isEnabled = isEnabled) }

                    if (isEnabled) {

                        // The configs are reloaded after the flag write, so the side found here
                        // already carries the new flag.
                        @Suppress("UNCHECKED_CAST")
                        val configs = repository.loadEdgeConfigs() as List<EdgeTriggerConfig>
                        val config = configs.find { it.side == side }

                        // Give the side a default inward-swipe action when none is set yet
                        if (config != null && config.actionSwipeInward == null) {

                            val isLeft = side == EdgeSide.LEFT

                            // The left side uses 60004 and the right side 60009. The same id seeds
                            // ActionMenuRepository and is set on the new button.
                            val actionId = if (isLeft)
                                60004L
                            else
                                60009L

                            // Runs on Dispatchers.IO before the button that refers to this id is
                            // stored.
                            withContext(Dispatchers.IO) { ActionMenuRepository.initDefaultsIfFirstLaunch(actionId) }

                            // The button carries actionId as its long argument and is stored with
                            // code 3, the same slot that swipe_inward uses.
                            val swipeInwardButton = ButtonItem.createFolderOrAppItem(37, -1, 83).apply { this.setArgLong(actionId) }
                            repository.dispatchAction(side, ButtonItemCopier(3, swipeInwardButton))
                        }
                    }

                    @Suppress("UNCHECKED_CAST")
                    val configsAfterToggle = repository.loadEdgeConfigs() as List<EdgeTriggerConfig>
                    // The configs are read again so the check covers both sides after every write
                    // above.
                    val anyEnabled = configsAfterToggle.any { it.isEnabled }

                    if (!anyEnabled) {

                        Logger3.info("EdgeGestureViewModel", "Disabling edge gestures in service...")
                        // With no side enabled, edge gestures are forced off and no refresh
                        // follows.
                        FloatingBallLauncher.updateEdgeForced(false)

                    } else {

                        // If the floating button service is not running, it is started first. The
                        // 1200 ms wait comes before edge gestures are forced on.
                        if (!ContextRegistry.isFloatingButtonServiceRunning()) {

                            Logger3.info("EdgeGestureViewModel", "Starting service...")
                            FloatingBallLauncher.startFloatingBall(getApplication(), null, false, 0, 0, true)
                            delay(1200)
                        }

                        Logger3.info("EdgeGestureViewModel", "Enabling edge gestures in service...")
                        FloatingBallLauncher.updateEdgeForced(true)
                        // Waits 800 ms after forcing edge gestures on, then refreshes the floating
                        // ball.
                        delay(800)

                        FloatingBallLauncher.refreshFloatingBall()
                    }
                }

                is SelectSideEvent -> sideState.value = event.side
            }

            // SelectSideEvent changes no stored config, and ToggleEvent already refreshes inside
            // its own branch when any side is enabled.
            if (event !is SelectSideEvent && event !is ToggleEvent) {
                FloatingBallLauncher.refreshFloatingBall()
            }
        }
    }
}

/** Stores action(config) for one side; the edits are Java Function1 objects of EdgeTriggerConfig. */
@Suppress("UNCHECKED_CAST")
private suspend fun AdConfigStore.dispatchAction(side: EdgeSide, action: Function1<*, *>) =
    updateEdgeConfig(side, action as (EdgeTriggerConfig) -> EdgeTriggerConfig)
