package com.obvania.buttonmaster

import android.app.Application
import androidx.room.Room
import com.obvania.buttonmaster.newversion.todolist.data.AppDatabase
import com.obvania.buttonmaster.newversion.todolist.data.TodoListItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J40's store: the to-do table (AppDatabase, todo_list) keeps its entries across a restart, an upsert with a known
 * id replaces the entry, open entries come first by due date (no date last), and delete removes one.
 * MainApplication is not in the build yet (README, "State of the build"): until it is, this runs on a plain Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToDoListStoreTest {
    private fun open(): AppDatabase =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "todo_list.db").build()

    @Test
    fun entriesSurviveRestartInListOrder() = runBlocking {
        var db = open()
        db.getTodoDao().upsert(TodoListItem(1, "done", "", 50, "LOW", true))
        db.getTodoDao().upsert(TodoListItem(2, "later", "", 200, "HIGH", false))
        db.getTodoDao().upsert(TodoListItem(3, "sooner", "", 100, "HIGH", false))
        db.getTodoDao().upsert(TodoListItem(4, "no date", "", 0, "MEDIUM", false))
        db.getTodoDao().upsert(TodoListItem(2, "later, edited", "", 200, "HIGH", false))
        db.close()

        db = open()
        var items = db.getTodoDao().getAll().first()
        assertEquals(listOf(3L, 2L, 4L, 1L), items.map { it.id })
        assertEquals("later, edited", items[1].title)

        db.getTodoDao().delete(items[0])
        items = db.getTodoDao().getAll().first()
        assertEquals(listOf(2L, 4L, 1L), items.map { it.id })
        db.close()
    }
}
