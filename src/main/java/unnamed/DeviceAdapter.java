/*
 * Lists paired Bluetooth devices and toggles each device's address in the selected set passed in.
 * The adapter keeps that set by reference, so taps change the caller's set directly. setDevices
 * keeps only BluetoothDevice items, and onBindViewHolder fills a row and attaches its tap handler.
 * After each tap the row is bound again so the check box follows the set.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmaster.free.R;
import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The paired devices of ActivityBTDevicesPicker, one row each (name, address, check box). A tap
 * adds or removes the device's address in the selected set, which the picker returns.
 */
public final class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
    public final ActivityBTDevicesPicker picker;
    public final List<BluetoothDevice> devices = new ArrayList<>();
    public final Set<String> selected;
    public final DividerItemDecoration decorHelper;

    public DeviceAdapter(ActivityBTDevicesPicker picker, List<?> devices, Set<String> selected, DividerItemDecoration decorHelper) {
        this.picker = picker;
        this.selected = selected;
        this.decorHelper = decorHelper;
        setDevices(devices);
    }

    /**
     * Any item that is not a BluetoothDevice is skipped. This method does not notify the adapter
     * of the new contents itself.
     */
    public void setDevices(List<?> list) {
        devices.clear();
        for (Object item : list) {
            if (item instanceof BluetoothDevice) {
                devices.add((BluetoothDevice) item);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The rows are separated by the picker's divider.
        if (decorHelper != null) {
            // Removing before adding keeps the divider from being added twice when the adapter is
            // attached to the same list again.
            recyclerView.removeItemDecoration(decorHelper);
            recyclerView.addItemDecoration(decorHelper);
        }
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bt_device, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        BluetoothDevice device = devices.get(position);
        String address = device.getAddress();
        String name = null;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            // Without BLUETOOTH_CONNECT the name cannot be read; the address stands for it.
        }
        // An empty or unreadable name falls back to the address, so such a device shows its
        // address on both lines.
        holder.name.setText(name != null && !name.isEmpty() ? name : address);
        holder.address.setText(address);
        // The check box reflects set membership at bind time, so recycled rows never keep a stale
        // checked state.
        holder.checkBox.setChecked(selected.contains(address));
        holder.itemView.setOnClickListener(v -> {
            // remove returns false when the address was not in the set, so a single call toggles.
            // A selected address is removed, and an unselected one is added.
            if (!selected.remove(address)) {
                selected.add(address);
            }
            // The position is read when the tap happens, not captured at bind time, because the
            // row may have moved since. The rebind then redraws the check box from the set.
            notifyItemChanged(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Looks up the three views once per row, so binding sets their values without searching the
     * layout again.
     */
    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView address;
        public final CheckBox checkBox;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.bt_device_name);
            address = itemView.findViewById(R.id.bt_device_address);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
