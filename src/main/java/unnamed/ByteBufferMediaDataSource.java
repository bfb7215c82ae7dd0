/*
 * Serves media bytes from an in-memory ByteBuffer. The buffer's limit is the reported size, and
 * each read moves the buffer's position.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {

    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer byteBuffer) {
        buffer = byteBuffer;
    }

    @Override
    public void close() {
        // Nothing to do here
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        // A position at or past the limit reports end of data with -1. A read near the end returns
        // fewer bytes than asked: limit 100, position 90 and size 32 give 10.
        if (position >= this.buffer.limit()) {
            return -1;
        }

        ((Buffer) this.buffer).position((int) position);
        int readSize = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, readSize);
        return readSize;
    }
}
