package unnamed

import android.app.Application

import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.service.ServiceFloatingBall

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class EdgeGestureViewModel(application: Application) : ApplicationViewModel(application) {
    private val repository = AdConfigStore(application)
    private val sideState = BackgroundServiceHelper.wrapNullable(EdgeSide.LEFT)
    private val delayState = BackgroundServiceHelper.wrapNullable(0)
    /**
     * Premium status is read once, when the view model is created.
     */
    private val enabledState = BackgroundServiceHelper.wrapNullable(AppHelper.isPremiumUser())

    val uiState: StateFlow<EdgeState> = CombineFlows.combine(
        CombineFlows.combine(sideState, delayState, enabledState) { side, delay, enabled -> Triple(side, delay, enabled) },
        repository.listeners, repository.flow
    ) { (side, delay, enabled), items, config ->
        val itemForSide = items.find { it.side == side }
        // hasConfig is false and item is null when no stored item matches the current side.
        EdgeState(
            side = side,
            hasConfig = itemForSide != null,
            item = itemForSide,
            isVisible = config.isVisible,
            atDelay = delay,
            isFreeform = config.freeformEnabled,
            isPremium = enabled
        )
    }
        .stateIn(
            ScopeProvider.viewModelScope(this@EdgeGestureViewModel),
            RepeatingFlowSource(5000, Long.MAX_VALUE),
            EdgeState(EdgeSide.LEFT, false, null, false, 0, true, false)
        )

    fun sendEvent(event: TimeWindowUtils) {
        CoroutineLauncher.launch(ScopeProvider.viewModelScope(this@EdgeGestureViewModel)) {

            // The side is read once when the event's coroutine starts, so every write below goes
            // to that side even if a later SideChanged changes sideState.
            val side = sideState.value

            when (event) {
                is EdgeGestureEvent.ButtonActionReset -> {

                    // Resetting passes a null button for the gesture; an action string outside
                    // these five is ignored.
                    when (event.action) {
                        "tap" -> repository.dispatchAction(side, ButtonItemCopier(1, null))
                        "long_press" -> repository.dispatchAction(side, ButtonItemCopier(0, null))
                        "swipe_up" -> repository.dispatchAction(side, ButtonItemCopier(4, null))
                        "swipe_down" -> repository.dispatchAction(side, ButtonItemCopier(2, null))
                        "swipe_inward" -> repository.dispatchAction(side, ButtonItemCopier(3, null))
                    }
                }

                is EdgeGestureEvent.ButtonAction -> {

                    when (event.action) {
                        "tap" -> repository.dispatchAction(side, ButtonItemCopier(1, event.button))
                        "long_press" -> repository.dispatchAction(side, ButtonItemCopier(0, event.button))
                        "swipe_up" -> repository.dispatchAction(side, ButtonItemCopier(4, event.button))
                        "swipe_down" -> repository.dispatchAction(side, ButtonItemCopier(2, event.button))
                        "swipe_inward" -> repository.dispatchAction(side, ButtonItemCopier(3, event.button))
                    }
                }

                is EdgeGestureEvent.Animate -> repository.dispatchAction(side, BoolAction(event.enabled, 2))
                is EdgeGestureEvent.ExcludedApps -> repository.dispatchAction(side, ConfigCopier(1, event.items))
                is EdgeGestureEvent.SetExcludedAppsEnabled -> repository.dispatchAction(side, BoolAction(event.enabled, 1))
                is EdgeGestureEvent.ButtonsChanged -> repository.dispatchAction(side, ConfigCopier(0, event.items))
                is EdgeGestureEvent.HideLandscape -> repository.dispatchAction(side, BoolAction(event.enabled, 4))
                is EdgeGestureEvent.HidePortrait -> repository.dispatchAction(side, BoolAction(event.enabled, 3))
                is EdgeGestureEvent.Threshold -> repository.dispatchAction(side, IntAction(event.value, 1))
                is EdgeGestureEvent.Timeout -> repository.dispatchAction(side, IntAction(event.value, 4))
                is EdgeGestureEvent.Delay -> repository.dispatchAction(side, IntAction(event.value, 3))
                is EdgeGestureEvent.AutoHide -> if (AppHelper.isPremiumUser())
                    // Ignored for non-premium users; the current delayState value is passed along
                    // with the compact flag.
                    repository.dispatchAction(side, MeasureAdjustLambda(event.isCompact, repository, delayState.value))

                is EdgeGestureEvent.Offset -> {

                    // Freeform and docked layouts store the offset through different actions; in
                    // freeform, mode 2 is stored as 0.
                    if (uiState.value.isFreeform) {

                        val mode = event.mode

                        // Negative offsets are clamped to 0, e.g. -15 becomes 0 and 40 stays 40.
                        val offset = if (event.offset < 0)
                            0
                        else
                            event.offset

                        repository.dispatchAction(side, StateUpdateFunction(if (mode == 2) 0 else mode, offset, 0))

                    } else {

                        val offset = if (event.offset < 0)
                            0
                        else
                            event.offset

                        repository.dispatchAction(side, IntAction(offset, 2))
                    }
                }

                is EdgeGestureEvent.Position -> {

                    if (uiState.value.isFreeform) {

                        val mode = event.mode
                        // Sizes have a floor of 50, e.g. 30 becomes 50 and 80 stays 80.
                        val minSize = if (event.minSize < 50) 50 else event.minSize

                        repository.dispatchAction(side, StateUpdateFunction(if (mode == 2) 0 else mode, minSize, 1))

                    } else {

                        val size = event.minSize

                        val minSize = if (size < 50)
                            50
                        else
                            size

                        repository.dispatchAction(side, IntAction(minSize, 5))
                    }
                }

                is EdgeGestureEvent.ButtonSize -> repository.dispatchAction(side, IntAction(event.value, 6))

                is EdgeGestureEvent.Toggle -> {

                    val isEnabled = event.enabled

                    // The enabled flag is written while holding repository.lock.
                    MutexUtils.withDataSource(repository.lock) { repository.setEnabled(side, isEnabled) }

                    if (isEnabled) {

                        val configs = repository.loadItems()
                        val config = configs.find { it.side == side }

                        // Give the side a default inward-swipe action when none is set yet
                        if (config != null && config.actionSwipeInward == null) {

                            val isLeft = side == EdgeSide.LEFT

                            val actionId = if (isLeft)
                                60004L
                            else
                                60009L

                            // The action is loaded on the IO dispatcher before a button that
                            // refers to its id is built.
                            CoroutineLauncher.runWith({ ActionRegistry.ensureLoaded(actionId) }, DefaultDispatcher.ioDispatcher)

                            val swipeInwardButton = ButtonItem.createFolderOrAppItem(37, -1, 83).apply { this.setArgLong(actionId) }
                            repository.dispatchAction(side, ButtonItemCopier(3, swipeInwardButton))
                        }
                    }

                    // Items are reloaded after the toggle and any default-action write, so
                    // anyEnabled reflects the state just stored.
                    val configsAfterToggle = repository.loadItems()
                    val anyEnabled = configsAfterToggle.any { it.isEnabled }

                    if (!anyEnabled) {

                        Logger3.info("EdgeGestureViewModel", "Disabling edge gestures in service...")
                        ServiceFloatingBall.updateEdgeForced(false)

                    } else {

                        if (!ContextRegistry.isServiceRunning) {

                            Logger3.info("EdgeGestureViewModel", "Starting service...")
                            ServiceFloatingBall.startFloatingBallService(application, null, false, 0, 0, true)
                            // Waits 1200 ms after starting the service before sending it the edge
                            // update.
                            delay(1200)
                        }

                        Logger3.info("EdgeGestureViewModel", "Enabling edge gestures in service...")
                        ServiceFloatingBall.updateEdgeForced(true)
                        // Waits 800 ms after the edge update before refreshing the floating ball.
                        delay(800)

                        ServiceFloatingBall.refreshFloatingBall()
                    }
                }

                is EdgeGestureEvent.SideChanged -> sideState.value = event.side
            }

            // Toggle does its own refresh only when a side stays enabled, and SideChanged writes
            // no stored config, so both skip this refresh.
            if (event !is EdgeGestureEvent.SideChanged && event !is EdgeGestureEvent.Toggle) {
                ServiceFloatingBall.refreshFloatingBall()
            }
        }
    }
}
