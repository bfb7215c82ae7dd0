/*
 * Maps each JvmPrimitiveKind ordinal to a fixed number, 1 for BOOLEAN through 8 for DOUBLE, so
 * code can branch on stable numbers instead of ordinals.
 */
package unnamed;

public abstract class PrimitiveKindWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's constant count at run time; any ordinal not set below stays 0.
        int[] mapping = new int[JvmPrimitiveKind.values().length];
        // Each NoSuchFieldError catch skips one constant missing from the enum at run time and
        // leaves the other entries set.
        try {
            mapping[JvmPrimitiveKind.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JvmPrimitiveKind.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JvmPrimitiveKind.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JvmPrimitiveKind.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JvmPrimitiveKind.INT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JvmPrimitiveKind.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JvmPrimitiveKind.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JvmPrimitiveKind.DOUBLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
