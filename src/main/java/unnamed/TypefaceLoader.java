/*
 * Interface for loading a font from an AssetManager by a string, returning a JobHandle2.
 */
package unnamed;

import android.content.res.AssetManager;

public interface TypefaceLoader {
    JobHandle2 loadFont(AssetManager assetManager, String str);
}
