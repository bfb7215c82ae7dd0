/*
 * A TypeAdapter working with Gson that reads only through the given delegate but writes with an
 * adapter chosen for the value's runtime class. write prefers that runtime adapter, except when it
 * is reflective and the delegate, unwrapped through its DelegatingTypeAdapter layers, is not
 * reflective.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter extends TypeAdapter {
    public final Gson gson;
    public final TypeAdapter delegate;
    public final Type valueType;

    public RuntimeTypeAdapter(Gson gson, TypeAdapter typeAdapter, Type type) {
        this.gson = gson;
        this.delegate = typeAdapter;
        this.valueType = type;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        Type type = this.valueType;
        Type runtimeType;
        // A null value, or a declared type other than a plain Class or a TypeVariable, keeps the
        // declared type, so no lookup happens.
        if (value != null && (type instanceof Class || type instanceof TypeVariable)) {
            runtimeType = value.getClass();
        } else {
            runtimeType = type;
        }
        TypeAdapter chosen = this.delegate;
        // This is a reference comparison. A value whose class is exactly the declared Class yields
        // the same object and keeps the delegate.
        if (runtimeType != type) {
            TypeToken typeToken = new TypeToken<>(runtimeType);
            TypeAdapter runtimeAdapter = this.gson.getAdapter(typeToken);
            if (runtimeAdapter instanceof ReflectiveTypeAdapter) {
                // a reflective runtime adapter only replaces a delegate that is itself reflective
                TypeAdapter current;
                TypeAdapter next;
                // The walk stops at a layer whose getDelegate returns itself, so it cannot loop
                // forever.
                for (current = chosen; current instanceof DelegatingTypeAdapter; current = next) {
                    next = ((DelegatingTypeAdapter) current).getDelegate();
                    if (next == current) {
                        break;
                    }
                }
                if (current instanceof ReflectiveTypeAdapter) {
                    chosen = runtimeAdapter;
                }
            } else {
                chosen = runtimeAdapter;
            }
        }
        chosen.write(jsonWriter, value);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        return this.delegate.read(jsonReader);
    }
}
