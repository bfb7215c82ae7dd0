package unnamed;

public abstract class FlagsHolder {


    /**
     * Always 0, set in the static initializer.
     */
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        // Instance created only for its side effects.
        new ModeInstance(0);
    }


}
