/*
 * A lookup key for loading a typeface, with all five fields final. equals compares every field,
 * hashCode combines them by repeated multiply-by-31, and toString renders the style and synthesis
 * codes as names.
 */
package unnamed;

public final class TypefaceRequest {

    public final ColorPalette2 fontFamily;

    public final TextStyle2 fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(ColorPalette2 colorPalette2, TextStyle2 textStyle, int i, int i2, Object obj) {
        this.fontFamily = colorPalette2;
        this.fontWeight = textStyle;
        this.fontStyle = i;
        this.fontSynthesis = i2;
        this.resourceLoaderCacheKey = obj;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
        if (!ObjectsUtil.areEqual(this.fontFamily, typefaceRequest.fontFamily) || !ObjectsUtil.areEqual(this.fontWeight, typefaceRequest.fontWeight)) {
            return false;
        }
        int i = typefaceRequest.fontStyle;
        int i2 = this.fontStyle;
        // The primitive style and synthesis codes are compared before the cache key.
        if (i2 != i || this.fontSynthesis != typefaceRequest.fontSynthesis) {
            return false;
        }
        return ObjectsUtil.areEqual(this.resourceLoaderCacheKey, typefaceRequest.resourceLoaderCacheKey);
    }

    public final int hashCode() {
        ColorPalette2 colorPalette2 = this.fontFamily;
        int hashCode = colorPalette2 == null ? 0 : colorPalette2.hashCode();
        // fontWeight contributes its weight field rather than its own hash, so it must be non-null
        // here. fontFamily and the cache key may be null and then count as 0.
        int i = this.fontWeight.weight;
        int i2 = this.fontStyle;
        int i3 = this.fontSynthesis;
        int i4 = (i + (hashCode * 31)) * 31;
        Object obj = this.resourceLoaderCacheKey;
        // Example: a null family, weight 400, style 0, synthesis 0 and a null key give ((400·31 +
        // 0)·31 + 0)·31 + 0 = 11916400.
        return ((((i4 + i2) * 31) + i3) * 31) + (obj == null ? 0 : obj.hashCode());
    }

    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("TypefaceRequest(fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        int i = this.fontStyle;
        String str2 = "Invalid";
        // Style 0 prints Normal, 1 prints Italic, and any other value prints Invalid.
        sb.append((Object) (i == 0 ? "Normal" : i == 1 ? "Italic" : str2));
        sb.append(", fontSynthesis=");
        int i2 = this.fontSynthesis;
        if (i2 == 0) {
            str = "None";
        } else if (i2 == 1) {
            str = "Weight";
        } else if (i2 == 2) {
            str = "Style";
        } else {
            // Synthesis 65535 prints All. Codes outside 0, 1, 2 and 65535, such as 3, print
            // Invalid.
            str = i2 == 65535 ? "All" : str2;
        }
        sb.append((Object) str);
        sb.append(", resourceLoaderCacheKey=");
        sb.append(this.resourceLoaderCacheKey);
        sb.append(')');
        return sb.toString();
    }
}
