/*
 * Runs a query callable and posts its result as an observable value, rerunning it while a pending
 * flag stays set. compute registers the table observer with the database's invalidation tracker
 * once, then lets only one caller at a time run the query. onActive adds this object to the shared
 * observer set and launches work on queryContext; onInactive removes it.
 */
package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

internal class DatabaseQueryLiveData(
  private val database: RoomConnectionSource,
  private val observerSet: ScanContext,
  inTransaction: Boolean,
  tableNames: Array<String>,
  private val queryCallable: Callable<*>,
) : Parent() {
  private val tableObserver = TableObserver(tableNames, this)
  private val computePending = AtomicBoolean(true)
  private val computing = AtomicBoolean(false)
  private val observerRegistered = AtomicBoolean(false)
  /**
   * Outside compatibility mode the empty context is used; inside it, inTransaction picks the
   * transaction context over the query context.
   */
  private val queryContext: CoroutineContext = if (database.inCompatibilityMode()) {
    if (inTransaction) database.transactionContext else database.queryContext
  } else {
    EmptyContext.instance
  }

  suspend fun compute() {
    if (observerRegistered.compareAndSet(false, true)) {
      val invalidationTracker = database.invalidationTracker
      val shouldRequery = invalidationTracker.addObserver(ObserverRegistration(invalidationTracker, tableObserver))
      if (shouldRequery) {
        BlockingRunner.run(TaskStarter(invalidationTracker, null, 0))
      }
    }

    do {
      var invalid = false
      if (computing.compareAndSet(false, true)) {
        var value: Any? = null
        try {
          // Each pass clears the pending flag before querying, so a request that arrives mid-query
          // causes another run; only the last result is posted.
          while (computePending.compareAndSet(true, false)) {
            invalid = true
            try {
              value = queryCallable.call()
            } catch (e: Exception) {
              throw RuntimeException("Exception while computing database live data.", e)
            }
          }
          if (invalid) {
            postValue(value)
          }
        } finally {
          computing.set(false)
        }
      }
    } while (invalid && computePending.get())
  }

  override fun onActive() {
    @Suppress("UNCHECKED_CAST")
    (observerSet.observers as MutableSet<Any>).add(this)
    CoroutineLauncher.launch(database.coroutineScope, queryContext, null, StartLambda(this, null, 1), 2)
  }

  override fun onInactive() {
    (observerSet.observers as MutableSet<*>).remove(this)
  }
}
