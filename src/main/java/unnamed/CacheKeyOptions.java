/*
 * An option set that feeds a cache key: an ordered map from CacheOption to value, hashed into a
 * MessageDigest entry by entry. Lookups fall back to each option's default value. Equality and
 * hash delegate to the map, so two sets with equal option-value pairs count as the same key.
 */
package unnamed;

import java.security.MessageDigest;

public final class CacheKeyOptions implements Charsets {
   public final CachedHashArrayMap values = new CachedHashArrayMap(0);

   @Override
   public final void updateDigest(MessageDigest digest) {
      // Entries are fed in index order, so the digest depends on the map's ordering as well as its
      // contents.
      int index = 0;

      while(true) {
         IndexedArrayMap map = this.values;
         if (index >= map.size) {
            return;
         }

         CacheOption option = (CacheOption)map.keyAt(index);
         Object value = this.values.valueAt(index);
         CacheKeyUpdater updater = option.updater;
         // The key's bytes are encoded once and cached on the option itself, so later digests of
         // any option set reuse them.
         if (option.keyBytes == null) {
            option.keyBytes = option.key.getBytes(Charsets.CHARSET);
         }

         updater.update(option.keyBytes, value, digest);
         ++index;
      }
   }

   public final Object getValueOrDefault(CacheOption option) {
      IndexedArrayMap map = this.values;
      Object value;
      // containsKey is used instead of testing get() for null. An option stored with an explicit
      // null value therefore yields null, not its default.
      if (map.containsKey(option)) {
         value = map.get(option);
      } else {
         value = option.defaultValue;
      }

      return value;
   }

   @Override
   public final boolean equals(Object object) {
      boolean result;
      if (object instanceof CacheKeyOptions) {
         CacheKeyOptions other = (CacheKeyOptions)object;
         result = this.values.equals(other.values);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.values.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Options{values=");
      builder.append(this.values);
      builder.append("}");
      return builder.toString();
   }
}
