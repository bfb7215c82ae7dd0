/*
 * Describes the hash function its toString names as murmur3_128 with seed 0. All instances are
 * equal, and hashCode uses the class's hash, so it agrees with equals.
 */
package unnamed;

import java.io.Serializable;

public final class Murmur3Hash128 extends HashFunctionBase implements Serializable {
    public static final int seed;

    static {
        seed = 0;
        int defaultSeed = HashingDefaults.seed;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof Murmur3Hash128;
    }

    @Override
    public final int hashCode() {
        return Murmur3Hash128.class.hashCode();
    }

    @Override
    public final String toString() {
        return "Hashing.murmur3_128(0)";
    }
}
