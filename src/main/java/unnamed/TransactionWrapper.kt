/*
 * Adapts a DatabaseConnection to TransactionRunner, and config returns the connection itself.
 * transaction prepares a statement and closes it through use once function returns or throws.
 * runTransaction begins a transaction in the mode chosen by TransactionType, runs the block with a
 * StateSource2 over this wrapper and ends the transaction in finally.
 */
package unnamed

class TransactionWrapper(val database: DatabaseConnection) : TransactionRunner, ConfigProvider2 {
    override val config: ResourceSource
        get() = database

    override suspend fun <R> transaction(s: String, function: (SqlStatement) -> R): R {
        val fn = database.prepare(s)
        return fn.use { function(it) }
    }

    override suspend fun inTransaction(): Boolean {
        return database.db.inTransaction()
    }

    override suspend fun <R> runTransaction(f: TransactionType, function: suspend (StateSource2) -> R): R {
        return runTransactionImpl(f, function)
    }

    suspend fun <R> runTransactionImpl(f: TransactionType, function: suspend (StateSource2) -> R): R {
        val p = database.db
        p.inTransaction()
        // The mode is picked by ordinal (0 deferred, 1 immediate, 2 exclusive), so reordering
        // TransactionType's constants changes which begin call runs.
        when (f.ordinal) {
            0 -> p.beginDeferredTransaction()
            1 -> p.beginImmediateTransaction()
            2 -> p.beginExclusiveTransaction()
            else -> throw NoWhenBranchMatchedException()
        }
        try {
            val tryResult = function(StateSource2(this, 1))
            // Reached only when function returns normally, so a thrown exception ends the
            // transaction without the success mark.
            p.setTransactionSuccessful()
            return tryResult
        } finally {
            p.endTransaction()
            p.inTransaction()
        }
    }
}
