/*
 * Shared helpers for protobuf code: the static block sets up the UTF_8 charset and an empty byte
 * array, and the two methods give a null check and a hash of a long.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtils {

    public static final Charset UTF_8;
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(ProtoUtils.EMPTY_BYTES);
        final androidx.datastore.preferences.protobuf.b decoder = new androidx.datastore.preferences.protobuf.b(ProtoUtils.EMPTY_BYTES, 0, 0, false);
        try {
            decoder.q(0);
        } catch (final InvalidProtocolBufferException cause) {
            ExceptionUtils.rethrow(cause);
        }
    }

    public static void checkNotNull(final Object o, final String s) {
        if (o != null) {
            return;
        }
        ErrorLog.fail(s);
    }

    public static int hashLong(final long n) {
        // Folds the high 32 bits into the low 32 with XOR before truncating, so 0x100000001 gives
        // 1 ^ 1 = 0.
        return (int) (n ^ n >>> 32);
    }
}
