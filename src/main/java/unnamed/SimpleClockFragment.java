package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.fragment.app.Fragment;

/**
 * Clock style 0: the time in large digits over the date (TextClocks, so they follow the system's 12/24-hour setting).
 */
public final class SimpleClockFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutRes.frg_clock_view1, container, false);

        return root;
    }
}
