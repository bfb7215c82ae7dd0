package unnamed;

import android.view.View;

/** A long press on a swatch shows its colour value as a hint (ColorPanelView.showHint). */
public final class ColorLongClickListener implements View.OnLongClickListener {
    public final ColorViewHolder holder;

    public ColorLongClickListener(ColorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.colorPanelView.showHint();
        return true;
    }
}
