// Stand-in for the Appodeal ad SDK (not served here): orders ad units by the value j4 gives them, the
// member unnamed/ComparatorAdapter (kind 14) calls.
package com.appodeal.ads;

public final class E {
    private E() {
    }

    /** Higher value first. */
    public static int a(j4 ranker, Object lhs, Object rhs) {
        return Double.compare(ranker.a(rhs), ranker.a(lhs));
    }
}
