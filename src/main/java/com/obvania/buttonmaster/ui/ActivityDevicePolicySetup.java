/*
 * Asks the user to make the app a device administrator and, if they agree, can lock the screen at
 * once. onCreate finishes straight away when admin rights are already active. Otherwise it opens
 * the system add-admin screen with request code 1, and onActivityResult handles the answer. If
 * that screen can't be opened, it logs the error, opens a settings screen, shows a toast and
 * finishes.
 */
package com.obvania.buttonmaster.ui;

import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvania.buttonmaster.service.IntentReceiverDeviceAdministrator;

import unnamed.AppHelper;
import unnamed.ContextUtils;
import unnamed.Logger3;
import unnamed.StringResourceIds;
import unnamed.LayoutRes;

public class ActivityDevicePolicySetup extends BaseActivity {
    /**
     * Read from the lockAfterAgree extra and true when the extra is absent.
     */
    public boolean lockOnAgree;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored; for code 1 the activity finishes whether or not the
        // user agreed.
        if (requestCode == 1 /* request code */) {
            if (resultCode == RESULT_OK) {
                // Admin status is checked again rather than relying on RESULT_OK alone, since
                // lockNow needs an active admin.
                if (AppHelper.isDeviceAdminActive() && lockOnAgree) {
                    DevicePolicyManager devicePolicyManager = (DevicePolicyManager) getApplicationContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
                    if (devicePolicyManager != null) {
                        devicePolicyManager.lockNow();
                    }
                }
            }
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        lockOnAgree = intent.getBooleanExtra("lockAfterAgree", true);

        if (AppHelper.isDeviceAdminActive()) {
            finish();
        } else {
            try {
                Intent deviceAdminRequestIntent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                deviceAdminRequestIntent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(this, IntentReceiverDeviceAdministrator.class));
                startActivityForResult(deviceAdminRequestIntent, 1);
            } catch (Exception e) {
                Logger3.error("ActivityDevicePolicySetup", e.getMessage());
                try {
                    // A missing settings screen is ignored so that the toast and finish still
                    // happen.
                    ContextUtils.openSettingsIntent(AppHelper.appContext);
                } catch (ActivityNotFoundException ignored) {
                }
                AppHelper.showNotificationToast(AppHelper.appContext.getString(StringResourceIds.lec_msg_request_admin_setting));
                finish();
            }
        }
        // Runs on every path, even after finish has been called.
        setContentView(LayoutRes.act_transparent);
    }
}
