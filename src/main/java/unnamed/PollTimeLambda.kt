package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The current time of the settings store (epoch milliseconds), as a suspend lambda. */
class PollTimeLambda(val settingsStore: SettingsStore, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = settingsStore.getCurrentTime()
}
