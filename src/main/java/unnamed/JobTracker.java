/*
 * Declares abstract collect and size operations over TrackedJobs, plus a static helper passing
 * null to a job's a.
 */
package unnamed;

import java.util.Set;

import kotlinx.coroutines.Job;

public abstract class JobTracker {
    public static ImageVector holder;

    public static void cancelJob(Job job) {
        job.a(null);
    }

    public abstract void collectInto(TrackedJobs jobs, Set set);

    public abstract int size(TrackedJobs jobs);
}
