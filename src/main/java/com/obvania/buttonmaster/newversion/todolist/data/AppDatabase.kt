package com.obvania.buttonmaster.newversion.todolist.data

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.TodoDao

/**
 * One table, schema version 1, no schema file exported.
 */
@Database(
    entities = [TodoListItem::class], version = 1, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getTodoDao(): TodoDao
}
