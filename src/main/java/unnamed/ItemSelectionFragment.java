package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.ArrayList;

/**
 * Chooser of one of the device's accounts (the sync action of the action picker): a list of the
 * accounts with their authenticator's label and icon; OK, enabled once a row is chosen, hands the
 * chosen row's index to resultListener (items holds the rows). Without accounts it says so.
 */
public final class ItemSelectionFragment extends AppCompatDialogFragment {
    public ColorOrAppListAdapter adapter;
    public final ArrayList<AppItem> items = new ArrayList<>();
    public ItemSelectionListener resultListener;

    /** The accounts this app may see, each with its authenticator's label, package and icon. */
    private void loadAccounts() {
        items.clear();
        AccountManager manager = AccountManager.get(requireContext());
        PackageManager pm = requireContext().getPackageManager();
        AuthenticatorDescription[] types = manager.getAuthenticatorTypes();
        for (Account account : manager.getAccounts()) {
            for (AuthenticatorDescription type : types) {
                if (!type.type.equals(account.type)) {
                    continue;
                }
                String label = account.type;
                try {
                    label = pm.getResourcesForApplication(type.packageName).getString(type.labelId);
                } catch (Exception ignored) {
                    // The account type stands for a label that cannot be read.
                }
                items.add(new AppItem(label, account, type.packageName, type.iconId));
                break;
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        loadAccounts();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(StringResourceIds.choose_sync_account)
                .setNegativeButton(android.R.string.cancel, null);
        if (items.isEmpty()) {
            return builder.setMessage(StringResourceIds.sync_no_account).create();
        }
        adapter = new ColorOrAppListAdapter(this, items);
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new SettingsItemClickListener(this, 5));
        AlertDialog dialog = builder.setView(list)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (resultListener != null && adapter.selectedPosition >= 0) {
                        resultListener.onItemSelected(adapter.selectedPosition);
                    }
                })
                .create();
        dialog.setOnShowListener(d -> setConfirmEnabled(adapter.selectedPosition >= 0));
        return dialog;
    }

    /** OK is usable only while a row is chosen. */
    public void setConfirmEnabled(boolean enabled) {
        AlertDialog dialog = (AlertDialog) getDialog();
        Button ok = dialog == null ? null : dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (ok != null) {
            ok.setEnabled(enabled);
        }
    }
}
