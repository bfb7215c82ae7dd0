package unnamed;

public interface StateListener extends LifecycleObserver {
    /**
     * Receives the owner whose lifecycle changed together with the event.
     */
    void onStateChanged(LifecycleOwner source, LifecycleEvent event);
}
