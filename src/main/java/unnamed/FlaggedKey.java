/*
 * Pairs a fixed int key with a mutable dirty flag that starts false.
 */
package unnamed;

public final class FlaggedKey {
   public boolean dirty;
   public final int key;

   public FlaggedKey(int key) {
      this.key = key;
   }
}
