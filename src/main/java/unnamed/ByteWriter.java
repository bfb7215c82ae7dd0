package unnamed;

import java.io.IOException;

/**
 * Takes bytes in order.
 */
public interface ByteWriter {
    void write(byte[] buffer, int offset, int count) throws IOException;
}
