package unnamed;

import androidx.appcompat.widget.SearchView;

import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * The action picker's search box (kind 2): every change of the text filters all action lists,
 * and submitting does the same.
 */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    public final ActivityPickerAction picker;
    public final int kind;

    public QueryTextListener(ActivityPickerAction picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        picker.getViewModel().setSearchQuery(newText == null ? "" : newText);
        return true;
    }
}
