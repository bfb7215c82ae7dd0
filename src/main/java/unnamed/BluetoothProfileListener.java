package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Looks through the devices connected on one Bluetooth profile (kind 0 A2DP, 1 headset) for one
 * on the auto-show white list (addresses), then releases the waiting check. A reply that comes
 * after the check stopped waiting (done) changes nothing.
 */
public final class BluetoothProfileListener implements BluetoothProfile.ServiceListener {
    public final AtomicBoolean done;
    public final Set<String> whiteList;
    public final AtomicBoolean found;
    public final BluetoothAdapter adapter;
    public final CountDownLatch latch;
    public final int kind;

    public BluetoothProfileListener(AtomicBoolean done, Set<String> whiteList, AtomicBoolean found, BluetoothAdapter adapter, CountDownLatch latch, int kind) {
        this.done = done;
        this.whiteList = whiteList;
        this.found = found;
        this.adapter = adapter;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        try {
            if (!done.get()) {
                for (BluetoothDevice device : proxy.getConnectedDevices()) {
                    if (whiteList.contains(device.getAddress())) {
                        found.set(true);
                        break;
                    }
                }
            }
        } catch (SecurityException e) {
            // Without the Bluetooth permission nothing counts as connected.
        } finally {
            adapter.closeProfileProxy(profile, proxy);
            latch.countDown();
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        latch.countDown();
    }
}
