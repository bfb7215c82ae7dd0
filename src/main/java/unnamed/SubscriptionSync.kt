/*
 * Runs one of three suspend steps chosen by mode. Mode 0 delegates to
 * SubscriptionRepository.collectChanges. Mode 1 wraps a mode-0 instance in an immediate
 * transaction. Any other value pushes observer changes to the database through SyncOpsTask.
 */
package unnamed

import android.database.SQLException
import java.util.concurrent.locks.ReentrantLock

class SubscriptionSync(private val owner: SubscriptionRepository, private val mode: Int) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        when (mode) {
            0 -> return SubscriptionRepository.collectChanges(owner, scope as StateSource2)
            1 -> {
                val connection = scope as TransactionRunner
                // Inside an already open transaction no changes are collected, and an SQLException
                // also yields an empty set instead of propagating.
                if (connection.isInTransaction()) {
                    return emptySet<Any?>()
                }
                return try {
                    connection.withTransaction(CoroutineDispatcherKeys.IMMEDIATE, SubscriptionSync(owner, 0)) as Set<*>
                } catch (e: SQLException) {
                    emptySet<Any?>()
                }
            }
            else -> {
                val connection = scope as TransactionRunner
                // The whole step is skipped while a transaction is open, which leaves syncPending
                // set for a later call.
                if (!connection.isInTransaction()) {
                    val state = owner.observerState
                    val counts = state.observerCounts as LongArray
                    val lock = state.lock as ReentrantLock
                    lock.lock()
                    // Compare the current counts with the last applied flags; null when nothing changed.
                    val ops: Array<SyncOp>? = try {
                        // syncPending is cleared before comparing, so later calls do nothing until
                        // it is set again, even when this pass finds no change.
                        if (state.syncPending) {
                            state.syncPending = false
                            var changed = false
                            // Each index becomes ADD when its count turns positive, REMOVE when it
                            // drops to zero, and NO_OP otherwise. For example, counts [2, 0] with
                            // flags [false, true] give [ADD, REMOVE], and the flags become [true,
                            // false].
                            val result = Array(counts.size) { index ->
                                val active = counts[index] > 0L
                                val flags = state.observedFlags as BooleanArray
                                if (active != flags[index]) {
                                    flags[index] = active
                                    changed = true
                                    if (active) SyncOp.ADD else SyncOp.REMOVE
                                } else {
                                    SyncOp.NO_OP
                                }
                            }
                            if (changed) result else null
                        } else {
                            null
                        }
                    } finally {
                        lock.unlock()
                    }
                    // The transaction runs only after the lock is released, and only when some
                    // flag changed.
                    if (ops != null) {
                        connection.withTransaction(CoroutineDispatcherKeys.IMMEDIATE, SyncOpsTask(ops, owner, connection, null))
                    }
                }
                return Unit
            }
        }
    }
}
