/*
 * Inflates the picker's layout and looks up its toolbar, device list, empty state and the cancel
 * and done buttons once, so the activity reads them as final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvania.buttonmaster.free.R;

/** The views of ActivityBTDevicesPicker's layout (act_bt_devices_picker). */
public final class BtDevicesPickerBinding {
    public final RelativeLayout root;
    public final RelativeLayout rootLayout;
    public final MaterialToolbar topAppBar;
    public final RecyclerView listView;
    public final RelativeLayout emptyView;
    public final TextView emptyText;
    public final Button cancelButton;
    public final Button doneButton;

    private BtDevicesPickerBinding(RelativeLayout root) {
        this.root = root;
        // Both root and rootLayout point to the same inflated RelativeLayout.
        this.rootLayout = root;
        this.topAppBar = root.findViewById(R.id.topAppBar);
        this.listView = root.findViewById(R.id.bt_device_list);
        this.emptyView = root.findViewById(R.id.emptyView);
        this.emptyText = root.findViewById(R.id.bt_empty_text);
        this.cancelButton = root.findViewById(R.id.cancel);
        this.doneButton = root.findViewById(R.id.done);
    }

    public static BtDevicesPickerBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached. The cast below needs the layout's root
        // element to be a RelativeLayout, or it throws ClassCastException.
        View view = inflater.inflate(R.layout.act_bt_devices_picker, null, false);
        return new BtDevicesPickerBinding((RelativeLayout) view);
    }
}
