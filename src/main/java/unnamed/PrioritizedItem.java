/*
 * Holds one candidate destination with its arguments and match facts, and orders candidates so the
 * better match compares greater. Ties fall through, in order, to primary match, score, presence of
 * a bundle, bundle size, secondary match and then rank.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class PrioritizedItem implements Comparable {
    public final NavigatorDestination destination;
    public final Bundle bundle;
    public final boolean primaryMatch;
    public final int score;
    public final boolean secondaryMatch;
    public final int rank;

    public PrioritizedItem(NavigatorDestination navigatorDestination, Bundle bundle, boolean primaryMatch, int score, boolean secondaryMatch, int rank) {
        this.destination = navigatorDestination;
        this.bundle = bundle;
        this.primaryMatch = primaryMatch;
        this.score = score;
        this.secondaryMatch = secondaryMatch;
        this.rank = rank;
    }

    /**
     * Returns a positive value when this item is the better match. Example: both primary with
     * scores 4 and 2 gives 1 without looking further; equal scores, with this bundle holding 3
     * keys against the other's 1, also gives 1.
     */
    public final int compareWith(PrioritizedItem other) {
        // Throws NullPointerException at once when other is null.
        other.getClass();
        boolean otherSecondary = other.secondaryMatch;
        boolean otherPrimary = other.primaryMatch;
        BaseBundle otherBundle = other.bundle;
        boolean thisPrimary = this.primaryMatch;
        if (thisPrimary && !otherPrimary) {
            return 1;
        }
        if (!thisPrimary && otherPrimary) {
            return -1;
        }
        int scoreDiff = this.score - other.score;
        if (scoreDiff > 0) {
            return 1;
        }
        if (scoreDiff < 0) {
            return -1;
        }
        BaseBundle thisBundle = this.bundle;
        if (thisBundle != null && otherBundle == null) {
            return 1;
        }
        if (thisBundle == null && otherBundle != null) {
            return -1;
        }
        // Both bundles are non-null here, since the earlier checks returned when only one was.
        if (thisBundle != null) {
            thisBundle.getClass();
            int size = thisBundle.size();
            otherBundle.getClass();
            int sizeDiff = size - otherBundle.size();
            if (sizeDiff > 0) {
                return 1;
            }
            if (sizeDiff < 0) {
                return -1;
            }
        }
        boolean thisSecondary = this.secondaryMatch;
        if (thisSecondary && !otherSecondary) {
            return 1;
        }
        if (!thisSecondary && otherSecondary) {
            return -1;
        }
        // As a last resort a higher rank compares greater, and equal ranks give 0.
        return this.rank - other.rank;
    }

    /**
     * The cast means comparing with any other type throws ClassCastException.
     */
    @Override
    public final int compareTo(Object obj) {
        return compareWith((PrioritizedItem) obj);
    }
}
