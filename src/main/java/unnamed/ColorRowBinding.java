/*
 * Holds the already-found views of one trigger colour row: its layouts, badge, colour swatch,
 * icon, title and extra icon. Callers reach each child through a field instead of a view lookup.
 * The fields are final and set only in the constructor, so a binding always refers to the views it
 * was built with.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaredrummler.android.colorpicker.ColorPanelView;

/** The trigger colour row of the edge panel screen (layout edge_color_row). */
public final class ColorRowBinding {
    public final RelativeLayout root;
    public final RelativeLayout background;
    public final View badge;
    public final ColorPanelView colorPanel;
    public final RelativeLayout colorPanelGroup;
    public final ImageView icon;
    public final TextView title;
    public final ImageView vipIcon;

    public ColorRowBinding(RelativeLayout root, RelativeLayout background, View badge, ColorPanelView colorPanel,
                           RelativeLayout colorPanelGroup, ImageView icon, TextView title, ImageView vipIcon) {
        this.root = root;
        this.background = background;
        this.badge = badge;
        this.colorPanel = colorPanel;
        this.colorPanelGroup = colorPanelGroup;
        this.icon = icon;
        this.title = title;
        this.vipIcon = vipIcon;
    }
}
