package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * The account chosen for the action picker's sync action (customId 29, kind 1): the item gets the
 * account type as its package and the account name as its activity name, named after the
 * authenticator app and the account, and is picked (added to the selection in multi-select).
 */
public final class SyncAccountListener implements ItemSelectionListener {
    public final boolean multiSelect;
    public final ActivityPickerAction picker;
    public final ItemSelectionFragment fragment;
    public final int kind;

    public SyncAccountListener(boolean multiSelect, ActivityPickerAction picker, ItemSelectionFragment fragment, int kind) {
        this.multiSelect = multiSelect;
        this.picker = picker;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int which) {
        AppItem account = fragment.items.get(which);
        ButtonItem item = picker.pendingItem != null ? picker.pendingItem.clone()
                : ButtonItem.createFolderOrAppItem(picker.buttonDisplayPlace, -1, 29);
        item.setPackageName(account.info.type);
        item.setActName(account.info.name);
        item.setCustomName(account.label + " (" + account.info.name + ")");
        picker.onItemPicked(item);
    }
}
