/*
 * Declares an element that reports a Collector name, resolves a value within a ResolveScope, and
 * yields copies or reset instances.
 */
package unnamed;

public interface NamedElement extends LifecycleListener {
    Collector getName();

    Object resolve(ResolveScope scope, Object value);

    NamedElement copy();

    NamedElement reset();
}
