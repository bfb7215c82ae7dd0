/*
 * A Gson adapter between URL and its string form. It reads JSON null, or the literal string
 * "null", as a null URL and writes a null URL as JSON null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URL;

public class UrlTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonIn) throws IOException {
        if (jsonIn.peek() == JsonToken.NULL) {
            jsonIn.nextNull();
            return null;
        }
        String nextString = jsonIn.nextString();
        // The text "null" is also read as no URL.
        if ("null".equals(nextString)) {
            return null;
        }
        // Malformed text raises MalformedURLException, an IOException, which reaches the caller.
        return new URL(nextString);
    }

    @Override
    public final void write(JsonWriter jsonOut, Object value) throws IOException {
        URL url2 = (URL) value;
        // toExternalForm gives the full URL text, and a null value writes JSON null.
        jsonOut.value(url2 == null ? null : url2.toExternalForm());
    }
}
