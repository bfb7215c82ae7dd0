package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ComposeViewUtils {

    /**
     * Compose's Dialog (AndroidDialog_androidKt.Dialog): a dialog window hosting content, shown
     * while in the composition, updated with onDismissRequest, properties and the layout direction,
     * dismissed when it leaves. This was a copy of the library's body (DialogWrapper, DialogLayout).
     */
    public static final void composeInView(final Function0 onDismissRequest, final DialogProperties properties, final Function2 content, Composer composer, final int changed) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, 0);
    }

    // composeLayout (the library's private DialogLayout: a Layout whose children fill the dialog
    // window) is gone with composeInView's copied body: the real Dialog brings its own, and no other
    // code called it.

    public static final String describeObject(Object obj) {
        String name;
        // Anonymous classes have an empty simple name, so the full name is used instead.
        boolean isAnonymousClass = obj.getClass().isAnonymousClass();
        Class<?> cls = obj.getClass();
        if (isAnonymousClass) {
            name = cls.getName();
        } else {
            name = cls.getSimpleName();
        }
        Object[] objArr = {Integer.valueOf(System.identityHashCode(obj))};
        // The identity hash is padded to at least seven hex digits: 255 gives "Name@00000ff".
        return name + "@" + String.format("%07x", Arrays.copyOf(objArr, 1));
    }

    /** Compose's stringResource(id) (the composition's Resources). */
    public static final String getStringRes(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** The same as getStringRes, under the name some callers use. */
    public static final String getString(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** The same as getStringRes, under the name some callers use. */
    public static final String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static final String getFormattedStringRes(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, Arrays.copyOf(formatArgs, formatArgs.length), composer, 0);
    }
}
