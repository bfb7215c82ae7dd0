/*
 * Pairs a ClassId with a source element. Equality and hashing use only the class id, so two
 * wrappers that differ only in source compare equal.
 */
package unnamed;

public final class ClassIdWrapper {
   public final ClassId classId;
   public final SourceElement source;

   public ClassIdWrapper(ClassId classId, SourceElement source) {
      // Fails fast on a null class id.
      classId.getClass();
      this.classId = classId;
      this.source = source;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ClassIdWrapper && Intrinsics.areEqual(this.classId, ((ClassIdWrapper) other).classId)) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.classId.hashCode();
   }
}
