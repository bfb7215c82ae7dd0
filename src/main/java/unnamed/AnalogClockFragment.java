/*
 * Builds the view in code, with no layout resource: a frame holding one analog clock, made new
 * each time the view is created.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Clock style 8: the platform's analog clock face, centred.
 */
public final class AnalogClockFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // WRAP_CONTENT plus CENTER gravity keeps the clock at its own size in the frame's middle,
        // not stretched to fill it.
        root.addView(new AnalogClock(inflater.getContext()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }
}
