/*
 * Listener on a PlaylistTracker. When a playlist load fails before a primary playlist is chosen,
 * it may exclude the failing variant for 60 seconds so another variant can be used. It removes
 * itself from the tracker's listeners on the first playlist change, and onLoadError always returns
 * false.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import androidx.media3.datasource.HttpDataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public final class PlaylistLoadErrorHandler implements PlaylistListener {
    public final PlaylistTracker tracker;

    public PlaylistLoadErrorHandler(PlaylistTracker playlistTracker) {
        this.tracker = playlistTracker;
    }

    @Override
    public final void onPlaylistChanged() {
        this.tracker.listeners.remove(this);
    }

    @Override
    public final boolean onLoadError(Uri uri, LoadErrorInfo loadErrorInfo, boolean z) {
        int i;
        HashMap map = this.tracker.bundles;
        if (this.tracker.primaryPlaylist == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int i2 = Constants.SDK_INT;
            List list = this.tracker.masterPlaylist.variants;
            int i3 = 0;
            // Counts variants whose exclusion window has not ended at this moment.
            for (int i4 = 0; i4 < list.size(); i4++) {
                PlaylistBundle playlistBundle = (PlaylistBundle) map.get(((PlaylistVariant) list.get(i4)).url);
                if (playlistBundle != null && elapsedRealtime < playlistBundle.exclusionEndTime) {
                    i3++;
                }
            }
            int size = this.tracker.masterPlaylist.variants.size();
            this.tracker.eventDispatcher.getClass();
            FallbackOptions fallbackOptions = null;
            IOException iOException = (IOException) loadErrorInfo.exception;
            if ((iOException instanceof HttpDataSource.InvalidResponseCodeException) && ((i = ((HttpDataSource.InvalidResponseCodeException) iOException).responseCode) == 403 || i == 404 || i == 410 || i == 416 || i == 500 || i == 503)) {
                // Exclusion happens only for HTTP 403, 404, 410, 416, 500 or 503, and only if more
                // than one variant would remain usable. With 3 variants and 1 excluded, 3 - 1 = 2
                // > 1, so the failing one is excluded; with 2 variants and 1 excluded, nothing
                // changes.
                if (size - i3 > 1) {
                    fallbackOptions = new FallbackOptions(2, 60000L);
                }
            }
            if (fallbackOptions != null && fallbackOptions.type == 2) {
                PlaylistBundle playlistBundle2 = (PlaylistBundle) map.get(uri);
                if (playlistBundle2 != null) {
                    PlaylistBundle.exclude(playlistBundle2, fallbackOptions.durationMs);
                }
            }
        }
        return false;
    }
}
