package unnamed;

/**
 * The opaque debug bytes of a GO_AWAY frame.
 */
public class DebugData {
    public final byte[] data;

    public DebugData(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }
}
