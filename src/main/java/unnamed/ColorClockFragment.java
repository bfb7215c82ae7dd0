package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.fragment.app.Fragment;

/**
 * Clock style 5: hours and minutes in two accent colours, side by side.
 */
public final class ColorClockFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutRes.frg_clock_view3, container, false);

        return root;
    }
}
