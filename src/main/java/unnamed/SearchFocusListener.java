package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * Focus of a picker's search box. Losing focus hides the keyboard (both pickers); in the action
 * picker (kind 1) an open search also marks that Back first closes the search.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final ActivityPickerAction picker;
    public final int kind;

    public SearchFocusListener(int kind) {
        this(null, kind);
    }

    public SearchFocusListener(ActivityPickerAction picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (kind == 1 && hasFocus) {
            picker.searchCollapsePending = true;
        }
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
