/*
 * A SafeTask that, when run, asks VisibilityController.applyVisibility to show its target for the
 * owner, with a ShowVisibilityRunnable built on the same target.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorReporter
import io.bidmachine.rendering.internal.SafeTask
import io.bidmachine.rendering.utils.VisibilityChanger

/** Applies "visible" visibility to the target. */
class ShowVisibilityTask(
    private val target: Any,
    private val owner: VisibilityController,
    private val index: Int?,
) : SafeTask {

    override fun onRun() {
        // fromList is true exactly when an index was supplied; the index value itself is not
        // passed on.
        VisibilityController.applyVisibility(
            owner = owner,
            target = target as VisibilityChanger,
            visibility = true,
            fromList = index != null,
            visibleRunnable = ShowVisibilityRunnable(target as VisibilityChanger),
        )
    }

    override fun onThrows(e: Throwable) {
        ErrorReporter.report(e)
    }
}
