/*
 * Forwards a view's visibility change for the given virtual child id to the AutofillManager
 * unchanged.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class AutofillNotifier {
    public static void notifyVisibility(View view, AutofillManager autofillManager, int id, boolean visible) {
        autofillManager.notifyViewVisibilityChanged(view, id, visible);
    }
}
