/*
 * Supplies a ResourceSource through its single method.
 */
package unnamed;

public interface ConfigProvider2 {

    ResourceSource provideConfig();
}
