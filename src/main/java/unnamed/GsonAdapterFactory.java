package unnamed;

import com.google.gson.Gson;

/**
 * Builds a type adapter for the type in typeToken, with access to gson.
 */
public interface GsonAdapterFactory {
    GsonTypeAdapter create(Gson gson, GsonTypeToken typeToken);
}
