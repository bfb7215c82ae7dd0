/*
 * Runs one of two coroutine bodies, picked by variant. Each body is a resumable state machine, and
 * label records which suspension point it is waiting on. Variant 0 reads a stored time under the
 * AnimatedCat key. If no time is stored, it saves the current time and runs AnimatedCatUiFunction
 * variant 0 on the main dispatcher; otherwise it runs variant 1 there. Variant 1 runs a
 * SuspendTaskLambda on the IO dispatcher and expects a Boolean back. True shows a free-trial-end
 * dialog, and false starts variant 0 of this class on the IO dispatcher.
 */
package unnamed

import com.obvania.base.icon.ButtonIcon
import com.obvania.buttonmaster.ui.ActivityButtonSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

class AnimatedCatDialogFunction(val settingsActivity: ActivityButtonSettings, val icon: ButtonIcon, continuation: Continuation<*>?, val variant: Int) : SuspendLambda2(2, continuation), Function2<CoroutineScope, Continuation<*>?, Any?> {
    /**
     * Holds 0 before the first step and 1 or 2 after a suspension. Any other value reaches the
     * illegal-state branch.
     */
    var label: Int = 0

    public override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (variant) {
            0 -> AnimatedCatDialogFunction(settingsActivity, icon, completion, 0)
            else -> AnimatedCatDialogFunction(settingsActivity, icon, completion, 1)
        }
    }

    /**
     * Works on a fresh copy from create, so each call starts at label 0 and never resumes a
     * half-finished run.
     */
    public override fun invoke(scope: CoroutineScope, completion: Continuation<*>?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (create(scope, completion as Continuation<Any?>) as AnimatedCatDialogFunction).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(outcome)
                        val loadTime = AppPreferences2.instance.prefs.getLong("AnimatedCat", Long.MAX_VALUE)

                        // Long.MAX_VALUE is the default passed to the read, and the code takes it
                        // to mean no time is recorded yet. So the first run stores a time, and
                        // later runs take the else branch.
                        if (loadTime == Long.MAX_VALUE) {
                            val currentTime = System.currentTimeMillis()
                            AppPreferences2.instance.prefs.putLong(currentTime, "AnimatedCat")

                            label = 1
                            // If the UI call suspends, this object is resumed later with label 1.
                            // If it finishes at once, control falls through to return Unit.
                            if ((suspend { CoroutineLauncher.runWithContext(AnimatedCatUiFunction(settingsActivity, icon, null, 0), Dispatchers.Main) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        else {
                            label = 2
                            if ((suspend { CoroutineLauncher.runWithContext(AnimatedCatUiFunction(settingsActivity, icon, null, 1), Dispatchers.Main) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1, 2 -> ResultHelper.throwOnFailure(outcome)
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(outcome)
                        label = 1
                        // The result is kept in outcome because the Boolean check below needs it,
                        // whether it arrives directly or on resume with label 1.
                        outcome = (suspend { CoroutineLauncher.runWithContext(SuspendTaskLambda(2, null, 10), Dispatchers.IO) }).startCoroutineUninterceptedOrReturn(this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultHelper.throwOnFailure(outcome)
                    2 -> {
                        ResultHelper.throwOnFailure(outcome)
                        return Unit
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The cast assumes the IO task yields a Boolean; any other type throws
                // ClassCastException.
                if (outcome as Boolean) {
                    val b = icon.sourceType

                    val dialog = DialogFactory.createDialog(false)
                    dialog.setPositiveButton(android.R.string.ok, SettingsResultHandler(16, settingsActivity), true)

                    // Source types 17 and 18 each pick their own title; any other value uses the
                    // generic premium-upgrade title.
                    val string = when (b) {
                        17 -> settingsActivity.getString(StringResourceIds.lec_naughty_kitty)
                        18 -> settingsActivity.getString(StringResourceIds.lec_good_doggy)
                        else -> settingsActivity.getString(StringResourceIds.lec_title_premium_upgrade)
                    }
                    dialog.setTitle(string)
                    dialog.setMessage(StringResourceIds.lec_premium_free_trial_end)

                    dialog.show(settingsActivity.getSupportFragmentManager(), "free trial end dialog")
                }
                else {
                    label = 2
                    // Runs the variant 0 body as a new instance with label 0. Label 2 is set
                    // first, so a resume ends in the label 2 branch.
                    if ((suspend { CoroutineLauncher.runWithContext(AnimatedCatDialogFunction(settingsActivity, icon, null, 0), Dispatchers.IO) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                return Unit
            }
        }
    }
}
