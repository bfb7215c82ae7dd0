package unnamed;

/**
 * Pairs a camera's CameraCharacteristicsCompat (CameraX) with an int index; both are fixed at construction.
 */
public final class IndexedItem2 {
    public final int index;
    public final androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat item;

    public IndexedItem2(androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat item, int i) {
        this.index = i;
        this.item = item;
    }
}
