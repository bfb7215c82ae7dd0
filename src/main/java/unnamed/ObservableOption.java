/*
 * A property delegate that stores one option value for RendererOptions. Reads always return the
 * current value. A write while the options are locked throws through throwIllegalState with a
 * read-only message instead of storing.
 */
package unnamed;

public final class ObservableOption implements ValueDelegate {

    public final RendererOptions options;

    public Object value;

    public ObservableOption(Object initialValue, RendererOptions options) {
        super();
        this.options = options;
        this.value = initialValue;
    }

    public void setValue(Object newValue, PropertyKey property) {
        // Calling getClass on a null property throws NullPointerException before any state is
        // touched.
        property.getClass();

        if (!this.options.locked) {
            this.value = newValue;
        } else {
            CoroutineErrors.throwIllegalState("Cannot modify readonly DescriptorRendererOptions");
        }
    }

    @Override
    public Object getValue(Object thisRef, PropertyKey property) {
        property.getClass();

        return this.value;
    }

    @Override
    public String toString() {
        return "ObservableProperty(value=" + this.value + ")";
    }
}
