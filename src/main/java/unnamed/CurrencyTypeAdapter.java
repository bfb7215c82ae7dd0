/*
 * Reads and writes Currency values as their currency code strings in Gson JSON streams.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Currency;

/**
 * Adapts {@link Currency}.
 */
public class CurrencyTypeAdapter extends JsonValueAdapter {
  @Override public final Object read(JsonReader in) throws IOException {
    String currencyCode = in.nextString();
    try {
      return Currency.getInstance(currencyCode);
    } catch (IllegalArgumentException e) {
      // Currency.getInstance rejects unknown codes with IllegalArgumentException, which is
      // rethrown as JsonSyntaxException naming the bad code and the reader's previous path, with
      // the original as cause.
      throw new JsonSyntaxException(StringBuilders.of("Failed parsing '", currencyCode, "' as Currency; at path ")
          .append(in.getPreviousPath()).toString(), e);
    }
  }

  @Override public final void write(JsonWriter out, Object value) throws IOException {
    out.value(((Currency) value).getCurrencyCode());
  }
}
