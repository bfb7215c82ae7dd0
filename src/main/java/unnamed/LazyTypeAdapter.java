/*
 * A Gson TypeAdapter that can drop a value in either direction and otherwise defers to the adapter
 * Gson finds for typeToken after excluder. The delegate is looked up on first use, not at
 * construction, and then shared by read and write.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.Excluder;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class LazyTypeAdapter extends TypeAdapter {
    public final Excluder excluder;
    /**
     * With skipRead the input value is skipped and read returns null; with skipWrite, write emits
     * JSON null whatever the object is.
     */
    public final boolean skipRead;
    public final boolean skipWrite;
    public final Gson gson;
    public final TypeToken typeToken;
    /**
     * volatile so a delegate stored by one thread is seen by others. Two threads racing on first
     * use may both look it up, and either result is kept.
     */
    public volatile TypeAdapter delegate;

    public LazyTypeAdapter(Excluder excluder, boolean skipRead, boolean skipWrite, Gson gson, TypeToken typeToken) {
        this.excluder = excluder;
        this.skipRead = skipRead;
        this.skipWrite = skipWrite;
        this.gson = gson;
        this.typeToken = typeToken;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (this.skipRead) {
            jsonReader.skipValue();
            return null;
        }
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter == null) {
            // Gson searches only the factories after excluder, so excluder is not asked again for
            // this type.
            typeAdapter = this.gson.getDelegateAdapter(this.excluder, this.typeToken);
            this.delegate = typeAdapter;
        }
        return typeAdapter.read(jsonReader);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (this.skipWrite) {
            jsonWriter.nullValue();
            return;
        }
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter == null) {
            typeAdapter = this.gson.getDelegateAdapter(this.excluder, this.typeToken);
            this.delegate = typeAdapter;
        }
        typeAdapter.write(jsonWriter, obj);
    }
}
