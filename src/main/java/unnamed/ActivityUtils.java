package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers of the dialog-like screens that the floating buttons open over other apps.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Readies a dialog screen to finish (ActivityCustomDialog's OK): the soft keyboard its window
     * may hold is put away first, so it does not stay over the app below once the screen is gone.
     */
    public static void prepareFinish(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
