package unnamed;

import java.util.List;
import java.util.Map;

/**
 * One capture for a request processor: the camera template, the outputs to fill and the capture
 * parameters.
 */
public final class CaptureRequest {
    public final int templateId;
    public final List<Integer> targetOutputIds;
    public final Map<Object, Object> parameters;

    public CaptureRequest(int templateId, List<Integer> targetOutputIds, Map<Object, Object> parameters) {
        this.templateId = templateId;
        this.targetOutputIds = targetOutputIds;
        this.parameters = parameters;
    }
}
