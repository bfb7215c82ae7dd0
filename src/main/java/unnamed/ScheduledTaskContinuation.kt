/*
 * Phase 0 runs MultiTaskCoroutine with argument 4 in the owner's scope; any other phase calls
 * owner.run().
 */
package unnamed

class ScheduledTaskContinuation(
    private val owner: PurchaseSyncTask,
    private val phase: Int,
) {
    suspend fun invoke() {
        when(phase) {
            0 -> FlowBuilder.runWithContext(
                owner.scope,
                MultiTaskCoroutine(owner, 4)
            )

            else -> owner.run()
        }
    }
}
