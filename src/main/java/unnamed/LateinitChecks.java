package unnamed;

import kotlin.UninitializedPropertyAccessException;

/** Thrown where a late-initialised field (a screen's binding, say) is read before it is set. */
public final class LateinitChecks {
    private LateinitChecks() {
    }

    public static UninitializedPropertyAccessException throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
