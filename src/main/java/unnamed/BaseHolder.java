package unnamed;

/**
 * Base of the callbacks told how a capture request went, by the id of its capture config: its
 * result (bindCodec), its failure (bindMetadata) or its cancellation (handle). Each does nothing
 * unless a subclass overrides it.
 */
public abstract class BaseHolder {
    /** The capture was cancelled. */
    public void handle(int captureConfigId) {
    }

    /** The capture completed with this result. */
    public void bindCodec(int captureConfigId, TypeCodec result) {
    }

    /** The capture failed. */
    public void bindMetadata(int captureConfigId, CaptureMetadata failure) {
    }
}
