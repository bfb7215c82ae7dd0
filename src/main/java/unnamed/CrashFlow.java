package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Whether crash data may be collected: dataCollectionSource completes once collection is
 * allowed, which lets sending of cached reports go on.
 */
public final class CrashFlow {
    public final Object dataCollectionSource = new TaskCompletionSource();
}
