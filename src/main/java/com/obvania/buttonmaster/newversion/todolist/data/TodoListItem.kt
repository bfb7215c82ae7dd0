package com.obvania.buttonmaster.newversion.todolist.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One to-do entry (table todo_list). The id is chosen by the app; dueDate is in epoch
 * milliseconds, 0 for none; priority is a free label such as "HIGH".
 */
@Entity(tableName = "todo_list")
data class TodoListItem(
    @PrimaryKey val id: Long,
    val title: String,
    val desc: String,
    val dueDate: Long,
    val priority: String,
    val isDone: Boolean
)
