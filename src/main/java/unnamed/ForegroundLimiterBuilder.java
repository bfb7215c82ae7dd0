/*
 * Protobuf-lite builder whose putLimiter stores one limiter under a fixed key in the message's
 * limiters map.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ForegroundLimiterBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ForegroundLimiterBuilder(GeneratedMessageLite sourceMessage) {
        super(sourceMessage);
    }

    public final void putLimiter(ForegroundLimiter foregroundLimiter) {
        // getClass() throws NullPointerException on a null limiter before anything is changed.
        foregroundLimiter.getClass();
        // copyOnWrite runs before the map is mutated.
        copyOnWrite();
        PrefsMap.getMutableLimitersMap((PrefsMap) this.instance).put("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", foregroundLimiter);
    }
}
