package unnamed

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.obvania.buttonmaster.newversion.todolist.ToDoListActivity
import com.obvania.buttonmaster.newversion.todolist.data.TodoListItem

/**
 * The to-do list screen: entries with a done box, tap to edit, x to delete (after asking), + to
 * add; opened by the lock action, "Lock now" locks. It reads and writes through the activity's TodoViewModel.
 */
object ToDoListLambdas {
    private val content: @Composable () -> Unit = { ToDoListScreen() }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val screen: Function2<Composer, Int, Unit> = content as Function2<Composer, Int, Unit>
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ToDoListScreen() {
    val activity = LocalContext.current as ToDoListActivity
    val viewModel = activity.viewModel.value as TodoViewModel
    // Each collectAsState recomposes the screen when its flow emits, so the list, tip and lock
    // button follow the view model without any manual refresh.
    val items by viewModel.todoListFlow.collectAsState()
    val showTip by viewModel.noteTipEnabledState.collectAsState()
    val fromLock by viewModel.lockActionState.collectAsState()
    val fromReturnHome by viewModel.returnHomeFlagState.collectAsState()
    // editing holds the row being changed, adding marks a new entry, and deleting holds the row
    // awaiting confirmation; remember keeps these across recompositions but not across a
    // configuration change.
    var editing by remember { mutableStateOf<TodoListItem?>(null) }
    var adding by remember { mutableStateOf(false) }
    var deleting by remember { mutableStateOf<TodoListItem?>(null) }
    // Keyed on Unit, the effect runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // The banner may load once the content is in place.
        activity.endDeferral()
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(StringResourceIds.lec_to_do_list)) },
                navigationIcon = { TextButton(onClick = { (activity as Activity).finish() }) { Text("<") } },
                actions = {
                    // Opened by the lock action with "read this before locking" on: the lock follows from here.
                    if (fromLock) {
                        // The lock is requested while the activity is still alive, since the
                        // activity is passed in as the context; only then is the screen closed.
                        TextButton(onClick = {
                            AppHelper.tryLockScreen(activity, fromReturnHome, false)
                            (activity as Activity).finish()
                        }) { Text(stringResource(StringResourceIds.lec_nv_button_lock_now)) }
                    }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = {
                viewModel.todoState.value = TodoState(0L, "", "")
                adding = true
            }) { Text("+") }
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The tip shows only while it is enabled and the list is empty; once an entry exists
            // it hides without being dismissed.
            if (showTip && items.isEmpty()) {
                Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(StringResourceIds.lec_note_tip), modifier = Modifier.weight(1f))
                    // Dismissal is left to the view model; the row goes away only once
                    // noteTipEnabledState emits false.
                    TextButton(onClick = { viewModel.dismissNoteTip() }) { Text(stringResource(android.R.string.ok)) }
                }
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Keying rows by id lets Compose keep each row's state with its entry when the
                // list is reordered, rather than with its position.
                items(items, key = { it.id }) { item ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable {
                            viewModel.todoState.value = TodoState(item.id, item.title, item.desc)
                            editing = item
                        }.padding(horizontal = 8.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Ticking the box saves at once through setDone; the box shows the new
                        // state only after the list flow emits the changed entry, because checked
                        // is read from item.isDone.
                        Checkbox(checked = item.isDone, onCheckedChange = { viewModel.setDone(item, it) })
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                item.title,
                                style = MaterialTheme.typography.titleMedium,
                                textDecoration = if (item.isDone) TextDecoration.LineThrough else null
                            )
                            // An entry with an empty description gets no second text line.
                            if (item.desc.isNotEmpty()) {
                                Text(item.desc, style = MaterialTheme.typography.bodyMedium)
                            }
                        }
                        // The x only marks the row for deletion; nothing is removed until the
                        // confirm dialog's OK.
                        TextButton(onClick = { deleting = item }) { Text("✕") }
                    }
                    HorizontalDivider()
                }
            }
        }
    }
    // One dialog serves both cases; editing null means a new entry.
    if (adding || editing != null) {
        // Captured in a local, so the save lambda keeps this entry after editing is cleared.
        val item = editing
        // Due date and priority cannot be edited here: an edited entry keeps its own, and a new
        // one gets 0 and an empty priority. Saving clears both flags, which closes the dialog.
        EditDialog(item, onDismiss = { adding = false; editing = null }) { title, desc ->
            viewModel.save(title, desc, item?.dueDate ?: 0L, item?.priority ?: "")
            adding = false
            editing = null
        }
    }
    // The confirm dialog is shown while deleting holds an entry. OK deletes that entry, and OK,
    // Cancel and an outside dismiss all clear deleting.
    deleting?.let { item ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            text = { Text(stringResource(StringResourceIds.lec_msg_delete_note)) },
            confirmButton = { TextButton(onClick = { viewModel.delete(item); deleting = null }) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text(stringResource(android.R.string.cancel)) } }
        )
    }
}

/**
 * Edit form for an existing entry, or for a new one when item is null; it hands the trimmed title
 * and description to onSave and leaves closing to the caller.
 */
@Composable
private fun EditDialog(item: TodoListItem?, onDismiss: () -> Unit, onSave: (String, String) -> Unit) {
    // Keyed on item, the fields reset to that entry's text when a different entry is passed, but
    // keep what was typed across recompositions for the same one.
    var title by remember(item) { mutableStateOf(item?.title ?: "") }
    var desc by remember(item) { mutableStateOf(item?.desc ?: "") }
    // OK stays disabled while the title is blank or only spaces, so no entry is saved with an
    // empty title; for example, "  a " is saved as "a".
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The title is limited to a single line; the description field can wrap onto
                // several.
                OutlinedTextField(value = title, onValueChange = { title = it }, label = { Text(stringResource(StringResourceIds.lec_title)) }, singleLine = true)
                OutlinedTextField(value = desc, onValueChange = { desc = it }, label = { Text(stringResource(StringResourceIds.lec_description)) })
            }
        },
        confirmButton = {
            TextButton(onClick = { onSave(title.trim(), desc.trim()) }, enabled = title.isNotBlank()) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } }
    )
}
