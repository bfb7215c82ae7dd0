/*
 * Maps each MappedKind ordinal to a 1-based switch case: ordinals 0, 1 and 2 get 1, 2 and 3, and
 * any later ordinal keeps 0.
 */
package unnamed;

public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] enumMapping = new int[MappedKind.values().length];
        try {
            enumMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            enumMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            enumMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = enumMapping;
    }

}
