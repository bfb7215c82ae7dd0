package unnamed;

/**
 * One recording resolution the device can encode: value is its key in the settings, label its
 * name for the user, width and height its size in pixels.
 */
public final class ResolutionOption {
    public final int value;
    public final String label;
    public final int width;
    public final int height;

    public ResolutionOption(int value, String label, int width, int height) {
        this.value = value;
        this.label = label;
        this.width = width;
        this.height = height;
    }
}
