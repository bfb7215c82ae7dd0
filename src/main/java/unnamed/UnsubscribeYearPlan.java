/*
 * Value-style action that carries an activity; equality and the hash code depend only on that
 * activity.
 */
package unnamed;

import android.app.Activity;

public final class UnsubscribeYearPlan implements ViewAction {
    public final Activity activity;

    public UnsubscribeYearPlan(Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnsubscribeYearPlan)) {
            return false;
        }
        // Throws NullPointerException if this instance was built with a null activity.
        return this.activity.equals(((UnsubscribeYearPlan) other).activity);
    }

    @Override
    public final int hashCode() {
        return this.activity.hashCode();
    }

    @Override
    public final String toString() {
        return "UnsubscribeYearPlan(activity=" + this.activity + ')';
    }
}
