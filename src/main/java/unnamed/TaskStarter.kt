/*
 * Forwards suspend calls to the host's task list or its task runner.
 */
package unnamed

internal class TaskStarter(
    private val host: IconTaskHost
) {

    suspend fun runHost() {
        host.runTasks()
    }

    suspend fun runTaskRunner() {
        host.taskRunner.run()
    }
}
