/*
 * Stateless singleton that rejects pointers whose raw screen position is infinite or NaN.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchValidator {
    public static final TouchValidator INSTANCE = new TouchValidator();

    // True when both raw coordinates of the pointer are finite.
    public final boolean isFinitePointer(MotionEvent event, int pointerIndex) {
        float rawX = event.getRawX(pointerIndex);
        float rawY = event.getRawY(pointerIndex);
        // Masking with Integer.MAX_VALUE clears the sign bit, and the rest is below 0x7F800000
        // only when the exponent is not all ones. 1.0f gives 0x3F800000 and passes; infinity gives
        // 0x7F800000 and NaN gives more, so both fail.
        return (Float.floatToRawIntBits(rawX) & Integer.MAX_VALUE) < 0x7F800000
                && (Float.floatToRawIntBits(rawY) & Integer.MAX_VALUE) < 0x7F800000;
    }
}
