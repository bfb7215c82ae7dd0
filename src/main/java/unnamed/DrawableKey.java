/*
 * Lets a bitmap drawable plus a visibility flag serve as a value key, with equals and hashCode
 * both built from exactly those two parts.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public final class DrawableKey {
    public final BitmapDrawable drawable;
    public final boolean isVisible;

    public DrawableKey(BitmapDrawable bitmapDrawable, boolean visible) {
        this.drawable = bitmapDrawable;
        this.isVisible = visible;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DrawableKey)) {
            return false;
        }
        DrawableKey other = (DrawableKey)object;
        if (!this.drawable.equals(other.drawable)) {
            return false;
        }
        return this.isVisible == other.isVisible;
    }

    public final int hashCode() {
        int drawableHash = this.drawable.hashCode();
        // 1231 and 1237 are what Boolean.hashCode gives for true and false. A drawable hash of 10
        // with the flag set yields 10 * 31 + 1231 = 1541.
        int visibleHash = 1231;
        if (!this.isVisible) {
            visibleHash = 1237;
        }
        return drawableHash * 31 + visibleHash;
    }
}
