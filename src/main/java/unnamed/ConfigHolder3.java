/*
 * Exposes ConfigValue.DEFAULT as one shared constant, fixed when the class loads.
 */
package unnamed;

public abstract class ConfigHolder3 {
    public static final ConfigValue config = ConfigValue.DEFAULT;
}
