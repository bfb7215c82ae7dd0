/*
 * Serializes Kotlin's Unit as an empty structure: writing opens and closes the structure, and
 * reading accepts only an immediately closed structure and returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.serialization.SerializationException;

public final class UnitSerializer implements ValueSerializer {

    /**
     * The descriptor is built on first access. In publication mode several threads may run the
     * initializer, and one result is kept.
     */
    public final Lazy descriptorLazy = LazyFactory.create(LazyMode.PUBLICATION, new IndexedInitializer(this, 3));

    @Override
    public final Listener getDescriptor() {
        return (Listener) descriptorLazy.getValue();
    }

    @Override
    public final void serialize(ProtoWriter encoder, Object value) {
        // No fields are written; the structure is opened and closed right away.
        encoder.beginStructure(getDescriptor())
                .endStructure(getDescriptor());
    }

    @Override
    public final Object deserialize(ProtoReader decoder) {
        Listener descriptor = getDescriptor();
        CompositeReader composite = decoder.beginStructure(descriptor);
        int index = composite.decodeElementIndex(getDescriptor());
        // An index of -1 means no elements remain. Any real element index in the input throws
        // SerializationException, since Unit has no fields.
        if (index != -1) {
            throw new SerializationException(StringConcat.appendInt(index, "Unexpected index "));
        } else {
            composite.endStructure(descriptor);
            return Unit.INSTANCE;
        }
    }
}
