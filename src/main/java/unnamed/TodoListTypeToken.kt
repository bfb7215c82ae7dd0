/*
 * Captures the generic List<EdgeTriggerConfig> type so Gson can deserialize that list.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class TodoListTypeToken : TypeToken<List<EdgeTriggerConfig>>()
