/*
 * Tracks a nesting depth; each close lowers it by one and hands off to
 * CoroutineErrors.throwIllegalState.
 */
package unnamed;

import java.io.Closeable;

public final class RecursionDepthGuard implements Closeable {

    public final static IndexedFactory DEPTH_POOL = new IndexedFactory(12);
    public int depth;

    @Override
    public void close() {
        // The depth never goes below zero here: a close with nothing open takes the error path.
        if (depth > 0) {
            depth--;
        } else {
            CoroutineErrors.throwIllegalState("Mismatched calls to RecursionDepth (possible error in core library)");
        }
    }
}
