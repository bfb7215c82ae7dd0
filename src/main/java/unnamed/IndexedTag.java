/*
 * A TagBase that carries one int position, fixed at construction.
 */
package unnamed;

public final class IndexedTag extends TagBase {

    public final int index;

    public IndexedTag(int position) {
        this.index = position;
    }

}
