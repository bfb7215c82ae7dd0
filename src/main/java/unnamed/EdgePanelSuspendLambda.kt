package unnamed

import android.app.Service
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log

import coil.compose.AsyncImagePainter

import com.google.android.gms.common.internal.Preconditions
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.service.ServiceLockTouchScreen
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Several suspend lambda bodies merged into one class. [id] selects the body, [label] holds the
 * resume point (bodies 3 and 24 use it for a captured int instead).
 */
class EdgePanelSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 28 select a body in invokeSuspend; any other value runs the last branch.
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

    constructor(value: Int, labelSource: LabelSource, continuation: Continuation<Any?>?) : super(2, continuation) {
        id = 24
        captured = labelSource
        label = value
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
            24 -> {
                // label carries the int value into the copy, and value becomes its receiver.
                val lambda = EdgePanelSuspendLambda(label, captured as LabelSource, completion)
                lambda.subject = value
                return lambda
            }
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
            0 -> {
                var outcome: Any? = Unit
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        // A label with no matching suspension point means the body was resumed
                        // without a prior invoke.
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    val emitter = subject as InteractionEmitter
                    val interaction = captured as InteractionStart
                    // label is set before the call, so a later resume lands in the label 1 branch.
                    this.label = 1
                    if (emitter.emit(interaction, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            1 -> {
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
                    val emitter = subject as InteractionEmitter
                    val interaction = captured as InteractionEnd
                    this.label = 1
                    if (emitter.emit(interaction, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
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
                    val gestures = (settings.getViewModel().uiState.flow.value as EdgePanelUiState).gestures
                        ?: return Unit
                    val gesture = settings.pendingAction
                    // An unrecognised or null gesture name leaves previous as null.
                    val previous: ButtonItem? = when (gesture) {
                        "long_press" -> gestures.longPressAction()
                        "swipe_up" -> gestures.swipeUpAction()
                        "tap" -> gestures.tapAction()
                        "swipe_inward" -> gestures.swipeInwardAction()
                        "swipe_down" -> gestures.swipeDownAction()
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
                        val stored = ContextRunner.runIn(ActionStoreTask(actionId, null, 0), dispatcher, this)
                        // A result that did not suspend is normalised to Unit.
                        outcome = if (stored !== COROUTINE_SUSPENDED) Unit else stored
                    } else if (item != null && item.getCustomId() == 1) {
                        val side: EdgeSide = settings.selectedSide
                        val actionId = ActivityEdgePanelSettings.resolveActionId(
                            settings, previous, item, side, settings.pendingAction, true
                        )
                        item.setArgLong(actionId)
                        val dispatcher = Dispatchers.IO
                        val stored = ContextRunner.runIn(ActionStoreTask(actionId, null, 1), dispatcher, this)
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
                    settings.getViewModel().onEvent(GestureActionSelected(settings.pendingAction ?: fallback, item))
                } else {
                    settings.getViewModel().onEvent(GestureActionCleared(settings.pendingAction ?: fallback))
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
                settings.viewModel().onEvent(DurationChanged(duration))
                (captured as ActivityEdgePanelSettingsBinding).speedSection.valueText.setText(
                    ActivityEdgePanelSettings.formatDurationLabel(settings, duration, progress)
                )
                return Unit
            }
            4 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        } else {
                            ResultHelper.throwOnFailure(result)
                            // Resumed after collection returned, which this body treats as having
                            // no normal result.
                            NothingErrors.fail()
                        }
                        return null
                    }
                    ResultHelper.throwOnFailure(result)
                } else {
                    ResultHelper.throwOnFailure(result)
                    val callback = FrameCallbacks.firstFrame
                    this.label = 1
                    // Collection starts only after the first frame has been awaited.
                    if (FrameClocks.of(context).withFrame(this, FrameCallbackWrapper(callback, 4)) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // With no events flow the body ends after the first frame and collects nothing.
                val flow: MutableSharedFlow<*> = (subject as EventFlowOwner).events() ?: return Unit
                val adapter = CollectorAdapter(captured as EventReceiver, 3)
                this.label = 2
                SharedEventFlow.collect(flow as SharedEventFlow, adapter, this)
                // The return value of collect is ignored and this body always reports suspension.
                // A normal resume at label 2 reaches the failure path above.
                return COROUTINE_SUSPENDED
            }
            5 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultHelper.throwOnFailure(result)
                } else {
                    ResultHelper.throwOnFailure(result)
                    val scope = subject as ObservationScope
                    val observed = captured as ObservedValue
                    subject = scope
                    this.label = 1
                    val suspension = CancellableSuspension(1, Intercepts.intercepted(this))
                    // The observer is started and its registration stored before the cancel
                    // handler is attached, so the handler receives scope and observed.
                    suspension.initCancellability()
                    val tracker = observed.tracker
                    val observer = tracker.observer
                    observer.start()
                    val registration = TrackerRegistration(tracker, observer)
                    tracker.activeRegistration.set(registration)
                    suspension.invokeOnCancellation(RegistrationCancelHandler(3, scope, observed))
                    if (suspension.getResult() === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached only when the suspension resumes normally; this body has no value to
                // return.
                NothingErrors.fail()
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
            7 -> {
                var painter = captured as AsyncImagePainter
                val label = this.label
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    painter = subject as AsyncImagePainter
                    ResultHelper.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultHelper.throwOnFailure(result)
                    val request = subject as ImageRequestSpec
                    val loader = (painter.t as SnapshotValue).value as ImageLoaderRef
                    val builder = ImageRequestSpec.newBuilder(request)
                    builder.target = PainterImageTarget(painter)
                    // The resolved fields are cleared so build works them out again for the new
                    // target and size resolver.
                    builder.resolvedLifecycle = null
                    builder.resolvedSizeResolver = null
                    builder.resolvedScale = null
                    val defined = request.defined
                    // A size resolver given in the request wins; otherwise the size comes from the
                    // painter's draw scope.
                    if (defined.sizeResolver == null) {
                        builder.sizeResolver = DrawScopeSizes(painter)
                        builder.resolvedLifecycle = null
                        builder.resolvedSizeResolver = null
                        builder.resolvedScale = null
                    }
                    if (defined.scale == null) {
                        val contentScale = painter.o
                        // Only fit and inside content scales load with FIT; every other content
                        // scale loads with FILL.
                        builder.scale = if (contentScale != ScaleModes.fit && contentScale != ScaleModes.inside) {
                            ImageScale.FILL
                        } else {
                            ImageScale.FIT
                        }
                    }
                    // Any precision other than EXACT is relaxed to INEXACT.
                    if (defined.precision != ImagePrecision.EXACT) {
                        builder.precision = ImagePrecision.INEXACT
                    }
                    val built = builder.build()
                    // The painter is parked in subject because the label 1 branch reads it from
                    // there after loading.
                    subject = painter
                    this.label = 1
                    val dispatcher = MainDispatchers.main.immediate
                    // The load runs on the immediate main dispatcher.
                    outcome = ContextRunner.runIn(LoaderTask(loader, built, null, 14), dispatcher, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Only success and failure outcomes are handled; anything else reaches the
                // no-branch failure.
                val imageResult = outcome as ImageOutcome
                if (imageResult is ImageSuccess) {
                    return AsyncImagePainter.State.Success(painter.toPainter(imageResult.drawable), imageResult)
                }
                if (imageResult is ImageFailure) {
                    val drawable: Drawable? = imageResult.drawable
                    // A failure with no drawable gives an Error state with a null painter.
                    return AsyncImagePainter.State.Error(
                        if (drawable != null) painter.toPainter(drawable) else null,
                        imageResult
                    )
                }
                BranchErrors.noWhenBranch()
                return null
            }
            8 -> {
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
                    val target = subject as TransitionTarget
                    val spec = captured as TransitionSpec
                    this.label = 1
                    if (TargetRunner.run(target, spec, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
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
            11 -> {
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
                    val channel = subject as ProducerChannel
                    val source = captured as ChannelSource
                    this.label = 1
                    if (source.sendTo(channel, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            12 -> {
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
                    val emitter = captured as FlowEmitter
                    this.label = 1
                    if (emitter.emitTo(collector, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            13 -> {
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
                    val sink = captured as CollectorSink
                    this.label = 1
                    if (flow.collectWith(sink, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            14 -> {
                val scope = subject as CoroutineScope
                val label = this.label
                if (label == 0 || label == 1) {
                    ResultHelper.throwOnFailure(result)
                    // Ticks once a second while the scope is active.
                    do {
                        if (!ScopeUtils.isActive(scope)) {
                            return Unit
                        }
                        (captured as Ticker).tick()
                        // The scope is parked in subject so the resumed call can check isActive on
                        // it.
                        subject = scope
                        this.label = 1
                    } while (Delays.delay(1000L, this) !== COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
                }
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            15 -> {
                val controller = subject as DismissController
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultHelper.throwOnFailure(result)
                } else {
                    ResultHelper.throwOnFailure(result)
                    // Visibility is cleared and the callback runs only after the animation
                    // completes.
                    val animator = controller.offsetAnimator
                    this.label = 1
                    // The offset animates back to zero: for a value of 120 this animates by -120.
                    val animated = animator.animateBy(0.0f - animator.value, this)
                    if (animated === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (controller.visibility.state as SnapshotValue).value = false
                (captured as Runnable).run()
                return Unit
            }
            16 -> {
                val label = this.label
                val outcome: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                        outcome = result
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    @Suppress("UNCHECKED_CAST")
                    val block = subject as Function2<Any?, Any?, Any?>
                    val scope = captured as GestureScope
                    this.label = 1
                    // The block's result is returned directly, or the suspension marker when it
                    // suspends.
                    outcome = block.invoke(scope, this)
                }
                return outcome
            }
            17 -> {
                val label = this.label
                val outcome: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                        outcome = result
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    @Suppress("UNCHECKED_CAST")
                    val block = subject as Function2<Any?, Any?, Any?>
                    val element = (captured as Ref.ObjectRef<*>).element
                    this.label = 1
                    outcome = block.invoke(element, this)
                }
                return outcome
            }
            18 -> {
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
                    val handle = subject as PointerInputHandle
                    val callback = TapCallback(captured as TapListener, 1)
                    this.label = 1
                    val press = GestureDefaults.noPress
                    val detected = ScopeUtils.coroutineScope(
                        TapGestureBlock(handle, press, null, null, callback, null, 3),
                        this
                    )
                    if (detected === COROUTINE_SUSPENDED) {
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
            20 -> {
                val database = subject as Database
                val label = this.label
                val outcome: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                        outcome = result
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    // false only when the database is in compatibility mode and already inside a
                    // transaction; in every other case the block runs with a transaction.
                    val needsTransaction = !database.`inCompatibilityMode$room_runtime_release`() ||
                        !database.inTransaction()
                    val block = captured as DatabaseBlock
                    val task = ConnectionTask(needsTransaction, database, null, block)
                    this.label = 1
                    // The connection result is returned as is, or the suspension marker when it
                    // suspends.
                    outcome = database.`useConnection$room_runtime_release`(false, task, this)
                }
                return outcome
            }
            21 -> {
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
                    val scope = subject as ProducerScopeHandle
                    val list = captured as List<*>
                    this.label = 1
                    if (ListEmitter.emitAll(list, scope, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            22 -> {
                val label = this.label
                val outcome: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                        outcome = result
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    @Suppress("UNCHECKED_CAST")
                    val block = subject as Function2<Any?, Any?, Any?>
                    val value = (captured as ValueBox).value
                    this.label = 1
                    outcome = block.invoke(value, this)
                }
                return outcome
            }
            23 -> {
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
                    val scope = subject as ScrollScopeHandle
                    val delegate = captured as ScrollDelegate
                    this.label = 1
                    if (ScrollDelegate.perform(delegate, scope, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            24 -> {
                val target = subject as SemanticsTarget
                ResultHelper.throwOnFailure(result)
                val key = SemanticsKeys.key
                // label holds the int value and is formatted as a string together with the key's
                // name.
                target.set(key, (captured as LabelSource).labels().format(label.toString(), key.name))
                return Unit
            }
            25 -> {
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
                    val store = subject as RecordStore
                    val update = captured as RecordUpdate
                    this.label = 1
                    if (RecordStore.save(store, update, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            26 -> {
                val starter = subject as SessionLifecycleStarter
                val settings = starter.settings
                val label = this.label
                if (label != 2) {
                    val subscribers: Any?
                    if (label != 0) {
                        if (label != 1) {
                            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultHelper.throwOnFailure(result)
                        subscribers = result
                    } else {
                        ResultHelper.throwOnFailure(result)
                        val dependencies = SessionSubscribers.INSTANCE
                        this.label = 1
                        subscribers = dependencies.registered(this)
                        if (subscribers === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val entries = (subscribers as Map<*, *>).values as Iterable<*>
                    var collecting = false
                    // An empty collection skips the scan. Any non-Collection iterable is always
                    // scanned.
                    if (entries !is Collection<*> || !entries.isEmpty()) {
                        for (entry in entries) {
                            if ((entry as SubscriberSlot).subscriber.isDataCollectionEnabled()) {
                                collecting = true
                                break
                            }
                        }
                    }
                    // Lifecycle listening needs at least one subscriber with data collection
                    // enabled.
                    if (!collecting) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }
                    // Settings are updated before the enabled flag is read, so the check below
                    // sees fresh values.
                    this.label = 2
                    if (settings.updateSettings(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                }
                var enabled = true
                // Local overrides take precedence over remote settings; when neither gives a
                // value, sessions stay enabled.
                val configured: Boolean? = settings.localOverrides.sessionEnabled()
                    ?: settings.remoteSettings.sessionEnabled()
                if (configured != null) {
                    enabled = configured
                }
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = starter.app
                    val listener = AppLifecycleListener(27)
                    // The app is checked before the listener is added, so a deleted app gets no
                    // listener.
                    app.checkNotDeleted()
                    Preconditions.checkNotNull(listener)
                    app.lifecycleListeners.add(listener)
                }
                return Unit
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
            28 -> {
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
                    val event = captured as CoordinatorEvent
                    this.label = 1
                    if (coordinator.handleEvent(event, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                val label = this.label
                val handler: LockActionHandler
                val granted: Any?
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    handler = subject as LockActionHandler
                    ResultHelper.throwOnFailure(result)
                    granted = result
                } else {
                    ResultHelper.throwOnFailure(result)
                    handler = captured as LockActionHandler
                    // Without a service nothing happens.
                    val service: Service = handler.service ?: return Unit
                    // The handler is parked in subject because the label 1 branch reads it from
                    // there.
                    subject = handler
                    this.label = 1
                    granted = LockPrecondition.INSTANCE.check(service, this)
                    if (granted === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // When the check is not granted nothing happens.
                if (granted as Boolean) {
                    // On API 31 and above with system lock mode on, the lock needs accessibility
                    // enabled; otherwise a message is shown and the lock service is not started.
                    if (Build.VERSION.SDK_INT >= 31 && AppPreferences.getInstance().isSystemLockMode()) {
                        if (!AccessibilityStatus.isEnabled(false)) {
                            ActivityPerformActionHelper.showMessage(
                                handler.service,
                                handler.context.getString(StringIds.lec_lock_sys_notification_list)
                            )
                            return Unit
                        }
                    }
                    ServiceLockTouchScreen.start(handler.service)
                }
                return Unit
            }
        }
    }
}

/** Calls the suspending [Flow.collect] with an explicit continuation. */
@Suppress("UNCHECKED_CAST")
private fun Flow<*>.collectWith(collector: Any?, continuation: Continuation<Any?>): Any? =
    (this::collect as Function2<Any?, Any?, Any?>).invoke(collector, continuation)
