/*
 * Fills a new array of the requested length with bytes from a per-thread SecureRandom.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomUtil {
    public static final ThreadLocalSource SECURE_RANDOM = new ThreadLocalSource(9);

    public static byte[] randomBytes(int length) {
        byte[] bArr = new byte[length];
        ((SecureRandom) SECURE_RANDOM.get()).nextBytes(bArr);
        return bArr;
    }
}
