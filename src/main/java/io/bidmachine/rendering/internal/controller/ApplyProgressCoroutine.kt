/*
 * Looks up a component by key through the controller and checks it against the given class, then
 * posts a UI-thread task that forwards the stored position, total and percent to it as a
 * ProgressListener.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorReporter
import io.bidmachine.rendering.internal.ProgressListener
import io.bidmachine.rendering.internal.SafeTask
import io.bidmachine.rendering.utils.UiUtils

/** Finds a [ProgressListener] by name and sends progress values. */
class ApplyProgressCoroutine(
    private val controller: VisibilityController,
    private val key: String,
    private val methodName: String,
    private val type: Class<*>,
    private val fieldName: String,
    private val position: Long,
    private val total: Long,
    private val percent: Float,
) {

    /**
     * A missing component, or one that fails the class check, is reported via
     * VisibilityController, and nothing is posted.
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
            // The three values are passed on unchanged; percent is not derived from position and
            // total here.
            UiUtils.onUiThread(object : SafeTask {
                override fun onRun() {
                    (target as ProgressListener).onProgress(position, total, percent)
                }

                override fun onThrows(e: Throwable) {
                    ErrorReporter.report(e)
                }
            })
        }
    }
}
