/*
 * A request body that writes one fixed byte array to the output stream; kind decides whether the
 * stream is then closed.
 */
package unnamed;

import com.smaato.sdk.core.network.Request;

import java.io.IOException;
import java.io.OutputStream;

public final class ByteArrayRequestBody implements Request.Body {
    public final int kind;
    public final byte[] bytes;


    public ByteArrayRequestBody(byte[] bArr, int i) {
        this.kind = i;
        this.bytes = bArr;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        int i = this.kind;
        byte[] bArr = this.bytes;
        // Kind 0 leaves the stream open for the caller; any other value closes it right after
        // writing.
        switch (i) {
            case 0:
                outputStream.write(bArr);
                return;
            default:
                outputStream.write(bArr);
                outputStream.close();
                return;
        }
    }
}
