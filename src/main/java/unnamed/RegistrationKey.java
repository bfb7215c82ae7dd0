package unnamed;

/**
 * Key an observer is registered under in a ListenerRegistry; registering the same key again
 * replaces the earlier registration.
 */
public interface RegistrationKey {
}
