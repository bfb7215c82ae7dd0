/*
 * Starts TimedJobBody in the given scope, waits for source.awaitResult(), and then decides what to
 * emit to collector based on whether that job had already finished. stateHolder.result is cleared
 * on every path.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

class TimedJobCoroutine(
    private val source: ResultSource,
    private val delayMillis: Long,
    private val collector: Scheduler,
    private val stateHolder: TimedStateHolder
) {
    suspend fun run(scope: CoroutineScope) {
        // 在此作用域中启动内部任务
        val job: Job = CoroutineLauncher.launch(
            scope,
            null,
            null,
            TimedJobBody(stateHolder, delayMillis, collector, null, 0),
            3
        )

        // 等待结果
        val isSuccess = source.awaitResult()

        // If the job ended before the wait returned, a stored result is wrapped in a success or
        // failure event. Otherwise the job is cancelled and joined before anything is emitted.
        if (!job.isActive) {
            // 内部任务已经结束
            val pending = stateHolder.result
            if (pending != null) {
                // 根据标志发射事件
                val event = if (isSuccess) SuccessEvent(pending) else FailureEvent(pending)
                collector.emit(event)
            }
            // 无论是否发射，都重置标志
            stateHolder.result = null
        } else {
            // 内部任务仍在运行，取消并等待其结束
            job.cancelAndJoin()

            // On success, two emissions follow in order: a new RuleCompiler built from
            // delayMillis, then a SuccessEvent wrapping that same object.
            if (isSuccess) {
                // 成功分支：先发射新建的对象，再发射 success
                val warp = RuleCompiler(delayMillis)
                val event = SuccessEvent(warp)

                collector.emit(warp)
                collector.emit(event)

                stateHolder.result = null
            } else {
                // 失败分支 —— 仅重置标志
                stateHolder.result = null
            }
        }
    }
}
