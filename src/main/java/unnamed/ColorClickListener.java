package unnamed;

import android.view.View;

/** A tap on a swatch selects its position and redraws the palette, so only it shows the check mark. */
public final class ColorClickListener implements View.OnClickListener {
    public final ColorViewHolder holder;
    public final int position;

    public ColorClickListener(ColorViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ColorOrAppListAdapter adapter = holder.adapter;
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }
}
