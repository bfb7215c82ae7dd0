package unnamed;

/**
 * The shape of a battery sticker, in the order GaugeRenderer draws them: a battery with three
 * cells, round cells, a ring, a dome. The value (also id) is the one stored as BatteryStyle;
 * shapes other than DEFAULT need premium.
 */
public enum BatteryStyle {
    DEFAULT(0),
    ROUND(1),
    RING(2),
    DOME(3);

    public final int value;
    public final int id;

    BatteryStyle(int value) {
        this.value = value;
        this.id = value;
    }
}
