/*
 * Value snapshot of a CameraX ZoomState: from copies the four readings into final fields, so later
 * changes to the source state do not show through, and equals, hashCode and toString work on those
 * four floats.
 */
package unnamed;

import androidx.camera.core.ZoomState;

public final class ImmutableZoomState implements ZoomState {

    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ImmutableZoomState(final float zoomRatio, final float maxZoomRatio, final float minZoomRatio, final float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    public static ImmutableZoomState from(final ZoomState zoomState) {
        return new ImmutableZoomState(zoomState.getZoomRatio(), zoomState.getMaxZoomRatio(), zoomState.getMinZoomRatio(), zoomState.getLinearZoom());
    }

    @Override
    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    @Override
    public final float getLinearZoom() {
        return this.linearZoom;
    }

    @Override
    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    @Override
    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ImmutableZoomState) {
            final ImmutableZoomState immutableZoomState = (ImmutableZoomState) o;
            // Comparing floatToIntBits makes NaN equal NaN and tells 0.0f from -0.0f, whose bit
            // patterns are 0x00000000 and 0x80000000, unlike ==.
            return Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(immutableZoomState.zoomRatio) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(immutableZoomState.maxZoomRatio) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(immutableZoomState.minZoomRatio) && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(immutableZoomState.linearZoom);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, the same multiplier used between fields: the zoomRatio bits are
        // XORed with it, and each step then multiplies by 1000003 and XORs in the next field's
        // bits, wrapping on int overflow. Equal states have equal bits, so their hashes match.
        return ((((Float.floatToIntBits(this.zoomRatio) ^ 0xF4243) * 1000003 ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.linearZoom));
    }

    @Override
    public final String toString() {
        return "ImmutableZoomState{zoomRatio=" + this.zoomRatio + ", maxZoomRatio=" + this.maxZoomRatio + ", minZoomRatio=" + this.minZoomRatio + ", linearZoom=" + this.linearZoom + "}";
    }
}
