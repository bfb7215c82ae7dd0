package unnamed

import androidx.room.RoomDatabase
import com.obvania.buttonmaster.newversion.todolist.data.TodoListItem
import kotlinx.coroutines.flow.Flow

/** Reads and writes the to-do table. */
interface TodoDao {
    /** The database the table lives in. */
    val db: RoomDatabase

    /** All entries, open ones first, then by due date; emits again after every change. */
    fun getAll(): Flow<List<TodoListItem>>

    /** Inserts the entry, or replaces the one with its id. */
    suspend fun upsert(item: TodoListItem)

    suspend fun delete(item: TodoListItem)
}
