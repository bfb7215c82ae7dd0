/*
 * Provides a shared HashTable built with argument 0, plus a new default HashTable on each call.
 */
package unnamed;

public abstract class DefaultsHolder {
   public static final HashTable EMPTY = new HashTable(0);

   public static final HashTable newDefault() {
      return new HashTable();
   }
}
