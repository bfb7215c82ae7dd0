/*
 * Holds one shared size, built once by DpUtil.of from 26.
 */
package unnamed;

public abstract class IconSizes {
    public static final DpValue iconSize;

    static {
        iconSize = DpUtil.of(26.0F);
    }
}
