package unnamed;

/**
 * The "off" choice: in the theme picker the wallpaper's dynamic colours, in the text setting a
 * disabled custom text.
 */
public final class NoTextOption extends TextOption {
    public static final NoTextOption INSTANCE = new NoTextOption();

    private NoTextOption() {
    }

    @Override
    public final String toString() {
        return "NoTextOption";
    }
}
