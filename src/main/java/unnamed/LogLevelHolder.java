/*
 * Holds one log level, which is checked with requireNonNull before it is stored in the final
 * field.
 */
package unnamed;

import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.core.util.Objects;

public final class LogLevelHolder {
    public final LogLevel level;

    public LogLevelHolder(LogLevel level) {
        Objects.requireNonNull(level);
        this.level = level;
    }
}
