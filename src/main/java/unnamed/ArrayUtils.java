/*
 * Static helpers: binary search over a sorted prefix of an int or long array, a random int drawn
 * from a Kotlin IntRange, and EdgeEffect wrappers that use the distance-based API from API 31 and
 * fall back below it.
 */
package unnamed;

import androidx.core.widget.EdgeEffectCompat;
import kotlin.ranges.IntRange;
import android.os.Build;
import android.widget.EdgeEffect;

public abstract class ArrayUtils {
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final int[] EMPTY_INTS = new int[0];

    /**
     * Searches the first i elements of iArr, which must be sorted ascending, for i2. It returns
     * the matching index, or ~insertionPoint when the value is absent; e.g. for {1,3,5}, i=3 and
     * key 4, the search ends with i5=2 and returns -3.
     */
    public static final int binarySearchInts(int i, int i2, int[] iArr) {
        iArr.getClass();
        int i3 = i - 1;
        int i4 = i2;
        int i5 = 0;
        while (i5 <= i3) {
            // The unsigned shift halves the sum without going negative if the addition overflows.
            int i6 = (i5 + i3) >>> 1;
            int i7 = iArr[i6];
            if (i7 < i4) {
                i5 = i6 + 1;
            } else if (i7 <= i4) {
                return i6;
            } else {
                i3 = i6 - 1;
            }
        }
        return ~i5;
    }

    /**
     * Same search as binarySearchInts over the first i longs, returning ~insertionPoint when j is
     * absent.
     */
    public static final int binarySearchLongs(long[] jArr, int i, long j) {
        jArr.getClass();
        int i2 = i - 1;
        long j2 = j;
        int i3 = 0;
        while (i3 <= i2) {
            int i4 = (i3 + i2) >>> 1;
            long j3 = jArr[i4];
            if (j3 < j2) {
                i3 = i4 + 1;
            } else if (j3 <= j2) {
                return i4;
            } else {
                i2 = i4 - 1;
            }
        }
        return ~i3;
    }

    public static final String randomRangeMessage(Number number, Number number2) {
        return "Random range is empty: [" + number + ", " + number2 + ").";
    }

    /**
     * Below API 31 there is no readable pull distance, so 0 is reported.
     */
    public static float getEdgeDistance(EdgeEffect  edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectCompat.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    /**
     * An empty range goes to throwIllegalArgumentWithValue with a message; the final return 0 is
     * reached only if that call returns.
     */
    public static final int nextRandomInt(IntRange intRange) {
        intRange.getClass();
        if (intRange.isEmpty()) {
            ProxyDispatcher.throwIllegalArgumentWithValue(intRange, "Cannot get random in empty range: ");
        } else {
            int i = intRange.getLast();
            int i2 = intRange.getFirst();
            // The upper bound of nextIntInRange is exclusive, so last+1 is passed; [1,6] draws
            // from 1 to 6.
            if (i < Integer.MAX_VALUE) {
                return RandomBase.randomImpl.nextIntInRange(i2, i + 1);
            }
            // last is Integer.MAX_VALUE, where last+1 would overflow, so the bounds are shifted
            // down by one and the result shifted back up.
            if (i2 > Integer.MIN_VALUE) {
                return RandomBase.randomImpl.nextIntInRange(i2 - 1, i) + 1;
            }
            // The range covers every int, so any raw int is in range.
            return RandomBase.randomImpl.nextRawInt();
        }
        return 0;
    }

    /**
     * From API 31 this returns the distance the effect actually consumed. Below that, it calls
     * onPull and reports all of v as consumed.
     */
    public static float onEdgePull(EdgeEffect   edgeEffect, float v, float v1) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectCompat.onPullDistance(edgeEffect, v, v1);
        }
        edgeEffect.onPull(v, v1);
        return v;
    }
}
