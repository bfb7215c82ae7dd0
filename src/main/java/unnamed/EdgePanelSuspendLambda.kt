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
import kotlinx.coroutines.flow.Flow

/**
 * Several suspend lambda bodies merged into one class. [id] selects the body, [label] holds the
 * resume point (the cut body 3 used it for a captured int instead).
 */
class EdgePanelSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Values 2 and 14 select a body in invokeSuspend; the others were cut.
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
            else -> {
                // Bodies 0, 1, 3-13, 15-28 and the last (29) were cut: none is created by code that
                // anything constructs or calls (3 only by ActionHandler3.dispatchIndex's unused role, 6
                // by ComposeDialogHost, 9/10 by StateHolder, 27 by ComposeAnimations: library pieces)
                // and each needed classes or members in no file and no served public API: Compose
                // internals (interaction emitters, frame clocks, popup layout, observation scopes,
                // transitions, gesture and tap detection, cursor blink, scroll and semantics
                // scopes), kotlinx flow/channel internals, coil's painter request, a database block
                // runner, Firebase Sessions' record store and session coordinator, the edge screen's
                // old speed row (speedSection, formatDurationLabel) and another version's lock action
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
