package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.fragment.app.Fragment;

/**
 * Clock styles 1 and 2 (argument "type"): the time with seconds in 24-hour form (1) or with the AM/PM marker in 12-hour form (2), over the date.
 */
public final class ClockTypeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutRes.frg_clock_view2, container, false);
        int type = getArguments() == null ? 1 : getArguments().getInt("type", 1);
        TextClock time = root.findViewById(ResourceIds.hour);
        // Both formats are set, so the chosen form shows whatever the system setting is.
        String format = type == 2 ? "h:mm:ss a" : "HH:mm:ss";
        time.setFormat12Hour(format);
        time.setFormat24Hour(format);
        return root;
    }
}
