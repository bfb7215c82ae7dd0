/*
 * Single-method callback that implementers use to refresh themselves when asked.
 */
package unnamed;

public interface Refreshable {

    public void refresh();

}
