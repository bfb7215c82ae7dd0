package unnamed;

/** A subscription that can be ended once. */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
