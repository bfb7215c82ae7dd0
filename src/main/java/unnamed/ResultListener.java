/*
 * Callback with one method for a successful result and one for a failure.
 */
package unnamed;

public interface ResultListener {
    void onSuccess(Object data);
    void onFailure(Throwable throwable);
}
