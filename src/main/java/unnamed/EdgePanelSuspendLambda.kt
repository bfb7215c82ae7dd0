package unnamed

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import com.obvania.buttonmaster.item.ButtonItem

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Several suspend lambda bodies merged into one class. [id] selects the body, [label] holds the
 * resume point (body 3 uses it for a captured int instead).
 */
class EdgePanelSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Values 2, 3, 6, 9, 10, 14, 19 and 27 select a body in invokeSuspend; the others were cut.
     */
    @JvmField
    val id: Int

    @JvmField
    val captured: Any?

    @JvmField
    var label: Int = 0

    /**
     * Holds the receiver or first captured value. Suspending bodies also park a value here so the
     * resumed call can read it back.
     */
    @JvmField
    var subject: Any? = null

    constructor(
        progress: Int,
        binding: ActivityEdgePanelSettingsBinding,
        settings: ActivityEdgePanelSettings,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        id = 3
        label = progress
        subject = settings
        captured = binding
    }

    constructor(subject: Any?, captured: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
        this.id = id
        this.subject = subject
        this.captured = captured
    }

    constructor(captured: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
        this.id = id
        this.captured = captured
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val id = this.id
        val captured = this.captured
        when (id) {
            0, 1, 2, 4, 8, 10, 13, 15, 16, 17, 18, 19, 20, 22, 25, 26, 27, 28 ->
                return EdgePanelSuspendLambda(subject, captured, completion, id)
            // The copy gets label as its progress, so body 3 keeps its captured int rather than a
            // resume point.
            3 ->
                return EdgePanelSuspendLambda(
                    label,
                    captured as ActivityEdgePanelSettingsBinding,
                    subject as ActivityEdgePanelSettings,
                    completion
                )
            // Bodies with a receiver keep the invoke argument as their subject.
            5, 6, 7, 9, 11, 12, 14, 21, 23 -> {
                val lambda = EdgePanelSuspendLambda(captured, completion, id)
                lambda.subject = value
                return lambda
            }
            // Body 24 (its LabelSource constructor with it) was cut, as the others listed in
            // invokeSuspend.
            else -> return EdgePanelSuspendLambda(captured, completion, 29)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val result = (create(p1, p2 as Continuation<Any?>) as EdgePanelSuspendLambda).invokeSuspend(Unit)
        return when (id) {
            // Bodies 3 and 24 always report Unit. Bodies 5 and 19 always report suspension to the
            // caller, whatever their first run returned.
            3, 24 -> Unit
            5, 19 -> COROUTINE_SUSPENDED
            else -> result
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (id) {
            2 -> {
                val item = captured as ButtonItem?
                val settings = subject as ActivityEdgePanelSettings
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultHelper.throwOnFailure(result)
                } else {
                    ResultHelper.throwOnFailure(result)
                    // With no gesture state, nothing is stored and no event is sent.
                    val gestures = (settings.getViewModel() as EdgeGestureViewModel).uiState.value.sideConfig
                        ?: return Unit
                    val gesture = settings.pendingAction
                    // An unrecognised or null gesture name leaves previous as null.
                    val previous: ButtonItem? = when (gesture) {
                        "long_press" -> gestures.actionLongPress
                        "swipe_up" -> gestures.actionSwipeUp
                        "tap" -> gestures.actionTap
                        "swipe_inward" -> gestures.actionSwipeInward
                        "swipe_down" -> gestures.actionSwipeDown
                        else -> null
                    }
                    // label is set before the branch, so a resume after storage continues at the
                    // event dispatch below.
                    this.label = 1
                    val outcome: Any?
                    if (item != null && item.getCustomId() == 83) {
                        val side: EdgeSide = settings.selectedSide
                        // Only action types 83 and 1 get a new action id stored on the IO
                        // dispatcher. The two paths differ only in the last flag here and in the
                        // store task's third argument. Any other item, or null, goes straight to
                        // the event below.
                        val actionId = ActivityEdgePanelSettings.resolveActionId(
                            settings, previous, item, side, settings.pendingAction, false
                        )
                        item.setArgLong(actionId)
                        val dispatcher = Dispatchers.IO
                        // Seeds the menu of that id (the quick menu's 63000 ids likewise).
                        val stored = (suspend { withContext(dispatcher) { ActionMenuRepository.initDefaultsIfFirstLaunch(actionId) } })
                            .startCoroutineUninterceptedOrReturn(this)
                        // A result that did not suspend is normalised to Unit.
                        outcome = if (stored !== COROUTINE_SUSPENDED) Unit else stored
                    } else if (item != null && item.getCustomId() == 1) {
                        val side: EdgeSide = settings.selectedSide
                        val actionId = ActivityEdgePanelSettings.resolveActionId(
                            settings, previous, item, side, settings.pendingAction, true
                        )
                        item.setArgLong(actionId)
                        val dispatcher = Dispatchers.IO
                        val stored = (suspend { withContext(dispatcher) { ActionMenuRepository.initDefaultsIfFirstLaunch(actionId) } })
                            .startCoroutineUninterceptedOrReturn(this)
                        outcome = if (stored !== COROUTINE_SUSPENDED) Unit else stored
                    } else {
                        outcome = Unit
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val fallback = ""
                if (item != null) {
                    // A non-null item is set for the selected gesture and a null item clears it. A
                    // null gesture name is replaced by fallback in both events.
                    (settings.getViewModel() as EdgeGestureViewModel).sendEvent(GestureActionSelected(settings.pendingAction ?: fallback, item))
                } else {
                    (settings.getViewModel() as EdgeGestureViewModel).sendEvent(GestureActionCleared(settings.pendingAction ?: fallback))
                }
                return Unit
            }
            3 -> {
                ResultHelper.throwOnFailure(result)
                // For this body label holds the seek bar progress, not a resume point, and the
                // body never suspends.
                val progress = this.label
                // Progress 0..100 maps onto 150 down to 20.
                val duration = 150 - progress * 130 / 100
                val settings = subject as ActivityEdgePanelSettings
                (settings.getViewModel() as EdgeGestureViewModel).sendEvent(DurationChanged(duration))
                (captured as ActivityEdgePanelSettingsBinding).speedSection.valueText.setText(
                    ActivityEdgePanelSettings.formatDurationLabel(settings, duration, progress)
                )
                return Unit
            }
            14 -> {
                val scope = subject as CoroutineScope
                val label = this.label
                if (label == 0 || label == 1) {
                    ResultHelper.throwOnFailure(result)
                    // Ticks once a second while the scope is active.
                    do {
                        if (!scope.isActive) {
                            return Unit
                        }
                        // The clock view's time refresh (ScopedView's one abstract method).
                        (captured as ScopedView).onJobStarted()
                        // The scope is parked in subject so the resumed call can check isActive on
                        // it.
                        subject = scope
                        this.label = 1
                    } while (suspendCall { delay(1000L) } !== COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
                }
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            6 -> {
                val label = this.label
                val scope: CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = subject as CoroutineScope
                    ResultHelper.throwOnFailure(result)
                    val popup = captured as PopupWindowLayout
                    // lastLocation is overwritten in place by getLocationOnScreen, so the old x
                    // and y must be read first; the popup is moved only when the anchor has moved.
                    val location = popup.lastLocation
                    val x = location[0]
                    val y = location[1]
                    popup.anchorView.getLocationOnScreen(location)
                    if (x != location[0] || y != location[1]) {
                        popup.updatePosition()
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    scope = subject as CoroutineScope
                }
                while (true) {
                    // The loop ends only when the scope is no longer active, checked once per
                    // frame.
                    if (!ScopeUtils.isActive(scope)) {
                        return Unit
                    }
                    val callback = FrameCallbacks.nextFrame
                    // The scope is parked in subject so the label 1 branch can read it back after
                    // the frame.
                    subject = scope
                    this.label = 1
                    if (context.get(ContextMarkers.guardKey) != null) {
                        com.appodeal.ads.r4.j()
                        break
                    }
                    if (FrameClocks.of(context).withFrame(this, callback) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    val popup = captured as PopupWindowLayout
                    val location = popup.lastLocation
                    val x = location[0]
                    val y = location[1]
                    popup.anchorView.getLocationOnScreen(location)
                    if (x == location[0] && y == location[1]) {
                        continue
                    }
                    popup.updatePosition()
                }
                return null
            }

            9 -> {
                var outcome: Any? = Unit
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    val collector = subject as FlowCollector<*>
                    val lastValue = IntCell()
                    lastValue.value = Int.MIN_VALUE
                    val source = (captured as SourceHolder).source as StateSource
                    val step = FlowStepBlock(2, null, 0)
                    val flow: Flow<*> = FlowStep(source, step, 2)
                    val bridge = CollectorBridge(lastValue, collector)
                    this.label = 1
                    if (flow.collectWith(bridge, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            10 -> {
                var outcome: Any? = Unit
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    val flow = subject as Flow<*>
                    val adapter = CollectorAdapter(captured as SourceHolder, 4)
                    this.label = 1
                    val lastValue = IntCell()
                    val collected = flow.collectWith(CollectorBridge(adapter, lastValue), this)
                    if (collected === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            19 -> {
                val cursor = captured as CursorBlink
                val label = this.label
                if (label == 0 || label == 1) {
                    ResultHelper.throwOnFailure(result)
                    // At label 0 the body first waits for the previous job, if any, to finish.
                    if (label == 0) {
                        val job = subject as Job?
                        if (job != null) {
                            this.label = 1
                            if (JobJoins.join(job, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                } else if (label != 2 && label != 3 && label != 4) {
                    CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // 0: show the cursor, 1: wait before blinking, 2: blink loop.
                var step = 0
                try {
                    when (label) {
                        2 -> {
                            ResultHelper.throwOnFailure(result)
                            // awaitCancellation never returns normally, so a resume at label 2 has
                            // no value to continue with.
                            throw IllegalStateException("unreachable: the collection never completes")
                        }
                        3 -> {
                            ResultHelper.throwOnFailure(result)
                            // Resumed after the visible delay, the body goes straight to the hide
                            // step of the loop.
                            step = 2
                        }
                        4 -> {
                            ResultHelper.throwOnFailure(result)
                            // Resumed after the hidden delay, the cursor is shown and the body
                            // waits again.
                            cursor.alpha.update(1.0f)
                            step = 1
                        }
                    }
                    if (step == 0) {
                        cursor.alpha.update(1.0f)
                        // When not blinking, the cursor stays visible until the coroutine is
                        // cancelled.
                        if (!cursor.blinking) {
                            this.label = 2
                            Delays.awaitCancellation(this)
                            return COROUTINE_SUSPENDED
                        }
                        step = 1
                    }
                    if (step == 1) {
                        this.label = 3
                        if (Delays.delay(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Each cycle is 500 ms hidden, then 500 ms visible, for a full blink every
                    // second.
                    while (true) {
                        cursor.alpha.update(0.0f)
                        this.label = 4
                        if (Delays.delay(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        cursor.alpha.update(1.0f)
                        this.label = 3
                        if (Delays.delay(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // The cursor is hidden on any exit, including cancellation, and the error is
                    // rethrown.
                    cursor.alpha.update(0.0f)
                    throw e
                }
            }

            27 -> {
                var outcome: Any? = Unit
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    val coordinator = subject as SessionCoordinator
                    this.label = 1
                    val started = coordinator.start(this)
                    if (started === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            else -> {
                // Bodies 0, 1, 4, 5, 7, 8, 11-13, 15-18, 20-26, 28 and the last (29) were cut: no code
                // creates them and each needed classes that are in no file and no served public API:
                // Compose internals (interaction emitters, frame clocks, observation scopes,
                // transitions, gesture and tap detection, scroll and semantics scopes), kotlinx
                // flow/channel internals, coil's painter request, a database block runner, Firebase
                // Sessions' record store and session coordinator, and another version's lock action
                // (LockActionHandler/LockPrecondition). Such a body fails like an unknown one.
                throw IllegalArgumentException("EdgePanelSuspendLambda: no body for id " + id)
            }
        }
    }
}

/** Calls the suspending [Flow.collect] with an explicit continuation. */
@Suppress("UNCHECKED_CAST")
private fun Flow<*>.collectWith(collector: Any?, continuation: Continuation<Any?>): Any? =
    (this::collect as Function2<Any?, Any?, Any?>).invoke(collector, continuation)

/** Runs a suspending block with this lambda as its continuation (COROUTINE_SUSPENDED or the result). */
private fun EdgePanelSuspendLambda.suspendCall(block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(this)
