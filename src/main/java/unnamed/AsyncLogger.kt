/*
 * Hands log calls to an executor. log packs the level, exception, message and arguments into one
 * LogArgs record, picks a coroutine context, and runs a LogTask carrying both on the given
 * executor. The object also holds a volatile shared scope and two keyed lazy holders that are
 * built when the object initialises.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.logging.Level
import kotlin.jvm.internal.Ref

object AsyncLogger {
    @Volatile
    @JvmField
    var sharedScope: SharedScope? = null

    const val LEVEL_NONE: Int = 0

    init {
        KeyedLambda(-1587250349, IndexedLambda(2), false)
    }

    @JvmField
    val primaryLazy = KeyedLambda(1838466506,  LazyInitializer(0,6),false)

    init {
        KeyedLambda(-1701161278, IndexedLambda(3), false)
    }

    @JvmField
    val secondaryLazy = KeyedLambda(-1583561464,  LazyInitializer(0,7),false)

    /** Runs the log task on [executor] with the current context, or a freshly created one. */
    @JvmStatic
    fun log(
        level: Level,
        executor: Executor,
        e: Exception?,
        s: String,
        vararg args: Any,
    ) {
        val i = LogArgs(11,level,e,s,args,false)
        val dispatcher = LogConfig.mode
        val ctx = CoroutineContextStore.current()
        // The current context is reused unless it is absent or equal to ContextDefaults.empty. In
        // either of those cases, ContextFactory builds a fresh one from the same store entry.
        val targetContext = ctx.context?.let { current ->
            if (current != ContextDefaults.empty) current
            else ContextFactory.create(ctx)
        } ?: ContextFactory.create(ctx)
        val ref = Ref.ObjectRef<Any?>().apply {
            executor.execute(LogTask(this,targetContext, i,false,25))
        }


    }


}
