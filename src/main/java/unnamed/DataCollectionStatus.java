/*
 * Immutable value of two collection states and a sampling rate, with value-based equality, hashing
 * and text form.
 */
package unnamed;

import com.google.firebase.sessions.DataCollectionState;

public final class DataCollectionStatus {
    public final DataCollectionState performance;
    public final DataCollectionState crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus(DataCollectionState performance, DataCollectionState crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DataCollectionStatus)) {
            return false;
        } else {
            DataCollectionStatus data = (DataCollectionStatus) o;
            // Double.compare rather than == makes NaN equal NaN and 0.0 differ from -0.0, which
            // keeps equals consistent with the doubleToLongBits hash.
            return this.performance == data.performance && this.crashlytics == data.crashlytics && Double.compare(this.sessionSamplingRate, data.sessionSamplingRate) == 0;
        }
    }

    public int hashCode() {
        // Throws NullPointerException if either state is null, since hashCode is called on it
        // directly.
        int result = this.performance.hashCode();
        result = 31 * result + this.crashlytics.hashCode();
        long bits = Double.doubleToLongBits(this.sessionSamplingRate);
        // Folds the 64-bit pattern of the rate into 32 bits by XOR of its high and low halves.
        result = 31 * result + (int) (bits ^ bits >>> 32);
        return result;
    }

    public String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ")";
    }
}
