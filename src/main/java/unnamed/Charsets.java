package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cache key: it adds itself to a digest, whose text parts are encoded in CHARSET.
 */
public interface Charsets {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest digest);
}
