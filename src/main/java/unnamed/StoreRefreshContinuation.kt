/*
 * Mode 0 ensures the owner's session; any other mode releases that session asynchronously.
 */
package unnamed

class StoreRefreshContinuation(
    private val owner: StoreRefreshHandler,
    private val mode: Int,
) {
    suspend fun invoke() {
        when(mode) {
            0 -> StoreRefreshHandler.ensureSession(owner)
            else -> StoreRefreshHandler.releaseSessionAsync(owner)
        }
    }
}
