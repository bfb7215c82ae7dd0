/*
 * Three constants with no data or behavior beyond their names.
 */
package unnamed;

public enum Flexibility2 {
   FORCE_FLEXIBILITY,
   NULLABLE,
   NOT_NULL;

   Flexibility2() {
   }
}
