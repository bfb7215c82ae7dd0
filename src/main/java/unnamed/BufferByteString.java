/*
 * Adapts a Buffer2 to the ReadableBufferBase interface, so reads, skips, splits and writes to a
 * stream all act on the one wrapped buffer and consume it from the front; reads into a ByteBuffer
 * are not supported.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class BufferByteString extends ReadableBufferBase {
    public final Buffer2 buffer;

    public BufferByteString(Buffer2 buffer) {
        this.buffer = buffer;
    }

    @Override
    public final ReadableBufferBase readBytes(int i) {
        // Splits off the next i bytes by writing them from this buffer into a new Buffer2, which
        // the returned wrapper then owns.
        Buffer2 copy = new Buffer2();
        copy.write(this.buffer, i);
        return new BufferByteString(copy);
    }

    @Override
    public final void writeBytesTo(OutputStream outputStream, int i) throws IOException {
        this.buffer.writeTo(outputStream, i);
    }

    @Override
    public final void close() {
        this.buffer.clear();
    }

    @Override
    public final void readIntoBuffer(ByteBuffer byteBuffer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void readIntoArray(byte[] bArr, int i, int i2) {
        Buffer2 buffer = this.buffer;
        int i3 = i2;
        // read can return fewer bytes than asked, so the loop advances the offset and shrinks the
        // remainder until all i2 bytes arrive; -1 means the buffer ran dry first, which is
        // reported through ErrorHelper.fail.
        while (i3 > 0) {
            int read = buffer.read(bArr, i, i3);
            if (read != -1) {
                i += read;
                i3 -= read;
            } else {
                ErrorHelper.fail(ConcatHelper.concat(i3, "EOF trying to read ", " bytes"));
                return;
            }
        }
    }

    @Override
    public final int readUnsignedByte() {
        try {
            // The mask turns the signed byte into the range 0 to 255, e.g. byte -1 becomes 255.
            return this.buffer.readByte() & 255;
        } catch (EOFException e) {
            ErrorHelper.fail(e.getMessage());
            return 0;
        }
    }

    @Override
    public final int readableBytes() {
        return (int) this.buffer.size;
    }

    @Override
    public final void skipBytes(int i) {
        try {
            this.buffer.skip(i);
        } catch (EOFException e) {
            ErrorHelper.fail(e.getMessage());
        }
    }
}
