package com.obvania.buttonmaster.service;

import android.accessibilityservice.AccessibilityButtonController;
import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

import unnamed.AppHelper;
import unnamed.ButtonActionStore;
import unnamed.StringResourceIds;

/**
 * The second accessibility service: it only owns the system's accessibility button (navigation
 * bar or floating shortcut, API 26+). A click runs the item stored for the button (from type
 * 2012 in ActivityPerformActionHelper). The settings screen turns it off with OFF_SERVICE.
 */
public final class ServiceAccBtn extends AccessibilityService {
    public static final String ACTION_OFF_SERVICE = "com.obvania.buttonmaster.free.ServiceAccBtn.action.OFF_SERVICE";

    public static ServiceAccBtn instance;
    /** True once the service is connected and its button callback is registered. */
    public static boolean running;
    /** True between onServiceConnected and onUnbind or onDestroy. */
    public static boolean isConnected;
    /** The last availability the system reported for the accessibility button. */
    public static boolean buttonAvailable;

    public AccessibilityButtonController.AccessibilityButtonCallback buttonCallback;

    /** True while an instance of the service exists. */
    public static boolean isServiceRunning() {
        return instance != null;
    }

    public static boolean isRunning() {
        return isServiceRunning();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        if (AppHelper.appContext == null && getBaseContext() != null) {
            Context context = getApplicationContext();
            if (context != null) {
                AppHelper.appContext = context;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        isConnected = true;
        if (Build.VERSION.SDK_INT >= 26) {
            AccessibilityButtonController controller = getAccessibilityButtonController();
            buttonCallback = new AccessibilityButtonController.AccessibilityButtonCallback() {
                @Override
                public void onClicked(AccessibilityButtonController controller) {
                    performButtonItem();
                }

                @Override
                public void onAvailabilityChanged(AccessibilityButtonController controller, boolean available) {
                    buttonAvailable = available;
                }
            };
            controller.registerAccessibilityButtonCallback(buttonCallback);
            buttonAvailable = controller.isAccessibilityButtonAvailable();
            running = true;
        }
    }

    /** Runs the item set for the accessibility button; an empty item does nothing. */
    public void performButtonItem() {
        ButtonItem item = new ButtonActionStore(this).getAccButton();
        if (item == null || item.isEmptyItem()) {
            return;
        }
        ActivityPerformActionHelper.performButtonAction(this, 2012, -1L, getString(StringResourceIds.lec_title_accessibility_button), item, 0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_OFF_SERVICE.equals(intent.getAction())) {
            // disableSelf exists from API 24; the service then unbinds and is destroyed.
            if (Build.VERSION.SDK_INT >= 24) {
                disableSelf();
            } else {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // The service listens to no events; it exists for the accessibility button.
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        releaseButton();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        releaseButton();
        instance = null;
        super.onDestroy();
    }

    private void releaseButton() {
        if (Build.VERSION.SDK_INT >= 26 && buttonCallback != null) {
            getAccessibilityButtonController().unregisterAccessibilityButtonCallback(buttonCallback);
            buttonCallback = null;
        }
        running = false;
        isConnected = false;
        buttonAvailable = false;
    }
}
