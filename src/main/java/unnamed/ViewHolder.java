/*
 * Keeps an item's position alongside references to its radio box, title, background and container
 * views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.widget.CustomRadioBox;

public final class ViewHolder {
    public int position;
    public CustomRadioBox radioBox;
    public TextView titleView;
    public View background;
    public View container;
}
