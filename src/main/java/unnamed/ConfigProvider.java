/*
 * Config interface that also exposes a second ConfigBase through getConfig.
 */
package unnamed;

public interface ConfigProvider extends ConfigBase {

    ConfigBase getConfig();
}
