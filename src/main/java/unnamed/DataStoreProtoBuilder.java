/*
 * Builder over a given message instance, adding no members to MessageBuilderBase.
 */
package unnamed;

public final class DataStoreProtoBuilder extends MessageBuilderBase {
  public DataStoreProtoBuilder(androidx.datastore.preferences.protobuf.e instance) {
    super(instance);
  }
}
