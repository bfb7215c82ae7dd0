/*
 * An abstract base that stores one fixed int index for subclasses.
 */
package unnamed;

public abstract class IndexedHolder2 {

    public final int index;

    public IndexedHolder2(int index) {
        this.index = index;
    }
}
