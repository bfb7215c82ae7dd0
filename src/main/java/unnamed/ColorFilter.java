package unnamed;

/**
 * Decides whether a colour may become a palette swatch, given its RGB value and its hue,
 * saturation and lightness.
 */
public interface ColorFilter {
    boolean isAllowed(int rgb, float[] hsl);
}
