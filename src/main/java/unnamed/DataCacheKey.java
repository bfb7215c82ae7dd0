/*
 * A Glide cache key made of a source key and a signature; two keys are equal only when both parts
 * are equal.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class DataCacheKey implements Key {
   public final Key signature;
   public final Key sourceKey;

   public DataCacheKey(Key sourceKey, Key signature) {
      this.sourceKey = sourceKey;
      this.signature = signature;
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest messageDigest) {
      // The source key is written to the digest before the signature, so swapping the two parts
      // gives a different disk cache key.
      this.sourceKey.updateDiskCacheKey(messageDigest);
      this.signature.updateDiskCacheKey(messageDigest);
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof DataCacheKey)) {
         return false;
      }
      DataCacheKey dataCacheKey = (DataCacheKey) obj;
      if (this.sourceKey.equals(dataCacheKey.sourceKey)) {
         return this.signature.equals(dataCacheKey.signature);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Hash is 31 times the source hash plus the signature hash. Example: source 2 and signature
      // 5 give 67.
      return this.signature.hashCode() + (this.sourceKey.hashCode() * 31);
   }

   @Override
   public final String toString() {
      return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
   }
}
