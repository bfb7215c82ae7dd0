/*
 * Exposes one shared ConfigState built from a default ConfigValues.
 */
package unnamed;

public final class DefaultHolder {
    public static final ConfigValues defaultConfig = new ConfigValues(true, null, null);
    /**
     * Must stay after defaultConfig, or the state would capture null during class initialization.
     */
    public static final DefaultHolder instance = new DefaultHolder();
    public final ConfigState state = new ConfigState(DefaultHolder.defaultConfig);
}
