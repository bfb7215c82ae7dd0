/*
 * Interface that joins Kotlin's KProperty with the one-argument Function1 and adds no members of
 * its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ActionHandler2 extends kotlin.reflect.KProperty, Function1 {
}
