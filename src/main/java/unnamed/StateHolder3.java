/*
 * Extends SessionProvider with one accessor that returns an Observer state.
 */
package unnamed;

public interface StateHolder3 extends SessionProvider {

    Observer getState();
}
