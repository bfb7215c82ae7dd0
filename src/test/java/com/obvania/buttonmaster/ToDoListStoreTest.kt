package com.obvania.buttonmaster

import android.content.Intent
import android.os.Looper
import com.obvania.buttonmaster.newversion.todolist.ToDoListActivity
import com.obvania.buttonmaster.newversion.todolist.data.TodoListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.TodoState
import unnamed.TodoViewModel

/**
 * J40: entries saved on the to-do screen (ToDoListActivity's view model, table todo_list) come back when the screen
 * opens again; an edit replaces its entry, open entries come first by due date (no date last), and delete removes one.
 */
@RunWith(RobolectricTestRunner::class)
class ToDoListStoreTest {
    private fun open(): TodoViewModel {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(ToDoListActivity::class.java, Intent(app, ToDoListActivity::class.java)).setup()
        return screen.get().viewModel.value as TodoViewModel
    }

    private fun titles(model: TodoViewModel, expected: List<String>): List<TodoListItem> {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.todoListFlow.value.map { it.title } == expected) break
            Thread.sleep(20)
        }
        assertEquals(expected, model.todoListFlow.value.map { it.title })
        return model.todoListFlow.value
    }

    @Test
    fun entriesSurviveRestartInListOrder() {
        var model = open()
        for ((title, due) in listOf("done" to 50L, "later" to 200L, "sooner" to 100L, "no date" to 0L)) {
            model.save(title, "", due, "HIGH")
            Thread.sleep(2)
        }
        var items = titles(model, listOf("done", "sooner", "later", "no date"))
        model.setDone(items[0], true)
        model.todoState.value = TodoState(items[2].id, "later", "")
        model.save("later, edited", "", 200, "HIGH")
        titles(model, listOf("sooner", "later, edited", "no date", "done"))

        model = open()
        items = titles(model, listOf("sooner", "later, edited", "no date", "done"))
        model.delete(items[0])
        titles(model, listOf("later, edited", "no date", "done"))
    }
}
