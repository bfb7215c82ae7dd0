/*
 * Value holding one final flag, with equality, hash and text based only on that flag.
 */
package unnamed;

public final class SetExcludedAppsEnabled extends TimeWindowUtils {
    public final boolean enabled;

    public SetExcludedAppsEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetExcludedAppsEnabled)) return false;
        return this.enabled == ((SetExcludedAppsEnabled) other).enabled;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the hash
        // agrees with equals.
        return this.enabled ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "SetExcludedAppsEnabled(enabled=" + this.enabled + ")";
    }
}
