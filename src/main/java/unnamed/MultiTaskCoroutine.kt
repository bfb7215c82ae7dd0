/*
 * Runs several unrelated suspend tasks through one coroutine type, with the branch number fixed at
 * construction choosing the task body. create() builds a fresh instance for each run, copying
 * subject and payload (and, for branch 24, the captured integer); invoke() runs invokeSuspend on
 * that copy rather than on the receiver. Inside invokeSuspend, resumePoint records which
 * suspending call is in flight. Each body sets it before starting a nested suspend call with this
 * object as its continuation, and returns COROUTINE_SUSPENDED when that call suspends. On
 * resumption, the body jumps to the step after that call and reads the call's value from result,
 * checking it with ResultHelper.throwIfFailure first.
 */
package unnamed

import android.content.Intent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import com.obvania.buttonmaster.service.ServiceAppAccessibility
import com.obvania.buttonmaster.service.ServiceFloatingBall
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend lambda shared by many call sites; [branch] selects the body that runs.
 */
class MultiTaskCoroutine : SuspendLambda2, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in create, invoke and invokeSuspend. In create, values not listed become
     * 29, and invokeSuspend throws for any value without a body.
     */
    val branch: Int
    /**
     * First captured object. For branches 0, 4, 7, 8, 10, 15, 16 and 28, create replaces it with
     * the lambda's first argument.
     */
    var subject: Any?
    var resumePoint: Int = 0
    /**
     * Second captured object, such as the purchase list, intent, service, animation spec or
     * callback, depending on the branch.
     */
    val payload: Any?

    constructor(t: TimerState?, i: Int, function: Function0<*>?, continuation: Continuation<*>?) : super(2, continuation) {
        // Used only for branch 24: i is stored in resumePoint as data and never advanced as a step
        // counter.
        this.branch = 24
        this.subject = t
        this.resumePoint = i
        this.payload = function
    }

    /**
     * General form: both objects are kept and resumePoint starts at 0, so the body begins at its
     * first step.
     */
    constructor(o1: Any?, o2: Any?, continuation: Continuation<*>?, b: Int) : super(2, continuation) {
        branch = b
        subject = o1
        payload = o2
    }

    /**
     * Leaves subject null; create fills it afterwards for the branches that take the lambda's
     * argument.
     */
    constructor(o1: Any?, continuation: Continuation<*>?, b: Int) : super(2, continuation) {
        this.branch = b
        subject = null
        this.payload = o1
    }

    /**
     * Returns a new instance so each run keeps its own resumePoint; value is the lambda's first
     * argument.
     */
    override fun create(value: Any?, continuation: Continuation<Any?>): Continuation<Any?> {
        return when (branch) {
            // The argument becomes the new subject while payload carries over, so the receiver's
            // own subject is not reused.
            0, 4, 7, 8, 10, 15, 16, 28 -> {
                val next = MultiTaskCoroutine(payload, continuation, branch)
                next.subject = value
                next
            }

            // Branch 22 keeps only payload; both the argument and the subject are dropped.
            22 -> MultiTaskCoroutine(payload, continuation, 22)
            // The branch-24 constructor is used so that the captured integer travels along in
            // resumePoint.
            24 -> MultiTaskCoroutine(subject as TimerState?, resumePoint, payload as Function0<*>?, continuation)
            // These copy both objects unchanged and ignore the argument.
            1, 2, 3, 5, 6, 9, 11, 12, 13, 14, 17, 18, 19, 20, 21, 23, 25, 26, 27 ->
                MultiTaskCoroutine(subject, payload, continuation, branch)

            else -> MultiTaskCoroutine(subject, payload, continuation, 29)
        }
    }

    /**
     * p1 is the lambda's argument and p2 the continuation; most branches return whatever the new
     * instance's body returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val next = create(p1, p2 as Continuation<Any?>) as MultiTaskCoroutine
        return when (branch) {
            // These branches discard the body's return value and always report
            // COROUTINE_SUSPENDED, so the caller waits for a resume even when the body finished at
            // once.
            5, 13, 28 -> {
                next.invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }

            // Branch 24 always yields Unit, whatever the body returned.
            24 -> {
                next.invokeSuspend(Unit)
                Unit
            }

            else -> next.invokeSuspend(Unit)
        }
    }

    /**
     * Entered first from invoke with Unit, then again on each resumption with the nested call's
     * result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (branch) {
            2 -> {
                // Purchases arrived through the billing client's listener: they are processed,
                // then the premium data is fetched again and emitted. The repository's
                // queryRunning flag (set by the caller) is cleared on completion or failure.
                val billingManager = subject as BillingRepository
                val atomicBoolean = billingManager.queryRunning

                // The range check sits outside the try, so an invalid resume returns without
                // clearing the flag.
                if (resumePoint !in 0..2) {
                    // Returns null instead of Unit; nothing else in the branch runs.
                    Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    if (resumePoint == 0) {
                        ResultHelper.throwIfFailure(result)
                        // Set before the call so that a later resume skips reprocessing and
                        // continues with the premium-data step.
                        resumePoint = 1
                        @Suppress("UNCHECKED_CAST")
                        val purchases = payload as List<com.android.billingclient.api.Purchase>
                        // If processPurchases completes without suspending, control falls straight
                        // into the resumePoint == 1 block below.
                        if ((suspend { billingManager.processPurchases(purchases) })
                                .startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    } else {
                        // A resume lands here after processPurchases (resumePoint 1) or after
                        // updatePremiumData (resumePoint 2); in the second case the next if is
                        // skipped and only the log line runs.
                        ResultHelper.throwIfFailure(result)
                    }
                    if (resumePoint == 1) {
                        resumePoint = 2
                        if ((suspend { billingManager.updatePremiumData(true, true) })
                                .startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    Logger3.debug(BillingRepository.TAG, "PurchasesUpdatedListener: fetch and emit complete")
                } catch (e: Throwable) {
                    // Cleared before rethrowing, so a failure in either call still leaves
                    // queryRunning false.
                    atomicBoolean.set(false)
                    throw e
                }
                atomicBoolean.set(false)
                return Unit
            }

            // Makes sure the service has an accessibility request handler, then forwards the
            // intent to it.
            18 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val service = subject as ServiceAppAccessibility
                        val intent =
                            payload as Intent
                        resumePoint = 1
                        // The handler is created only once per service; later runs reuse the
                        // stored one.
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

                    // Resumed after handleIntent; no work remains.
                    1 -> ResultHelper.throwIfFailure(result)
                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            // Reads whether the edge panel is enabled, then either turns on the service's
            // controller or disables the floating ball.
            19 -> {
                val enabled: Any?
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        val enabledFlow =
                            (subject as AdConfigStore);

                        // Set before the call so that a suspended read resumes in case 1, which
                        // takes the Boolean from result.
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

                    // Resumed after disableFloatingBall; nothing is left to do.
                    2 -> {
                        ResultHelper.throwIfFailure(result);
                        return Unit
                    }

                    else -> {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine");
                        return null
                    }
                }
                // When the value is false, the branch returns Unit without touching the service.
                if (enabled as Boolean) {
                    val canShow =
                        android.provider.Settings.canDrawOverlays(payload as ServiceFloatingBall)
                    val service =
                        payload as ServiceFloatingBall
                    // Uses Android's overlay permission check. With permission, the controller
                    // calls are skipped if controller is null, yet isEdgePanelActive is still set
                    // true.
                    if (canShow) {
                        service.controller?.enable(service.serviceScope)
                        service.controller?.refreshViewPositions()
                        ContextRegistry.isEdgePanelActive = true
                    } else {
                        // Moves to step 2 so a suspended disable resumes in case 2 and ends.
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

            // Steps: 0 is entry, 1 follows the preference read, 2 follows showFloatingBall and 3
            // follows handleIntent.
            20 -> {
                val service = payload as ServiceFloatingBall
                val booleanValue: Boolean

                // Checked before the when because the resume after showFloatingBall bypasses it; a
                // failed or non-Boolean result becomes false.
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
                            // With an intent, all the work goes to handleIntent; the ball is not
                            // shown and no notification is posted here.
                            if (intent != null) {
                                resumePoint = 3;
                                if ((suspend { ServiceFloatingBall.handleIntent(service, intent) }).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === coroutineSuspended) {
                                    return coroutineSuspended;
                                }
                                return Unit
                            }
                            resumePoint = 1;
                            // The preference is read on Dispatchers.IO, and a suspended read
                            // resumes at step 1.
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

                    // When the preference is off, the service shuts down with no notification.
                    if (!(proceed as Boolean)) {
                        service.shutdown(false);
                        return Unit
                    }

                    // A failed start counts as not started.
                    booleanValue = try {
                        resumePoint = 2;
                        // The catch covers only a synchronous throw. If the call suspends and
                        // fails later, the failure arrives at step 2, whose own try also turns it
                        // into false.
                        val started = (suspend { service.showFloatingBall(true, false, 0, 0) }).startCoroutineUninterceptedOrReturn(this as Continuation<Boolean>)
                        if (started === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        started as Boolean
                    } catch (e: Exception) {
                        false
                    }
                }

                // Example: showFloatingBall throws, booleanValue becomes false, a start-service
                // notification is posted and the service shuts down.
                if (!booleanValue) {
                    // If permission 1 is needed, the notification opens the settings activity with
                    // a final argument of false. Otherwise it carries an ENABLE_SERVICE intent for
                    // this service with intro false and a final argument of true.
                    if (ActivityFunctionPermissionRequester.isPermissionNeeded(1)) {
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

            24 -> {
                val counterState = subject as TimerState
                // This branch has no suspension point; result is checked once and the body always
                // ends with Unit.
                ResultHelper.throwIfFailure(result)
                // Here resumePoint is the captured constructor argument, not a resume state. The
                // callback runs only when remainingSeconds is 0, that argument is above 0 and finished
                // is false. For example, remainingSeconds 0, argument 1 and finished false runs the
                // callback once; an argument of 0 never runs it.
                if (counterState.remainingSeconds == 0 && resumePoint > 0) {
                    // A finished state suppresses the callback even when the other conditions
                    // hold.
                    val finished = counterState.finished;
                    if (!finished) {
                        (payload as Function0<*>).invoke();
                        return Unit
                    }
                }

                return Unit
            }

            // Animates the Animatable in subject using the spec in payload; step 1 is the resume
            // after the animation.
            27 -> {
                when (resumePoint) {
                    0 -> {
                        ResultHelper.throwIfFailure(result)
                        @Suppress("UNCHECKED_CAST")
                        val animated = subject as Animatable<Float, AnimationVector1D>
                        resumePoint = 1
                        // Animates to 1.0.
                        @Suppress("UNCHECKED_CAST")
                        val spec = payload as AnimationSpec<Float>
                        // If animateTo completes without suspending, control falls through to the
                        // return of Unit.
                        if ((suspend { animated.animateTo(1.0f, spec) }).startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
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

            else -> {
                // Kinds 0, 1, 3-17, 21-23, 25, 26, 28 and the last (29) were cut: no code that anything
                // constructs or calls creates them (the create() copies aside; kind 4's only call, in
                // ScheduledTaskContinuation, matches no constructor; kind 6 only in AsyncActions, a
                // library piece) and each needed classes that are in no file and
                // no served public API: kotlinx/Compose internals (channel-flow send scope, pointer
                // input and scroll event loops, ripple node, animation holder), DataStore's Java
                // storage, Firebase Sessions' settings and session coordinator, a URI view model
                // loader, FragmentOtherInfo's availability tasks (BooleanTask/UiUpdateTask) and
                // SettingsRepository's store edits (storeProvider/ScopedTask). Such a kind fails
                // like an unknown one.
                throw IllegalArgumentException("MultiTaskCoroutine: no body for branch " + branch)
            }
        }
    }
}
