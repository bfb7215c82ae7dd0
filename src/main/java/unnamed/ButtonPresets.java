/*
 * Four shared MultiHolder constants, one for each pairing of a null or ComposeSupportHub.INSTANCE
 * first argument with a false or true flag.
 */
package unnamed;

public abstract class ButtonPresets {

    public static final MultiHolder DEFAULT = new MultiHolder(null, false);
    public static final MultiHolder DEFAULT_TRUE = new MultiHolder(null, true);
    public static final MultiHolder PRIMARY = new MultiHolder(ComposeSupportHub.INSTANCE, false);
    public static final MultiHolder PRIMARY_TRUE = new MultiHolder(ComposeSupportHub.INSTANCE, true);
}
