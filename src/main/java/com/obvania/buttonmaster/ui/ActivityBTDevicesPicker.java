package com.obvania.buttonmaster.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import unnamed.AppBroadcastReceiver;
import unnamed.BluetoothStateTask;
import unnamed.BtDevicesPickerBinding;
import unnamed.CoroutineLauncher;
import unnamed.DeviceAdapter;
import unnamed.LifecycleScopes;
import unnamed.StringResourceIds;
import unnamed.SuspendTask;

/**
 * Picks paired Bluetooth devices (the floating button's "auto show when connected"). The addresses
 * given in the "selectedList" extra start checked; OK returns the checked ones as "selectedList".
 * With Bluetooth off the user is asked to turn it on, and the list loads once it is on
 * (AppBroadcastReceiver kind 1); the devices load on the IO dispatcher (BluetoothStateTask) and
 * are shown by SuspendTask kind 1.
 */
public final class ActivityBTDevicesPicker extends BaseActivity {
    /** Request code of the Bluetooth connect permission asked here. */
    public static final int REQUEST_CODE = 1003;
    /** Read by ComparatorAdapter's device-label order before it compares (the value is unused). */
    public static final int R = REQUEST_CODE;

    public BtDevicesPickerBinding binding;
    public DeviceAdapter adapter;
    public DividerItemDecoration decorHelper;
    public final AppBroadcastReceiver bluetoothStateReceiver = new AppBroadcastReceiver(this, 1);
    /** The system's "turn Bluetooth on" request; the state receiver loads the list once it is on. */
    public final ActivityResultLauncher<Intent> enableBluetoothLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() != RESULT_OK) {
                    refreshDevices(new ArrayList<>(), false);
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BtDevicesPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(StringResourceIds.lec_bluetooth_devices));
        decorHelper = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.cancelButton.setOnClickListener(v -> finishWithFade());
        binding.doneButton.setOnClickListener(v -> returnSelection());

        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        if (bluetooth == null) {
            refreshDevices(new ArrayList<>(), false);
        } else if (Build.VERSION.SDK_INT >= 31 && checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_CODE);
        } else {
            loadOrEnable(bluetooth);
        }
    }

    private void loadOrEnable(BluetoothAdapter bluetooth) {
        if (bluetooth.isEnabled()) {
            CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(this), Dispatchers.getIO(), null, new BluetoothStateTask(this, null, 0), 2);
        } else {
            ContextCompat.registerReceiver(this, bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);
            CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(this), null, null, new SuspendTask(this, new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), null, 2), 3);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        if (bluetooth != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadOrEnable(bluetooth);
        } else {
            refreshDevices(new ArrayList<>(), false);
        }
    }

    /**
     * Shows the given devices (null keeps the adapter's list) and the empty state when there are
     * none; notify redraws the rows.
     */
    public final void refreshDevices(List<?> devices, boolean notify) {
        if (binding == null) {
            return;
        }
        if (devices != null) {
            if (adapter == null) {
                java.util.HashSet<String> chosen = new java.util.HashSet<>();
                ArrayList<String> previous = getIntent().getStringArrayListExtra("selectedList");
                if (previous != null) {
                    chosen.addAll(previous);
                }
                adapter = new DeviceAdapter(this, devices, chosen, decorHelper);
                binding.listView.setAdapter(adapter);
            } else {
                adapter.setDevices(devices);
                notify = true;
            }
        }
        if (notify && adapter != null) {
            adapter.notifyDataSetChanged();
        }
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            binding.emptyText.setText(StringResourceIds.lec_no_paired_devices);
        }
    }

    private void returnSelection() {
        ArrayList<String> selected = adapter == null ? new ArrayList<>() : new ArrayList<>(adapter.selected);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectedList", selected));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is registered only while Bluetooth was off; a missing registration is ignored.
        try {
            unregisterReceiver(bluetoothStateReceiver);
        } catch (IllegalArgumentException e) {
        }
        if (binding != null) {
            binding.listView.setAdapter(null);
        }
    }

    @Override
    public String getScreenName() {
        return "BTDevicesPicker";
    }
}
