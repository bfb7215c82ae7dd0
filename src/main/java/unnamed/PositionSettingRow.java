/*
 * Holds the views of one settings row (a radio box, an icon, title, description and value views)
 * plus an int valueIndex; it has no behaviour.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.widget.CustomRadioBox;

public final class PositionSettingRow {
    public CustomRadioBox radioBox;
    public ImageView iconView;
    public View titleView, descriptionView;
    public TextView valueView;

    public int valueIndex;
}
