/*
 * On click, copies five captured values into the helper activity's edit fields, then launches
 * ActivityCustomTextSettings for a result with the button item attached. This means the helper
 * already holds the edit location while the settings screen is open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityCustomTextSettings;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

public final class ButtonClickListener3 implements View.OnClickListener {

    public final ActivityPerformActionHelper helper;

    public final int requestCode;

    public final long id;

    public final int x;

    public final int y;

    public final int flags;

    public final ButtonItem buttonItem;

    public ButtonClickListener3(
            ActivityPerformActionHelper helper,
            int requestCode,
            long id,
            int x,
            int y,
            int flags,
            ButtonItem buttonItem
    ) {
        this.helper = helper;
        this.requestCode = requestCode;
        this.id = id;
        this.x = x;
        this.y = y;
        this.flags = flags;
        this.buttonItem = buttonItem;
    }

    @Override
    public final void onClick(View view) {
        // The constructor's requestCode is stored here as editFromType. The launch itself always
        // uses request code 10086, whatever requestCode holds.
        ActivityPerformActionHelper activityHelper = this.helper;
        activityHelper.editFromType = requestCode;
        activityHelper.editQuickMenuId = id;
        activityHelper.editPageIndex = x;
        activityHelper.editItemIndex = y;
        activityHelper.editFbButtonId = flags;
        int defaultIndex = ActivityCustomTextSettings.DEFAULT_INDEX;
        Intent intent = new Intent(activityHelper, ActivityCustomTextSettings.class);
        // ButtonItem must be Parcelable or Serializable for this putExtra overload to compile.
        intent.putExtra("extra_button_item", buttonItem);
        activityHelper.startActivityForResult(intent, 10086);
    }
}
