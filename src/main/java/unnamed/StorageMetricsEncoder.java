/*
 * Writes a MetricsRecord's storageMetrics value into an encoding context under a field descriptor
 * named storageMetrics that carries protobuf tag 1. One shared INSTANCE serves all encodes, and it
 * keeps no per-call state.
 */
package unnamed;

import java.io.IOException;

public final class StorageMetricsEncoder implements ExtendedCallback {
	public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

	public static final FieldDescriptor2 STORAGE_METRICS;

	static {
		STORAGE_METRICS = new FieldDescriptor2("storageMetrics",
					ErrorFactory.immutableCopy(
						ErrorFactory.propertyMap(
								ProtobufTag.class, new ProtobufTagAnnotation(1))));
	}

	@Override
	public final void encode(Object object, Object context) throws IOException {
		MetricsRecord record = (MetricsRecord) object;
		EncodingContext objectEncoderContext = (EncodingContext) context;
		objectEncoderContext.add(STORAGE_METRICS, record.storageMetrics);
	}
}
