package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class SyncTask(
    private val repository: BillingRepository
) {
    /**
     * Both repository tasks start before either is awaited, so they run concurrently. Results are
     * merged after both finish.
     */
    suspend fun runParallel(scope: CoroutineScope): Any? {
        val firstJob = CoroutineBuilders.asyncTask(
            scope,
            null,
            RepositoryTask(repository, null, 5),
            3
        )
        val secondJob = CoroutineBuilders.asyncTask(
            scope,
            null,
            RepositoryTask(repository, null, 6),
            3
        )
        val jobs = CollectionUtils2.listOfItems(arrayOf<Deferred<*>>(firstJob, secondJob)) as Collection<*>
        val results = LayoutUtils.awaitAll(jobs)
        return CollectionUtils2.merge(results as Iterable<*>)
    }

    suspend fun runDelayed(producer: ProducerHandle) {
        // Billing connection is requested before the producer is held until closed.
        this.repository.connectToBilling(3, 1000L)
        ProducerUtils.awaitClosing(producer, RepositoryLambda(this.repository, 2))
    }
}
