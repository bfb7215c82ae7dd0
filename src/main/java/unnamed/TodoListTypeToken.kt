package unnamed

/**
 * Subclassing keeps the List<EdgeTriggerConfig> type argument available at runtime despite
 * erasure.
 */
class TodoListTypeToken : TypeToken<List<EdgeTriggerConfig>>()
