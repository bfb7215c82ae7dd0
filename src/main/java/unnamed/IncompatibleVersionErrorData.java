/*
 * Value object describing a version mismatch for a file and a class, with data-class style
 * equality, hashing and text. All six fields take part in equals and hashCode. compilerVersion and
 * languageVersion may be null, but the other four are dereferenced directly and must be non-null
 * for equals and hashCode to work.
 */
package unnamed;

public final class IncompatibleVersionErrorData {
   public final Object actualVersion;
   public final Object compilerVersion;
   public final Object languageVersion;
   public final SemanticVersion expectedVersion;
   public final String filePath;
   public final ClassId classId;

   /**
    * languageVersion is typed SemanticVersion here but stored as Object, like the actual and
    * compiler versions.
    */
   public IncompatibleVersionErrorData(Object actualVersion, Object compilerVersion, SemanticVersion languageVersion, SemanticVersion expectedVersion, String filePath, ClassId classId) {
      this.actualVersion = actualVersion;
      this.compilerVersion = compilerVersion;
      this.languageVersion = languageVersion;
      this.expectedVersion = expectedVersion;
      this.filePath = filePath;
      this.classId = classId;
   }

   @Override
   public final boolean equals(Object other) {
      // An identical reference is equal at once; any non-instance, including null, is unequal.
      if (this != other) {
         if (other instanceof IncompatibleVersionErrorData) {
            IncompatibleVersionErrorData data = (IncompatibleVersionErrorData) other;
            // Intrinsics.areEqual is used for the two nullable fields so that two nulls match.
            if (this.actualVersion.equals(data.actualVersion) && Intrinsics.areEqual(this.compilerVersion, data.compilerVersion)
                  && Intrinsics.areEqual(this.languageVersion, data.languageVersion) && this.expectedVersion.equals(data.expectedVersion)
                  && this.filePath.equals(data.filePath) && this.classId.equals(data.classId)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // A 31-multiplier fold in field order (actual, compiler, language, expected, then file path
      // and class id), with null versions hashing to 0.
      int hash = this.actualVersion.hashCode() * 31;
      Object compilerVersion = this.compilerVersion;
      int languageHash = 0;
      int compilerHash;
      if (compilerVersion == null) {
         compilerHash = 0;
      } else {
         compilerHash = compilerVersion.hashCode();
      }

      hash = (hash + compilerHash) * 31;
      Object languageVersion = this.languageVersion;
      if (languageVersion != null) {
         languageHash = languageVersion.hashCode();
      }

      hash = (hash + languageHash) * 31 + this.expectedVersion.hashCode();
      hash = HashCombiner.hashWithString(hash * 31, 31, this.filePath);
      // The class id hash is added last, without a further multiplication.
      return this.classId.hashCode() + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("IncompatibleVersionErrorData(actualVersion=");
      builder.append(this.actualVersion);
      builder.append(", compilerVersion=");
      builder.append(this.compilerVersion);
      builder.append(", languageVersion=");
      builder.append(this.languageVersion);
      builder.append(", expectedVersion=");
      builder.append(this.expectedVersion);
      builder.append(", filePath=");
      builder.append(this.filePath);
      builder.append(", classId=");
      builder.append(this.classId);
      builder.append(')');
      return builder.toString();
   }
}
