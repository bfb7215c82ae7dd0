/*
 * Toggles the device torch once, driven by the torch state the camera service reports. The
 * constructor registers the object as a torch callback, and a matching report unregisters it, then
 * turns the torch off if it was on, or on if it was off. For non-premium users, turning the torch
 * on is gated by a use allowance stored under the FlashlightDirect preference, and it uses the
 * maximum strength level where supported. Context and item are held weakly, so a report that
 * arrives after they are collected just returns.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.text.TextUtils;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;

import java.lang.ref.WeakReference;

public final class FlashlightTorchCallback extends CameraManager.TorchCallback {
    public final CameraManager cameraManager;
    public final WeakReference itemRef;
    /**
     * Stays "0" when reading the camera ID list throws; an empty list also throws here, since
     * index 0 is read.
     */
    public String cameraId = "0";
    public final WeakReference contextRef;
    public final boolean longPressAction;
    /**
     * Set only after unregistering succeeds, so a failed unregister leaves it false and a later
     * call tries again.
     */
    public boolean released = false;

    public FlashlightTorchCallback(ButtonItem item, Context context, boolean longPress) {
        super();
        this.contextRef = new WeakReference(context);
        this.cameraManager = (CameraManager)context.getSystemService("camera");
        this.itemRef = new WeakReference(item);

        try {
            this.cameraId = this.cameraManager.getCameraIdList()[0];
        } catch(Exception exception) {
        }

        this.longPressAction = longPress;
        this.cameraManager.registerTorchCallback(this, null);
    }

    public final void unregister() {
        if(this.released) {
            return;
        }
        else {
            try {
                this.cameraManager.unregisterTorchCallback(this);
                this.released = true;
            } catch(Exception exception) {
                Logger3.error("ButtonItem", "Failed to unregister torch callback " + exception);
                return;
            }

        }
    }

    @Override
    public final void onTorchModeChanged(String cameraId, boolean enabled) {
        super.onTorchModeChanged(cameraId, enabled);
        String ownCameraId = this.cameraId;
        if(!TextUtils.isEmpty(ownCameraId) && ownCameraId.equalsIgnoreCase(cameraId)) {
            // Unregistering before acting keeps the torch change made below from being handled
            // again as a new toggle.
            this.unregister();
            try {
                if(enabled) {
                    // A torch that was on is simply switched off, with no allowance check.
                    this.cameraManager.setTorchMode(cameraId, false);
                    return;
                }

                int strengthLevel = 0;
                boolean supportsStrengthLevel = false;
                if(Build.VERSION.SDK_INT >= 33) {
                    try {
                        CameraCharacteristics characteristics = this.cameraManager.getCameraCharacteristics(cameraId);
                        CameraCharacteristics.Key key = CoroutineErrors.flashStrengthMaxLevelKey();
                        // A missing key leaves the level at 0, and a maximum of 1 also counts as
                        // unsupported; a maximum of 5 selects strength 5 below, while a maximum of
                        // 1 falls through to plain setTorchMode.
                        if(characteristics.get(key) != null) {
                            try {
                                strengthLevel = (Integer)characteristics.get(key);
                            } catch (Exception exception) {
                            }
                            supportsStrengthLevel = strengthLevel > 1;
                        }
                    } catch (Exception exception) {
                    }
                }

                // Non-premium users get a limited number of direct flashlight uses.
                if(!AppHelper.isPremiumUser()) {
                    // The allowance defaults to 5 when never stored. With 5 stored, the toast
                    // shows 4 remaining and 4 is written back; after five turn-ons it reads 0, and
                    // the premium dialog is shown instead of lighting the torch.
                    long time = AppPreferences2.instance.prefs.prefs.getLong("FlashlightDirect", 5L);
                    if(time <= 0L) {
                        Context context = (Context)this.contextRef.get();
                        if(context == null) {
                            return;
                        }

                        AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_premium_free_trial_end));
                        try {
                            String message = context.getString(StringResourceIds.lec_flashlight_quick);
                            int requestCode = PremiumActivity.REQUEST_CODE;
                            DialogUtil.showPremiumDialog(context, "quick_flashlight", message);
                        } catch (Exception exception) {
                        }
                        return;
                    }

                    Context context = (Context)this.contextRef.get();
                    if(context == null) {
                        return;
                    }

                    AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_premium_free_trial_left, Long.valueOf(time - 1L)));
                    // The decrement rereads the stored value rather than reusing time, and putLong
                    // takes the value before the key.
                    AppPreferences2.instance.prefs.putLong(AppPreferences2.instance.prefs.prefs.getLong("FlashlightDirect", 5L) - 1L, "FlashlightDirect");
                }

                if(Build.VERSION.SDK_INT >= 33 && supportsStrengthLevel) {
                    this.cameraManager.turnOnTorchWithStrengthLevel(cameraId, strengthLevel);
                    return;
                }

                this.cameraManager.setTorchMode(cameraId, true);
            } catch (Exception exception) {
                Context context = (Context)this.contextRef.get();
                if(context == null) {
                    return;
                }

                if((ButtonItem)this.itemRef.get() == null) {
                    return;
                }

                ButtonItem.showNotSupported(context, this.longPressAction);
            }

        }
    }

    @Override
    public final void onTorchModeUnavailable(String cameraId) {
        super.onTorchModeUnavailable(cameraId);
        String ownCameraId = this.cameraId;
        // An unavailable torch on this camera ends listening and reports the feature as
        // unsupported, again only if the context and item still exist.
        if(!TextUtils.isEmpty(ownCameraId) && ownCameraId.equalsIgnoreCase(cameraId)) {
            this.unregister();
            Context context = (Context)this.contextRef.get();
            if(context == null) {
                return;
            }

            if((ButtonItem)this.itemRef.get() == null) {
                return;
            }

            ButtonItem.showNotSupported(context, this.longPressAction);
        }

    }
}
