package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvania.base.icon.ButtonIcon;

import kotlin.collections.CollectionsKt;

/**
 * The two clicks of an icon picker cell (IconGridAdapter): kind 0 is the cell's delete button
 * (one of the user's own icons), kind 1 the cell itself. Both go to the adapter's clickListener
 * with the icon at the holder's current position.
 */
public final class IconClickListener implements View.OnClickListener {
   public final RecyclerView.ViewHolder holder;
   public final IconGridAdapter adapter;
   public final int kind;

   public IconClickListener(RecyclerView.ViewHolder holder, IconGridAdapter adapter, int kind) {
      this.holder = holder;
      this.adapter = adapter;
      this.kind = kind;
   }

   @Override
   public void onClick(View view) {
      int position = this.holder.getBindingAdapterPosition();
      if (position == RecyclerView.NO_POSITION) {
         return;
      }
      ButtonIcon icon = (ButtonIcon) CollectionsKt.getOrNull(this.adapter.icons, position);
      IconClickHandler listener = this.adapter.clickListener;
      if (icon == null || listener == null) {
         return;
      }
      if (this.kind == 0) {
         listener.onIconDeleted(icon);
      } else {
         listener.onIconClicked(icon);
      }
   }
}
