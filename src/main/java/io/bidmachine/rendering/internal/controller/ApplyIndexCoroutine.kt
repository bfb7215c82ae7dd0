/*
 * Looks up a component by key through the controller and checks it against the given class, then
 * posts a UI-thread task that passes it the stored index, which may be null.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorReporter
import io.bidmachine.rendering.internal.IndexSetter
import io.bidmachine.rendering.internal.SafeTask
import io.bidmachine.rendering.utils.UiUtils

/** Finds an [IndexSetter] by name and passes the index to it. */
class ApplyIndexCoroutine(
    private val controller: VisibilityController,
    private val key: String,
    private val methodName: String,
    private val type: Class<*>,
    private val fieldName: String,
    private val index: Int?,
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
            // The cast to IndexSetter throws if the component does not implement it.
            UiUtils.onUiThread(object : SafeTask {
                override fun onRun() {
                    (target as IndexSetter).setIndex(index)
                }

                override fun onThrows(e: Throwable) {
                    ErrorReporter.report(e)
                }
            })
        }
    }
}
