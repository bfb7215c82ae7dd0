package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A camera session that takes captures once it is ready: requests go to its request processor;
 * surfaces maps each image in flight to the surface it was drawn on.
 */
public class CameraSessionOwner {
    public final RequestProcessor requestProcessor;
    public volatile boolean ready;
    public final Map<Object, Object> surfaces = new HashMap<>();

    public CameraSessionOwner(RequestProcessor requestProcessor) {
        this.requestProcessor = requestProcessor;
    }
}
