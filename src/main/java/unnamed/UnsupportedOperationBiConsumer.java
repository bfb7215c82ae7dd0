/*
 * Singleton callback with no state: every accept call throws what CallKt.getIgnored returns for
 * the first argument and leaves the second untouched.
 */
package unnamed;

public final class UnsupportedOperationBiConsumer implements ExtendedCallback {
    /**
     * Single shared instance; since the class holds no fields, one object serves every caller.
     */
    public static final UnsupportedOperationBiConsumer INSTANCE = new UnsupportedOperationBiConsumer();

    // Builds a field descriptor from nested tag properties; the result is not kept.
    static {
        Class<ProtoField> annotationType = ProtoField.class;
        Class<ProtoField> sameAnnotationType = ProtoField.class;
        FieldDescriptors.build(DescriptorProperties.with(ProtoField.class, FieldDescriptors.withTag(DescriptorProperties.with(sameAnnotationType, FieldDescriptors.withTag(DescriptorProperties.with(annotationType, new ProtoFieldTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object ignore, Object other) {
        throw CallKt.getIgnored(ignore);
    }
}
