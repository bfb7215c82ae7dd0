/*
 * Firebase encoder callbacks picked by mode. Modes 0 and 2 write a Map.Entry's key and value as
 * two fields through the given TypeCodec, each mode with its own field descriptors. Modes 1 and 3
 * reject any value by throwing an EncodingException that names its class. The four shared static
 * instances cover every mode, so callers can reuse them instead of constructing new ones.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class ExtendedCallback implements ListenerCallback {
    public static final ExtendedCallback mapEncoder = new ExtendedCallback(0);
    public static final ExtendedCallback noEncoder = new ExtendedCallback(1);
    public static final ExtendedCallback pairEncoder = new ExtendedCallback(2);
    public static final ExtendedCallback fallbackEncoder = new ExtendedCallback(3);
    public final int mode;

    public ExtendedCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void encode(Object arg1, Object arg2) throws IOException {
        switch (this.mode) {
            case 0:
                Map.Entry entry = (Map.Entry) arg1;
                TypeCodec typeCodec3 = (TypeCodec) arg2;
                typeCodec3.add(MapEntryFields.KEY, entry.getKey());
                typeCodec3.add(MapEntryFields.VALUE, entry.getValue());
                break;
            case 1:
                // getCanonicalName is null for anonymous and local classes, in which case
                // String.valueOf puts "null" into the message.
                throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(arg1.getClass().getCanonicalName())));
            case 2:
                Map.Entry entry2 = (Map.Entry) arg1;
                TypeCodec typeCodec4 = (TypeCodec) arg2;
                typeCodec4.add(MapEntryFields2.KEY, entry2.getKey());
                typeCodec4.add(MapEntryFields2.VALUE, entry2.getValue());
                break;
            default:
                throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(arg1.getClass().getCanonicalName())));
        }
    }
}
