/*
 * Listener for Transition events (added, changed, updated, removed, error), plus start and stop
 * notices that take no argument.
 */
package unnamed;

public interface ItemStateListener {
    void onAdded(Transition transition);

    void onChanged(Transition transition);

    void onError(Transition transition);

    void onRemoved(Transition transition);

    void onStarted();

    void onStopped();

    void onUpdated(Transition transition);
}
