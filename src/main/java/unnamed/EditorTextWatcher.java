/*
 * Text watcher for ActivityButtonItemEditor that, on every edit, asks the editor to refresh one
 * input layout: the name field for kind 0 and the web address field for any other kind. Only
 * onTextChanged does work; the before and after callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvania.buttonmaster.ui.ActivityButtonItemEditor;

public final class EditorTextWatcher implements TextWatcher {

    public final int kind;
    public final ActivityButtonItemEditor editor;

    public EditorTextWatcher(ActivityButtonItemEditor activityButtonItemEditor, int i) {
        this.kind = i;
        this.editor = activityButtonItemEditor;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs on each text change and passes true to either update method. The changed-range
        // arguments are ignored.
        switch (this.kind) {
            case 0:
                int i4 = ActivityButtonItemEditor.DEFAULT_CODE;
                this.editor.updateNameLayout(true);
                return;
            default:
                int i5 = ActivityButtonItemEditor.DEFAULT_CODE;
                this.editor.updateWebAddressLayout(true);
                return;
        }
    }

    private final void onAfterEditable(Editable editable) {
    }

    private final void onAfterSpan(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onBeforeEditable(Editable editable) {
    }

    private final void onBeforeSpan(int i, int i2, int i3, CharSequence charSequence) {
    }
}
