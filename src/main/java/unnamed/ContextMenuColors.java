/*
 * Immutable value object holding five packed long colors for a context menu, with normal and
 * disabled variants. equals and hashCode go field by field through ColorOps.equal and
 * LongHashing/HashCombiner, so two instances with the same five colors behave as equal map keys.
 * toString prints each color through the same color formatting.
 */
package unnamed;

public final class ContextMenuColors {
   public final long backgroundColor;
   public final long textColor;
   public final long iconColor;
   public final long disabledTextColor;
   public final long disabledIconColor;

   public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
      this.backgroundColor = backgroundColor;
      this.textColor = textColor;
      this.iconColor = iconColor;
      this.disabledTextColor = disabledTextColor;
      this.disabledIconColor = disabledIconColor;
   }

   @Override
   public final String toString() {
      // Each ColorFormat.append call gets one color together with the label of the field after it.
      // That leaves no label for the last color, so it is appended directly before the closing
      // parenthesis.
      StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
      ColorFormat.append(this.backgroundColor, ", textColor=", builder);
      ColorFormat.append(this.textColor, ", iconColor=", builder);
      ColorFormat.append(this.iconColor, ", disabledTextColor=", builder);
      ColorFormat.append(this.disabledTextColor, ", disabledIconColor=", builder);
      return builder.append(ColorOps.format(this.disabledIconColor)).append(')').toString();
   }

   @Override
   public final int hashCode() {
      int seed = ColorOps.hashSeed;
      // Starts from the background hash times 31 and folds in the other colors in declaration
      // order with multiplier 31. Reordering the calls changes every hash value, though equality
      // stays the same.
      int result = HashCombiner.mix(HashCombiner.mix(HashCombiner.mix(LongHashing.hash(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
      return LongHashing.hash(this.disabledIconColor) + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContextMenuColors)) {
         return false;
      } else {
         ContextMenuColors colors = (ContextMenuColors) other;
         if (!ColorOps.equal(this.backgroundColor, colors.backgroundColor)) {
            return false;
         } else if (!ColorOps.equal(this.textColor, colors.textColor)) {
            return false;
         } else if (!ColorOps.equal(this.iconColor, colors.iconColor)) {
            return false;
         } else if (!ColorOps.equal(this.disabledTextColor, colors.disabledTextColor)) {
            return false;
         } else {
            return ColorOps.equal(this.disabledIconColor, colors.disabledIconColor);
         }
      }
   }
}
