/*
 * Each compute call returns the value stored at construction; getClass rejects a null input with a
 * NullPointerException first.
 */
package unnamed;

public final class ConstantSupplier extends IndexedComputation {
    public final Object value;

    public ConstantSupplier(Object input, int slot) {
        super(slot);
        input.getClass();
        this.value = input;
    }

    @Override
    public final Object compute() {
        return this.value;
    }
}
