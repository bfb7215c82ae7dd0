/*
 * Handles a ProcessUrlResult. On success it launches work in the controller's scope and on its
 * dispatcher; that work finds the component by key and, on the UI thread, gives it the result's
 * system component. The release call that follows does not wait for the launched work to finish.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ComponentReceiver
import io.bidmachine.rendering.internal.ErrorReporter
import io.bidmachine.rendering.internal.ResultCallback
import io.bidmachine.rendering.internal.SafeTask
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.util.ProcessUrlResult
import kotlinx.coroutines.launch

/**
 * Receives the processed URL result.
 * On success, finds the component (must be a [ComponentReceiver]) and passes the system component.
 * Then calls `release()` on [VisibilityController.viewReleaser], if there is one.
 */
class UrlResultHandler(
    private val controller: VisibilityController,
    private val key: String,
) : ResultCallback {

    /**
     * The cast throws if the result is not a ProcessUrlResult, including when it is null.
     */
    override fun onExecute(result: Any?) {
        handleResult(result as ProcessUrlResult)
    }

    fun handleResult(result: ProcessUrlResult) {
        if (result.isSuccess) {
            // Local copies of the properties are captured by the launched block.
            val controller = controller
            val key = key
            VisibilityController.scopeOf(controller, controller)
                .launch(VisibilityController.dispatcherHolderOf(controller, controller).dispatcher()) {
                    // Lookup failures are reported under the method name onClickResolved, and a
                    // component that is not a ComponentReceiver is reported with the field name
                    // TargetObject.
                    val target = controller.findComponent(key)
                    if (target == null) {
                        VisibilityController.reportMissing(controller, "onClickResolved", key)
                        return@launch
                    }
                    if (!ComponentReceiver::class.java.isInstance(target)) {
                        VisibilityController.reportTypeMismatch(controller, "onClickResolved", key, "TargetObject")
                        return@launch
                    }
                    if (ComponentReceiver::class.java.isInstance(target)) {
                        UiUtils.onUiThread(object : SafeTask {
                            override fun onRun() {
                                (target as ComponentReceiver).receive(result.systemComponent)
                            }

                            override fun onThrows(e: Throwable) {
                                ErrorReporter.report(e)
                            }
                        })
                    }
                }
        }
        // This runs on every call, success or not; if viewReleaser() returns null, nothing is
        // released.
        controller.viewReleaser()?.release()
    }

    override fun onThrows(e: Throwable) {
        ErrorReporter.report(e)
    }
}
