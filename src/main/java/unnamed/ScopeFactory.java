package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Makes the app's coroutine scopes. A context without a Job gets one, so that cancel ends every
 * coroutine launched in the scope (as kotlinx's CoroutineScope(context) does).
 */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static CoroutineScopeHolder create(CoroutineContext context) {
        if (context.get(Job.Key) == null) {
            context = context.plus(JobKt.Job(null));
        }
        return new CoroutineScopeHolder(context);
    }

    /** Cancels the scope's job; a scope without a job has nothing to cancel. */
    public static void cancel(CoroutineScopeHolder scope) {
        Job job = scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.cancel((CancellationException) null);
        }
    }
}
