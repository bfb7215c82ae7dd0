/*
 * Keys a cache by message object identity plus an id. Two keys match only for the same instance
 * and the same id. The hash combines identityHashCode with the id, so it stays consistent with
 * equals.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class MessageCacheKey {
    public final Object message;
    public final int messageId;

    public MessageCacheKey(int messageId, MessageLite message) {
        this.message = message;
        this.messageId = messageId;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof MessageCacheKey)) {
            return false;
        }
        MessageCacheKey cacheKey = (MessageCacheKey) other;
        return this.message == cacheKey.message && this.messageId == cacheKey.messageId;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.message) * 65535 + this.messageId;
    }
}
