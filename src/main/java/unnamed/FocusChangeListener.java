/*
 * Renames the editor's template from its title field each time that field loses the focus, passing
 * the field's text with leading and trailing blanks trimmed.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/** Saves the template title when its field loses the focus. */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final ActivityMenuEditor editor;
    public final EditText editText;

    public FocusChangeListener(ActivityMenuEditor editor, EditText editText) {
        this.editor = editor;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining the focus saves nothing; an all-blank field passes an empty name on.
        if (!hasFocus) {
            editor.renameTemplate(editText.getText().toString().trim());
        }
    }
}
