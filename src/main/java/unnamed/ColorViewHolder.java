package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jaredrummler.android.colorpicker.ColorPanelView;

/**
 * One swatch of ColorOrAppListAdapter's colour mode (the colour picker's square palette item): the
 * row view, its ColorPanelView and check mark, and the panel's own border colour. The view carries
 * the holder as its tag, so a recycled view finds it again.
 */
public final class ColorViewHolder {
    public final ColorOrAppListAdapter adapter;
    public final View view;
    public final ColorPanelView colorPanelView;
    public final ImageView imageView;
    public final int borderColor;

    public ColorViewHolder(ColorOrAppListAdapter adapter, Context context) {
        this.adapter = adapter;
        this.view = View.inflate(context, com.jaredrummler.android.colorpicker.R.layout.cpv_color_item_square, null);
        this.colorPanelView = view.findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view);
        this.imageView = view.findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_image_view);
        this.borderColor = colorPanelView.getBorderColor();
        view.setTag(this);
    }
}
