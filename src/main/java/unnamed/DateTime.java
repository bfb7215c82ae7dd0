/*
 * Copies one ML Kit calendar date-time into plain public fields. The first constructor reads each
 * value from the library object. The second copies another instance field by field, so changing
 * the copy's numbers never changes the source.
 */
package unnamed;

import com.google.mlkit.vision.barcode.common.Barcode;

/** A date and time of a scanned calendar event, as ML Kit's Barcode.CalendarDateTime gives it. */
public final class DateTime {
    public int year;
    public int month;
    public int day;
    public int hours;
    public int minutes;
    public int seconds;
    public boolean isUtc;
    public String rawValue;

    public DateTime(Barcode.CalendarDateTime time) {
        this.year = time.getYear();
        this.month = time.getMonth();
        this.day = time.getDay();
        this.hours = time.getHours();
        this.minutes = time.getMinutes();
        this.seconds = time.getSeconds();
        this.isUtc = time.isUtc();
        this.rawValue = time.getRawValue();
    }

    /**
     * The copy shares rawValue with the source, which does no harm because Java strings cannot
     * change.
     */
    public DateTime(DateTime other) {
        this.year = other.year;
        this.month = other.month;
        this.day = other.day;
        this.hours = other.hours;
        this.minutes = other.minutes;
        this.seconds = other.seconds;
        this.isUtc = other.isUtc;
        this.rawValue = other.rawValue;
    }
}
