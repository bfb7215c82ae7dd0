package unnamed;

import android.net.Uri;

import java.io.IOException;

/**
 * Opens the content behind a uri as a readable resource.
 */
public interface UriOpener {
    OpenedResource openStream(Uri uri, OpenOptions options) throws IOException;
}
