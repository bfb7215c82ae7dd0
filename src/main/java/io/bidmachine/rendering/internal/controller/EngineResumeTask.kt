/*
 * When run, this SafeTask casts its target to Startable and calls perform(); any error given to
 * onThrows is sent to ErrorReporter.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorReporter
import io.bidmachine.rendering.internal.SafeTask
import io.bidmachine.rendering.internal.Startable

/** Calls `perform()` on the target (Startable). */
class EngineResumeTask(private val target: Any) : SafeTask {
    override fun onRun() {
        (target as Startable).perform()
    }

    override fun onThrows(e: Throwable) {
        ErrorReporter.report(e)
    }
}
