package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Small callbacks of the screenshot settings screen. Kind 28: pads the screen's root by the
 * system bars. Kind 27: the permission screen returned; onResume reads the result. Kind 29: a
 * dialog's OK, which only closes it.
 */
public final class CommonCallbacks implements OnApplyWindowInsetsListener, ActivityResultCallback<Object>, Runnable {
    public final int kind;

    public CommonCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onActivityResult(Object result) {
        // The screen re-checks the permission in onResume, where the flag set before launching
        // tells it what to retry.
    }

    @Override
    public void run() {
        // The dialog closes itself on click.
    }
}
