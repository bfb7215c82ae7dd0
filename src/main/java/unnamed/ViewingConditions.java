/*
 * Holds precomputed parameters for color appearance conversions, and its static block derives
 * DEFAULT once from the background luminance, white point and cone matrix supplied by
 * BillingDispatchKt. The white point is mapped through the matrix, an adaptation degree blends
 * per-channel factors, and then come the luminance-based terms and a compressed response of the
 * adapted white. All fields are final, and the rgbFactors array is kept as the constructor
 * receives it.
 */
package unnamed;

public final class ViewingConditions {

    /**
     * Default viewing conditions.
     */
    public static final ViewingConditions DEFAULT;

    /**
     * Precomputed values used by the color appearance conversions.
     */
    public final float backgroundRatio;
    public final float achromaticWhite;
    public final float backgroundInduction;
    public final float chromaticInduction;
    public final float surroundFactor;
    public final float inductionFactor;
    /**
     * Per-channel adaptation factors in red, green, blue order.
     */
    public final float[] rgbFactors;
    public final float fl;
    public final float flRoot;
    public final float z;

    static {
        float adaptingLuminance = (float) (BillingDispatchKt.backgroundLuminance() * 63.66197723675813 / 100.0);
        float[] whitePoint = BillingDispatchKt.WHITE_POINT;
        float whiteX = whitePoint[0];
        float[][] matrix = BillingDispatchKt.CONE_MATRIX;
        float[] redRow = matrix[0];
        // Each channel of the white is the dot product of one matrix row with the white point,
        // built up in partial sums.
        float redPartial = redRow[0] * whiteX;
        float whiteY = whitePoint[1];
        float redPartial2 = redRow[1] * whiteY + redPartial;
        float whiteZ = whitePoint[2];
        float redWhite = redRow[2] * whiteZ + redPartial2;
        float[] greenRow = matrix[1];
        float greenPartial = greenRow[0] * whiteX;
        float greenPartial2 = greenRow[1] * whiteY + greenPartial;
        float greenWhite = greenRow[2] * whiteZ + greenPartial2;
        float[] blueRow = matrix[2];
        float bluePartial = whiteX * blueRow[0];
        float bluePartial2 = whiteY * blueRow[1] + bluePartial;
        float blueWhite = whiteZ * blueRow[2] + bluePartial2;
        // Degree of adaptation, clamped to [0, 1].
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each factor blends full adaptation, 100 divided by the channel's white, with no
        // adaptation, 1, weighted by degree. At degree 1 a redWhite of 95 gives about 1.053, and
        // at degree 0 every factor is 1.
        float redFactor = 100.0F / redWhite * degree + 1.0F - degree;
        float greenFactor = 100.0F / greenWhite * degree + 1.0F - degree;
        float blueFactor = 100.0F / blueWhite * degree + 1.0F - degree;
        float[] rgbFactors = {redFactor, greenFactor, blueFactor};
        // k shrinks as luminance grows, so k4 fades away and fl moves from the linear k4 *
        // luminance term toward the cube-root term.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4Complement = 1.0F - k4;
        float fl = 0.1F * k4Complement * k4Complement * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        float backgroundRatio = BillingDispatchKt.backgroundLuminance() / whitePoint[1];
        double backgroundRatioValue = backgroundRatio;
        // z is 1.48 plus the square root of the background ratio, e.g. a ratio of 0.25 gives 1.98.
        float z = (float) Math.sqrt(backgroundRatioValue) + 1.48F;
        // This value is also passed as chromaticInduction below, so both induction fields hold the
        // same number.
        float backgroundInduction = 0.725F / (float) Math.pow(backgroundRatioValue, 0.2);
        float[] adaptedFactors = {(float) Math.pow(rgbFactors[0] * fl * redWhite / 100.0, 0.42),
                (float) Math.pow(rgbFactors[1] * fl * greenWhite / 100.0, 0.42),
                (float) Math.pow(rgbFactors[2] * fl * blueWhite / 100.0, 0.42)};
        float redAdapted = adaptedFactors[0];
        float greenAdapted = adaptedFactors[1];
        float blueAdapted = adaptedFactors[2];
        // The compression x * 400 / (x + 27.13) rises toward 400 as x grows, and x = 27.13 gives
        // exactly 200.
        float[] responses = {redAdapted * 400.0F / (redAdapted + 27.13F), greenAdapted * 400.0F / (greenAdapted + 27.13F),
                400.0F * blueAdapted / (blueAdapted + 27.13F)};
        float redGreen = responses[0] * 2.0F + responses[1];
        // The responses are weighted as 2R + G + 0.05B and then scaled by backgroundInduction.
        float achromaticWhite = (responses[2] * 0.05F + redGreen) * backgroundInduction;
        // The surround and induction factors are fixed at 0.69 and 1.0, and flRoot is the fourth
        // root of fl.
        DEFAULT = new ViewingConditions(backgroundRatio, achromaticWhite, backgroundInduction, backgroundInduction, 0.69F,
                1.0F, rgbFactors, fl, (float) Math.pow(fl, 0.25), z);
    }

    /**
     * Stores each argument as given, with no checks or derivation, so custom instances must supply
     * values that already agree with each other.
     */
    public ViewingConditions(float backgroundRatio, float achromaticWhite, float backgroundInduction,
            float chromaticInduction, float surroundFactor, float inductionFactor, float[] rgbFactors, float fl,
            float flRoot, float z) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticWhite = achromaticWhite;
        this.backgroundInduction = backgroundInduction;
        this.chromaticInduction = chromaticInduction;
        this.surroundFactor = surroundFactor;
        this.inductionFactor = inductionFactor;
        this.rgbFactors = rgbFactors;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}
