/*
 * Holds five fixed spacing sizes, each built once in the static initializer by passing a float dp
 * amount to DpUtil.of.
 */
package unnamed;

public abstract class SpacingTokens {
    public static final Dp space28;
    public static final Dp space4;
    public static final Dp space16;
    public static final Dp space12;
    public static final Dp space8;

    static {
        space28 = DpUtil.of(28.0f);
        space4 = DpUtil.of(4.0f);
        space16 = DpUtil.of(16.0f);
        space12 = DpUtil.of(12.0f);
        space8 = DpUtil.of(8.0f);
    }
}
