package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityCustomTextSettings;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

/**
 * Buttons of ActivityCustomTextSettings by kind. Both first copy the screen's choices (text, size,
 * colour, bold, orientation) to the item; 1 then shows the custom text as the action would
 * (a test launch), 2 returns the item to the item editor as the result and closes.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final ActivityCustomTextSettings activity;
    public final int kind;

    public IndexClickListener(ActivityCustomTextSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ActivityCustomTextSettings activity = this.activity;
        ButtonItem item = activity.buttonItem;
        ActivityCustomTextSettingsBinding binding = activity.binding;
        item.setCustomTextContent(String.valueOf(((android.widget.TextView) binding.etContent).getText()));
        int sizeIndex = MathUtils.coerceIn(activity.sizeIndex, 0, activity.textSizes.length - 1);
        item.setCustomTextSize(activity.textSizes[sizeIndex]);
        item.setCustomTextColor(activity.selectedColor);
        item.setCustomTextBold(((MaterialSwitch) binding.switchBold).isChecked());
        item.setCustomTextOrientation(activity.orientationIndex);
        if (kind == 1) {
            ActivityPerformActionHelper.launchCustomTextDialog(activity, item, 0, -1L, -1, -1, 1, false, true);
            return;
        }
        Intent data = new Intent();
        data.putExtra("extra_button_item", item);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
