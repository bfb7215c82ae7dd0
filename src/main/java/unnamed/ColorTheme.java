/*
 * Value type identified solely by its themeTag string. Equality, hash code and text form all come
 * from the tag, so two instances with the same tag act as one key.
 */
package unnamed;

public final class ColorTheme extends ThemeBase {
    public final String themeTag;

    /**
     * themeTag must not be null, since equals and hashCode call methods on it.
     */
    public ColorTheme(String themeTag) {
        this.themeTag = themeTag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorTheme)) {
            return false;
        }
        ColorTheme that = (ColorTheme)other;
        if (!this.themeTag.equals(that.themeTag)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.themeTag.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.concat("ColorTheme(themeTag=", this.themeTag, ")");
    }
}
