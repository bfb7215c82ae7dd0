package unnamed;

/**
 * Provide session.
 */
public interface SessionProvider {
    /**
     * Implementations decide whether each call returns a new or shared session.
     */
    Session getSession();
}
