/*
 * Single-method callback for a CallbackEvent, so a lambda can implement it.
 */
package unnamed;

public interface EventCallback {
    void accept(CallbackEvent event);
}
