/*
 * Evaluates one of eight piecewise transfer curves on a double, chosen by a mode fixed at
 * construction and driven by the CurveParams values. Four modes delegate to CurveMath. The other
 * four compute inline as forward and inverse pairs: a power segment above a threshold and a linear
 * segment below it.
 */
package unnamed;

public final class CurveFunction implements po2 {
    public final int mode;
    public final CurveParams params;

    public CurveFunction(CurveParams curveParams, int mode) {
        this.mode = mode;
        this.params = curveParams;
    }

    @Override
    public final double b(double d) {
        int mode = this.mode;
        CurveParams params = this.params;
        switch (mode) {
            case 0: {
                float[] values = CurveMath.VALUES;
                return CurveMath.applyTransfer(params, d);
            }
            case 1: {
                float[] values = CurveMath.VALUES;
                return CurveMath.applyInverseTransfer(params, d);
            }
            // Power above threshold e, linear below. With a=2, b=1, c=0, d=0.5 and e=0.1, input
            // 0.5 gives 0.25 and input 0.05 gives 0.025.
            case 2: {
                double scale = params.b;
                double offset = params.c;
                double slope = params.d;
                double threshold = params.e;
                double exponent = params.a;
                return d >= threshold ? Math.pow((scale * d) + offset, exponent) : slope * d;
            }
            // Same as mode 2, but f is added to the power branch and g to the linear branch.
            case 3: {
                double scale = params.b;
                double offset = params.c;
                double slope = params.d;
                double threshold = params.e;
                double powerShift = params.f;
                double linearShift = params.g;
                double exponent = params.a;
                return d >= threshold ? Math.pow((scale * d) + offset, exponent) + powerShift : (slope * d) + linearShift;
            }
            case 4: {
                float[] values = CurveMath.VALUES;
                return CurveMath.applyAltTransfer(params, d);
            }
            case 5: {
                float[] values = CurveMath.VALUES;
                return CurveMath.applyAltInverseTransfer(params, d);
            }
            // Inverse of mode 2, with the threshold tested on the output side as e*d. With the
            // values above, 0.25 is at least 0.05 and maps back to sqrt(0.25)=0.5.
            case 6: {
                double scale = params.b;
                double offset = params.c;
                double slope = params.d;
                double threshold = params.e;
                double exponent = params.a;
                return d >= threshold * slope ? (Math.pow(d, 1.0d / exponent) - offset) / scale : d / slope;
            }
            // Any mode other than 0 to 6 lands here. It inverts mode 3 by first removing f or g
            // and then undoing the power or the slope.
            default: {
                double scale = params.b;
                double offset = params.c;
                double slope = params.d;
                double threshold = params.e;
                double powerShift = params.f;
                double linearShift = params.g;
                double exponent = params.a;
                return d >= threshold * slope ? (Math.pow(d - powerShift, 1.0d / exponent) - offset) / scale : (d - linearShift) / slope;
            }
        }
    }
}
