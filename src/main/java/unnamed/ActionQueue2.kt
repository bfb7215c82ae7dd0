/*
 * Runs each queued action in order, giving each its own ActionRunner over the passed value; the
 * size is read once before the loop.
 */
package unnamed

class ActionQueue2 {

    val actions = ItemVector(arrayOfNulls<QueuedAction>(16))

    suspend fun runAll(value: FourFloatValue) {
        val content = this.actions.content
        val size = this.actions.size

        var i = 0
        while (i < size) {
            val action = content[i] as QueuedAction
            ActionExecutor.execute(action, ActionRunner(value, 7))
            i++
        }
    }
}
