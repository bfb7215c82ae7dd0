/*
 * Answers layout direction and size for one of two sources, chosen by kind: kind 0 reads a
 * SubcomposeSlot, and any other kind reads an AndroidComposeView.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeLayoutInfo extends PlacementScope {
   public final int kind;
   public final Object source;

   public ComposeLayoutInfo(Object source, int kind) {
      super();
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final LayoutDirectionKind getLayoutDirection2() {
      int kind = this.kind;
      Object source = this.source;
      // The source must match the kind, or the cast throws ClassCastException.
      switch (kind) {
         case 0:
            return ((SubcomposeSlot) source).getLayoutDirection();
         default:
            return ((AndroidComposeView) source).getLayoutDirection_2();
      }
   }

   @Override
   public final int getLayoutSize() {
      int kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0:
            return ((SubcomposeSlot) source).getSlotWidth();
         default:
            // For a view, the size comes from its root node's z().
            return ((AndroidComposeView) source).getRoot().z();
      }
   }
}
