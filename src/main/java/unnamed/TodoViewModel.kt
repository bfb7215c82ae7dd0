package unnamed

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvania.buttonmaster.newversion.todolist.data.AppDatabase
import com.obvania.buttonmaster.newversion.todolist.data.TodoListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TodoViewModel(
    val database: AppDatabase,
    billingSource: BillingSource,
    purchaseQueryHost: PurchaseQueryHost
) : ViewModel() {
    val todoListFlow: StateFlow<List<TodoListItem>>
    val todoState: MutableStateFlow<TodoState>
    val todoFlow: MutableStateFlow<TodoState>
    val secondTodoState: MutableStateFlow<TodoState>
    val noteTipEnabledState: MutableStateFlow<Boolean>
    val noteTipEnabledFlow: MutableStateFlow<Boolean>
    val returnHomeFlagState: MutableStateFlow<Boolean>
    val returnHomeFlagFlow: MutableStateFlow<Boolean>
    val lockActionState: MutableStateFlow<Boolean>
    val lockActionFlow: MutableStateFlow<Boolean>
    val premiumFlow: StateFlow<Boolean>

    init {
        // The list follows the table; a failed query shows an empty list instead of ending the
        // flow. Sharing stops 5 s after the last collector leaves.
        todoListFlow = database.getTodoDao().getAll()
            .catch { emit(emptyList()) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())
        todoState = MutableStateFlow(TodoState(0L, "", ""))
        this.todoFlow = todoState
        this.secondTodoState = MutableStateFlow(TodoState(0L, "", ""))
        // Starts from the saved preference, which is true when nothing is stored.
        noteTipEnabledState = MutableStateFlow(
            ScreenSettings.getInstance().store.preferences.getBoolean("NoteTipEnable", true)
        )
        this.noteTipEnabledFlow = noteTipEnabledState
        val initialFlag = false
        returnHomeFlagState = MutableStateFlow(initialFlag)
        this.returnHomeFlagFlow = returnHomeFlagState
        this.lockActionState = MutableStateFlow(initialFlag)
        this.lockActionFlow = this.lockActionState
        val purchases = (purchaseQueryHost as OneTimePremiumStateRepository).isPremium
        val billing = (billingSource as SubPremiumStateRepository).isPremium
        // Reads false until a collector starts the combination of both sources.
        this.premiumFlow = combine(purchases, billing) { oneTime, sub -> oneTime || sub }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), initialFlag)
    }

    /** Saves the entry (a new one when its id is 0) and clears the edit state. */
    fun save(title: String, desc: String, dueDate: Long, priority: String) {
        val editing = todoState.value
        // A zero id means a new entry, which gets the current time in milliseconds as its id; for
        // example, editing id 42 upserts over 42.
        val id = if (editing.id != 0L) editing.id else System.currentTimeMillis()
        // Keeps the done state of the stored item with that id; a new entry starts not done.
        val done = todoListFlow.value.firstOrNull { it.id == id }?.isDone ?: false
        viewModelScope.launch {
            database.getTodoDao().upsert(TodoListItem(id, title, desc, dueDate, priority, done))
        }
        // Cleared right away, before the launched upsert has run.
        todoState.value = TodoState(0L, "", "")
    }

    fun setDone(item: TodoListItem, done: Boolean) {
        // Upserts a copy with only isDone changed.
        viewModelScope.launch { database.getTodoDao().upsert(item.copy(isDone = done)) }
    }

    fun delete(item: TodoListItem) {
        viewModelScope.launch { database.getTodoDao().delete(item) }
    }

    /** Hides the note tip for good. */
    fun dismissNoteTip() {
        noteTipEnabledState.value = false
        // The in-memory flag changes first, so observers update before the preference is written.
        ScreenSettings.getInstance().store.putBoolean("NoteTipEnable", false)
    }

    fun handleLaunchIntent(intent: Intent?) {
        // A null intent leaves both flags unchanged.
        if (intent != null) {
            // The new value comes from the intent alone, so an intent without the extra resets the
            // flag to false.
            do {
                val oldValue = this.returnHomeFlagState.value as Boolean
            } while (!this.returnHomeFlagState.compareAndSet(oldValue, intent.getBooleanExtra("fromReturnHome", false)))
            do {
                val oldValue2 = this.lockActionState.value as Boolean
            } while (!this.lockActionState.compareAndSet(oldValue2, intent.getBooleanExtra("fromLockAction", false)))
        }
    }
}
