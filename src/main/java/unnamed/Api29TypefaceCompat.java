/*
 * Builds Android Typefaces from font resources, or from font files opened through a
 * ContentResolver, using the platform FontFamily and CustomFallbackBuilder APIs. Each create
 * method loads its fonts into one FontFamily and skips fonts that fail. It then picks the family
 * member whose weight and slant are closest to the requested style and gives the typeface that
 * font's style. A family in which no font loaded gives null, and so does any exception while
 * building, which is logged. The fallback variant adds further families, each loaded the same way,
 * as custom fallbacks behind the first.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public final class Api29TypefaceCompat extends TypefaceCompatBase {
    @Override // unnamed.TypefaceCompatBase
    public final Typeface createFromResourceEntries(Context context, FontFamilyInfo familyInfo, Resources resources, int style) {
        try {
            FontFamily.Builder fontFamilyBuilder = null;
            for (FontFileInfo fontFileInfo : familyInfo.entries) {
                try {
                    // Slant 1 marks italic; weight, collection index and variation settings come
                    // straight from the entry.
                    Font font = new Font.Builder(resources, fontFileInfo.resourceId).setWeight(fontFileInfo.weight).setSlant(fontFileInfo.italic ? 1 : 0).setTtcIndex(fontFileInfo.ttcIndex).setFontVariationSettings(fontFileInfo.variationSettings).build();
                    if (fontFamilyBuilder == null) {
                        fontFamilyBuilder = new FontFamily.Builder(font);
                    } else {
                        fontFamilyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                    // A font that fails to load is skipped
                }
            }
            // No entry loaded, so there is no family to build.
            if (fontFamilyBuilder == null) {
                return null;
            }
            FontFamily family = fontFamilyBuilder.build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(findBestMatchingFont(family, style).getStyle()).build();
        } catch (Exception e2) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e2);
            return null;
        }
    }

    public static Font findBestMatchingFont(FontFamily fontFamily, int style) {
        // Style bit 1 asks for bold (weight 700, else 400) and bit 2 for italic; e.g. style 3
        // targets weight 700 with slant 1.
        FontStyle targetStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        // Starts from the first font; a later font replaces it only when strictly closer, so ties
        // keep the earlier font.
        Font bestMatchingFont = fontFamily.getFont(0);
        int bestMatchingStyleDistance = getStyleDistance(targetStyle, bestMatchingFont.getStyle());
        for (int i = 1; i < fontFamily.getSize(); i++) {
            Font font = fontFamily.getFont(i);
            int styleDistance = getStyleDistance(targetStyle, font.getStyle());
            if (styleDistance < bestMatchingStyleDistance) {
                bestMatchingFont = font;
                bestMatchingStyleDistance = styleDistance;
            }
        }
        return bestMatchingFont;
    }

    public static int getStyleDistance(FontStyle fontStyle, FontStyle other) {
        // Each full 100 weight units of difference add 1, and a slant mismatch adds 2; e.g. target
        // 700 upright against 400 italic gives 3 + 2 = 5, while 750 against 700 gives 0.
        return (Math.abs(fontStyle.getWeight() - other.getWeight()) / 100) + (fontStyle.getSlant() == other.getSlant() ? 0 : 2);
    }

    public static FontFamily loadFontFamily(FontRequest[] fontRequests, ContentResolver contentResolver) {
        FontFamily.Builder builder = null;
        for (FontRequest fontRequest : fontRequests) {
            try {
                // Opens each requested font read-only; a null descriptor skips that request.
                ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontRequest.uri, "r", null);
                if (openFileDescriptor == null) {
                    if (openFileDescriptor == null) {
                        continue;
                    }
                } else {
                    try {
                        Font font = new Font.Builder(openFileDescriptor).setWeight(fontRequest.weight).setSlant(fontRequest.italic ? 1 : 0).setTtcIndex(fontRequest.ttcIndex).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(font);
                        } else {
                            builder.addFont(font);
                        }
                    } catch (Throwable throwable) {
                        // When building fails, the descriptor is closed before the failure is
                        // rethrown, and any error from closing is attached as suppressed.
                        try {
                            openFileDescriptor.close();
                        } catch (Throwable suppressed) {
                            throwable.addSuppressed(suppressed);
                        }
                        throw throwable;
                    }
                }
                // The descriptor is closed once the font has been built from it.
                openFileDescriptor.close();
            } catch (IOException e) {
                Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            }
        }
        if (builder == null) {
            return null;
        }
        return builder.build();
    }

    @Override // unnamed.TypefaceCompatBase
    public final Typeface createFromFontInfo(Context context, FontRequest[] fontRequests, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily family = loadFontFamily(fontRequests, contentResolver);
            if (family == null) {
                return null;
            }
            return new Typeface.CustomFallbackBuilder(family).setStyle(findBestMatchingFont(family, style).getStyle()).build();
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            return null;
        }
    }

    @Override // unnamed.TypefaceCompatBase
    public final Typeface createFromFontInfoWithFallback(Context context, List fontFamilies, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // The first list entry is the primary family; if it loads nothing, the result is null
            // whatever the later entries hold.
            FontFamily family = loadFontFamily((FontRequest[]) fontFamilies.get(0), contentResolver);
            if (family == null) {
                return null;
            }
            Typeface.CustomFallbackBuilder customFallbackBuilder = new Typeface.CustomFallbackBuilder(family);
            // Later families that load nothing are left out instead of failing the call.
            for (int i = 1; i < fontFamilies.size(); i++) {
                FontFamily fallbackFamily = loadFontFamily((FontRequest[]) fontFamilies.get(i), contentResolver);
                if (fallbackFamily != null) {
                    customFallbackBuilder.addCustomFallback(fallbackFamily);
                }
            }
            // The style is matched against the primary family only.
            return customFallbackBuilder.setStyle(findBestMatchingFont(family, style).getStyle()).build();
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            return null;
        }
    }

    @Override // unnamed.TypefaceCompatBase
    public final Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        try {
            // Builds a one-font family from the resource id alone; the path and style arguments
            // are not read, and the typeface takes that font's own style.
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            return null;
        }
    }
}
