/*
 * Looks up a component by key through the controller and checks it against the given class, then
 * posts a UI-thread task that calls onFinish on it.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorReporter
import io.bidmachine.rendering.internal.FinishListener
import io.bidmachine.rendering.internal.SafeTask
import io.bidmachine.rendering.utils.UiUtils

/** Finds a [FinishListener] by name and signals it. */
class FinishCoroutine(
    private val controller: VisibilityController,
    private val key: String,
    private val methodName: String,
    private val type: Class<*>,
    private val fieldName: String,
) {

    /**
     * A missing component, or one that fails the class check, is reported via
     * VisibilityController, and the method returns without posting.
     */
    fun runSuspend() {
        val target = controller.findComponent(key)
        if (target == null) {
            VisibilityController.reportMissing(controller, methodName, key)
            return
        }
        if (!type.isInstance(target)) {
            VisibilityController.reportTypeMismatch(controller, methodName, key, fieldName)
            return
        }
        if (type.isInstance(target)) {
            // The cast to FinishListener throws if the component does not implement it.
            UiUtils.onUiThread(object : SafeTask {
                override fun onRun() {
                    (target as FinishListener).onFinish()
                }

                override fun onThrows(e: Throwable) {
                    ErrorReporter.report(e)
                }
            })
        }
    }
}
