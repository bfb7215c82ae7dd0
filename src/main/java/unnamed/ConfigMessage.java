/*
 * Protobuf-lite style message holding one map from string keys to ConfigValue, with dynamicMethod
 * answering runtime requests by integer code.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageBase2 {
	private static volatile MessageParser PARSER;
	private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
	private ProtoMapField fields;

	public ConfigMessage() {
		this.fields = ProtoMapField.EMPTY;
	}

	public static ConfigMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object dynamicMethod(int i) {
		// Codes are shifted by one. i == 1 returns 1, i == 3 the layout info, i == 4 a new
		// instance, i == 5 a builder, i == 6 the default and i == 7 the parser. Any other code
		// ends in throw null.
		switch (i - 1) {
			case 0 -> {
				return (byte) 1;
			}
			case 2 -> {
				Object[] os = new Object[]{"", FieldTypes.descriptor};
				ConfigMessage defaultInstance = DEFAULT_INSTANCE;
				return new MessageLayoutInfo(defaultInstance, "", os);
			}
			case 3 -> {
				return new ConfigMessage();
			}
			case 4 -> {
				return new ConfigMessageBuilder(DEFAULT_INSTANCE);
			}
			case 5 -> {
				return DEFAULT_INSTANCE;
			}
			case 6 -> {
				// Double-checked locking on the volatile PARSER creates the parser at most once.
				MessageParser parser = PARSER;
				if (parser == null) {
					synchronized (ConfigMessage.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new MessageParserImpl(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}

				return parser;
			}
			default -> throw null;
		}
	}

	public final ConfigValue getFieldOrDefault(String key, ConfigValue defaultValue) {
		// Fails fast with a NullPointerException for a null key.
		key.getClass();
		ConfigValue value = (ConfigValue) this.fields.get(key);
		return value != null ? value : defaultValue;
	}

	public final ProtoMapField getMutableFields() {
		ProtoMapField map = this.fields;
		// Copy-on-write: the shared EMPTY map is copied before mutation, and later calls reuse
		// that copy.
		if (!map.mutable) {
			this.fields = map.mutableCopy();
		}

		return this.fields;
	}

	static {
		GeneratedMessageBase2.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
	}
}
