package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityClockViewPicker;

/**
 * A clock tile of the clock picker. kind is the tile's listener index; STYLES maps it to the
 * clock style the fake screen-off screen draws (0 simple, 1 and 2 typed, 3 vector analog,
 * 5 colour, 6 digital, 7 flip, 8 analog, 9 word). Picker type 1 (the screen-off settings) stores
 * the style as ClockStyle; type 2 (the icon picker) returns it as "theme".
 */
public final class ClockClickListener implements View.OnClickListener {
    private static final int[] STYLES = {8, 9, 0, 3, 1, 2, 5, 6, 7};

    public final ActivityClockViewPicker picker;
    public final int kind;

    public ClockClickListener(ActivityClockViewPicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int style = STYLES[kind];
        if (picker.clockType == 2) {
            picker.setResult(Activity.RESULT_OK, new Intent().putExtra("theme", style));
        } else {
            FakeScreenOffPrefs.getInstance().store.putInt(style, "ClockStyle");
        }
        picker.finish();
    }
}
