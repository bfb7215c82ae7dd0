/*
 * Writes a fixed Boolean into a Compose MutableState each time it is invoked, with the value
 * chosen by the integer given at construction. invoke reads the variant, picks TRUE or FALSE for
 * it, stores that in the state and returns Unit, so the object can serve as a no-argument
 * callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    /**
     * Selects the value written: 0, 1, 3, 5, 7, 8, 11, 12 and 17 write TRUE, while 2, 4, 6, 9, 10,
     * 13 to 16, 18, 19 and any other number (negative or above 19) write FALSE.
     */
    public final int variant;
    public final MutableState state;

    /**
     * Arguments come state first and variant second, the reverse of the field order.
     */
    public BooleanStateSetter(MutableState cell, int i) {
        this.variant = i;
        this.state = cell;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState cell = this.state;
        // For example, variant 7 sets the state to TRUE, and variant 20 falls to the default and
        // sets it to FALSE.
        switch (i) {
            case 0:
                cell.setValue(Boolean.TRUE);
                return unit;
            case 1:
                cell.setValue(Boolean.TRUE);
                return unit;
            case 2:
                cell.setValue(Boolean.FALSE);
                return unit;
            case 3:
                cell.setValue(Boolean.TRUE);
                return unit;
            case 4:
                cell.setValue(Boolean.FALSE);
                return unit;
            case 5:
                cell.setValue(Boolean.TRUE);
                return unit;
            case 6:
                cell.setValue(Boolean.FALSE);
                return unit;
            case 7:
                cell.setValue(Boolean.TRUE);
                return unit;
            case 8:
                cell.setValue(Boolean.TRUE);
                return unit;
            case 9:
                cell.setValue(Boolean.FALSE);
                return unit;
            case 10:
                cell.setValue(Boolean.FALSE);
                return unit;
            case 11:
                cell.setValue(Boolean.TRUE);
                return unit;
            case 12:
                cell.setValue(Boolean.TRUE);
                return unit;
            case 13:
                cell.setValue(Boolean.FALSE);
                return unit;
            case 14:
                cell.setValue(Boolean.FALSE);
                return unit;
            case 15:
                cell.setValue(Boolean.FALSE);
                return unit;
            case 16:
                cell.setValue(Boolean.FALSE);
                return unit;
            case 17:
                cell.setValue(Boolean.TRUE);
                return unit;
            case 18:
                cell.setValue(Boolean.FALSE);
                return unit;
            case 19:
                cell.setValue(Boolean.FALSE);
                return unit;
            // Every value not listed above lands here, so an out-of-range variant never throws.
            default:
                cell.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
