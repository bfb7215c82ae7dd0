/*
 * Pairs an ImageVector with an int of config flags. equals, hashCode and toString all use both
 * fields, so entries that are equal also hash the same.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ImageVectorEntry {

   public final ImageVector imageVector;
   public final int configFlags;

   public ImageVectorEntry(ImageVector imageVector, int configFlags) {
      super();
      this.imageVector = imageVector;
      this.configFlags = configFlags;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ImageVectorEntry)) {
         return false;
      }

      ImageVectorEntry entry = (ImageVectorEntry) other;
      // imageVector is called directly here and in hashCode, so it must not be null.
      if (!this.imageVector.equals(entry.imageVector)) {
         return false;
      }
      if (this.configFlags != entry.configFlags) {
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The hash is 31 times the vector's hash plus the flags. For example, a vector hash of 2 and
      // flags of 3 give 65.
      int result = this.imageVector.hashCode() * 31;
      return result + this.configFlags;
   }

   @Override
   public final String toString() {
      return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ')';
   }

}
