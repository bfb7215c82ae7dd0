/*
 * Holds a 4x4 float matrix as a flat 16-element array and offers static helpers that build, reset,
 * multiply and translate such arrays and apply them to 2D points and rectangles. Each helper that
 * takes an array first checks that it has at least 16 elements, and otherwise returns without
 * change. Indices 12 and 13 carry the x and y translation and indices 3, 7 and 15 form the
 * perspective divisor, so a point maps as x' = (m0*x + m4*y + m12) / w. An instance wraps one
 * array for equality, hashing and printing.
 */
package unnamed;

import java.util.Arrays;

public final class Matrix4 {
    /**
     * The constructor keeps the given array itself, so later writes to it through the static
     * helpers change this object's equality, hash and text.
     */
    public final float[] values;

    public Matrix4(float[] values) {
        this.values = values;
    }

    public static float[] identity() {
        // A fresh array on every call, so callers may change the result in place with the helpers
        // below.
        return new float[]{
                1f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f,
                0f, 0f, 1f, 0f,
                0f, 0f, 0f, 1f
        };
    }

    /**
     * Maps a packed (x, y) point through the matrix with perspective division; a non-finite divisor maps to 0.
     */
    public static final long transformPoint(long point, float[] matrix) {
        // Arrays shorter than 16 return the point unchanged.
        int length = matrix.length;
        if (length < 16) {
            return point;
        }
        float m00 = matrix[0];
        float m01 = matrix[1];
        float m03 = matrix[3];
        float m10 = matrix[4];
        float m11 = matrix[5];
        float m13 = matrix[7];
        float m30 = matrix[12];
        float m31 = matrix[13];
        float m33 = matrix[15];
        // The packed point carries x's float bits in the high 32 bits and y's in the low 32 bits;
        // the result is packed the same way.
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 4294967295L));
        // Only the z = 0 plane is mapped, so the third row and column never enter; w = m3*x + m7*y
        // + m15.
        float inverseW = 1.0f / ((m13 * y) + (m03 * x) + m33);
        // A zero divisor makes inverseW infinite; this exponent test catches infinity and NaN and
        // zeroes the factor, so the point falls to the origin instead of carrying non-finite
        // values.
        if ((Float.floatToRawIntBits(inverseW) & Integer.MAX_VALUE) >= 2139095040) {
            inverseW = 0.0f;
        }
        // With the identity matrix, (2, 3) gives w = 1 and maps to (2, 3); with matrix[12] = 5 it
        // maps to (7, 3).
        float resultY = ((m11 * y) + (m01 * x) + m31) * inverseW;
        return ((long) Float.floatToRawIntBits(((m10 * y) + (m00 * x) + m30) * inverseW) << 32) | (Float.floatToRawIntBits(resultY) & 4294967295L);
    }

    /**
     * Maps the four corners of the rectangle through the matrix and stores their bounding box in it.
     */
    public static final void transformRect(float[] matrix, FloatRect rect) {
        int length = matrix.length;
        if (length < 16) {
            return;
        }
        float m00 = matrix[0];
        float m01 = matrix[1];
        float m03 = matrix[3];
        float m10 = matrix[4];
        float m11 = matrix[5];
        float m13 = matrix[7];
        float m30 = matrix[12];
        float m31 = matrix[13];
        float m33 = matrix[15];
        // All four edges are read before anything is written, since the result goes back into the
        // same rect.
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;
        // Products shared by two corners are computed once: the left terms serve both left corners
        // and the top terms both top corners.
        float wLeft = m03 * left;
        float wTop = m13 * top;
        // Corner 0 is (left, top).
        float inverseW0 = 1.0f / (wLeft + wTop + m33);
        int inverseW0Bits = Float.floatToRawIntBits(inverseW0);
        float inverseW3 = 0.0f;
        if ((inverseW0Bits & Integer.MAX_VALUE) >= 2139095040) {
            inverseW0 = 0.0f;
        }
        float xLeft = m00 * left;
        float xTop = m10 * top;
        float x0 = (xLeft + xTop + m30) * inverseW0;
        float yLeft = left * m01;
        float yTop = top * m11;
        float y0 = (yLeft + yTop + m31) * inverseW0;
        // Corner 1 is (left, bottom).
        float wBottom = m13 * bottom;
        float inverseW1 = 1.0f / (wLeft + wBottom + m33);
        if ((Float.floatToRawIntBits(inverseW1) & Integer.MAX_VALUE) >= 2139095040) {
            inverseW1 = 0.0f;
        }
        float xBottom = m10 * bottom;
        float x1 = (xLeft + xBottom + m30) * inverseW1;
        float yBottom = m11 * bottom;
        float y1 = (yLeft + yBottom + m31) * inverseW1;
        // Corner 2 is (right, top).
        float wRight = m03 * right;
        float inverseW2 = 1.0f / (wTop + wRight + m33);
        if ((Float.floatToRawIntBits(inverseW2) & Integer.MAX_VALUE) >= 2139095040) {
            inverseW2 = 0.0f;
        }
        float xRight = m00 * right;
        float x2 = (xRight + xTop + m30) * inverseW2;
        float yRight = right * m01;
        float y2 = (yTop + yRight + m31) * inverseW2;
        // Corner 3 is (right, bottom); inverseW3 starts at 0 and takes the candidate only when it
        // is finite, the same rule as the other corners written the other way round.
        float candidateW3 = 1.0f / (wRight + wBottom + m33);
        if ((Float.floatToRawIntBits(candidateW3) & Integer.MAX_VALUE) < 2139095040) {
            inverseW3 = candidateW3;
        }
        float x3 = (xRight + xBottom + m30) * inverseW3;
        float y3 = (yRight + yBottom + m31) * inverseW3;
        // Min and max over all four corners are needed because a rotation or mirror can move any
        // corner to any side; a pure translation by (5, 7) turns 0,0,10,10 into 5,7,15,17.
        rect.left = Math.min(x0, Math.min(x1, Math.min(x2, x3)));
        rect.top = Math.min(y0, Math.min(y1, Math.min(y2, y3)));
        rect.right = Math.max(x0, Math.max(x1, Math.max(x2, x3)));
        rect.bottom = Math.max(y0, Math.max(y1, Math.max(y2, y3)));
    }

    public static final void setIdentity(float[] matrix) {
        if (matrix.length < 16) {
            return;
        }
        // All sixteen elements are overwritten, so no earlier value survives; elements past index
        // 15 are left alone.
        matrix[0] = 1.0f;
        matrix[1] = 0.0f;
        matrix[2] = 0.0f;
        matrix[3] = 0.0f;
        matrix[4] = 0.0f;
        matrix[5] = 1.0f;
        matrix[6] = 0.0f;
        matrix[7] = 0.0f;
        matrix[8] = 0.0f;
        matrix[9] = 0.0f;
        matrix[10] = 1.0f;
        matrix[11] = 0.0f;
        matrix[12] = 0.0f;
        matrix[13] = 0.0f;
        matrix[14] = 0.0f;
        matrix[15] = 1.0f;
    }

    /**
     * Replaces {@code matrix} with the product {@code matrix * other}.
     */
    public static final void multiply(float[] matrix, float[] other) {
        // If either array is shorter than 16, the matrix stays as it was.
        int length = matrix.length;
        if (length < 16) {
            return;
        }
        int length2 = other.length;
        if (length2 < 16) {
            return;
        }
        float a00 = matrix[0];
        float b00 = other[0];
        float a01 = matrix[1];
        float b10 = other[4];
        float a02 = matrix[2];
        float b20 = other[8];
        float a03 = matrix[3];
        float b30 = other[12];
        // The element at 4*i + j is the sum over k of matrix[4*i + k] * other[4*k + j]; for
        // instance r00 = a00*b00 + a01*b10 + a02*b20 + a03*b30.
        float r00 = (a03 * b30) + ((a02 * b20) + ((a01 * b10) + (a00 * b00)));
        float b01 = other[1];
        float b11 = other[5];
        float b21 = other[9];
        float b31 = other[13];
        float r01 = (a03 * b31) + ((a02 * b21) + ((a01 * b11) + (a00 * b01)));
        float b02 = other[2];
        float b12 = other[6];
        float b22 = other[10];
        float b32 = other[14];
        float r02 = (a03 * b32) + ((a02 * b22) + ((a01 * b12) + (a00 * b02)));
        float b03 = other[3];
        float b13 = other[7];
        float b23 = other[11];
        float b33 = other[15];
        float r03 = (a03 * b33) + ((a02 * b23) + ((a01 * b13) + (a00 * b03)));
        float a10 = matrix[4];
        float a11 = matrix[5];
        float a12 = matrix[6];
        float a13 = matrix[7];
        float r10 = (a13 * b30) + ((a12 * b20) + ((a11 * b10) + (a10 * b00)));
        float r11 = (a13 * b31) + ((a12 * b21) + ((a11 * b11) + (a10 * b01)));
        float r12 = (a13 * b32) + ((a12 * b22) + ((a11 * b12) + (a10 * b02)));
        float r13 = (a13 * b33) + ((a12 * b23) + ((a11 * b13) + (a10 * b03)));
        float a20 = matrix[8];
        float a21 = matrix[9];
        float a22 = matrix[10];
        float a23 = matrix[11];
        float r20 = (a23 * b30) + ((a22 * b20) + ((a21 * b10) + (a20 * b00)));
        float r21 = (a23 * b31) + ((a22 * b21) + ((a21 * b11) + (a20 * b01)));
        float r22 = (a23 * b32) + ((a22 * b22) + ((a21 * b12) + (a20 * b02)));
        float r23 = (a23 * b33) + ((a22 * b23) + ((a21 * b13) + (a20 * b03)));
        float a30 = matrix[12];
        float a31 = matrix[13];
        float a32 = matrix[14];
        float a33 = matrix[15];
        float r30 = (b30 * a33) + ((b20 * a32) + ((b10 * a31) + (b00 * a30)));
        float r31 = (b31 * a33) + ((b21 * a32) + ((b11 * a31) + (b01 * a30)));
        float r32 = (b32 * a33) + ((b22 * a32) + ((b12 * a31) + (b02 * a30)));
        float r33 = (a33 * b33) + ((a32 * b23) + ((a31 * b13) + (a30 * b03)));
        // Nothing is written until all sixteen results exist, so the in-place store never feeds a
        // changed value into a later product, even when both arguments are the same array.
        matrix[0] = r00;
        matrix[1] = r01;
        matrix[2] = r02;
        matrix[3] = r03;
        matrix[4] = r10;
        matrix[5] = r11;
        matrix[6] = r12;
        matrix[7] = r13;
        matrix[8] = r20;
        matrix[9] = r21;
        matrix[10] = r22;
        matrix[11] = r23;
        matrix[12] = r30;
        matrix[13] = r31;
        matrix[14] = r32;
        matrix[15] = r33;
    }

    public static final void translate(float[] matrix, float x, float y) {
        int length = matrix.length;
        if (length < 16) {
            return;
        }
        // Adds x times the first row and y times the second row to the last row, which is
        // multiplying by a translation on the right; with z = 0 the third row adds nothing. From
        // the identity, translate(3, 4) sets matrix[12] = 3 and matrix[13] = 4.
        matrix[12] = matrix[8] * 0.0f + ((matrix[4] * y) + (matrix[0] * x)) + matrix[12];
        matrix[13] = matrix[9] * 0.0f + ((matrix[5] * y) + (matrix[1] * x)) + matrix[13];
        matrix[14] = matrix[10] * 0.0f + ((matrix[6] * y) + (matrix[2] * x)) + matrix[14];
        matrix[15] = matrix[11] * 0.0f + ((matrix[7] * y) + (matrix[3] * x)) + matrix[15];
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Matrix4 && EqualityUtils.areEqual(this.values, ((Matrix4) obj).values);
    }

    @Override
    public final int hashCode() {
        // The hash follows the array's current contents, so a Matrix4 used as a map key must not
        // be changed through the helpers while it is stored.
        return Arrays.hashCode(this.values);
    }

    @Override
    public final String toString() {
        float[] matrix = this.values;
        return StringHelper.format("" + matrix[0] + " " + matrix[1] + " " + matrix[2] + " " + matrix[3] + "" + matrix[4] + " " + matrix[5] + " " + matrix[6] + " " + matrix[7] + "" + matrix[8] + " " + matrix[9] + " " + matrix[10] + " " + matrix[11] + "" + matrix[12] + " " + matrix[13] + " " + matrix[14] + " " + matrix[15] + "");
    }
}
