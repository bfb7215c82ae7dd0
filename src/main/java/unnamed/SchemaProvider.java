/*
 * Message interface that also gives access to its Schema through getSchema.
 */
package unnamed;

public interface SchemaProvider extends MessageLiteOrBuilder2 {
  Schema getSchema();
}
