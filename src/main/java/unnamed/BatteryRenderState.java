/*
 * An immutable snapshot of one battery sticker frame, filled once by its only constructor.
 */
package unnamed;

/** One frame of a battery sticker: what GaugeRenderer draws and how. */
public final class BatteryRenderState {
    public final int level;
    public final String label;
    /**
     * The temperature is stored even when this flag is false.
     */
    public final boolean temperatureShown;
    public final int temperature;
    public final boolean charging;
    /**
     * Picks the parts drawn, for example NUMBER_ONLY means no frame and no level bars.
     */
    public final BatteryDisplayMode displayMode;
    public final BatteryStyle shape;
    // Colours chosen by the user; null keeps the default colour.
    public final Integer textColor;
    public final Integer fillColor;
    public final Integer frameColor;

    /**
     * Stores each argument as passed: none is checked, clamped or replaced.
     */
    public BatteryRenderState(int level, String label, boolean temperatureShown, int temperature, boolean charging,
                              BatteryDisplayMode displayMode, BatteryStyle shape, Integer textColor, Integer fillColor, Integer frameColor) {
        this.level = level;
        this.label = label;
        this.temperatureShown = temperatureShown;
        this.temperature = temperature;
        this.charging = charging;
        this.displayMode = displayMode;
        this.shape = shape;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.frameColor = frameColor;
    }
}
