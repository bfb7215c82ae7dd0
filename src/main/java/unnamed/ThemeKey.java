/*
 * A key made of a theme and a resource id, with equals and hashCode based on both fields.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey {
   public final Resources.Theme theme;
   public final int resId;

   public ThemeKey(Resources.Theme theme, int resId) {
      this.theme = theme;
      this.resId = resId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (! (other instanceof ThemeKey)) {
            return false;
         }

         ThemeKey key = (ThemeKey)other;
         // The themes are compared with areEqual, which treats two nulls as equal.
         if (! kotlin.jvm.internal.Intrinsics.areEqual(this.theme, key.theme)) {
            return false;
         } else if (this.resId != key.resId) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields as theme hash * 31 + resId; for example, theme hash 10 and resId 5
      // give 315.
      return this.theme.hashCode() * 31 + this.resId;
   }

   @Override
   public final String toString() {
      return new StringBuilder("Key(theme=").append(this.theme).append("").append(this.resId).append(')').toString();
   }
}
