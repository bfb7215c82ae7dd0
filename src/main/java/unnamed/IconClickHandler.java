package unnamed;

import android.content.Intent;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.ui.ActivityIconPicker;

import java.io.File;

/**
 * Clicks in an icon picker tab (IconGridAdapter.clickListener): a tapped icon goes to the
 * picker's handleIconSelection; deleting one of the user's own icons removes its file and its id
 * from the icon set, and the picker tabs and the multiple-icons screen are told to reload.
 */
public final class IconClickHandler {
    public final IconGridAdapter adapter;
    public final ActivityIconPicker.IconCategoryFragment fragment;

    public IconClickHandler(IconGridAdapter adapter, ActivityIconPicker.IconCategoryFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    public void onIconClicked(ButtonIcon icon) {
        if (fragment.getActivity() instanceof ActivityIconPicker) {
            ((ActivityIconPicker) fragment.getActivity()).handleIconSelection(icon);
        }
    }

    public void onIconDeleted(ButtonIcon icon) {
        if (!(fragment.getActivity() instanceof ActivityIconPicker) || icon == null) {
            return;
        }
        ActivityIconPicker picker = (ActivityIconPicker) fragment.getActivity();
        String path = icon.sourceType == 105 ? AppHelper.getCustomGifIconPath(icon.key, picker)
                : AppHelper.getCustomIconPath(icon.key, picker);
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        // The picker tabs list the ids of UserIconsSettings/IconSet (SignatureProvider).
        java.util.ArrayList<Integer> ids = AppHelper.loadIconSet();
        ids.remove(Integer.valueOf(icon.key));
        AppHelper.saveIconSet(ids);
        Intent removed = new Intent("com.obvania.base.action.NOTIFY_USER_ICON_REMOVED");
        // AppBroadcastReceiver kind 5 (the multiple-icons screen) reads "iconKey".
        removed.putExtra("iconKey", icon.key);
        BroadcastQueue.from(picker).send(removed);
        picker.notifyDatasetChanged();
    }
}
