package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

/**
 * Hand-written instance of the Protobuf annotation. equals and hashCode follow the
 * java.lang.annotation.Annotation contract, so it matches any Protobuf with the same members.
 */
public final class ProtobufTagAnnotation implements Protobuf {
    public final int value;

    public ProtobufTagAnnotation(int i) {
        this.value = i;
    }

    @Override
    public final Class annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Accepts any Protobuf implementation, not just this class, as the annotation contract
        // requires.
        if (!(obj instanceof Protobuf)) {
            return false;
        }
        Protobuf protobufTag = (Protobuf) obj;
        if (this.value != protobufTag.tag()) {
            return false;
        }
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        if (!intEncoding.equals(protobufTag.intEncoding())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Per-member terms are summed as the annotation contract prescribes. Keep them in step
        // with the members that equals compares.
        return (this.value ^ 0xde0d66) + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override
    public final int tag() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.value + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }

}
