/*
 * Wraps a cache repository call as a two-argument suspend lambda, and create stores the Boolean
 * argument in flag. Variant 0 fetches through CacheStore.fetch and returns a Pair of the outcome
 * and flag. If the fetch throws, the error goes into a FailedResult together with a count. Variant
 * 1 loads a value and returns a CachedEntry of that value, its hash code and a count. In both
 * variants the count is retryCount, unless flag is true; then it is read from the repository's
 * count source. savedValue carries the error or loaded value across that suspension.
 */
package unnamed

import kotlin.coroutines.Continuation

class RetryWithResultFunction(val repository: CacheStore, val retryCount: Int, continuationCallback: Continuation<*>?, val variant: Int) : SuspendLambda2(2, continuationCallback), Function2<Any?, Continuation<*>?, Any?> {
    var label: Int = 0
    /**
     * Set only by create from the Boolean argument. It decides whether the count is read from the
     * count source.
     */
    var flag: Boolean = false
    /**
     * Holds the error (variant 0) or the loaded value (variant 1) while readCount is suspended,
     * since locals are lost when the method returns.
     */
    var savedValue: Any? = null

    public override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        val f = when (variant) {
            0 -> RetryWithResultFunction(repository, retryCount, completion, 0)
            else -> RetryWithResultFunction(repository, retryCount, completion, 1)
        }
        f.flag = value as Boolean
        return f
    }

    /**
     * The cast makes a non-Boolean argument throw ClassCastException before any work starts.
     */
    public override fun invoke(value: Any?, completion: Continuation<*>?): Any? {
        val b = value as Boolean
        return (create(b, completion) as RetryWithResultFunction).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(value: Any?): Any? {
        val retryCount = retryCount

        return when (variant) {
            0 -> retryWithResult(value, retryCount)

            else ->
                loadWithCount(value, retryCount)
        }
    }

    private fun retryWithResult(value: Any?, retryCount: Int): Any? {
        var outcome = value
        val flag: Boolean
        val error: Throwable

        when (label) {
            0 -> {
                ResultHelper.throwOnFailure(outcome)
                flag = this.flag
                try {
                    label = 1
                    outcome = CacheStore.fetch(repository, flag, this)
                    if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    // The fetch finished without suspending, so the Pair is returned here. A throw
                    // inside the try is caught below instead.
                    return Pair(outcome, flag)
                }
                catch (e: Throwable) {
                    // A failed fetch is turned into a failed result instead of propagating.
                    error = e
                }
            }
            1 -> {
                flag = this.flag
                try {
                    // A failed fetch that resumes here is rethrown and caught like a direct throw,
                    // so both paths reach the FailedResult step.
                    ResultHelper.throwOnFailure(outcome)
                    return Pair(outcome, flag)
                }
                catch (e: Throwable) {
                    error = e
                }
            }
            2 -> {
                flag = this.flag
                // Reads back the error that was saved before readCount suspended.
                error = savedValue as Throwable
                ResultHelper.throwOnFailure(outcome)
                return Pair(FailedResult(error, (outcome as Number).toInt()), flag)
            }
            else -> {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Without flag the count stays retryCount. For example, flag false and retryCount 3 gives
        // FailedResult(error, 3).
        var count = retryCount
        if (flag) {
            val source = repository.countSource()
            savedValue = error
            label = 2
            val current = source.readCount(this)
            if (current === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            count = (current as Number).toInt()
        }

        return Pair(FailedResult(error, count), flag)
    }

    private fun loadWithCount(value: Any?, retryCount: Int): Any? {
        var outcome = value
        var count = retryCount

        when (label) {
            0 -> {
                ResultHelper.throwOnFailure(outcome)
                label = 1
                outcome = repository.load(this)
                if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultHelper.throwOnFailure(outcome)
            2 -> {
                val loaded = savedValue
                ResultHelper.throwOnFailure(outcome)
                count = (outcome as Number).toInt()
                // The value saved before the suspension is used. A null value gets hash 0;
                // otherwise its hashCode is used.
                return CachedEntry(loaded, loaded?.hashCode() ?: 0, count)
            }
            else -> {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        if (flag) {
            val source = repository.countSource()
            savedValue = outcome
            label = 2
            val current = source.readCount(this)
            if (current === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            count = (current as Number).toInt()
        }

        return CachedEntry(outcome, outcome?.hashCode() ?: 0, count)
    }
}
