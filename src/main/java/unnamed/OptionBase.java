package unnamed;

/**
 * Base of the options that travel in a Bundle. VERSION is the bundle key of an option's type
 * number (Integer.toString(0, 36), i.e. "0"); each subclass keeps its own fields under the
 * following keys and checks the type when it is read back.
 */
public abstract class OptionBase {
    public static final String VERSION = Integer.toString(0, 36);
}
