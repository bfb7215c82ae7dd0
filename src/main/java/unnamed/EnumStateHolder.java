/*
 * Holds a store, a Compose state that starts from a PackedIntValue of 0, and an LruCache2.
 * getDefault and getValue read the provider's current object on every call rather than caching it.
 * isEqual is true only when the first enum equals that default and the second equals that current
 * value.
 */
package unnamed;

public final class EnumStateHolder implements ValueProvider3 {
    public final OwnerContext provider;
    public StateStore store;
    public final MutableState state;
    public final LruCache2 lock;

    public EnumStateHolder(OwnerContext provider, StateStore store) {
        this.provider = provider;
        this.store = store;
        PackedIntValue state = new PackedIntValue(0L);
        long[] emptyValues = LongArrays.EMPTY;

        this.state = androidx.compose.runtime.d.i(state);
        this.lock = new LruCache2();
    }

    @Override
    public final boolean isEqual(Enum enum1, Enum enum2) {
        return enum1.equals(this.getDefault()) && enum2.equals(this.getValue());
    }

    @Override
    public final Object getDefault() {
        return this.provider.current().getDefault();
    }

    @Override
    public final Object getValue() {
        return this.provider.current().getValue();
    }
}
