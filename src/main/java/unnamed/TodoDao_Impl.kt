/*
 * Implements the to-do DAO directly on the database's SQLite connection. Writes run on the IO
 * dispatcher and then ask the invalidation tracker to refresh, which makes getAll's flow run its
 * query again and emit the whole list.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.obvania.buttonmaster.newversion.todolist.data.TodoListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

/**
 * The to-do DAO over the Room database's SQLite connection (what Room would generate): queries
 * re-run whenever the invalidation tracker reports a change of todo_list.
 */
class TodoDao_Impl(override val db: RoomDatabase) : TodoDao {

    override fun getAll(): Flow<List<TodoListItem>> =
        db.invalidationTracker.createFlow("todo_list", emitInitialState = true)
            .map { queryAll() }
            .flowOn(Dispatchers.IO)

    override suspend fun upsert(item: TodoListItem) = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            put("id", item.id)
            put("title", item.title)
            put("desc", item.desc)
            put("dueDate", item.dueDate)
            put("priority", item.priority)
            put("isDone", if (item.isDone) 1 else 0)
        }
        // CONFLICT_REPLACE makes this an upsert: an existing row with the same id is replaced
        // instead of causing a failure.
        db.openHelper.writableDatabase.insert("todo_list", SQLiteDatabase.CONFLICT_REPLACE, values)
        // A write on the raw connection does not by itself prompt the tracker to check for
        // changes; this refresh makes it notice, so getAll emits again.
        db.invalidationTracker.refreshAsync()
    }

    override suspend fun delete(item: TodoListItem) = withContext(Dispatchers.IO) {
        db.openHelper.writableDatabase.delete("todo_list", "id = ?", arrayOf<Any?>(item.id))
        db.invalidationTracker.refreshAsync()
    }

    private fun queryAll(): List<TodoListItem> {
        val items = ArrayList<TodoListItem>()
        // Open entries sort before done ones, then dated before undated ones (dueDate = 0 is false
        // for a date), then by date and id; for example, two open entries dated 0 and 5 list the 5
        // first.
        db.openHelper.readableDatabase.query(
            "SELECT id, title, desc, dueDate, priority, isDone FROM todo_list ORDER BY isDone, dueDate = 0, dueDate, id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // isDone is stored as 1 or 0 and read back as any nonzero value meaning done.
                items.add(
                    TodoListItem(
                        cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getString(4), cursor.getInt(5) != 0
                    )
                )
            }
        }
        return items
    }

    companion object {
        /** No type converters are used by this DAO. */
        @JvmStatic
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
