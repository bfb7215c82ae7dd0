/*
 * A Tink shaded protobuf builder whose default instance is handed to the base, and whose clone
 * returns cloneBuilder's copy.
 */
package unnamed;

public final class ProtoMessageImpl2 extends ProtoBuilderBase implements ProtoBuilderContract {
  @Override
  public final Object clone() {
    return cloneBuilder();
  }
  
  @Override
  public final com.google.crypto.tink.shaded.protobuf.e getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public ProtoMessageImpl2(com.google.crypto.tink.shaded.protobuf.e defaultInstance) {
    super(defaultInstance);
  }
}
