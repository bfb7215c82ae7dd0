/*
 * Contract for opening a ResourceHandle by name; being AutoCloseable, implementations work with
 * try-with-resources.
 */
package unnamed;

public interface ResourceSource extends AutoCloseable {
    ResourceHandle open(String name);
}
