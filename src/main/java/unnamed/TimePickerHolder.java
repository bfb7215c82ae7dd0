/*
 * Holds a Material TimePickerView so it can be passed around, and adds no behavior.
 */
package unnamed;

import com.google.android.material.timepicker.TimePickerView;

public final class TimePickerHolder {
    public final TimePickerView timePickerView;

    public TimePickerHolder(TimePickerView timePickerView) {
        this.timePickerView = timePickerView;
    }
}
