package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public abstract class ComposeNotificationUtils {

    // Identity marker of a reused subcompose slot; only compared by reference.
    public static final Object sharedCache = new Object();

    // Packs the float bits into the high 32 bits and the two flags into the low bits.
    public static final long packFloatAndFlags(float f, boolean z, boolean z2) {
        long j = z ? 1L : 0L;
        long j2 = z2 ? 2L : 0L;
        int bits = Float.floatToRawIntBits(f);
        // The mask keeps the flags in the low word. The shift by 32 drops any sign extension from
        // widening the int, so a negative float only sets bit 63 and above.
        return ((j | j2) & 0xFFFFFFFFL) | ((long) bits << 32);
    }

    /**
     * A subcompose layout without an outer state: the library's SubcomposeLayout, which remembers
     * its own SubcomposeLayoutState and applies the modifier and measure policy.
     */
    public static final void runWithRememberedState(Modifier modifier, Function2 function2, Composer composer, int i) {
        SubcomposeLayoutKt.SubcomposeLayout(modifier, function2, composer, i, 0);
    }

    /** A subcompose layout node bound to the given state (the library's SubcomposeLayout). */
    public static final void composeNodeContent(SubcomposeLayoutState state, Modifier modifier, Function2 function2, Composer composer, int i) {
        SubcomposeLayoutKt.SubcomposeLayout(state, modifier, function2, composer, i, 0);
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String string = Settings.Secure.getString(contentResolver, "enabled_notification_listeners");

        // A null or empty setting means no listener is enabled, and the method returns false.
        if (!TextUtils.isEmpty(string)) {
            string.getClass();
            String string_pkg = context.getPackageName();
            string_pkg.getClass();
            for (String flat : string.split(":")) {
                ComponentName cn = ComponentName.unflattenFromString(flat);
                if (cn != null && string_pkg.equals(cn.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

}
