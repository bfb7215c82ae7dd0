/*
 * Adapts several kinds of comparison logic to java.util.Comparator, choosing the behaviour by the
 * kind fixed at construction. Most kinds call a stored Kotlin two-argument function and unbox its
 * Number result; kinds 4 and 5 do the same through DispatchLambda and ComposeLambdaDispatcher.
 * Kind 10 chains key selectors, 11 orders by descending score, 12 ranks camera output configs by
 * the container class of their surface, and 13 and 14 forward to library comparison helpers. Any
 * other kind throws IllegalStateException.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.camera.core.impl.SessionConfig;

import com.appodeal.ads.E;
import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker;

import java.util.Comparator;
import java.util.Set;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class ComparatorAdapter implements Comparator {

    public final int kind;

    public final Object delegate;

    /**
     * The delegate's runtime type must match what compare casts it to for the given mode. A
     * mismatch only shows at the first compare call, as a ClassCastException.
     */
    public ComparatorAdapter(
            Object comparator, int comparisonMode) {
        this.kind = comparisonMode;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (kind) {
            case 0: {
                return ((Number) ((Function2) this.delegate).invoke(lhs, rhs)).intValue();
            }

            case 1: {
                return ((Number) ((Function2) this.delegate).invoke(lhs, rhs)).intValue();
            }

            case 2: {
                return ((Number) ((Function2) this.delegate).invoke(lhs, rhs)).intValue();
            }

            case 3: {
                return ((Number) ((Function2) this.delegate).invoke(lhs, rhs)).intValue();
            }

            case 4: {
                return ((Number) ((DispatchLambda) this.delegate).invoke(lhs, rhs)).intValue();
            }

            case 5: {
                return ((Number) ((ComposeLambdaDispatcher) this.delegate).invoke(lhs, rhs)).intValue();
            }

            case 6: {
                Function2 labelComparator = (Function2) this.delegate;
                int pickerValue = ActivityBTDevicesPicker.R;
                return ((Number) labelComparator.invoke(lhs, rhs)).intValue();
            }

            case 7: {
                return ((Number) ((Function2) this.delegate).invoke(lhs, rhs)).intValue();
            }

            case 8: {
                return ((Number) ((Function2) this.delegate).invoke(lhs, rhs)).intValue();
            }

            case 9: {
                return ((Number) ((Function2) this.delegate).invoke(lhs, rhs)).intValue();
            }

            case 10: {
                // first selector giving a non-zero result decides the order
                int result = 0;
                // Selectors run in array order, and compareValues orders the two selected
                // Comparables, placing null before any non-null value. If every selector yields 0,
                // or the array is empty, the result is 0.
                for (Function1 selector : (Function1[]) this.delegate) {
                    int comparison = ComparisonsKt.compareValues((Comparable) selector.invoke(lhs), (Comparable) selector.invoke(rhs));
                    if (comparison != 0) {
                        result = comparison;
                        break;
                    }
                }
                return result;
            }

            case 11: {
                Scorer selector = (Scorer) this.delegate;
                // Subtracting lhs from rhs puts higher scores first. Scores 5 for lhs and 3 for
                // rhs give 3 - 5 = -2, so lhs comes first. A difference beyond int range wraps
                // around.
                int rhsScore = selector.getScore(rhs);
                int lhsScore = selector.getScore(lhs);
                return rhsScore - lhsScore;
            }

            case 12: {
                Object classifier = this.delegate;
                SessionConfig.OutputConfig cachedCodec1 = (SessionConfig.OutputConfig) lhs;
                SessionConfig.OutputConfig cachedCodec2 = (SessionConfig.OutputConfig) rhs;
                // The delegate is only null-checked here; the ranking does not use it.
                classifier.getClass();
                int i;
                // The rank is 0 for a Preview container, 2 for MediaCodec and 1 otherwise, so
                // ascending order puts Preview outputs first and MediaCodec outputs last. For
                // example, Preview against MediaCodec gives 0 - 2 = -2.
                Class<?> cls = cachedCodec1.getSurface().getContainerClass();
                if (cls == MediaCodec.class) {
                    i = 2;
                } else {
                    i = cls == androidx.camera.core.Preview.class ? 0 : 1;
                }

                Class<?> cls2 = cachedCodec2.getSurface().getContainerClass();
                return i
                        - (cls2 == MediaCodec.class ? 2 : cls2 == androidx.camera.core.Preview.class ? 0 : 1);
            }

            case 13: {
                return com.zmaticoo.sdk.video.exo.mediacodec.b0.a((com.zmaticoo.sdk.video.exo.mediacodec.a0) this.delegate, lhs, rhs);
            }

            case 14: {
                return E.a((com.appodeal.ads.j4) this.delegate, lhs, rhs);
            }

        }
        // Reached only for a kind outside 0 to 14.
        throw new IllegalStateException("No ordering for kind " + kind);
    }
}
