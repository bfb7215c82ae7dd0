package unnamed;

import android.view.ViewTreeObserver;

import com.obvania.buttonmaster.ui.widget.AnalogClockView;
import com.obvania.buttonmaster.widget.DigitalClockView;

/**
 * Gets a clock icon ready just before it is drawn: kind 0 decodes the analog clock's bitmaps once
 * it has a size, kind 3 lays out the digital clock's text when it has none yet. Drawing always
 * goes on.
 */
public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object view;
    public final int kind;

    public ViewPreDrawListener(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onPreDraw() {
        if (kind == 0) {
            AnalogClockView clock = (AnalogClockView) view;
            if (clock.getWidth() > 0 && clock.getHeight() > 0) {
                clock.prepareBitmaps();
            }
        } else if (kind == 3) {
            DigitalClockView clock = (DigitalClockView) view;
            if (clock.timeLayout == null && clock.getWidth() > 0) {
                clock.updateTime();
                clock.buildLayouts();
            }
        }
        return true;
    }
}
