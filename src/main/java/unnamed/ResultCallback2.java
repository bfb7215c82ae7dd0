/*
 * Callback with separate paths for a success result and a failure exception.
 */
package unnamed;

public interface ResultCallback2 {
    void onSuccess2 (Object p1);
    void onFailure2 (Exception p1);
}
