package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.material.ripple.RippleNode
import androidx.recyclerview.widget.RecyclerView
import com.obvania.buttonmaster.service.ServiceAppAccessibility
import com.obvania.buttonmaster.service.ServiceFloatingBall
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings
import com.obvania.buttonmaster.ui.FragmentOtherInfo
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONException
import org.json.JSONObject

/**
 * Suspend lambda shared by many call sites; [branch] selects the body that runs.
 */
class MultiTaskCoroutine : SuspendLambda2, Function2<Any?, Any?, Any?> {
    val branch: Int
    /**
     * Holds the lambda argument, or a value that must survive a resume: the job in 7, the scope in
     * 8, or the action in 22.
     */
    var subject: Any?
    var resumePoint: Int = 0
    /**
     * The captured value; each branch casts it to its own type.
     */
    val payload: Any?

    constructor(t: CounterState?, i: Int, function: Function0<*>?, continuation: Continuation<*>?) : super(2, continuation) {
        // Only branch 24 is built here, and it keeps the Int argument in resumePoint as data.
        // Every other branch starts resumePoint at 0 and uses it as the resume state.
        this.branch = 24
        this.subject = t
        this.resumePoint = i
        this.payload = function
    }

    /**
     * Used by branches that capture two values, so subject is fixed here and not taken from the
     * argument.
     */
    constructor(o1: Any?, o2: Any?, continuation: Continuation<*>?, b: Int) : super(2, continuation) {
        branch = b
        subject = o1
        payload = o2
    }

    /**
     * subject starts as null; create() fills it with the argument for the branches listed there.
     */
    constructor(o1: Any?, continuation: Continuation<*>?, b: Int) : super(2, continuation) {
        this.branch = b
        subject = null
        this.payload = o1
    }

