/*
 * Single-method source of a ConfigData value; implementations decide how it is obtained.
 */
package unnamed;

public interface ConfigSource4 {
    ConfigData getConfig();
}
