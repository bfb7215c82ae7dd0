/*
 * Passes a Bundle from a Binder transaction to a thread that waits for it. handleTransaction reads
 * a Bundle for code 1 and passes it to setResult. setResult stores the Bundle in bundleRef, sets
 * received and wakes one waiter. waitForBundle blocks on the same monitor for up to the timeout
 * unless received is already set. waitForString pulls the "r" entry out of that Bundle as a
 * String.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleResultReceiver
        extends InterfaceStub
        implements BundleReceiverInterface {

    /**
     * Holds the delivered Bundle and also serves as the monitor. setResult and waitForBundle read
     * and write it, and received, only while holding this lock.
     */
    public final AtomicReference bundleRef = new AtomicReference();
    public boolean received;

    public BundleResultReceiver() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    /**
     * Returns null when extras is null or has no "r" entry. A value of another type is logged with
     * both canonical class names, and the same ClassCastException is then rethrown to the caller.
     */
    public static final Object getTypedExtra(Bundle extras, Class<?> clazz) {
        if (extras == null) {
            return null;
        } else {
            Object obj = extras.get("r");
            if (obj == null) {
                return null;
            } else {
                try {
                    return clazz.cast(obj);
                } catch (ClassCastException e) {
                    Log.w("AM",
                            ConcatHelper.concat("Unexpected object type. Expected, Received: ",
                                    clazz.getCanonicalName(), ", ", obj.getClass().getCanonicalName()), e);
                    throw e;
                }
            }
        }
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        // Only code 1 is handled here; any other code returns false with nothing read from data.
        if (code == 1) {
            Bundle result = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
            ParcelHelper.enforceDataPosition(data);
            setResult(result);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public final String waitForString(long waitTimeoutMs) {
        return (String) getTypedExtra(waitForBundle(waitTimeoutMs), String.class);
    }

    public final Bundle waitForBundle(long waitTimeoutMs) {
        synchronized (bundleRef) {
            // The flag check skips waiting when the result arrived before this call. There is a
            // single wait, so after a timeout or an early wakeup the method returns whatever
            // bundleRef holds, possibly null.
            if (!received) {
                try {
                    bundleRef.wait(waitTimeoutMs);
                } catch (InterruptedException e) {
                    // Interruption during the wait yields null rather than an exception.
                    return null;
                }
            }
            return (Bundle) bundleRef.get();
        }
    }

    @Override
    public final void setResult(Bundle result) {
        synchronized (bundleRef) {
            try {
                bundleRef.set(result);
                received = true;
            } finally {
                // notify sits in finally so a waiter is woken even if storing fails; only one
                // waiting thread is woken.
                bundleRef.notify();
            }
        }
    }
}
