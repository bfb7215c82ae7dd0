/*
 * Static helpers: one wraps ClipData and a source value in a new ContentInfo.Builder, the other
 * does nothing.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public abstract class ClipDataCompat {

    public static ContentInfo.Builder newContentInfoBuilder(ClipData data, int source) {
        return new ContentInfo.Builder(data, source);
    }

    // Intentionally empty.
    public static void noOp() {
    }
}
