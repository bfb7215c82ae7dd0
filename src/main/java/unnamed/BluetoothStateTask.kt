package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build
import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Loads the paired Bluetooth devices of ActivityBTDevicesPicker (launched on the IO dispatcher),
 * sorted by name, then shows them on the main thread (SuspendTask kind 1). Without an adapter or
 * the connect permission the list is null, which the picker shows as empty.
 */
class BluetoothStateTask(
    private val picker: ActivityBTDevicesPicker,
    completion: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val devices = Ref.ObjectRef<List<BluetoothDevice>?>()
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val allowed = Build.VERSION.SDK_INT < 31 ||
            picker.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
        if (adapter != null && allowed) {
            devices.element = try {
                adapter.bondedDevices.sortedBy { (it.name ?: it.address).lowercase() }
            } catch (e: SecurityException) {
                null
            }
        }
        CoroutineLauncher.runWithContext(SuspendTask(picker, devices, null, 1), Dispatchers.Main)
    }
}
