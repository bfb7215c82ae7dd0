/*
 * Builds the dialog in onCreateDialog: an EditText in a padded frame, prefilled with the item's
 * package name decoded from URI form. OK passes a clone of the item to confirmListener, with the
 * trimmed, encoded text set as its package name. The show listener ties the OK button's enabled
 * state to changeListener through isUsable. Both listeners are public fields set by the caller.
 * While they are unset, OK stays enabled and confirming does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.obvania.buttonmaster.item.ButtonItem;

import kotlin.jvm.functions.Function1;

/**
 * Asks for the web address of an "open website" item (argument defButtonItem, the item with its
 * default address). OK hands a copy of the item with the address, URI-encoded as the items store
 * it, to confirmListener; changeListener tells whether the typed address is usable and so
 * enables OK.
 */
public final class WebOpenDialog extends AppCompatDialogFragment {
    public Function1<String, Boolean> changeListener;
    public PickerCallback confirmListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ButtonItem item = requireArguments().getParcelable("defButtonItem");
        EditText address = new EditText(requireContext());
        address.setSingleLine(true);
        address.setHint(StringResourceIds.lec_url);
        if (item != null && item.getPackageName() != null) {
            // The package name holds the address URI-encoded. Decoding here and encoding at OK
            // round-trip it, e.g. a%20b shows as "a b" and is stored again as a%20b.
            address.setText(Uri.decode(item.getPackageName()));
        }
        FrameLayout frame = new FrameLayout(requireContext());
        // 20 dp in pixels: at density 2.0 the sides get 40 px of padding and the top 20 px.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        frame.setPadding(pad, pad / 2, pad, 0);
        frame.addView(address);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(StringResourceIds.lec_open_website)
                .setView(frame)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (item == null || confirmListener == null) {
                        return;
                    }
                    ButtonItem picked = item.clone();
                    // Spaces around the text are trimmed before encoding, so "  x " is stored as
                    // x.
                    picked.setPackageName(Uri.encode(address.getText().toString().trim()));
                    confirmListener.onItemConfirmed(picked);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The dialog's buttons exist only once it is shown, so the enabled state and the text
        // watcher are set up here. The first check covers the prefilled text.
        dialog.setOnShowListener(d -> {
            Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            ok.setEnabled(isUsable(address.getText().toString()));
            address.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ok.setEnabled(isUsable(s.toString()));
                }
            });
        });
        return dialog;
    }

    private boolean isUsable(String text) {
        // With no changeListener, any text, even empty, counts as usable.
        return changeListener == null || changeListener.invoke(text);
    }
}
