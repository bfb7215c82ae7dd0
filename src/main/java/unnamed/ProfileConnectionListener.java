/*
 * Checks, as the callback for a Bluetooth profile proxy request, whether a device from a given
 * address set is connected on one profile. profileType 0 expects the A2DP profile id 2, and any
 * other value expects the HEADSET id 1. The shared done flag lets only the first callback run the
 * check. A match sets found, and the proxy is then closed and the shared latch counted down. A
 * disconnect that arrives before any connect also counts the latch down.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProfileConnectionListener implements BluetoothProfile.ServiceListener {
    /**
     * Set to true on the first matching address; never cleared here.
     */
    public final AtomicBoolean found;
    public final BluetoothAdapter adapter;
    public final CountDownLatch latch;
    public final int profileType;
    /**
     * Shared between both callbacks; whichever callback sets it first claims the check.
     */
    public final AtomicBoolean done;
    public final Set addresses;

    public ProfileConnectionListener(
            AtomicBoolean atomicBoolean,
            Set set,
            AtomicBoolean atomicBoolean2,
            BluetoothAdapter bluetoothAdapter,
            CountDownLatch countDownLatch,
            int i
    ) {
        this.profileType = i;
        this.done = atomicBoolean;
        this.addresses = set;
        this.found = atomicBoolean2;
        this.adapter = bluetoothAdapter;
        this.latch = countDownLatch;
    }

    @Override
    public final void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
        int i2 = this.profileType;
        Set set = this.addresses;
        AtomicBoolean atomicBoolean = this.done;
        BluetoothAdapter bluetoothAdapter = this.adapter;
        CountDownLatch countDownLatch = this.latch;
        AtomicBoolean atomicBoolean2 = this.found;
        switch (i2) {
            case 0:
                try {
                    // If done was already set or the profile id differs, nothing is scanned, but
                    // the finally still closes the proxy and counts down.
                    if (!atomicBoolean.getAndSet(true) && i == 2) {
                        List<BluetoothDevice> connectedDevices = bluetoothProfile.getConnectedDevices();
                        if (!connectedDevices.isEmpty()) {
                            for (BluetoothDevice bluetoothDevice : connectedDevices) {
                                String address = bluetoothDevice.getAddress();
                                for (String str : (Set<String>) set) {
                                    // Empty addresses never match. The break leaves only the inner
                                    // loop; the check below stops the outer one.
                                    if (!TextUtils.isEmpty(address) && Intrinsics.areEqual(address, str)) {
                                        atomicBoolean2.set(true);
                                        break;
                                    }
                                }
                                if (atomicBoolean2.get()) {
                                    break;
                                }
                            }
                        }
                    }
                    // The returns in this try and its catch keep case 0 from falling into default;
                    // the finally still runs first.
                    return;
                } catch (SecurityException e) {
                    // A SecurityException is logged, and found keeps whatever value it had.
                    Logger3.error("zg3", "hasConnectedBT A2DP SecurityException: " + e.getMessage());
                    return;
                } finally {
                    // Closing sits in its own try so that a failure there still reaches countDown.
                    try {
                        bluetoothAdapter.closeProfileProxy(i, bluetoothProfile);
                    } catch (Exception e2) {
                        DialogFactory.logError("hasConnectedBT closeProfileProxy A2DP failed: ", e2.getMessage(), "zg3");
                    }
                    countDownLatch.countDown();
                }
            // Same steps as case 0, for the HEADSET profile id 1.
            default:
                try {
                    if (!atomicBoolean.getAndSet(true) && i == 1) {
                        List<BluetoothDevice> connectedDevices2 = bluetoothProfile.getConnectedDevices();
                        if (!connectedDevices2.isEmpty()) {
                            for (BluetoothDevice bluetoothDevice2 : connectedDevices2) {
                                String address2 = bluetoothDevice2.getAddress();
                                for (String str2 : (Set<String>) set) {
                                    if (!TextUtils.isEmpty(address2) && Intrinsics.areEqual(address2, str2)) {
                                        atomicBoolean2.set(true);
                                        break;
                                    }
                                }
                                if (atomicBoolean2.get()) {
                                    break;
                                }
                            }
                        }
                    }
                    return;
                } catch (SecurityException e3) {
                    Logger3.error("zg3", "hasConnectedBT HEADSET SecurityException: " + e3.getMessage());
                    return;
                } finally {
                    try {
                        bluetoothAdapter.closeProfileProxy(i, bluetoothProfile);
                    } catch (Exception e4) {
                        DialogFactory.logError("hasConnectedBT closeProfileProxy HEADSET failed: ", e4.getMessage(), "zg3");
                    }
                    countDownLatch.countDown();
                }
        }
    }

    @Override
    public final void onServiceDisconnected(int i) {
        int i2 = this.profileType;
        CountDownLatch countDownLatch = this.latch;
        AtomicBoolean atomicBoolean = this.done;
        switch (i2) {
            case 0:
                // Counts down only if no connect callback has claimed done, so a disconnect after
                // a handled connect does not count the latch twice.
                if (!atomicBoolean.getAndSet(true)) {
                    countDownLatch.countDown();
                }
                return;
            default:
                if (!atomicBoolean.getAndSet(true)) {
                    countDownLatch.countDown();
                }
                return;
        }
    }
}
