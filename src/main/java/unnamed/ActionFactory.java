package unnamed;

import android.content.Context;
import android.content.Intent;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * Intents of the action picker (ActivityPickerAction) for a single slot: the picker returns the
 * chosen item as "buttonItem" with the given launchFromType (e.g. 2000-2039 for the trigger slots,
 * 2012 the accessibility button).
 */
public final class ActionFactory {
    private ActionFactory() {
    }

    public static Intent buildPickerIntent(Context context, int buttonDisplayPlace, int launchFromType, int requestCode, ButtonItem defaultItem, long rootMenuId) {
        Intent intent = new Intent(context, ActivityPickerAction.class);
        intent.putExtra("fromService", false);
        intent.putExtra("launchFromType", launchFromType);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("buttonDisplayPlace", buttonDisplayPlace);
        intent.putExtra("emptyItems", 1);
        intent.putExtra("rootMenuId", rootMenuId);
        if (defaultItem != null) {
            intent.putExtra("defaultButtonItem", defaultItem);
        }
        return intent;
    }

    /** The same picker intent, under the name the trigger settings' listeners use. */
    public static Intent create(Context context, int buttonDisplayPlace, int launchFromType, int requestCode, ButtonItem defaultItem, long rootMenuId) {
        return buildPickerIntent(context, buttonDisplayPlace, launchFromType, requestCode, defaultItem, rootMenuId);
    }
}
