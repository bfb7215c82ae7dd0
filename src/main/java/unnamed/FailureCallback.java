package unnamed;

/**
 * Receives the outcome of an asynchronous computation: its value or the failure.
 */
public interface FailureCallback {
    void onSuccess(Object value);

    void onFailure(Throwable throwable);
}
