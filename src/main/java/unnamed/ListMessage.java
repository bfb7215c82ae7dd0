/*
 * Protobuf-lite style message with a bit field, a nested type map and a repeated list of ListEntry
 * items, registered as a default instance when the class loads.
 */
package unnamed;

public final class ListMessage extends GeneratedMessageBase3 {
	private static final ListMessage DEFAULT_INSTANCE = new ListMessage();
	private int bitField;
	private NestedMessage typeMap;
	private RepeatedField items;

	public ListMessage() {
		this.items = ProtoDefaults.EMPTY_LIST;
	}

	@Override
	public final Object dynamicMethod(int i) {
		// Codes are shifted by one. i == 1 returns 1, and i == 3 to 6 return the layout info, a
		// new instance, a builder and the default. Any other code ends in throw null.
		switch (i - 1) {
			case 0 -> {
				return (byte) 1;
			}
			case 2 -> {
				Object[] os = new Object[]{"", "", ListEntry.class, ""};
				ListMessage defaultInstance = DEFAULT_INSTANCE;
				return new RawMessageInfo(defaultInstance, "", os);
			}
			case 3 -> {
				return new ListMessage();
			}
			case 4 -> {
				return new MessageInstanceBuilder(DEFAULT_INSTANCE);
			}
			case 5 -> {
				return DEFAULT_INSTANCE;
			}
			default -> {
				throw null;
			}
		}
	}

	static {
		GeneratedMessageBase3.registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
	}
}
