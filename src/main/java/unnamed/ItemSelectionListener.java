package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {


    public final int mode;
    public final Object target;


    public ItemSelectionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void handleFirstSelection(AdapterView view) {
    }

    private void handleSecondSelection(AdapterView view) {
    }

    @Override
    public final void onItemSelected(AdapterView list, View listLayout, int listPosition, long listId) {
        // In mode 0, target is a PopupController. In any other mode, target is a SearchView.
        switch (mode) {
            case 0:
                // -1 means no valid position. Only a real selection unhides the list selection.
                if (listPosition != -1) {
                    DropDownListView dropDownList = ((PopupController) target).dropDownList;
                    // dropDownList may be null, so it is checked before use.
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                    }
                }
                return;
            default:
                ((SearchView) target).o(listPosition);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView view) {
    }
}
