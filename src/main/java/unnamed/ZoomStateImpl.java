/*
 * Keeps a zoom range fixed at construction plus a current zoom ratio and linear zoom. resetZoom
 * sets the ratio to 1 and the linear zoom to its matching value; both stay 0 until then.
 */
package unnamed;

public final class ZoomStateImpl implements ZoomState {
    public float linearZoom;
    public final float maxZoom;
    public final float minZoom;
    public float zoomRatio;

    public ZoomStateImpl(float maxZoom2, float minZoom2) {
        this.maxZoom = maxZoom2;
        this.minZoom = minZoom2;
    }

    @Override
    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    @Override
    public final float getLinearZoom() {
        return this.linearZoom;
    }

    @Override
    public final float getMinZoom() {
        return this.minZoom;
    }

    @Override
    public final float getMaxZoom() {
        return this.maxZoom;
    }

    /**
     * Linear zoom runs from 0 at minZoom to 1 at maxZoom. For example, with min 0.5 and max 2, d
     * is 2 and the linear zoom is (1 - 2) / (0.5 - 2), about 0.667.
     */
    public final void resetZoom() {
        float requestedZoomRatio = 1.0f;
        float max = this.maxZoom;
        float min = this.minZoom;
        boolean inRange = true;
        if (requestedZoomRatio > max || requestedZoomRatio < min) {
            inRange = false;
        }
        if (inRange) {
            float f = 0.0f;
            this.zoomRatio = requestedZoomRatio;
            // When min equals max, linear zoom is left at 0, which also avoids dividing by zero.
            if (!(max == min)) {
                if (!(requestedZoomRatio == max)) {
                    if (requestedZoomRatio == min) {
                        f = 0.0f;
                    } else {
                        // Linear zoom is interpolated on the reciprocal of the ratio.
                        float d = 1.0f / min;
                        f = ((1.0f / requestedZoomRatio) - d) / ((1.0f / max) - d);
                    }
                } else {
                    f = 1.0f;
                }
            }
            this.linearZoom = f;
            return;
        }
        // Thrown when ratio 1 lies outside [minZoom, maxZoom]; no field has changed at this point.
        throw new IllegalArgumentException("Requested zoomRatio " + 1.0f + " is not within valid range [" + min + " , " + max + ']');
    }
}
