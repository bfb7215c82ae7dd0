/*
 * Wraps another proto type adapter so that null values are allowed. write calls writeNull for a
 * null object and otherwise writes through the delegate; read returns null unless the reader
 * reports a value. Equality and hash depend only on the delegate, so wrappers of equal delegates
 * match as map keys.
 */
package unnamed;

public final class NullableMessageCodec implements ProtoTypeAdapter {

    public final ProtoTypeAdapter delegate;
    public final DescriptorHolder descriptor;

    public NullableMessageCodec(ProtoTypeAdapter delegate) {
        this.delegate = delegate;
        // The delegate's descriptor is wrapped once here and returned by every getDescriptor call.
        this.descriptor = new DescriptorHolder(delegate.getDescriptor());
    }

    @Override
    public final void write(ProtoWriter protoWriter, Object obj) {
        if (obj != null) {
            protoWriter.writeValue(this.delegate, obj);
        } else {
            protoWriter.writeNull();
        }
    }

    @Override
    public final Object read(ProtoReader protoReader) {
        if (protoReader.hasValue()) {
            return protoReader.readValue(this.delegate);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NullableMessageCodec.class != obj.getClass()) {
            return false;
        }
        if (!ObjectsUtil.equals(this.delegate, ((NullableMessageCodec) obj).delegate)) {
            return false;
        }
        return true;
    }

    @Override
    public final Listener getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
