/*
 * Shared callback whose accept always throws the error that ErrorFactory builds from its first
 * argument; the second argument is not read.
 */
package unnamed;

public final class ErrorThrower implements ExtendedCallback {
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    static {
        // Nested descriptor chain with indices 1 to 5; the result is not kept.
        Descriptors.build(PropertyMaps.of(FieldTag.class,
                Descriptors.withIndex(PropertyMaps.of(FieldTag.class,
                        Descriptors.withIndex(PropertyMaps.of(FieldTag.class,
                                Descriptors.withIndex(PropertyMaps.of(FieldTag.class,
                                        Descriptors.withIndex(PropertyMaps.of(FieldTag.class,
                                                new FieldTagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public void accept(Object value, Object other) {
        // Whatever newError returns is thrown, so it has to be a Throwable, and accept never
        // completes normally.
        throw ErrorFactory.newError(value);
    }
}
