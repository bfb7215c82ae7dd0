/*
 * Suspend wrappers that run the loader's cleanUp and the action's invoke.
 */
package unnamed

internal suspend fun ResourceLoader.resourceCleanupCoroutine() {
      cleanUp()
}

internal suspend fun SuspendAction.invokeCoroutine() = invoke()
