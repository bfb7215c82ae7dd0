/*
 * Provides a shared zero-length float array, emptyFloats, which is assigned once in the static
 * initializer.
 */
package unnamed;

import java.util.Arrays;

public abstract class EmptyFloatArrays {
    public static final float[] emptyFloats;

    static {
        long[] array = BitSupport.EMPTY_WORDS;
        int count = BitSupport.bitCount(0);
        int n;
        if (count > 0) {
            n = Math.max(7, BitSupport.wordsFor(count));
        } else {
            n = 0;
        }
        if (n != 0) {
            // This rounds up to whole eight-byte words with room for one extra byte. For example,
            // n = 7 gives (22 & ~7) >> 3 = 2 words.
            int n2 = (n + 15 & ~7) >> 3;
            array = new long[n2];
            Arrays.fill(array, 0, n2, -9187201950435737472L);
        }
        // Marks the sentinel byte after the last slot.
        int n3 = n >> 3;
        // n >> 3 picks the word and (n & 7) << 3 the bit offset of byte n. For example, n = 7
        // selects word 0 at bit 56.
        int n4 = (n & 7) << 3;
        long word = array[n3];
        long mask = 255L << n4;
        // Clearing and then setting the same mask leaves those eight bits all ones.
        array[n3] = word & ~mask | mask;
        float[] values = new float[n];
        emptyFloats = new float[0];
    }
}
