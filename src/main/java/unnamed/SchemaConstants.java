/*
 * Holds the shared map entry schema: string keys, int64 values.
 */
package unnamed;

public abstract class SchemaConstants {
   public static final MapEntrySpec defaultSchema;

   static {
      defaultSchema = new MapEntrySpec(WireFieldType.STRING, WireFieldType.INT64);
   }
}
