/*
 * Implements RandomBase's methods on the java.util.Random that subclasses supply through
 * getRandom.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends RandomBase {
    public RandomSource() {
        super(0);
    }

    public abstract Random getRandom();

    @Override
    public final int nextBits(int i) {
        // Keeps the top i bits of a random int. The mask (-i) >> 31 is all ones for i above 0 and
        // zero for i of 0, so nextBits(0) returns 0. For i of 8, the shift by 24 yields 0 to 255.
        return (getRandom().nextInt() >>> (32 - i)) & ((-i) >> 31);
    }

    public final int nextBoundedInt(int i) {
        return getRandom().nextInt(i);
    }

    @Override
    public final int nextRawInt() {
        return getRandom().nextInt();
    }

    @Override
    public final long nextLong2() {
        return getRandom().nextLong();
    }
}
