package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

/**
 * Closes the custom text screen: kind 0 its close button, kind 1 a tap outside the text. The
 * window brightness raised for the text is restored first.
 */
public final class CustomTextClickListener implements View.OnClickListener {
    public final ActivityPerformActionHelper helper;
    public final int kind;

    public CustomTextClickListener(ActivityPerformActionHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        helper.restoreBrightnessAndFinish();
    }
}
