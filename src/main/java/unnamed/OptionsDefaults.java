/*
 * Holds one shared default Options whose priority is preset to -1.
 */
package unnamed;

public abstract class OptionsDefaults {
    public static final Options DEFAULT;

    static {
        Options options = new Options();
        options.priority = -1;
        DEFAULT = options;
    }
}
