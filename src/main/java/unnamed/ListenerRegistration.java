package unnamed;

/**
 * A registered listener; the registration is kept to remove the listener again.
 */
public interface ListenerRegistration {
}
