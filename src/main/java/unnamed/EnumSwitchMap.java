/*
 * Builds a table sized to MappedEnum's value count that maps ordinal 1 to 1 and leaves every other
 * entry 0.
 */
package unnamed;

// Switch table for MappedEnum ordinals.
public abstract class EnumSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MappedEnum.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
