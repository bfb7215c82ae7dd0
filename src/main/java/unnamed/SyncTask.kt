/*
 * Runs two repository tasks concurrently and returns their product lists joined into one, failing
 * if either task fails; runDelayed connects the repository, then holds the producer open until it
 * closes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SyncTask(
    private val repository: BillingRepository
) {
    suspend fun runParallel(scope: CoroutineScope): Any? {
        val firstJob = scope.async(
            block = RepositoryTask(repository, null, 5)
        )
        val secondJob = scope.async(
            block = RepositoryTask(repository, null, 6)
        )
        val jobs = listOf<Deferred<List<PremiumProduct>>>(firstJob, secondJob)
        // awaitAll keeps the order of the list, so the first task's products come first.
        val results = jobs.awaitAll()
        return results.flatten()
    }

    suspend fun runDelayed(producer: ProducerScope<*>) {
        this.repository.connect(3, 1000L)
        // Closing the producer ends the billing connection.
        producer.awaitClose { this.repository.billingClient.endConnection() }
    }
}
