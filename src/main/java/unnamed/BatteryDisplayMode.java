package unnamed;

/**
 * What a battery sticker draws: the frame, the level bars and the number. The value is the one
 * stored in the button settings (BatteryDisplayMode).
 */
public enum BatteryDisplayMode {
    FULL(0, true, true, true),
    FRAME_ONLY(1, true, true, false),
    NUMBER_FRAME(2, true, false, true),
    NUMBER_ONLY(3, false, false, true);

    public final int value;
    public final boolean showFrame;
    public final boolean showLevel;
    public final boolean showNumber;

    BatteryDisplayMode(int value, boolean showFrame, boolean showLevel, boolean showNumber) {
        this.value = value;
        this.showFrame = showFrame;
        this.showLevel = showLevel;
        this.showNumber = showNumber;
    }
}
