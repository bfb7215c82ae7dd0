/*
 * Animates a ThemeState progress controller to threshold: variant 0 uses progressController and
 * variant 1 uses secondaryProgressController. useFirstSpec picks the animation spec.
 * ProgressController.animateTo suspends on this object, which then resumes with label 1 and ends
 * with Unit. create keeps the variant, and invoke runs a fresh copy.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SurfaceColorSuspendFunction(val viewModel: ThemeState, val threshold: Float, continuation: Continuation<*>?, val variant: Int) : SuspendLambda2(2, continuation), Function2<CoroutineScope, Continuation<*>?, Any?> {
    var label: Int = 0

    public override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return when (variant) {
            0 -> SurfaceColorSuspendFunction(viewModel, threshold, completion, 0)
            else -> SurfaceColorSuspendFunction(viewModel, threshold, completion, 1)
        }
    }

    public override fun invoke(scope: CoroutineScope, completion: Continuation<*>?): Any? {
        return (create(scope, completion) as SurfaceColorSuspendFunction).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        // The controller is read on every entry, including a resume, but it is only used in the
        // label 0 branch.
        val progress = if (variant == 0) viewModel.progressController else viewModel.secondaryProgressController

        return when (label) {
            0 -> {
                ResultHelper.throwOnFailure(result)

                // Nothing to animate without a controller.
                if (progress == null) {
                    return Unit
                }

                val f = threshold
                val h = if (viewModel.useFirstSpec) {
                    androidx.compose.material3.d.b_3
                } else {
                    androidx.compose.material3.d.c_3
                }

                label = 1
                // If the animation fails, the failure is rethrown when this object resumes with
                // label 1.
                if (ProgressController.animateTo(progress, f, h, null, this, 12) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                Unit
            }
            1 -> {
                ResultHelper.throwOnFailure(result)
                Unit
            }
            else -> {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
}
