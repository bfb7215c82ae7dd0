/*
 * Reads the kotlinx.coroutines.channels.defaultBuffer system property into a static buffer size,
 * passing 64, 1 and 2147483646 with the name.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults instance = new ChannelDefaults();

    public static final int defaultBuffer = (int) SystemProperties.getLong(64L, 1L, 2147483646L, "kotlinx.coroutines.channels.defaultBuffer");
}
