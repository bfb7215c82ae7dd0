/*
 * Immutable value of four long edges whose equals and hashCode both cover all four fields. Edges
 * are compared through ColorPalette.areEqual, and the hash is built by LongHash and
 * ErrorFactory.mixHash.
 */
package unnamed;

public final class Rect2 {
   public final long left;
   public final long top;
   public final long right;
   public final long bottom;

   public Rect2(long left, long top, long right, long bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object == null || !(object instanceof Rect2)) {
         return false;
      } else {
         Rect2 rect = (Rect2)object;
         if (!ColorPalette.areEqual(this.left, rect.left)) {
            return false;
         } else if (!ColorPalette.areEqual(this.top, rect.top)) {
            return false;
         } else if (!ColorPalette.areEqual(this.right, rect.right)) {
            return false;
         } else {
            return ColorPalette.areEqual(this.bottom, rect.bottom);
         }
      }
   }

   @Override
   public final int hashCode() {
      int unused = ColorPalette.DEFAULT;
      long left = this.left;
      long top = this.top;
      long right = this.right;
      long bottom = this.bottom;
      int hc = LongHash.hash(left);
      return LongHash.hash(bottom) + ErrorFactory.mixHash(ErrorFactory.mixHash(hc * 31, 31, top), 31, right);
   }
}
