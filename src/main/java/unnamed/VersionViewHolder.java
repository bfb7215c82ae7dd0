/*
 * RecyclerView holder that looks up its title text, release-date text and release-items layout
 * once, when created, so binding does not search the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class VersionViewHolder extends RecyclerView.ViewHolder {
  public final TextView titleView;
  public final TextView releaseDateView;
  public final LinearLayout releaseItemsView;

  public VersionViewHolder(View itemView) {
    super(itemView);
    MaterialCardView cardView = (MaterialCardView) itemView.findViewById(ResourceIds.card_view);
    // When the card id is not found, the item view itself is cast to a card, so an item view of
    // any other type fails here with ClassCastException.
    if (cardView == null) {
      MaterialCardView fallback = (MaterialCardView) itemView;
    }

    // findViewById returns null for a missing id, which leaves the field null instead of failing
    // now.
    View title = itemView.findViewById(ResourceIds.tvVersionTitle);
    this.titleView = (TextView) title;
    View releaseDate = itemView.findViewById(ResourceIds.tvReleaseDate);
    this.releaseDateView = (TextView) releaseDate;
    View releaseItems = itemView.findViewById(ResourceIds.llReleaseItems);
    this.releaseItemsView = (LinearLayout) releaseItems;
  }
}
