/*
 * Abstract computation carrying an immutable integer rank, producing its result through compute().
 */
package unnamed;

public abstract class IndexedComputation {
    public final int rank;

    public IndexedComputation(int rank) {
        this.rank = rank;
    }

    public abstract Object compute();
}
