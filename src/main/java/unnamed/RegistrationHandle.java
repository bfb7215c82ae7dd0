/*
 * Handle to a registration: ask whether it is active, or unregister it.
 */
package unnamed;

public interface RegistrationHandle {

    boolean isActive();

    void unregister();
}
