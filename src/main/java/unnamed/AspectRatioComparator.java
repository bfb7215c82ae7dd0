package unnamed;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Class used for comparing ratios, or script values when built with a compare function.
 **/
public final class AspectRatioComparator implements Comparator {
    /**
     * Mode 0 orders Rational values by their fitted boxes against the reference box; any other
     * mode orders ScriptValue items by the compare function in reference.
     */
    public final int mode;
    public final Object reference;
    public final Object target;

    /**
     * Class used for comparing ratios
     *
     * @param referenceSize - the size used for priority rule in compare
     * @param targetRatio   - the reference ratio to compare other ratios to, 4:3 when null
     */
    public AspectRatioComparator(Rational referenceSize, Rational targetRatio) {
        mode = 0;

        // Handle none exact sizes for target
        if (targetRatio == null) {
            targetRatio = new Rational(4, 3); // Consider as default
        }
        target = targetRatio;
        // Must run after target is set, because fitToRatio reads target. The reference size is
        // then kept as a box in the target ratio, not as a Rational.
        reference = fitToRatio(referenceSize);
    }

    public AspectRatioComparator(CallableValue compareFunction, ServiceTaskHolder scope) {
        mode = 1;
        this.reference = compareFunction;
        this.target = scope;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0:
                return compare((Rational) first, (Rational) second, (RectF) reference);

            default: {
                ScriptValue a = (ScriptValue) first;
                ScriptValue b = (ScriptValue) second;

                // Sorts "undefined" on the back.
                // If both are undefined, they are equal.
                if (a instanceof UndefinedValueNode) {
                    if (b instanceof UndefinedValueNode) {
                        return 0;
                    }
                    return 1;
                }
                if (b instanceof UndefinedValueNode) {
                    return -1;
                }

                // Without a compare function the order is by string, so 10 sorts before 9 because
                // "10" < "9".
                if (reference == null) {
                    // no compare function: compare the string values
                    return a.toStringValue().compareTo(b.toStringValue());
                } else {
                    // The script function's numeric result, after the int cast, is used directly
                    // as the comparison result.
                    return (int) ScriptNumbers.toInteger(((CallableValue) reference).call((ServiceTaskHolder) target, Arrays.asList(a, b)).toDouble());
                }
            }

        }

    }

    /**
     * Compare method should be used for {@link java.util.Collections#sort(java.util.List, Comparator)}
     *
     * @param ratio1 - first element
     * @param ratio2 - second element
     * @return int as comparator (1,0,-1) for (ratio1 larger, equal, ratio1 smaller)
     */
    private int compare(Rational ratio1, Rational ratio2, RectF refRect) {
        // Checking if aspectRatios are equal
        if (ratio1.equals(ratio2)) {
            return 0;
        }

        // Fitting ratios
        RectF rect1 = fitToRatio(ratio1);
        RectF rect2 = fitToRatio(ratio2);

        // Checking if ratios can contain ref
        boolean ratio1CoversRef = rect1.width() >= refRect.width() && rect1.height() >= refRect.height();
        boolean ratio2CoversRef = rect2.width() >= refRect.width() && rect2.height() >= refRect.height();

        // Comparing results
        if (ratio1CoversRef && ratio2CoversRef) {
            // If both cover, the smaller area comes first
            return (int) Math.signum(rect1.width() * rect1.height() - rect2.width() * rect2.height());
        } else if (ratio1CoversRef) {
            return -1;
        } else if (ratio2CoversRef) {
            return 1;
        } else {
            // If both don't cover the prioritizer will return the one with bigger intersection size with reference
            float area1 = intersectionArea(rect1, refRect);
            float area2 = intersectionArea(rect2, refRect);
            // Negated so that the larger overlap sorts first.
            return -(int) Math.signum(area1 - area2);
        }
    }

    /**
     * Fits provided ratio to the target ratio
     *
     * @param ratio - provided ratio
     * @return fitted ratio to the target ratio
     */
    public RectF fitToRatio(Rational ratio) {
        // Handle exact size
        if (ratio.floatValue() == ((Rational) target).floatValue()) {
            // Ratios are matched by their float values, so equal ratios give exactly the target's
            // numerator by denominator box.
            return new RectF(
                    0, 0, ((Rational) target).getNumerator(),
                    ((Rational) target).getDenominator()
            );
        }

        // Handle none exact sizes
        if (ratio.floatValue() > ((Rational) target).floatValue()) {
            // A wider ratio keeps the target width and shrinks the height. For example, 16:9
            // against 4:3 gives 4 by 9*4/16=2.25.
            return new RectF(
                    0, 0, ((Rational) target).getNumerator(),
                    (float) ratio.getDenominator() * ((Rational) target).getNumerator() / ratio.getNumerator()
            );
        }
        // A narrower ratio keeps the target height and shrinks the width. For example, 1:1 against
        // 4:3 gives 1*3/1=3 by 3.
        return new RectF(
                0, 0, (float) ratio.getNumerator() * ((Rational) target).getDenominator() / ratio.getDenominator(),
                ((Rational) target).getDenominator()
        );

    }

    /**
     * Returns area of intersection size between the two rects assuming they have same (0,0) start point
     *
     * @param rect1 - first rect
     * @param rect2 - second rect
     * @return float of the intersection area size
     */
    public static float intersectionArea(RectF rect1, RectF rect2) {
        // Both boxes start at 0,0, so the overlap is the smaller width times the smaller height.
        float width = rect1.width() < rect2.width() ? rect1.width() : rect2.width();
        float height = rect1.height() < rect2.height() ? rect1.height() : rect2.height();
        return width * height;
    }
}
