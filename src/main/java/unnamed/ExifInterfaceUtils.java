/*
 * Static helpers of two kinds: plumbing for streams and descriptors (closing, copying in 8192-byte
 * chunks, widening int arrays), and feature switches read from the remote config held by
 * ServiceHolder.getInstance(). The config helpers share that singleton and keep no state of their
 * own, so each call reads the value afresh.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public abstract class ExifInterfaceUtils {


    public static void closeFileDescriptor(FileDescriptor fd) {
        try {
            // Any failure from Os.close is only logged, so callers never see an exception from
            // closing.
            android.system.Os.close(fd);
        } catch (Exception e) {
            Log.e("ExifInterfaceUtils", "Error closing fd.");
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Null is ignored; unchecked exceptions from close propagate, while checked ones
                // are swallowed.
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception e) {
            }
        }
    }

    public static long[] toLongArray(Serializable value) {
        if (value instanceof int[]) {
            // An int[] is widened element by element into a new array, a long[] is returned as the
            // same object, and any other type gives null.
            int[] array = (int[]) value;
            long[] result = new long[array.length];
            for (int i = 0; i < array.length; i++) {
                result[i] = (long) array[i];
            }
            return result;
        } else if (value instanceof long[]) {
            return (long[]) value;
        } else {
            return null;
        }
    }


    public static void copyBytes(InputStream in, OutputStream out, int numBytes) throws IOException {
        int totalBytes;
        int bytesRead;
        byte[] buffer = new byte[8192];
        // Reads in chunks of at most 8192 bytes until numBytes have moved, e.g. 10000 gives a read
        // of 8192 then one of 1808; zero or a negative count copies nothing.
        for (totalBytes = numBytes; totalBytes > 0; totalBytes -= bytesRead) {
            int read = Math.min(totalBytes, 8192);
            bytesRead = in.read(buffer, 0, read);
            // A read that returns fewer bytes than asked for, including -1 at end of stream, stops
            // the copy after the message is handed to Logger2.throwIoException.
            if (bytesRead != read) {
                Logger2.throwIoException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
                return;
            }
            out.write(buffer, 0, bytesRead);
        }
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        while (true) {
            int bytesRead = in.read(buffer);
            // Copies everything up to end of stream; a zero-length read just writes nothing and
            // loops again.
            if (bytesRead != -1) {
                out.write(buffer, 0, bytesRead);
            } else {
                return;
            }
        }
    }

    public static long getFTypeValue() {
        return ServiceHolder.getInstance().getConfigLong(0L, "v1_f_type");
    }

    public static String getRemoteString() {
        return ServiceHolder.getInstance().getConfigString("", "");
    }


    public static String getUnsplashOrder() {
        String value = ServiceHolder.getInstance().getConfigString("v1_unsplash", "");
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // A value with exactly one dash has its halves swapped, e.g. "a-b" becomes "b-a"; a value
        // with no dash or with several dashes comes back unchanged.
        String[] parts = value.split("-");
        if (parts.length == 2) {
            return parts[1] + "-" + parts[0];
        }
        return value;
    }

    public static boolean isPremiumPurchaseEnabled() {
        // Both flags must be on, and the second is read only when the first is true.
        if (!ServiceHolder.getInstance().getConfigBoolean("v1_premium_purchase_support", false)) {
            return false;
        }
        return ServiceHolder.getInstance().getConfigBoolean("v2_premium_purchase_promote", false);
    }

    public static boolean isOutAppLifetimePurchaseEnabled() {
        if (!ServiceHolder.getInstance().getConfigBoolean("v1_premium_out_app_lifetime_purchase_support", false)) {
            return false;
        }
        return ServiceHolder.getInstance().getConfigBoolean("v1_premium_out_app_lifetime_promote", false);
    }

    public static boolean isCoffeePurchaseSupported() {
        return ServiceHolder.getInstance().getConfigBoolean("v1_coffee_purchase_support", false);
    }

    public static boolean isFbHoldSwipeEnabled() {
        return ServiceHolder.getInstance().getConfigBoolean("v1_fb_hold_swipe", false);
    }

    public static boolean isLogEnabled(int value) {
        // Treats the config value as a bit mask: with 5 (binary 101), value 4 gives 5&4=4, true,
        // and value 2 gives 0, false.
        return (ServiceHolder.getInstance().getConfigLong(0L, "v1_log") & ((long) value)) > 0;
    }

    public static boolean isLunaEnabled() {
        return ServiceHolder.getInstance().getConfigBoolean("v1_luna", false);
    }

    /** A thread-safe pool of at most maxSize objects made by factory (see ObjectPool). */
    public static ObjectPool createQueue(int maxSize, ValueProvider2 factory) {
        return new ObjectPool(maxSize, factory);
    }

}
