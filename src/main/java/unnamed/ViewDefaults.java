/*
 * Constants read once at class load: a default mode of 0 and the platform tap timeout.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewDefaults {
   public static final int DEFAULT_MODE;
   public static final long TAP_TIMEOUT;

   static {
      DEFAULT_MODE = 0;
      // ViewConfiguration.getTapTimeout returns milliseconds, widened here to long.
      TAP_TIMEOUT = (long)ViewConfiguration.getTapTimeout();
   }
}
