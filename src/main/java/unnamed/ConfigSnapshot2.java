/*
 * Holds a settings store, an enabled flag and source info fixed at construction, plus a volatile
 * cached key that starts null.
 */
package unnamed;

public final class ConfigSnapshot2 {
    public final SettingsStore settings;
    public final boolean enabled;
    public final SourceInfo source;
    public volatile String cachedKey = null;

    public ConfigSnapshot2(SettingsStore settingsStore, boolean enabled, SourceInfo sourceInfo) {
        this.settings = settingsStore;
        this.enabled = enabled;
        this.source = sourceInfo;
    }
}
