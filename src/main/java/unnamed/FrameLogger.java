package unnamed;

/**
 * Names the logger that HTTP/2 frames are logged to (see ServiceHolder kind 23).
 */
public final class FrameLogger {
    private FrameLogger() {
    }
}
