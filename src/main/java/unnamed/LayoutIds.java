package unnamed;

public abstract class LayoutIds {

    /**
     * Layout resource id, held in a mutable static field rather than a constant.
     */
    public static int analog_clock = 0x7f0d0052;

}
