/*
 * Shows a FloatingMenu inside a transparent activity. start and createIntent pack the menu id,
 * origin type, title, anchor point and origin menu position into extras. onCreate reads them,
 * adjusts the id, makes the window transparent, measures the usable display and builds a
 * MenuRequest for the controller. The lifecycle callbacks forward pause and resume to the
 * controller, using menuHidden and needsResume so that each is forwarded once. onPause closes the
 * activity through finishAffinity unless shouldFinishOnPause has been cleared.
 */
package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;

import unnamed.ActionListener;
import unnamed.AlignmentValue;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.FloatingMenu;
import unnamed.LayoutRes;
import unnamed.MenuRequest;
import unnamed.PermissionHelper;
import unnamed.ResourceIds;
import unnamed.ResultContract;
import unnamed.WindowUtils;

public class ActivityMenu extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    // fields
    public boolean needsResume = true;
    /**
     * Set from the "fromMenuId" extra, which is -1 when it is absent; it is passed to the
     * MenuRequest with the page and item indexes.
     */
    public long fromMenuId;
    public long menuId = 0;
    public String menuTitle;
    public View rootView;
    /**
     * Set back to true on each resume. It is cleared by a back press, by clearFinishFlag, and by a
     * pause while the controller uses its native layout.
     */
    public boolean shouldFinishOnPause = true;

    // perm helper
    public PermissionHelper permissionHelper6;
    public FloatingMenu menuController;
    public int fromType = 1, fromMenuPageIndex, fromMenuItemIndex, fromFbButtonId = 0;
    /**
     * menuHidden records that the controller has already been paused, so finishAffinity and
     * onDestroy do not pause it a second time.
     */
    public boolean isMenuFolder, menuHidden = false;
    public final ActivityResultLauncher<Object> resultLauncher = registerForActivityResult(new ResultContract(2), new ActionListener(this));

    // functions
    public static Intent createIntent(Context context, int type, long menuId, String title, int fromFbButtonId) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, ActivityMenu.class);
        intent.putExtra("fromType", type);
        intent.putExtra("fromFbButtonId", fromFbButtonId);
        intent.putExtra("id", menuId);
        intent.putExtra("menuTitle", title);
        if (type == 17) {
            intent.addFlags(8454144);
        } else {
            intent.addFlags(343998464);
        }
        return intent;
    }

    /**
     * An activity context starts the intent directly. Other contexts on API 29 and above go
     * through the accessibility service when "BtnSlowResponseEnabled" is on (true by default) and
     * the service is running. All remaining cases use startPendingActivity with request code
     * 123456 and an options bundle with no animations.
     */
    public static void start(Context c, int fromType, int centerX, int centerY, long menuId, String title, long fromMenuId, int fromMenuPageIndex, int fromMenuItemIndex, int fromFbButtonId) {
        if (c == null) {
            return;
        }
        AppHelper.showStartInBackgroundToast(c);

        Intent intent = new Intent(c, ActivityMenu.class);
        intent.putExtra("centerXInScreen", centerX);
        intent.putExtra("centerYInScreen", centerY);
        intent.putExtra("fromType", fromType);
        intent.putExtra("fromFbButtonId", fromFbButtonId);
        intent.putExtra("id", menuId);
        intent.putExtra("menuTitle", title);

        intent.putExtra("fromMenuId", fromMenuId);
        intent.putExtra("fromMenuPageIndex", fromMenuPageIndex);
        intent.putExtra("fromMenuItemIndex", fromMenuItemIndex);
        if (fromType == 17) intent.addFlags(0x10000);
        else {
            intent.addFlags(335609856);
        }
        if (c instanceof Activity) {
            c.startActivity(intent);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                boolean enabled = AppPreferences2.instance.settings.preferences.getBoolean("BtnSlowResponseEnabled", true);
                if (enabled && ServiceAppAccessibility.running) {
                    ServiceAppAccessibility.launchActivity(c, intent);
                    return;
                }
            }
            AppHelper.startPendingActivity(c, intent, 123456, ActivityOptions.makeCustomAnimation(c, 0, 0).toBundle(), false);
        }
    }

    @Override
    public final boolean isAccBtnSettings() {
        return false;
    }

    /**
     * The helper is created on first use and shared with onRequestPermissionsResult.
     */
    public final void askPermissions(String[] permissions) {
        if (this.permissionHelper6 == null) {
            this.permissionHelper6 = new PermissionHelper(this);
        }

        PermissionHelper permissionHelper = this.permissionHelper6;
        permissionHelper.requestPermissions(false, permissions);
    }

    public final void clearFinishFlag() {
        this.shouldFinishOnPause = false;
    }

    @Override
    public final void finishAffinity() {
        FloatingMenu floatingMenu = this.menuController;
        // When the controller exists, is not already hiding and animateHide returns true, this
        // call does nothing more. Otherwise the controller is paused if needed, released with
        // true, cleared, and the affinity finishes without an animation.
        if (floatingMenu == null || floatingMenu.hiding || !floatingMenu.animateHide(false)) {
            if (menuController != null) {
                if (!this.menuHidden) {
                    this.menuHidden = true;
                    menuController.onPause();
                }

                menuController.release(true);
                menuController = null;
            }
            super.finishAffinity();
            overridePendingTransition(0, 0);
        }
    }

    // activity callbacks
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4000 with RESULT_OK (-1) and non-null data is passed to the
        // controller.
        if (requestCode == 4000 && resultCode == -1 && data != null) {
            if (this.menuController != null) {
                menuController.handleIntent(data);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Cleared after super so that the pause which follows does not call finishAffinity.
        this.shouldFinishOnPause = false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        int centerX = intent.getIntExtra("centerXInScreen", -1);
        int centerY = intent.getIntExtra("centerYInScreen", -1);
        this.fromType = intent.getIntExtra("fromType", 1);
        this.menuId = intent.getLongExtra("id", 0);
        this.fromFbButtonId = intent.getIntExtra("fromFbButtonId", 0);
        // Menu ids from a floating button other than button 1 are moved into a per-button range.
        // For example, button 3 with id 7 gives 7 + 3000 + 50000 = 53007. Ids of 50000 and above
        // are left as they are.
        if (this.fromType == 1 && this.fromFbButtonId != 1 && this.menuId < 50000) {
            this.menuId += this.fromFbButtonId * 1000L + 50000;
        }
        this.menuTitle = intent.getStringExtra("menuTitle");
        this.isMenuFolder = this.fromType == 17;
        this.fromMenuId = intent.getLongExtra("fromMenuId", -1);
        this.fromMenuPageIndex = intent.getIntExtra("fromMenuPageIndex", -1);
        this.fromMenuItemIndex = intent.getIntExtra("fromMenuItemIndex", -1);

        setContentView(LayoutRes.act_menu);
        this.rootView = findViewById(ResourceIds.root_view);

        // The window background, status bar and navigation bar are all made transparent, with no
        // contrast scrim on API 29 and above. On API 28 and above the layout also extends into
        // short-edge display cutouts.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().setStatusBarColor(0);
            getWindow().setNavigationBarColor(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(attributes);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getWindow().setStatusBarContrastEnforced(false);
                getWindow().setNavigationBarContrastEnforced(false);
            }
        }
        if (this.rootView != null) {
            this.rootView.setBackgroundColor(0);
        }
        Point screenPoint = null;
        // Type 1 measures the display with both flags false; every other type passes true, true.
        if (this.fromType == 1) {
            int landscape = WindowUtils.getOrientation(this);
            screenPoint = WindowUtils.getUsableDisplaySize(this, false, false, landscape);
        } else {
            int landscape2 = WindowUtils.getOrientation(this);
            screenPoint = WindowUtils.getUsableDisplaySize(this, true, true, landscape2);
        }
        // The anchor centre, screen size, title and origin position all travel to the controller
        // through this request.
        MenuRequest request = new MenuRequest(this, (ViewGroup) this.rootView, this.fromType, this.menuId, this.fromFbButtonId);
        request.anchorX = centerX;
        request.anchorY = centerY;
        request.screenWidth = screenPoint.x;
        request.screenHeight = screenPoint.y;
        request.menuTitle = this.menuTitle;
        request.hasTitle = true;
        long fromMenuId = this.fromMenuId;
        int fromMenuPageIndex = this.fromMenuPageIndex;
        int fromMenuItemIndex = this.fromMenuItemIndex;
        request.fromMenuId = fromMenuId;
        request.fromMenuPageIndex = fromMenuPageIndex;
        request.fromMenuItemIndex = fromMenuItemIndex;
        request.alignment = new AlignmentValue(20);

        this.menuController = new FloatingMenu(request);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.menuController != null) {
            if (!this.menuHidden) {
                this.menuHidden = true;
                this.menuController.onPause();
            }
            // Released with false here, while finishAffinity releases with true.
            this.menuController.release(false);
            this.menuController = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.menuController != null) {
            FloatingMenu floatingMenu = this.menuController;
            floatingMenu.onPause();
            this.menuHidden = true;
        }
        this.needsResume = true;
        FloatingMenu floatingMenu2 = this.menuController;
        // With the native layout in use, a pause does not close the menu.
        if (floatingMenu2 != null && floatingMenu2.useNativeLayout) {
            clearFinishFlag();
        }
        if (!isFinishing() && this.shouldFinishOnPause) {
            finishAffinity();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionHelper6 == null) {
            this.permissionHelper6 = new PermissionHelper(this);
        }

        permissionHelper6.handleResult(requestCode, permissions, grantResults);
        // On API 33 and above, when the only permission in the request is BLUETOOTH_CONNECT and it
        // was granted (0), the system Bluetooth enable request is started. A failure to start it
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permissions.length == 1 &&
                permissions[0].equalsIgnoreCase("android.permission.BLUETOOTH_CONNECT") && grantResults[0] == 0) {
            try {
                Intent enableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                enableIntent.setFlags(335544320);
                startActivity(enableIntent);
            } catch (Exception ignored) {

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.needsResume) {
            if (this.menuController != null) {
                this.menuController.onResume();
                this.menuHidden = false;
            }
            this.needsResume = false;
        }
        // Re-armed on every resume, so the next pause closes the menu unless something clears the
        // flag first.
        this.shouldFinishOnPause = true;
    }

    @Override
    public final String getScreenName() {
        if (this.isMenuFolder) {
            return "MenuFolder";
        }
        return "Menu";
    }

    // public methods
    @Override
    public final boolean isInjectionEnabled() {
        return false;
    }
}
