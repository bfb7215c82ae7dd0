package unnamed;

import java.security.MessageDigest;

/**
 * Adds an option's key and value to the digest of a cache key.
 */
public interface CacheCodec {
    void updateKey(byte[] keyBytes, Object value, MessageDigest digest);
}
