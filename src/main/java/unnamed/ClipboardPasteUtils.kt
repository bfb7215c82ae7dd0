/*
 * Wraps content in a text menu area whose items depend on toolbar flags. It computes those flags
 * as a bit set from the picker's selection, its editability and the clipboard.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

@Composable
fun PasteClipboardSection(picker: PickerContext, content: ComposableLambda) {
    val menuState = remember { MenuState() }
    val scope = rememberCoroutineScope()
    val flagsState = remember { mutableStateOf(ToolbarFlags(0)) }
    val onDismiss = remember { ActionRunner(menuState, 9) }
    val items = MenuItemsLambda(flagsState, menuState, picker, 21)
    val enabled = picker.isEnabled()
    val onOpen = remember(scope, picker) { OpenMenuLambda(scope, flagsState, picker, 3) }
    TextMenuArea(
        menuState,
        onDismiss,
        items,
        null,
        enabled,
        onOpen,
        content
    )
}

suspend fun computeToolbarFlags(picker: PickerContext): ToolbarFlags {
    val hasSelection = !TextRange.isCollapsed(picker.textValue().selection)
    var canPaste = false
    if (picker.isEditable()) {
        val clipboard = picker.clipboard
        if (clipboard != null) {
            val primaryClip = (clipboard as ClipboardHolder).clipboardManager.primaryClip
            val entry = if (primaryClip != null) ClipEntryWrapper(primaryClip) else null
            // Paste is offered only when the field is editable and the primary clip declares a
            // text MIME type.
            canPaste = entry != null && entry.clipData.description.hasMimeType("text/*")
        }
    }
    val canCut = hasSelection && picker.isEditable()
    val selectionNotAtEnd = TextRange.end(picker.textValue().selection) != picker.textValue().content.text.length
    val collapsedEditable = picker.isEditable() && TextRange.isCollapsed(picker.textValue().selection)
    // Bits are 1 for a selection, 2 for paste, 4 for cut, 8 when the selection ends before the
    // text end, and 16 for an editable collapsed cursor; for example, an editable caret mid-text
    // with text on the clipboard gives 2 | 8 | 16 = 26.
    val flags = (if (canPaste) 2 else 0) or (if (hasSelection) 1 else 0) or (if (canCut) 4 else 0) or (if (selectionNotAtEnd) 8 else 0)
    return ToolbarFlags(flags or (if (collapsedEditable) 16 else 0))
}

/**
 * Returns quietly when the value is not null; otherwise it fails with the function name in the
 * message.
 */
fun requireNotNull(ref: Any?, fnName: String) {
    if (ref != null) return
    ErrorUtils.fail("$fnName must not be null")
}
