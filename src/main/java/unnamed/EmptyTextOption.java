package unnamed;

/** The default choice: the default colours in the theme picker, no custom text in the text setting. */
public final class EmptyTextOption extends TextOption {
    public static final EmptyTextOption INSTANCE = new EmptyTextOption();

    private EmptyTextOption() {
    }

    @Override
    public final String toString() {
        return "EmptyTextOption";
    }
}
