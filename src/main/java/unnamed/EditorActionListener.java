/*
 * Reacts to the title field's IME action or an Enter press by sending the trimmed text to
 * ActivityMenuEditor.renameTemplate before the keyboard is hidden. Any other action is left to the
 * default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/**
 * The IME action of the template title field: "done" saves the title, hides the keyboard and
 * takes the focus off the field.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ActivityMenuEditor editor;
    public final EditText editText;

    public EditorActionListener(ActivityMenuEditor editor, EditText editText) {
        this.editor = editor;
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the key-down half of Enter counts, so a press and its release rename once. event is
        // null when the soft keyboard sends the action.
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId != EditorInfo.IME_ACTION_DONE && !enter) {
            return false;
        }
        // Trimmed first, so " Work " is saved as "Work".
        editor.renameTemplate(editText.getText().toString().trim());
        InputMethodManager imm = (InputMethodManager) editor.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        editText.clearFocus();
        return true;
    }
}
