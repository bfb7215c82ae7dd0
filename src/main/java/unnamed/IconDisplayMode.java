package unnamed;

/**
 * What the icon picker was opened for; value is the "type" extra of its intent (1 when absent):
 * 1 a menu item, 3 one icon of the floating button's carousel, 11 the floating button, 12 the
 * intro's floating button. UNDEFINE (0) stands for an unknown type.
 */
public enum IconDisplayMode {
    UNDEFINE(0),
    MENU(1),
    FLOATING_BALL_CAROUSEL(3),
    FLOATING_BALL(11),
    INTRO(12);

    public final int value;

    IconDisplayMode(int value) {
        this.value = value;
    }

    public static IconDisplayMode fromValue(int value) {
        for (IconDisplayMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return UNDEFINE;
    }
}
