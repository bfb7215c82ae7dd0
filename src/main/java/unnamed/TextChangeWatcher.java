package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvania.buttonmaster.ui.ActivityCustomTextSettings;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/**
 * Text edits, chosen by kind: 0 is the custom text of ActivityCustomTextSettings (stored on its
 * item, preview redrawn), 1 is the template title in ActivityMenuEditor's action bar (the saved
 * template is renamed; empty or unchanged titles are ignored there).
 */
public final class TextChangeWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public TextChangeWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s == null ? "" : s.toString();
        if (kind == 0) {
            ActivityCustomTextSettings settings = (ActivityCustomTextSettings) target;
            settings.buttonItem.setCustomTextContent(text);
            settings.updatePreview();
            return;
        }
        ((ActivityMenuEditor) target).renameTemplate(text.trim());
    }
}
