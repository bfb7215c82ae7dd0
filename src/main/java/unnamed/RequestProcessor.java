package unnamed;

/**
 * Sends capture requests to the camera session.
 */
public interface RequestProcessor {
    void process(CaptureRequest request);
}
