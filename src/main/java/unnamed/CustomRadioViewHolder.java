/*
 * Holds a list row's position together with its radio box, its label and two other views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.widget.CustomRadioBox;

public final class CustomRadioViewHolder {

    public int position;
    public CustomRadioBox radioBox;
    public TextView labelView;
    public View primaryView;
    public View secondaryView;
}
