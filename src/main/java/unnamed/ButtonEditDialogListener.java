/*
 * Confirms or closes a ButtonEditDialog. On confirm it reads the typed name, and for two action
 * ids an address too, stores them on the dialog's button item, hands the item to the picker and
 * dismisses; refresh only dismisses.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ButtonEditDialogListener implements CancelListener2, Refreshable {

    public final ButtonEditDialog dialog;

    public ButtonEditDialogListener(ButtonEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        ButtonEditDialog dialog = this.dialog;

        // The name is trimmed, and it becomes null when the field has no text, so setCustomName
        // may receive null.
        final String sName = ((TextInputEditText) dialog.binding.nameEditText).getText() != null
                ? ((TextInputEditText) dialog.binding.nameEditText).getText().toString().trim()
                : null;

        // actions 31 and 78 also need a web address
        if (dialog.buttonItem.getCustomId() == 31 || dialog.buttonItem.getCustomId() == 78) {
            final String packageName = ((TextInputEditText) dialog.binding.addressEditText).getText() != null
                    ? ((TextInputEditText) dialog.binding.addressEditText).getText().toString().trim()
                    : null;
            // isEmpty catches both a null address and one that is blank after trimming; the error
            // is shown on the layout, and the early return leaves the dialog open and the item
            // unchanged.
            if (TextUtils.isEmpty(packageName)) {
                ((TextInputLayout) dialog.binding.addressLayout).setError(dialog.getString(R.string.lec_web_address_required));
                return;
            }

            dialog.buttonItem.setActName(sName);
            dialog.buttonItem.setPackageName(packageName);
        }
        dialog.buttonItem.setCustomName(sName);
        dialog.pickerCallback.picker
                .onItemPicked(dialog.buttonItem);
        dialog.dismiss();
    }

    @Override
    public void refresh() {
        dialog.dismiss();
    }
}
