/*
 * Stateless singleton whose accept always throws the exception that CallKt.getIgnored builds from
 * its first argument; the second argument is never read.
 */
package unnamed;

public final class UnsupportedBiConsumer implements ExtendedCallback {
    /**
     * The one shared object; with no fields, all uses behave the same.
     */
    public static final UnsupportedBiConsumer INSTANCE = new UnsupportedBiConsumer();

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
