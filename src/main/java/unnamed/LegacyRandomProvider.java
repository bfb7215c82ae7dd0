package unnamed;

import java.util.Random;

/**
 * The random source below SDK 34 (RandomBase.randomImpl): one java.util.Random per thread, made on
 * the thread's first use.
 */
public final class LegacyRandomProvider extends RandomSource {
    private final ThreadLocal<Random> random = new ThreadLocal<Random>() {
        @Override
        protected Random initialValue() {
            return new Random();
        }
    };

    @Override
    public Random getRandom() {
        return random.get();
    }
}
