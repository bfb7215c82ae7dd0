/*
 * Wraps a Gson TypeAdapter so that a JSON null reads as a Java null and a Java null writes as a
 * JSON null. Every other value goes straight to the delegate, which never receives a null here.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adapts a non-null value as a nullable JSON value.
 */
public final class NullSafeTypeAdapter extends TypeAdapter {

    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // peek does not consume the token but nextNull does, so the reader moves past the null
        // before returning.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        return delegate.read(in);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        delegate.write(out, value);
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + delegate + "]";
    }
}
