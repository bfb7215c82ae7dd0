/*
 * Closable source of bytes, read into a Buffer2 sink with a requested byte count and governed by
 * its own Timeout.
 */
package unnamed;

import java.io.Closeable;

public interface Source2 extends Closeable {
    long read(Buffer2 sink, long byteCount);
    Timeout timeout();
}
