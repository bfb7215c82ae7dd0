/*
 * Describes a clip entry: its description, item, two URIs and release.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipItem {
    ClipDescription getDescription();
    Object getItem();
    Uri getUri();
    Uri getHtmlUri();
    void release();

}
