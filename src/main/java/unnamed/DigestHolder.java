package unnamed;

import java.security.MessageDigest;

/**
 * One pooled SHA-256 digest: MultiRoleFactory (kind 17) makes them for the queue of DeviceHelper
 * (kind 27), whose computeDigest takes one, digests a cache key with it and hands it back.
 */
public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
