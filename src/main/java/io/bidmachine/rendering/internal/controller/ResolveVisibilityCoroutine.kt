/*
 * Looks up a component by key and checks it against the given class, then on the UI thread asks
 * VisibilityController.applyVisibility to hide it on behalf of the owner controller. The lookup
 * goes through controller while the visibility call uses owner, so the two need not be the same
 * object.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorReporter
import io.bidmachine.rendering.internal.SafeTask
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.rendering.utils.VisibilityChanger

/**
 * Finds a component by name and applies "hidden" visibility to it.
 * The actual visibility work is posted to the UI thread.
 */
class ResolveVisibilityCoroutine(
    private val controller: VisibilityController,
    private val key: String,
    private val methodName: String,
    private val type: Class<*>,
    private val fieldName: String,
    private val owner: VisibilityController,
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
            UiUtils.onUiThread(object : SafeTask {
                override fun onRun() {
                    // fromList is true exactly when an index was supplied; the index value itself
                    // is not passed on.
                    VisibilityController.applyVisibility(
                        owner = owner,
                        target = target as VisibilityChanger,
                        visibility = false,
                        fromList = index != null,
                        visibleRunnable = object : SafeTask {
                            // This nested task calls setVisibility(false) directly; whether and
                            // when it runs is left to applyVisibility.
                            override fun onRun() {
                                (target as VisibilityChanger).setVisibility(false)
                            }

                            override fun onThrows(e: Throwable) {
                                ErrorReporter.report(e)
                            }
                        },
                    )
                }

                override fun onThrows(e: Throwable) {
                    ErrorReporter.report(e)
                }
            })
        }
    }
}
