/*
 * Shows the time in words in a TextView the fragment builds itself. onStart runs tick at once;
 * tick sets the text and posts itself on the main thread for the start of the next minute. onStop
 * removes the pending tick, and onDestroyView drops the view, so a late tick does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

/**
 * Clock style 9: the time in words, to the nearest five minutes ("twenty past ten"), refreshed
 * every minute while the view is shown.
 */
public final class WordClockFragment extends Fragment {
    private static final String[] HOURS = {"twelve", "one", "two", "three", "four", "five", "six",
            "seven", "eight", "nine", "ten", "eleven"};
    private static final String[] MINUTES = {"o'clock", "five past", "ten past", "quarter past",
            "twenty past", "twenty-five past", "half past", "twenty-five to", "twenty to",
            "quarter to", "ten to", "five to"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView text;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (text == null) {
                return;
            }
            text.setText(words(Calendar.getInstance()));
            // The delay is what is left of the current clock minute, e.g. at 45.300 s past the
            // minute it is 14,700 ms, so each update lands just after the minute turns.
            handler.postDelayed(this, 60_000L - System.currentTimeMillis() % 60_000L);
        }
    };

    /** The time in words; from "twenty-five to" on, the next hour is named. */
    static String words(Calendar now) {
        // Rounds to the nearest five minutes: minute 22 gives (22+2)/5 = 4, twenty past. Minute 58
        // gives 12, which becomes o'clock of the next hour.
        int step = (now.get(Calendar.MINUTE) + 2) / 5;
        // Calendar.HOUR runs from 0 to 11. Adding one gives at most 12, which hour % 12 maps back
        // to twelve, e.g. 11:45 gives "quarter to twelve".
        int hour = now.get(Calendar.HOUR) + (step > 6 ? 1 : 0);
        if (step == 12) {
            step = 0;
        }
        String h = HOURS[hour % 12];
        return step == 0 ? h + " " + MINUTES[0] : MINUTES[step] + " " + h;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(28f);
        return text;
    }

    @Override
    public void onStart() {
        super.onStart();
        tick.run();
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(tick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        text = null;
    }
}
