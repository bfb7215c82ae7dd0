/*
 * Handles clicks on the action picker screen, with the job fixed by the mode given at
 * construction. Mode 0 returns the picked button items. A single item goes through the activity's
 * returnItemResult. Several items are packed into an Intent with the launch type, page and
 * position, then broadcast if the picker came from a service, or set as the activity result,
 * before the activity finishes. Any other mode turns off the deep shortcuts tip preference and
 * hides its banner.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

import java.util.ArrayList;

public final class PickerClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityPickerAction activity;

    public PickerClickListener(ActivityPickerAction activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 confirms the picked items, any other mode hides the deep shortcuts tip
        switch (this.mode) {
            case 0:
                ActivityPickerAction activity2 = this.activity;
                if (activity2.selectedItems.size() == 1) {
                    ButtonItem buttonItem = activity2.selectedItems.get(0);
                    activity2.returnItemResult(buttonItem);
                    return;
                }
                Intent intent = new Intent();
                ArrayList<ButtonItem> arrayList = activity2.selectedItems;
                Object[] array = arrayList.toArray(new ButtonItem[0]);
                // The ButtonItem array is stored as a Parcelable array, so this cast succeeds only
                // while ButtonItem is Parcelable.
                intent.putExtra("buttonItemList", (Parcelable[]) array);
                intent.putExtra("launchFromType", activity2.launchFromType);
                intent.putExtra("page", activity2.page);
                intent.putExtra("position", activity2.position);
                if (activity2.fromService) {
                    intent.setAction("com.obvania.buttonmaster.free.MenuBuilder.action.ADD_NEW_BUTTON_ITEM");
                    BroadcastQueue.getInstance(activity2).sendBroadcast(intent);
                } else {
                    // -1 is Activity.RESULT_OK, so the caller reads the items from the returned
                    // Intent.
                    activity2.setResult(-1, intent);
                }
                activity2.finish();
                activity2.overridePendingTransition(17432576, 17432577);
                return;
            default:
                String str = ActivityPickerAction.TAG;
                AppPreferences2.instance.store.putBoolean("DeepShortcutsTipsEnabled", false);
                ActActionPickerBinding itemViewBinding = this.activity.rootBinding;
                // rootBinding must be set before any click arrives; if it is null, the Kotlin
                // intrinsic throws for the uninitialized property.
                if (itemViewBinding != null) {
                    // 8 is View.GONE, so the hidden banner also gives up its layout space.
                    itemViewBinding.appExplorerBanner.root.setVisibility(8);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("rootBinding");
                    throw null;
                }
        }
    }
}
