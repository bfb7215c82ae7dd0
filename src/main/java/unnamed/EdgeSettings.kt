package unnamed

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type

/*
 * The edge triggers' settings (AdConfigStore's edge-config role): one preferences DataStore per
 * app holding the list of EdgeTriggerConfig (left and right edge) as JSON.
 */

/** The edge settings store of the app. */
val Context.edgeSettingsStore: DataStore<Preferences> by preferencesDataStore(name = "EdgeSettings")

/** The key of the JSON list of edge trigger configs. */
@JvmField
val EDGE_CONFIGS_KEY: Preferences.Key<String> = stringPreferencesKey("EdgeTriggerConfigs")

/** Gson's type of the stored list. */
class EdgeConfigListType {
    val listType: Type = object : TypeToken<List<EdgeTriggerConfig>>() {}.type
}

/** Writes a Uri as its string and reads it back (content and file Uris of the edge actions). */
class UriTypeAdapter : TypeAdapter<Uri>() {
    override fun write(out: JsonWriter, value: Uri?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.toString())
        }
    }

    override fun read(reader: JsonReader): Uri? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return Uri.parse(reader.nextString())
    }
}

/** Defaults of a new edge trigger. */
object EdgeDefaults {
    /** The same value for each of the four rotations (0..3). */
    @JvmStatic
    fun mapFor(value: Int): Map<Int, Int> = mapOf(0 to value, 1 to value, 2 to value, 3 to value)

    /** A new trigger excludes no app and auto-shows in none. */
    @JvmField
    val defaultPrimary: Set<String> = emptySet()

    @JvmField
    val defaultSecondary: Set<String> = emptySet()
}
