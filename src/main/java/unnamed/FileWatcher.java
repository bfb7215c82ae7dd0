/*
 * Declares parameterless calls to start and stop watching.
 */
package unnamed;

public interface FileWatcher {

    void startWatching();

    void stopWatching();
}
