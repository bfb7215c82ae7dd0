/*
 * Wraps a single ClipData in a final field so it can be passed around as one value.
 */
package unnamed;

import android.content.ClipData;

public final class ClipDataHolder {
    public final ClipData clip;

    public ClipDataHolder(ClipData clip) {
        // The clip is stored as given, with no null check.
        this.clip = clip;
    }
}
