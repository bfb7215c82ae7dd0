/*
 * Immutable holder for a Uri together with a timestamp and a retry count.
 */
package unnamed;

import android.net.Uri;

public final class UriPosition {
   public final int retryCount;
   public final long timestampMs;
   public final Uri uri;

   public UriPosition(Uri uri, long timestampMs, int retryCount) {
      this.uri = uri;
      this.timestampMs = timestampMs;
      this.retryCount = retryCount;
   }
}
