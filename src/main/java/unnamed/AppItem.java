package unnamed;

import android.accounts.Account;

/**
 * One account offered by the account chooser (ItemSelectionFragment): the label of its
 * authenticator app, the account itself (its name is the row's subtitle), and the
 * authenticator's package and icon resource.
 */
public final class AppItem {
    public final String label;
    public final Account info;
    public final String packageName;
    public final int iconResId;

    public AppItem(String label, Account info, String packageName, int iconResId) {
        this.label = label;
        this.info = info;
        this.packageName = packageName;
        this.iconResId = iconResId;
    }
}
