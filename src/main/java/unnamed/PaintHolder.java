/*
 * Holds a TextPaint set to text size 10, plus a static per-thread slot for instances.
 */
package unnamed;

import android.text.TextPaint;

public final class PaintHolder {

    public static final ThreadLocal threadLocal = new ThreadLocal();


    public final TextPaint paint;

    public PaintHolder() {
        paint = new TextPaint();
        paint.setTextSize(10);
    }
}
