package unnamed;

/**
 * The HTTP/2 settings, each with its identifier on the wire, in the order they are logged.
 */
public enum SettingId {
    HEADER_TABLE_SIZE(1),
    ENABLE_PUSH(2),
    MAX_CONCURRENT_STREAMS(4),
    MAX_FRAME_SIZE(5),
    MAX_HEADER_LIST_SIZE(6),
    INITIAL_WINDOW_SIZE(7);

    public final int id;

    SettingId(int id) {
        this.id = id;
    }
}
