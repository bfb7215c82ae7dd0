package unnamed;

/**
 * Says whether a codec feature can be used on this device.
 */
public interface CodecSupport {
    boolean isSupported();
}
