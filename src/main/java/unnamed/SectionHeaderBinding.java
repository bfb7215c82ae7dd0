/*
 * Holds the views of one collapsible section header, looked up by id once in the constructor from
 * an already inflated root view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.free.R;

/** A collapsible section header: the clickable row, its title and the chevron (list_item_section_header). */
public final class SectionHeaderBinding {
    public final View root;
    public final LinearLayout header;
    public final TextView title;
    /**
     * Its icon is swapped between the up and down arrows by SectionHeaderClickListener when the
     * section toggles.
     */
    public final MaterialButton toggleButton;

    /**
     * Each lookup searches the root's subtree; an id that is not there leaves its field null,
     * unchecked here.
     */
    public SectionHeaderBinding(View root) {
        this.root = root;
        this.header = root.findViewById(R.id.section_header_root);
        this.title = root.findViewById(R.id.section_header_title);
        this.toggleButton = root.findViewById(R.id.section_header_chevron);
    }

    /**
     * Same as the constructor; it inflates nothing.
     */
    public static SectionHeaderBinding bind(View view) {
        return new SectionHeaderBinding(view);
    }
}
