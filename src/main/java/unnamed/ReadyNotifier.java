package unnamed;

/**
 * Told when a scan is ready to start, or asked to try it again.
 */
public interface ReadyNotifier {
    void notifyReady();

    void retry();
}
