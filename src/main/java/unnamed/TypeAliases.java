/*
 * Names five spacing constants as aliases of SpacingTokens values, from space4 through space28.
 * The values are read once, at class initialization.
 */
package unnamed;

public abstract class TypeAliases {
    public static final SpacingValue typeA = SpacingTokens.space4;
    public static final SpacingValue typeB = SpacingTokens.space8;
    public static final SpacingValue typeC = SpacingTokens.space12;
    public static final SpacingValue typeD = SpacingTokens.space16;
    public static final SpacingValue typeE = SpacingTokens.space28;
}
