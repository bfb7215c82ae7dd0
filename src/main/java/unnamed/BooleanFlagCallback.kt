/*
 * Sets both shared flags to true on every call, then passes the entry, force and job to the
 * handler.
 */
package unnamed

import kotlin.jvm.internal.Ref

class BooleanFlagCallback(val found: Ref.BooleanRef, val handled: Ref.BooleanRef, val handler: FlagHandler, val force: Boolean, val job: PendingJob) : Function1<BackStackEntry, Unit> {
    override fun invoke(entry: BackStackEntry) {
        found.element = true
        handled.element = true
        handler.process(entry, force, job)
    }
}
