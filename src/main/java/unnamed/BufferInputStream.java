/*
 * Adapts a ReadBuffer to InputStream: every read, skip, mark and reset goes to the buffer in the
 * public field, which must be assigned before any call.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class BufferInputStream extends InputStream implements LengthAware {
    public ReadBuffer buffer;

    @Override
    public final int available() {
        return buffer.readableBytes();
    }

    @Override
    public final void close() throws IOException {
        buffer.close();
    }

    @Override
    public final void mark(int limit) {
        // The read limit is ignored and the buffer's own mark is used.
        buffer.mark();
    }

    @Override
    public final boolean markSupported() {
        return buffer.markSupported();
    }

    @Override
    public final int read() {
        ReadBuffer buf = buffer;
        if (buf.readableBytes() == 0) {
            return -1;
        }
        return buf.readUnsignedByte();
    }

    /**
     * Copies at most the readable byte count. For example, with 5 bytes left and len 8 it copies 5
     * and returns 5. It returns -1 only once the buffer is empty.
     */
    @Override
    public final int read(byte[] b, int off, int len) {
        ReadBuffer buf = buffer;
        if (buf.readableBytes() == 0) {
            return -1;
        }
        int min = Math.min(buf.readableBytes(), len);
        buf.readBytes(b, off, min);
        return min;
    }

    @Override
    public final void reset() {
        buffer.reset();
    }

    @Override
    public final long skip(long n) {
        ReadBuffer buf = buffer;
        int min = (int) Math.min(buf.readableBytes(), n);
        buf.skipBytes(min);
        return min;
    }
}
