package com.obvania.buttonmaster

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.obvania.buttonmaster.newversion.todolist.ToDoListActivity
import com.obvania.buttonmaster.newversion.todolist.data.TodoListItem
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppHelper
import unnamed.ScreenSettings
import unnamed.StringResourceIds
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

    /** With "read this before locking" on, the lock action opens the list first; its "Lock now" goes on to lock. */
    @Test
    fun lockActionShowsListThenLocks() {
        val app = RuntimeEnvironment.getApplication()
        ScreenSettings.lockSettings().store.putBoolean("NoteEnable", true)
        assertFalse(AppHelper.tryLockScreen(app, false, true))
        val screen = Robolectric.buildActivity(ToDoListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun root(v: View): RootForTest? =
            v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun SemanticsNode.find(label: String): SemanticsNode? =
            if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true) this
            else children.firstNotNullOfOrNull { it.find(label) }
        val lockNow = root(screen.window.decorView)!!.semanticsOwner.rootSemanticsNode
            .find(screen.getString(StringResourceIds.lec_nv_button_lock_now))!!
        lockNow.config[SemanticsActions.OnClick].action!!.invoke()
        // No lock route is set up here, so the lock asks for the accessibility service.
        assertEquals(ActivityPerformActionHelper::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        ScreenSettings.lockSettings().store.putBoolean("NoteEnable", false) // a static store: later tests lock directly
    }
}
