/*
 * Two shared MetadataKey constants, each named by a fully qualified attribute string.
 */
package unnamed;

public abstract class GrpcAttributeKeys {

  public static final MetadataKey securityLevelKey =
      new MetadataKey("io.grpc.internal.GrpcAttributes.securityLevel");

  public static final MetadataKey clientEagAttrsKey =
      new MetadataKey("io.grpc.internal.GrpcAttributes.clientEagAttrs");

}
