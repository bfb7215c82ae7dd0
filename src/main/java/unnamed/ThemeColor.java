package unnamed;

/**
 * One colour theme the user can pick: its stored key, its display name, the overlay style that
 * recolours an activity, and its colour roles for Compose screens. The key is held under the three
 * names its callers read (key, id, name). needsReset marks a palette whose stored choice is
 * cleared when premium ends.
 */
public final class ThemeColor {
    public final String key;
    public final String id;
    public final String name;
    public final int nameRes;
    public final int styleRes;
    public final ColorRoles colors;
    public final boolean needsReset;

    public ThemeColor(String key, int nameRes, int styleRes, ColorRoles colors, boolean needsReset) {
        this.key = key;
        this.id = key;
        this.name = key;
        this.nameRes = nameRes;
        this.styleRes = styleRes;
        this.colors = colors;
        this.needsReset = needsReset;
    }
}
