/*
 * Immutable holder of five boolean switches, a lock flag, an enabled flag and three links to other
 * SheetFlags; the constructor's int mask overrides chosen arguments with fixed values before any
 * field is set. DEFAULT is built from a base whose mask 1023 sets all ten bits.
 */
package unnamed;

/**
 * Set of flags with optional nested flag sets; bits of the mask select default values.
 */
public final class SheetFlags {
    public static final SheetFlags DEFAULT;

    public final boolean showIcon;
    public final boolean showText;
    public final boolean autoHide;
    public final boolean animated;
    public final boolean vibrate;
    public final SheetFlags parent;
    public final boolean locked;
    public final SheetFlags fallback;
    public final SheetFlags defaultFallback;
    public final boolean enabledByDefault;

    static {
        SheetFlags base = new SheetFlags(false, false, false, false, false, null, false, null, null, 1023);
        SheetFlags flags;
        flags = new SheetFlags(false, false, false, false, false, base, false, null, null, 988);
        DEFAULT = flags;
    }

    public SheetFlags(boolean showIcon, boolean showText, boolean autoHide, boolean animated, boolean vibrate, SheetFlags parent, boolean locked, SheetFlags fallback, SheetFlags defaultFallback, int defaultsMask) {
        // Worked example for DEFAULT's mask 988, bits 0x4, 0x8, 0x10, 0x40, 0x80, 0x100 and 0x200:
        // parent stays the base, locked becomes true, fallback and defaultFallback become the
        // base, enabledByDefault false.
        if ((defaultsMask & 1) != 0) {
            showIcon = true;
        }
        if ((defaultsMask & 2) != 0) {
            showText = true;
        }
        if ((defaultsMask & 4) != 0) {
            autoHide = false;
        }
        if ((defaultsMask & 8) != 0) {
            animated = false;
        }
        if ((defaultsMask & 0x10) != 0) {
            vibrate = false;
        }
        if ((defaultsMask & 0x20) != 0) {
            parent = null;
        }
        boolean resolvedLocked = (defaultsMask & 0x40) != 0 ? true : locked;
        // Reads parent after the 0x20 check, so a mask with both 0x20 and 0x80, as in the base,
        // leaves fallback null.
        SheetFlags resolvedFallback = (defaultsMask & 0x80) != 0 ? parent : fallback;
        SheetFlags resolvedDefaultFallback = (defaultsMask & 0x100) != 0 ? parent : defaultFallback;
        // No parameter feeds this field; it is true exactly when bit 0x200 is clear.
        boolean resolvedEnabled = (defaultsMask & 0x200) == 0;
        this.showIcon = showIcon;
        this.showText = showText;
        this.autoHide = autoHide;
        this.animated = animated;
        this.vibrate = vibrate;
        this.parent = parent;
        this.locked = resolvedLocked;
        this.fallback = resolvedFallback;
        this.defaultFallback = resolvedDefaultFallback;
        this.enabledByDefault = resolvedEnabled;
    }
}
