/*
 * Final IndexedBase subclass whose constructor passes its int straight to the base.
 */
package unnamed;

public final class IndexedHolder extends IndexedBase {
    public IndexedHolder(int i) {
        super(i);
    }
}