    /**
     * Each invocation gets a fresh instance, so resume state never leaks between runs. Branch 24
     * is the exception, because its resumePoint is data and is copied over.
     */
    override fun create(value: Any?, continuation: Continuation<Any?>): Continuation<Any?> {
        return when (branch) {
            // These branches take the lambda argument as their subject.
            0, 4, 7, 8, 10, 15, 16, 28 -> {
                // These branches take the lambda argument as their subject.
                val next = MultiTaskCoroutine(payload, continuation, branch)
                next.subject = value
                next
            }

            // Branch 22 uses neither the argument nor a subject when it starts.
            22 -> MultiTaskCoroutine(payload, continuation, 22)
            // resumePoint is copied here because branch 24 reads it as data.
            24 -> MultiTaskCoroutine(subject as CounterState?, resumePoint, payload as Function0<*>?, continuation)
            1, 2, 3, 5, 6, 9, 11, 12, 13, 14, 17, 18, 19, 20, 21, 23, 25, 26, 27 ->
                MultiTaskCoroutine(subject, payload, continuation, branch)

            else -> MultiTaskCoroutine(subject, payload, continuation, 29)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The continuation arrives as the second argument.
        @Suppress("UNCHECKED_CAST")
        val next = create(p1, p2 as Continuation<Any?>) as MultiTaskCoroutine
        return when (branch) {
            // These bodies are not expected to complete normally, since they end in awaiting
            // gestures, an endless collect, or unreachable(). The caller always sees
            // COROUTINE_SUSPENDED whatever invokeSuspend returned.
            5, 13, 28 -> {
                next.invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }

            // Branch 24 never suspends, and its return value is discarded so the caller gets Unit.
            24 -> {
                next.invokeSuspend(Unit)
                Unit
            }

            else -> next.invokeSuspend(Unit)
        }
    }

    /**
     * Each branch is a state machine. resumePoint is set before every suspending call so that a
     * resume enters the next case. Any state a branch does not know logs a failure and returns
     * null.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (branch) {
            0 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val scope = subject as SendScope
                        val flow2 = payload as Flow<*>
                        val flow2Collector = FlowCollector2(scope, 8)
                        // Set before the call so that a later resume lands in case 1.
                        resumePoint = 1
                        if (collectFlow(flow2, flow2Collector, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        // Reached only when resumed in a state this branch does not define.
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            // Availability is computed on the background dispatcher and then applied on the main
            // dispatcher. State 2 means the UI update has finished.
            1 -> {
                val fragmentOtherInfo = subject as FragmentOtherInfo
                val available: Boolean

                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        resumePoint = 1
                        val checked = CoroutineBuilders.runWithContext(
                            BooleanTask(
                                2,
                                null,
                                9
                            ), BackgroundDispatcher.instance, this
                        )
                        if (checked == coroutineSuspended) {
                            return coroutineSuspended
                        }
                        // When the call completes without suspending, its value is used directly
                        // and the resume path is skipped.
                        available = checked as Boolean
                    }

                    1 -> {
                        ResultHelper.throwIfFailure(result)
                        available = result as Boolean
                    }

                    2 -> {
                        ResultHelper.throwIfFailure(result)
                        return Unit
                    }

                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Set before the UI call, so a resume lands in case 2 and returns.
                resumePoint = 2
                if (CoroutineBuilders.runWithContext(
                        UiUpdateTask(
                            fragmentOtherInfo, available,
                            payload as RecyclerView, null, 2
                        ), MainDispatcherHolder.dispatcher, this
                    ) == coroutineSuspended
                ) {
                    return coroutineSuspended
                }
                return Unit
            }

            2 -> {
                // Purchases arrived through the billing client's listener: they are processed,
                // then the premium data is fetched again and emitted. The repository's
                // queryRunning flag (set by the caller) is cleared on completion or failure.
                val billingManager = subject as BillingRepository
                val atomicBoolean = billingManager.queryRunning

                // The range check sits outside the try, so an invalid resume returns without
                // clearing the flag.
                if (resumePoint !in 0..2) {
                    Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    if (resumePoint == 0) {
                        ResultHelper.throwIfFailure(result)
                        resumePoint = 1
                        @Suppress("UNCHECKED_CAST")
                        val purchases = payload as List<com.android.billingclient.api.Purchase>
                        if ((suspend { billingManager.processPurchases(purchases) })
                                .startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    } else {
                        ResultHelper.throwIfFailure(result)
                    }
                    // This also runs straight after state 0 when processPurchases completes
                    // without suspending, because resumePoint is already 1 by then.
                    if (resumePoint == 1) {
                        resumePoint = 2
                        if ((suspend { billingManager.updatePremiumData(true, true) })
                                .startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    Logger3.debug(BillingRepository.TAG, "PurchasesUpdatedListener: fetch and emit complete")
                } catch (e: Throwable) {
                    atomicBoolean.set(false)
                    throw e
                }
                atomicBoolean.set(false)
                return Unit
            }

            3 -> {
                val storage = subject as JavaDataStorage
                val threadLocal = storage.editInProgress
                var res: Any? = null

                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)

                        // Reentrancy check
                        if (threadLocal.get() == true) {
                            Logger3.fail(
                                "Don't call JavaDataStorage.edit() from within an existing edit() callback.\n" +
                                        "This causes deadlocks, and is generally indicative of a code smell.\n" +
                                        "Instead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
                            )
                            return null
                        }

                        // Set before the edit starts. Every exit path below, whether it returns or
                        // throws, resets it to false; suspending is the only case that leaves it
                        // set.
                        threadLocal.set(true)

                        try {
                            resumePoint = 1
                            res = PreferenceEdits.edit(storage.store, EditTransform(payload as Function1<*, *>, null), this)

                            // While suspended the flag stays set; it is cleared after resuming.
                            if (res == coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } catch (e: Throwable) {
                            threadLocal.set(false)
                            throw e
                        }
                    }

                    1 -> {
                        try {
                            ResultHelper.throwIfFailure(result)
                            res = result
                        } catch (e: Throwable) {
                            threadLocal.set(false)
                            throw e
                        }
                    }

                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The cast stays inside a try so that a wrong result type still clears the edit
                // flag before rethrowing.
                val snapshot = try {
                    res as PreferenceSnapshot?
                } catch (e: Throwable) {
                    threadLocal.set(false)
                    throw e
                }
                threadLocal.set(false)
                return snapshot
            }

            4 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val scope = subject as InputScope
                        val launcher = (payload as StateOwner).controller
                        resumePoint = 1
                        val outcome = launcher.runner.run(
                            ControllerTask(
                                launcher,
                                scope,
                                null, 3
                            ), this
                        )
                        if (outcome == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            5 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        resumePoint = 1
                        // The value returned by awaitGestures is ignored, and this state always
                        // reports suspension.
                        GestureHandling.awaitGestures(subject as GestureTarget, payload as ComposedTask, this)
                        return coroutineSuspended
                    }

                    1 -> {
                        ResultHelper.throwIfFailure(result)
                        throw IllegalStateException("unreachable: the collection never completes")
                    }

                    else -> Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                }
                return null

            }

            6 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val viewModel = subject as UriViewModel
                        val loader = viewModel.loader
                        resumePoint = 1
                        if (loader.load(payload as Uri, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            7 -> {
                // A child job is launched and one event is awaited. The job is cancelled on every
                // exit, whether normal or exceptional.
                val job: Job
                var received: Any? = null
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)

                        job = CoroutineBuilders.launchJob(
                            subject as CoroutineScope, null, null,
                            ChildTask(2, null, 3, false), 3
                        )
                        try {
                            val channel = payload as EventChannel
                            // The job is kept in subject so that state 1 can cancel it after
                            // resuming.
                            subject = job
                            resumePoint = 1
                            received = channel.receive(this)
                            if (received === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } catch (e: Throwable) {
                            job.cancel(null)
                            throw e
                        }
                    }

                    1 -> {
                        job = subject as Job
                        try {
                            ResultHelper.throwIfFailure(result)
                            received = result
                        } catch (e: Throwable) {
                            job.cancel(null)
                            throw e
                        }
                    }

                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val event = try {
                    received as ReceivedEvent?
                } catch (e: Throwable) {
                    job.cancel(null)
                    throw e
                }
                job.cancel(null)
                return event
            }

            8 -> {
                val eventLoop = payload as PointerEventLoop
                val scope: CoroutineScope
                var received: Any? = null
                var awaitNext = true
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        scope = subject as CoroutineScope
                    }

                    1, 2 -> {
                        scope = subject as CoroutineScope
                        try {
                            ResultHelper.throwIfFailure(result)
                        } catch (e: Throwable) {
                            // The loop is left without a job on any failure, including a failure
                            // delivered on resume.
                            eventLoop.job = null
                            throw e
                        }
                        // A resume from the receive already holds an event, so the next pass
                        // handles it without receiving again.
                        if (resumePoint == 1) {
                            received = result
                            awaitNext = false
                        }
                    }

                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                try {
                    // Handle events while the scope stays active.
                    while (true) {
                        if (awaitNext) {
                            // The loop ends only when the scope stops being active, and then it
                            // clears the job.
                            if (!ContextChecks.isActive(scope.coroutineContext)) {
                                break
                            }
                            val events = eventLoop.events as BufferedQueue
                            // The scope is stored in subject before each suspension because local
                            // variables do not survive a resume.
                            subject = scope
                            resumePoint = 1
                            received = BufferedQueue.receiveNext(events, this)
                            if (received === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                        awaitNext = true
                        val event = received as ReceivedEvent?
                        val sixPx = (eventLoop.density as PixelDensity).toPx(6.0f)
                        val onePx = (eventLoop.density as PixelDensity).toPx(1.0f)
                        val scrollTarget = eventLoop.scrollTarget as ScrollTarget
                        subject = scope
                        resumePoint = 2
                        if (PointerEventLoop.handleEvent(eventLoop, scrollTarget, event, sixPx, onePx, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                } catch (e: Throwable) {
                    eventLoop.job = null
                    throw e
                }
                eventLoop.job = null
                return Unit
            }

            9 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val scrollTarget =
                            subject as ScrollTarget
                        resumePoint = 1

                        // The scroll runs at user-input priority.
                        if (scrollTarget.scroll(ScrollPriority.UserInput, payload as Function2<*, *, *>, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            10 -> {
                val source = payload as SettingsFlowSource
                val context: EmitScope
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        context = subject as EmitScope
                        val newFlow = source.source.stream as FlowWrapper
                        resumePoint = 1
                        if (collectFlow(
                                FlowBuilders.build(
                                    FlowOperation(
                                        FlowAdapter(
                                            FlowWrapper(
                                                ComposedTask(
                                                    MergedFlow(
                                                        ChildTask(
                                                            2, null,
                                                            4, false
                                                        ), newFlow
                                                    ), FlowStep(source, null, 5), null, 5
                                                ), 7
                                            ), 9
                                        ),
                                        FlowStep(
                                            null,
                                            source, 6
                                        ), null, 1
                                    )
                                ), ChannelCollector(context, 1), this
                            ) == coroutineSuspended
                        ) {
                            return coroutineSuspended
                        }
                    }

                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            11 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val stateFlow = FlowHelpers.wrap((subject as StateModel).state)
                        val collector = FlowCollector2(payload as EmitScope, 12)
                        resumePoint = 1
                        if (stateFlow.collect(collector, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            12 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val updates = (subject as StateModel).updates
                        val collector = FlowCollector2(payload as BufferedQueue, 13)
                        resumePoint = 1
                        if (collectFlow(updates, collector, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            13 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val events = (subject as EventViewModel).events
                        val collector = FlowCollector2(payload as Context, 14)

                        resumePoint = 1
                        // The return value of collect is ignored and suspension is always
                        // reported; state 1 is not expected to complete.
                        events.stream.collect(collector, this)
                        return coroutineSuspended
                    }

                    1 -> {
                        ResultHelper.throwIfFailure(result)
                        throw IllegalStateException("unreachable: the collection never completes")
                        return null
                    }

                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            14 -> {
                // Starts as the suspended marker and is replaced only when the call returns a
                // value directly. Either way it is returned as is.
                var outcome: Any? = coroutineSuspended
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val runner = subject as RequestRunner
                        resumePoint = 1

                        val resultFromCall = RequestRunner.run(runner, payload as RequestSpec, 1, this)
                        if (resultFromCall != outcome) {
                            outcome = resultFromCall
                        }
                    }

                    1 -> {
                        ResultHelper.throwIfFailure(result)
                        outcome = result
                    }

                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return outcome
            }

            15 -> {
                val settings = payload as RemoteSettings
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val jSONObject = subject as JSONObject
                        Log.d("FirebaseSessions", "Fetched settings: $jSONObject")

                        var sessionsEnabled: Boolean? = null;
                        var samplingRate: Double? = null;
                        var sessionTimeout: Int? = null;
                        var cacheDuration: Int? = null;

                        // Without "app_quality" every value stays null and only the cache duration
                        // falls back to its default.
                        if (jSONObject.has("app_quality")) {
                            val appQuality = jSONObject.get("app_quality") as JSONObject;

                            // A parse error keeps the values read so far.
                            try {
                                sessionsEnabled =
                                    if (appQuality.has("sessions_enabled")) appQuality.get("sessions_enabled") as Boolean
                                    else null;
                                // For example, {"app_quality":{"sampling_rate":0.5}} gives
                                // samplingRate 0.5, leaves the other three null, and uses the
                                // default cache duration.
                                samplingRate =
                                    if (appQuality.has("sampling_rate")) appQuality.get("sampling_rate") as Double
                                    else null;
                                sessionTimeout =
                                    if (appQuality.has("session_timeout_seconds")) appQuality.get("session_timeout_seconds") as Int
                                    else null;
                                cacheDuration =
                                    if (appQuality.has("cache_duration")) appQuality.get("cache_duration") as Int
                                    else null;
                            } catch (e: JSONException) {
                                Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ",
                                        e
                                );
                            }
                        }
                        val cache = settings.cache;
                        val duration = if (cacheDuration != null) cacheDuration else RemoteSettings.defaultCacheDuration;

                        // The fetch time is recorded with the configs together with whatever
                        // values were read.
                        val configs = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeout, duration, TimeSource.current().epochMillis)
                        resumePoint = 1;
                        if (cache.updateConfigs(configs, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }

                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return Unit

            }

            16 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val scope = subject as CoroutineScope
                        val rippleNode = payload as RippleNode
                        val events = rippleNode.p.a

                        val flowSink = FlowSink(9, rippleNode, scope)
                        resumePoint = 1
                        // The return value of collect is ignored here and the branch reports
                        // suspension. Only a later resume into state 1 returns Unit.
                        events.collect(flowSink, this)
                        return coroutineSuspended
                    }

                    1 -> {
                        ResultHelper.throwIfFailure(result)
                        return Unit
                    }

                    else -> Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                }
                return null
            }

            17 -> {
                // The value is loaded on the background dispatcher, and the handler is called only
                // with a non-null result.
                val handler = subject as UriResultHandler
                val loaded: Any?
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val deferred = ScopedTask(handler, payload as Uri, null, 21);
                        resumePoint = 1
                        loaded = CoroutineBuilders.runWithContext(deferred, BackgroundDispatcher.instance, this);
                        if (loaded === coroutineSuspended) return coroutineSuspended;
                    }

                    1 -> {
                        ResultHelper.throwIfFailure(result)
                        loaded = result
                    }

                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val imageUri = loaded as String?
                imageUri?.let { handler.accept(it) }
                return Unit
            }

            18 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val service = subject as ServiceAppAccessibility
                        val intent =
                            payload as Intent
                        resumePoint = 1
                        // The handler is created lazily once and then reused for later intents.
                        if (service.floatingButtons == null) {
                            service.floatingButtons = AccessibilityRequestHandler(service, service.serviceScope)
                        }
                        val that = service.floatingButtons
                        // A null handler counts as completed, so the branch returns Unit. The
                        // start action always asks the handler to start the buttons.
                        if (that != null) {
                            val outcome = (suspend { that.handleIntent(intent, true) })
                                .startCoroutineUninterceptedOrReturn(this)
                            if (outcome === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                    }

                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            19 -> {
                val enabled: Any?
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val enabledFlow =
                            (subject as AdConfigStore);

                        resumePoint = 1;
                        enabled = (suspend { enabledFlow.hasEnabledEdge() }).startCoroutineUninterceptedOrReturn(this as Continuation<Boolean>)
                        if (enabled === coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }

                    1 -> {
                        ResultHelper.throwIfFailure(result);
                        enabled = result
                    }

                    2 -> {
                        ResultHelper.throwIfFailure(result);
                        return Unit
                    }

                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine");
                        return null
                    }
                }
                // Nothing happens when the feature is disabled. When it is enabled, the view is
                // attached only if overlay permission is granted; otherwise the service is
                // disabled, with state 2 marking that call.
                if (enabled as Boolean) {
                    val canShow =
                        android.provider.Settings.canDrawOverlays(payload as ServiceFloatingBall)
                    val service =
                        payload as ServiceFloatingBall
                    if (canShow) {
                        service.controller?.enable(service.serviceScope)
                        service.controller?.refreshViewPositions()
                        // Recorded only after a successful attach.
                        ContextRegistry.isEdgePanelActive = true
                    } else {
                        resumePoint = 2;
                        if ((suspend { ServiceFloatingBall.disableFloatingBall(service, false) }).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) ===
                            coroutineSuspended
                        ) {
                            return coroutineSuspended;
                        }
                    }
                }
                return Unit
            }

            // States: 0 is the entry, 1 follows the background check, 2 follows start(), and 3
            // follows handleIntent().
            20 -> {
                val service = payload as ServiceFloatingBall
                val booleanValue: Boolean

                // An exception thrown by start(), or carried in on resume, counts as not started
                // rather than propagating.
                if (resumePoint == 2) {
                    booleanValue = try {
                        ResultHelper.throwIfFailure(result)
                        result as Boolean
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    val proceed: Any?
                    when (resumePoint) {
                        0 -> {
                            ResultHelper.throwIfFailure(result)
                            val intent = (subject as Intent?)
                            // A non-null intent is handled on its own and ends the branch without
                            // starting anything.
                            if (intent != null) {
                                resumePoint = 3;
                                if ((suspend { ServiceFloatingBall.handleIntent(service, intent) }).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === coroutineSuspended) {
                                    return coroutineSuspended;
                                }
                                return Unit
                            }
                            resumePoint = 1;
                            proceed =
                                (suspend { withContext(Dispatchers.IO) { AppPreferences2.isFloatingBallEnabled() } })
                                    .startCoroutineUninterceptedOrReturn(this as Continuation<Boolean>);
                            if (proceed === coroutineSuspended) return coroutineSuspended;
                        }

                        1 -> {
                            ResultHelper.throwIfFailure(result);
                            proceed = result
                        }

                        3 -> {
                            ResultHelper.throwIfFailure(result);
                            return Unit
                        }

                        else -> {
                            Logger3.fail("call to 'resume' before 'invoke' with coroutine");
                            return null
                        }
                    }

                    // A false check stops the service quietly, without any notice.
                    if (!(proceed as Boolean)) {
                        service.shutdown(false);
                        return Unit
                    }

                    // A failed start counts as not started.
                    booleanValue = try {
                        resumePoint = 2;
                        val started = (suspend { service.showFloatingBall(true, false, 0, 0) }).startCoroutineUninterceptedOrReturn(this as Continuation<Boolean>)
                        if (started === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        started as Boolean
                    } catch (e: Exception) {
                        false
                    }
                }

                // A failed start posts a notice and then stops the service. With permission still
                // needed, the notice opens the settings activity; otherwise it sends the enable
                // action back to this service.
                if (!booleanValue) {
                    if (ActivityFunctionPermissionRequester.isPermissionGranted(1)) {
                        AppHelper.postStartServiceNotification(
                            service, LectureTitleIds.floatingButtonTitle, service.getString(StringResourceIds.lec_title_floating_button),
                            Intent(
                                service,
                                ActivityMultipleFloatingButtonsSettings::class.java
                            ), false
                        );
                    } else {
                        val intent1 = Intent(service, ServiceFloatingBall::class.java);
                        intent1.setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.ENABLE_SERVICE");
                        intent1.putExtra("intro", false);
                        AppHelper.postStartServiceNotification(
                            service, LectureTitleIds.floatingButtonTitle,
                            service.getString(StringResourceIds.lec_title_floating_button), intent1, true
                        );
                    }
                    service.shutdown(false);
                }

                return Unit
            }

            // A failed store update is logged instead of thrown. A fallback session is generated
            // only when the current one has expired. State 2 follows the session id update.
            21 -> {
                val state = payload as SessionState
                val coordinator = subject as SessionCoordinator
                var failure: Exception? = null
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        try {
                            val store = coordinator.sessionStore
                            val update = SessionUpdate(coordinator, null, 1)
                            resumePoint = 1;
                            if (store.updateData(update, this) === coroutineSuspended) {
                                return coroutineSuspended;
                            }
                        } catch (e: Exception) {
                            // Caught so that the fallback below can run; the exception is not
                            // rethrown.
                            failure = e
                        }
                    }

                    1 -> {
                        try {
                            ResultHelper.throwIfFailure(result)
                        } catch (e: Exception) {
                            failure = e
                        }
                    }

                    2 -> ResultHelper.throwIfFailure(result)

                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine");
                        return null
                    }
                }

                if (failure != null) {
                    Log.d(
                        "FirebaseSessions",
                        "App foregrounded, failed to update data. Message: " + failure.message
                    );
                    // Fall back to a freshly generated session.
                    if (coordinator.isSessionExpired(state)) {
                        val details = coordinator.sessionGenerator.generate(state.details)
                        // The generated details replace the current session before publishing and
                        // the id update.
                        coordinator.currentSession = SessionState.copyWith(state, details, null, null, 4)

                        val publisher = coordinator.publisher
                        // Publishing runs in its own background job and is not awaited before the
                        // id update.
                        CoroutineBuilders.launchJob(
                            ScopeFactory.create(publisher.backgroundContext), null, null, PublishSessionTask(
                                publisher, details, null
                            ), 3
                        );

                        val sessionId = details.sessionId
                        resumePoint = 2;
                        if (SessionCoordinator.updateSessionId(coordinator, sessionId, SessionSource.FALLBACK, this) === coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                }
                return Unit
            }

            22 -> {
                val worker = payload as ConcurrentWorker

                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        // The counter must be positive on entry; otherwise the branch logs a check
                        // failure and returns null without receiving anything.
                        if (((worker.counter as CounterHolder).count as AtomicInteger).get() <= 0) {
                            Logger3.fail("Check failed.")
                            return null;
                        }
                    }

                    1 -> {
                        val flowCollector =
                            subject as SuspendBlock

                        ResultHelper.throwIfFailure(result)
                        subject = null;

                        resumePoint = 2;

                        if (flowCollector.invoke(result, this) === coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        if (((worker.counter as CounterHolder).count as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }

                    2 -> {
                        ResultHelper.throwIfFailure(result)
                        if (((worker.counter as CounterHolder).count as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }

                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine");
                        return null
                    }
                }

                // Receive each event and run the action until the counter reaches zero.
                while (true) {
                    // Throws if the worker scope has been cancelled, which ends the loop between
                    // events.
                    ContextChecks.ensureActive(
                        (worker.scope as CoroutineScope).coroutineContext
                    );

                    val flowCollector =
                        worker.action as SuspendBlock
                    val flowToCollect = worker.channel as EventChannel
                    // The action is kept in subject, so the resumed state 1 runs the same action
                    // that was read before the receive, even if worker.action changes meanwhile.
                    subject = flowCollector
                    resumePoint = 1
                    val eventFlowResult = flowToCollect.receive(this)

                    if (eventFlowResult === coroutineSuspended) return coroutineSuspended

                    // Cleared once the action has been taken out, so the instance does not hold it
                    // while the action runs.
                    subject = null
                    resumePoint = 2

                    if (flowCollector.invoke(
                            eventFlowResult,
                            this
                        ) === coroutineSuspended
                    ) {
                        return coroutineSuspended;
                    }

                    // Every handled event decrements the counter once. For example, a counter of 3
                    // handles three events and returns after the third.
                    val after = ((worker.counter as CounterHolder).count as AtomicInteger).decrementAndGet();
                    if (after == 0) {
                        return Unit;
                    }
                }
            }

            23 -> {
                val queue = subject as BufferedQueue
                when (resumePoint) {
                    0 -> ResultHelper.throwIfFailure(result)
                    // The failure check for state 1 is deferred into the try, so a failed resume
                    // still closes the queue.
                    1 -> {}
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    if (resumePoint == 0) {
                        val work = ScopedWork(
                            queue, payload as Function2<*, *, *>, null, 12
                        )
                        resumePoint = 1
                        if (ScopeFactory.runInScope(work, this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    } else {
                        ResultHelper.throwIfFailure(result)
                    }
                    // On success the queue is closed without a cause.
                    queue.close(null);
                } catch (e: Throwable) {
                    // Failures close the queue with their cause instead of propagating, and the
                    // branch still returns Unit.
                    queue.closeWithCause(e, false);
                }
                return Unit
            }

            24 -> {
                val counterState = subject as CounterState
                ResultHelper.throwIfFailure(result)
                // Here resumePoint is the captured constructor argument, not a resume state. The
                // callback runs only when activeCount is 0, that argument is above 0 and finished
                // is false. For example, activeCount 0, argument 1 and finished false runs the
                // callback once; an argument of 0 never runs it.
                if (counterState.activeCount == 0 && resumePoint > 0) {
                    val finished = counterState.finished;
                    if (!finished) {
                        (payload as Function0<*>).invoke();
                        return Unit
                    }
                }

                return Unit
            }

            25 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val storeProvider =
                            (subject as SettingsRepository).storeProvider
                        resumePoint = 1
                        // The edit runs against the store for the provider's context.
                        val outcome = PreferenceEdits.edit(
                            PreferenceStores.forContext((storeProvider as ContextStoreProvider).context),
                            ScopedTask(payload as String, null, 8), this
                        )
                        if (outcome == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            26 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val storeProvider =
                            (subject as SettingsRepository).storeProvider
                        resumePoint = 1
                        val outcome = PreferenceEdits.edit(
                            PreferenceStores.forContext((storeProvider as ContextStoreProvider).context),
                            ScopedTask(
                                payload as SettingsEntry,
                                null, 9
                            ), this
                        )
                        if (outcome == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            27 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val animated =
                            subject as AnimatedValue
                        resumePoint = 1
                        // Animates to 1.0, while the default branch animates to 0.0.
                        if (AnimatedValue.animateTo(animated, 1.0f, payload as TargetSpec, null, this, 12) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            28 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)

                        val collector = subject as FlowCollector<*>
                        val ref = Ref.BooleanRef()

                        // The flag object is shared with the sink for this collection only.
                        val newFlowDataSink = FlowSink(ref, collector)

                        resumePoint = 1

                        if (collectFlow(
                                payload as StateFlow<*>,
                                newFlowDataSink,
                                this
                            ) === coroutineSuspended
                        ) {
                            return coroutineSuspended
                        }
                    }

                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // collect is not expected to return here, because a StateFlow collection does not
                // complete normally.
                throw IllegalStateException("unreachable: the collection never completes")
                return null
            }

            else -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val animated =
                            (subject as AnimationHolder).animatedValue as AnimatedValue
                        resumePoint = 1
                        // This branch animates back to 0.0.
                        if (AnimatedValue.animateTo(animated, 0.0f, payload as ResetSpec, null, this, 12) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }

    // Flow.collect suspends; start it directly on the given continuation.
    @Suppress("UNCHECKED_CAST")
    private fun collectFlow(flow: Flow<*>, collector: FlowCollector<*>, continuation: Continuation<*>): Any? {
        // startCoroutineUninterceptedOrReturn returns COROUTINE_SUSPENDED if collect suspends;
        // this continuation is later resumed with the outcome. Otherwise it returns the result
        // directly.
        val block: suspend () -> Unit = { (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
