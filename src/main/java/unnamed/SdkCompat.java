/*
 * Records, at class load, whether the device runs API level 34 or higher.
 */
package unnamed;

import android.os.Build;

public abstract class SdkCompat {
    public static final boolean isAtLeastApi34;

    static {
        isAtLeastApi34 = Build.VERSION.SDK_INT >= 34;
    }
}
