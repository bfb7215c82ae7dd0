/*
 * Draws uniform ints and longs from the half-open range [min, max) using two primitives from
 * subclasses: nextRawInt for a full int and nextBits for a bit count. Power-of-two ranges take
 * bits directly, other ranges use rejection sampling on a nonnegative draw, and ranges wider than
 * the type retry whole draws until one lands inside. A static block picks a shared RandomSource by
 * SDK level.
 */
package unnamed;

public abstract class RandomBase {
    public static final RandomSource randomImpl;
    public static final kotlin.random.Random Default;

    public RandomBase() {}

    /**
     * Returns a value in [min, max); max <= min reports an error and returns 0.
     */
    public int nextIntInRange(int min, int max) {
        int t;
        int h;
        int n;
        if (max > min) {
            // max - min can wrap: min -2 with max Integer.MAX_VALUE gives a negative difference
            // and takes the retry loop.
            int runLength2 = max - min;
            // the range overflowed int, so draw until a value falls inside it
            if (runLength2 <= 0 && runLength2 != Integer.MIN_VALUE) {
                do {
                    t = nextRawInt();
                } while (min > t || t >= max);
                return t;
            }

            // x & -x isolates the lowest set bit and equals x only for a power of two, so h is its
            // exponent and nextBits(h) spans the range exactly, e.g. min 10, max 18 gives 8, h 3,
            // results 10 to 17; a wrapped difference of exactly 2^31 (Integer.MIN_VALUE) also
            // passes, giving 31 bits.
            if ((-runLength2 & runLength2) == runLength2) {
                h = 31 - Integer.numberOfLeadingZeros(runLength2);
                n = this.nextBits(h);
                return min + n;
            } else {
                // The while test overflows to negative when h falls in the last incomplete block
                // of size runLength2, so those draws are rejected and the rest stay uniform; for a
                // range of 10, h is accepted only below 2147483640.
                do {
                    h = nextRawInt() >>> 1;
                    n = h % runLength2;
                } while (h - n + (runLength2 - 1) < 0);

                return min + n;
            }
        } else {
            CoroutineErrors.reportError(ArrayUtils.randomRangeMessage(min, max));
            return 0;
        }
    }

    public abstract int nextRawInt();


    /**
     * The second draw is added as a signed int, so a negative one borrows from the high word; each
     * pair of draws still maps to a distinct long.
     */
    public long nextLong2() {
        return (((long)this.nextRawInt()) << 32) + this.nextRawInt();
    }

    /**
     * Turns an int widened to long into its unsigned 32-bit value, e.g. -1 becomes 4294967295.
     */
    private static final long FOUR_BYTES_MASK = (1L << 32) - 1;


    /**
     * Same contract and strategies as nextIntInRange, with the power-of-two case split across the
     * two 32-bit halves.
     */
    public long nextLongInRange(long min, long max) {
        long t;
        long result = 0L;
        if (max > min) {
            long runLength2 = max - min;
            // A difference of exactly 2^63 wraps to Long.MIN_VALUE and takes the retry branch,
            // which accepts about half the draws.
            if (runLength2 > 0L) {
                long h;
                int n;
                int rnd;
                if ((-runLength2 & runLength2) == runLength2) {

                    // A set bit in the low word is filled by nextBits alone; for range 16, low is
                    // 16 and 4 bits are drawn.
                    int low = (int)runLength2;
                    int high = (int)(runLength2 >>> 32);
                    if (low != 0) {
                        n = nextBits(31 - Integer.numberOfLeadingZeros(low));
                        result = n & FOUR_BYTES_MASK;

                    } else {
                        // A range of exactly 2^32 takes one full raw int as its 32 unsigned bits.
                        if (high == 1) {
                            rnd = nextRawInt();
                            result = rnd & FOUR_BYTES_MASK;
                        } else {
                            // Higher powers split the draw: nextBits fills the upper part and a
                            // raw int the low 32 bits, e.g. range 2^33 has high 2, so 1 bit sits
                            // above a full low word.
                            int bits = nextBits(31 - Integer.numberOfLeadingZeros(high));
                            rnd = nextRawInt();
                            result = (((long)bits << 32) + (rnd & FOUR_BYTES_MASK));
                        }
                    }


                } else {
                    // The same rejection test as the int version, run on 63-bit nonnegative draws.
                    do {
                        h = nextLong2() >>> 1;
                        t = h % runLength2;
                    } while (h - t + (runLength2 - 1) < 0L);

                    result = t;
                }
                return min + result;
            } else {
                // the range overflowed long, so draw until a value falls inside it
                do {
                    t = nextLong2();
                } while (min > t || t >= max);

                return t;
            }
        } else {
            CoroutineErrors.reportError(ArrayUtils.randomRangeMessage(min, max));
            return 0L;
        }
    }

    /**
     * Callers here pass counts from 0 to 31, with 0 when the range holds a single value.
     */
    public abstract int nextBits(int bitCount);

    public RandomBase(int i) {}


    static {

        kotlin.random.Random defaultRandom = kotlin.random.Random.Default;
        Default = defaultRandom;

        Integer sdkInt = AndroidVersion.sdkInt;
        // Below SDK 34 a LegacyRandomProvider is used; 34 and above, or a null sdkInt, selects
        // ThreadLocalRandomProvider.
        randomImpl = sdkInt != null && sdkInt < 34 ? (RandomSource)(new LegacyRandomProvider())
                : (RandomSource)(new ThreadLocalRandomProvider());


    }
}
