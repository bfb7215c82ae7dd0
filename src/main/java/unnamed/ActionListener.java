package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Small listeners of the settings screens, by kind. As a window-insets listener (kinds 0, 2, 6,
 * 11, 14, 15, 19, 20, 23) it keeps a screen's root clear of the system bars and the display cutout
 * at the sides and bottom, on top of the root's own padding, as InsetsListener does. As a dialog
 * button (kinds 1, 5, 12, 21, 25, 29) it has no callback: the button only closes the dialog. As an
 * activity result callback (kinds 4 and 24, and the menu's launcher) it needs no answer: the
 * delete request is carried out by the system, and the settings screens re-check their state in
 * onResume.
 */
public final class ActionListener implements OnApplyWindowInsetsListener, ActivityResultCallback<Object> {
    public final int kind;
    public final Object target;
    /** The window-insets role is InsetsListener's (its kind matters only to its dialog roles). */
    private final InsetsListener insetsListener = new InsetsListener(0);

    public ActionListener(int kind) {
        this.kind = kind;
        this.target = null;
    }

    /** The result callback of a screen's launcher (ActivityMenu). */
    public ActionListener(Object target) {
        this.kind = -1;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return insetsListener.onApplyWindowInsets(v, insets);
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
