package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * A session that renders camera frames to output surfaces: like CameraSessionOwner, plus the
 * executor its callbacks run on, the surface of each output and the count of surface requests.
 */
public class SurfaceSessionOwner extends CameraSessionOwner {
    public final Executor executor;
    public final Map<Object, Object> outputSurfaces = new HashMap<>();
    public int surfaceRequestCount;

    public SurfaceSessionOwner(RequestProcessor requestProcessor, Executor executor) {
        super(requestProcessor);
        this.executor = executor;
    }
}
