package com.obvania.buttonmaster.service;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device administrator that the lock screen action uses where accessibility cannot lock
 * (below API 28, or when admin locking is chosen). It asks for force-lock only
 * (res/xml/device_admin.xml); AppHelper checks that it is active and ServiceBackground then
 * locks through DevicePolicyManager.lockNow. The receiver itself needs no callbacks.
 */
public class IntentReceiverDeviceAdministrator extends DeviceAdminReceiver {
}
