/*
 * Resolver that resolves nothing, returning null for every key and index.
 */
package unnamed;

public final class NullResolver implements StatefulFactory {
   @Override
   public final ConfigBase resolve(ResolveKey key, int index) {
      return null;
   }
}
