/*
 * Protobuf lite message holding an optional primary config and secondary config. A single default
 * instance is registered at class load, and parseFrom, newBuilder and the getters all rely on it.
 * dispatchMethod answers the runtime's numbered requests, such as a new instance, builder, default
 * instance or parser. The parser is created lazily, once.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;

public final class MeasurementConfig extends GeneratedMessageBase2 {
    private static final MeasurementConfig DEFAULT_INSTANCE;
    private static volatile MessageParser cachedParser;
    /**
     * Presence bits: bit 1 is set when a primary config is assigned.
     */
    private int bitField;
    private PrimaryConfig primaryConfig;
    private SecondaryConfig secondaryConfig;

    static {
        var measurementConfig = new MeasurementConfig();
        DEFAULT_INSTANCE = measurementConfig;
        GeneratedMessageBase2.registerDefault(MeasurementConfig.class, measurementConfig);
    }

    public static MeasurementConfig parseFrom(byte[] bytes, ExtensionLookup extensions) throws zzaeh {
        return (MeasurementConfig) GeneratedMessageBase2.parseBytes(DEFAULT_INSTANCE, bytes, extensions);
    }

    public static MeasurementConfigBuilder newBuilder() {
        return (MeasurementConfigBuilder) DEFAULT_INSTANCE.makeBuilder();
    }

    @Override
    public final Object dispatchMethod(int i) {
        // The request number is shifted down by one. Request 1 reports initialized as byte 1, 3
        // returns schema info, 4 a new message, 5 a builder, 6 the default instance and 7 the
        // parser. Request 2 and unknown numbers throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] schemaObjects = {"", "", ""};
                var defaultInstance2 = DEFAULT_INSTANCE;
                return new RawSchemaInfo(defaultInstance2, "", schemaObjects);
            case 3:
                return new MeasurementConfig();
            case 4:
                return new MeasurementConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field gives all callers one shared
                // parser, even when several threads ask at once.
                var messageParser = cachedParser;
                if (messageParser == null) {
                    synchronized (MeasurementConfig.class) {
                        try {
                            messageParser = cachedParser;
                            if (messageParser == null) {
                                var messageParserImpl = new MessageParserImpl(DEFAULT_INSTANCE);
                                cachedParser = messageParserImpl;
                                messageParser = messageParserImpl;
                            }
                        } finally {
                        }
                    }
                }
                return messageParser;
        }
    }

    /**
     * An unset config returns the type's default instance instead of null.
     */
    public final PrimaryConfig getPrimaryConfig() {
        var config = this.primaryConfig;
        return config == null ? PrimaryConfig.defaultInstance() : config;
    }

    public final SecondaryConfig getSecondaryConfig() {
        var config = this.secondaryConfig;
        return config == null ? SecondaryConfig.defaultInstance() : config;
    }

    public final void setPrimaryConfig(PrimaryConfig config) {
        this.primaryConfig = config;
        this.bitField |= 1;
    }
}
