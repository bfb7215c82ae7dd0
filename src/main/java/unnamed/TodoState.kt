package unnamed

/** The entry being edited: its id (0 for a new one), title and description. */
data class TodoState(val id: Long, val title: String, val desc: String)
