/*
 * Presents a CaptureMetadata as FrameInfo. The image and timestamp are read from it on each call,
 * while the rotation is always reported as 0 degrees.
 */
package unnamed;

public final class ImageProxyDelegate implements FrameInfo {
    public final CaptureMetadata imageProxy;

    public ImageProxyDelegate(CaptureMetadata captureMetadata) {
        this.imageProxy = captureMetadata;
    }

    @Override
    public FrameImage getImage() {
        return this.imageProxy.getSensorState();
    }

    @Override
    public int getRotationDegrees() {
        return 0;
    }

    @Override
    public long getTimestamp() {
        return this.imageProxy.getTimestamp();
    }
}
