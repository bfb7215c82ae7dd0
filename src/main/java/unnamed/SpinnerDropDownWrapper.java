/*
 * Extends TouchForwardingListener and passes dropdownSpinner to its constructor, while getAdapter
 * exposes the given DropdownListPopup. showDropDown returns true at once when the spinner's
 * internal popup reports a() as true. Otherwise it first calls g.e with the spinner's text
 * direction and alignment, and it returns true in both cases.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerDropDownWrapper extends TouchForwardingListener {
    public final AppCompatSpinner spinner;
    public final DropdownListPopup adapter;
    public SpinnerDropDownWrapper(AppCompatSpinner spinner, AppCompatSpinner dropdownSpinner, DropdownListPopup adapter) {
        super(dropdownSpinner);
        this.spinner = spinner;
        this.adapter = adapter;
    }

    @Override
    public final ShowableMenu getAdapter() {
        return adapter;
    }

    @Override
    public final boolean showDropDown() {
        AppCompatSpinner spinner = this.spinner;
        if (spinner.getInternalPopup().a()) {
            return true;
        }
        spinner.g.e(spinner.getTextDirection(), spinner.getTextAlignment());
        return true;
    }
}
