/*
 * Contract of three suspending data-migration steps, each called with a Kotlin Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DataMigrator {
    Object cleanUp(Continuation continuation);

    Object migrate(Object obj, Continuation continuation);

    Object shouldMigrate(Object obj, Continuation continuation);
}
