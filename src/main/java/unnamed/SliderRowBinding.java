/*
 * Holds the views of one slider row, each looked up once by id from the row's root. Callers can
 * then set the icon, title, value and button actions without searching the row again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.free.R;

/** A slider row with minus/plus buttons and a value text (layout list_item_slider_fine_tune). */
public final class SliderRowBinding {
    public final View root;
    public final ImageView icon;
    public final TextView title;
    public final Slider slider;
    public final MaterialButton decreaseButton;
    public final MaterialButton increaseButton;
    public final TextView valueText;

    public SliderRowBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the inflated layout lacks, and that field then stays
        // null.
        this.icon = root.findViewById(R.id.image);
        this.title = root.findViewById(R.id.title);
        this.slider = root.findViewById(R.id.slider);
        this.decreaseButton = root.findViewById(R.id.btn_minus);
        this.increaseButton = root.findViewById(R.id.btn_plus);
        this.valueText = root.findViewById(R.id.value);
    }

    /**
     * Does the same as the constructor; the view passed in must be the row's root, not a parent of
     * it.
     */
    public static SliderRowBinding bind(View view) {
        return new SliderRowBinding(view);
    }
}
