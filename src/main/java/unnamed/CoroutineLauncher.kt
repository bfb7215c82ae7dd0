package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async as kAsync
import kotlinx.coroutines.launch as kLaunch
import kotlinx.coroutines.runBlocking as kRunBlocking
import kotlinx.coroutines.withContext

/**
 * Coroutine builders for the app's Java and Kotlin callers. The blocks are the app's coroutine
 * classes (suspend lambdas implementing Function2), passed untyped; a null context or start
 * means the default (no extra context, CoroutineStart.DEFAULT). The trailing mask of the Java
 * callers marks which arguments they left to the default; null already says so here.
 */
object CoroutineLauncher {
    @Suppress("UNCHECKED_CAST")
    private fun body(block: Any): suspend CoroutineScope.() -> Any? = block as suspend CoroutineScope.() -> Any?

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.kLaunch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { body(block)(this) }

    @JvmStatic
    fun launchJob(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic
    fun startJob(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Deferred<Any?> =
        scope.kAsync(context ?: EmptyCoroutineContext) { body(block)(this) }

    /** Runs the block on the given context and suspends until it returns its result. */
    @JvmStatic
    suspend fun runWithContext(block: Any, context: CoroutineContext): Any? =
        withContext(context) { body(block)(this) }

    /** Runs a plain function on the given context, suspending the caller meanwhile. */
    @JvmStatic
    suspend fun <T> runWith(block: () -> T, context: CoroutineContext): T =
        withContext(context) { block() }

    /** Blocks the calling thread until the block has run on the given context. */
    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: Any): Any? =
        kRunBlocking(context) { body(block)(this) }

    /** Blocking run for non-suspending callers: the block first, the context second. */
    @JvmStatic
    fun runIn(block: Any, context: CoroutineContext): Any? = runBlocking(context, block)
}
