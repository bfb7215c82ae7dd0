/*
 * Mutable holder for one RecyclerView's scroll and layout bookkeeping, with public fields and no
 * behaviour; callers read and write it directly.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollState {
   public int currentSize;
   public int endPosition;
   public SwipeSnapshot helper;
   public boolean isAnimating;
   public androidx.recyclerview.widget.q layout;
   public ItemAnchor primaryAnchor;
   public int previousSize;
   public int startPosition;
   public ItemAnchor secondaryAnchor;
   public RecyclerView recyclerView;
   public int pendingOffset;
}
