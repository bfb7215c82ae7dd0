package unnamed;

/**
 * Fetch settings: the number of seconds after which a fetch gives up.
 */
public final class FetchRequest {
    public final long fetchTimeoutSeconds;

    public FetchRequest(long fetchTimeoutSeconds) {
        this.fetchTimeoutSeconds = fetchTimeoutSeconds;
    }
}
