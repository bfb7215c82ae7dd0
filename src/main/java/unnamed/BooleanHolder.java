/*
 * Holds one Boolean, which may be null, in a final field set once by the constructor.
 */
package unnamed;

public final class BooleanHolder {
   public final Boolean value;

   public BooleanHolder(Boolean value) {
      this.value = value;
   }
}
