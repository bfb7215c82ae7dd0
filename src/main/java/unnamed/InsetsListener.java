package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Small listeners shared by many screens. As a window-insets listener it keeps a screen's root
 * clear of the system bars and the display cutout at the sides and bottom, on top of the root's
 * own padding. As a dialog button listener it only lets the dialog close, except kind 21, the
 * flashlight screen's "view in Google Play" button, which opens the flashlight app's store page.
 * Kind 6 is the shake sensitivity dialog's result.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener, CancelListener2, IntConsumerTask {
    public final int kind;
    private int[] basePadding;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        if (basePadding == null) {
            basePadding = new int[]{v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()};
        }
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        v.setPadding(basePadding[0] + bars.left, basePadding[1], basePadding[2] + bars.right, basePadding[3] + bars.bottom);
        return insets;
    }

    public void onConfirm() {
        if (kind == 21) {
            AppHelper.openMarketPageForApp("com.obvania.flashlight");
        }
    }

    public void onCancel() {
    }

    /** Kind 6: the shake sensitivity (0-100) chosen in its dialog is stored ("ShakePhoneSettings"). */
    @Override
    public void accept(int value) {
        if (kind == 6) {
            Device.getInstance().store.putInt(value, "Sensitivity");
        }
    }
}
