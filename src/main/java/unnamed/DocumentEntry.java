package unnamed;

import android.net.Uri;

/**
 * A document of a granted folder with its last-modified time, for sorting newest first.
 */
public final class DocumentEntry {
    public final Uri uri;
    public final long lastModified;

    public DocumentEntry(Uri uri, long lastModified) {
        this.uri = uri;
        this.lastModified = lastModified;
    }
}
