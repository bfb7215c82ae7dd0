/*
 * Inflates the frg_clock_view5 layout as the fragment's view; it is not attached to the container
 * here because the fragment manager adds it itself.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.fragment.app.Fragment;

/**
 * Clock style 7: hours and minutes on two flip cards.
 */
public final class FlipClockFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutRes.frg_clock_view5, container, false);

        return root;
    }
}
