package unnamed;

import java.security.GeneralSecurityException;

/**
 * Parses a serialized key (type URL, value, prefix type and id) into a key entry; throws when the
 * key's version or type is not supported.
 */
public interface ServiceHook {
    KeyEntry parseHmacKey(KeyData keyData) throws GeneralSecurityException;
}
