/*
 * One listener per dropdown, told apart by kind. Each pick changes one field of the activity, or
 * for colour either clears it or opens the picker. The preview is then redrawn from the activity's
 * current state.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.obvania.buttonmaster.ui.ActivityCustomTextSettings;

/**
 * Dropdown picks of ActivityCustomTextSettings by kind: 0 text size, 1 text colour (default, or
 * custom, which opens the colour picker), 2 text orientation. The preview follows each pick.
 */
public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final ActivityCustomTextSettings activity;
    public final int kind;

    public ItemSelectListener(ActivityCustomTextSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityCustomTextSettings activity = this.activity;
        switch (kind) {
            case 0:
                // Stores the row position as an index; for example, the third row stores 2.
                activity.sizeIndex = position;
                break;
            case 1:
                // Row 0 of the colour list is the default: the colour becomes transparent and the
                // swatch is hidden.
                if (position == 0) {
                    activity.selectedColor = Color.TRANSPARENT;
                    ((View) activity.binding.viewColorPreview).setVisibility(View.GONE);
                } else {
                    activity.showColorPicker();
                }
                break;
            // Any kind other than 0 and 1 lands here and is treated as orientation.
            default:
                activity.orientationIndex = position;
                break;
        }
        activity.updatePreview();
    }
}
