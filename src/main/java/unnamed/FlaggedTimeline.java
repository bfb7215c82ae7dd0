package unnamed;

import androidx.annotation.NonNull;

/**
 * A timeline which delegates to another timeline and flags all of its periods and windows.
 */
public final class FlaggedTimeline extends po3 {

    @Override
    public final cy8 f(int periodIndex, cy8 period, boolean setIds) {
        // The delegate fills the period first; setting g afterwards keeps the flag from being
        // overwritten.
        super.f(periodIndex, period, setIds);
        period.g = true;
        return period;
    }

    @Override
    public final dy8 m(int windowIndex, dy8 window, long defaultPositionProjectionUs) {
        // Same order as for periods: fill from the delegate, then set l.
        super.m(windowIndex, window, defaultPositionProjectionUs);
        window.l = true;
        return window;
    }

    public FlaggedTimeline(@NonNull ey8 timeline) {
        super(timeline);
    }
}
