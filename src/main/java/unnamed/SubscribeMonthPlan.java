/*
 * ViewAction holding one Activity, with value equality: two instances are equal when their
 * activities are equal, and the hash code is the activity's.
 */
package unnamed;

import android.app.Activity;

public final class SubscribeMonthPlan implements ViewAction {
    public final Activity activity;

    public SubscribeMonthPlan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubscribeMonthPlan) {
                SubscribeMonthPlan subscribeMonthPlan = (SubscribeMonthPlan) obj;
                // This activity must be non-null here and in hashCode, or these calls throw
                // NullPointerException.
                if (this.activity.equals(subscribeMonthPlan.activity)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.activity.hashCode();
    }

    @Override
    public final String toString() {
        return "SubscribeMonthPlan(activity=" + this.activity + ")";
    }
}
