/*
 * Runs a full-screen flashlight screen that lights the camera torch while it is in the foreground
 * and turns it off when it pauses. onCreate binds the required views, then either hands off to
 * another app whose launch intent resolves, or registers a torch callback with the CameraManager
 * and wires the click listeners, system bars and badge. onResume and onPause call turnOnTorch and
 * turnOffTorch, which share the torchOn flag and the cameraManager field. On devices that report
 * no camera flash, those two methods make no camera call and only change the cover view's alpha
 * and the background's grayscale filter. onDestroy unregisters the callback and drops the manager.
 */
package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;

import unnamed.ActivityViewBinding;
import unnamed.AlertDialogBuilder;
import unnamed.AnimRes;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.BadgeRecord;
import unnamed.ButtonIconIds;
import unnamed.DrawableIds2;
import unnamed.FlashLightClickListener;
import unnamed.FlashLightTorchCallback;
import unnamed.InsetsListener;
import unnamed.LayoutRes;
import unnamed.Logger2;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.StyleRes;
import unnamed.ViewFinder;

public class ActivityFlashLight extends BaseActivity {

    /**
     * Early-return guard for both turnOnTorch and turnOffTorch. Within this class it is assigned
     * only in their no-flash branches; it is public, and this activity is handed to the torch
     * callback and to the click listeners.
     */
    public boolean torchOn;
    /**
     * Set in onCreate from the application context and set back to null in onDestroy. It stays
     * null when onCreate hands off to the other app or stops at a missing view.
     */
    public CameraManager cameraManager;
    /**
     * Kept in a field because onDestroy must unregister the same instance that onCreate
     * registered.
     */
    public FlashLightTorchCallback torchCallback;
    /**
     * Filled in onCreate just before setContentView. setGrayscale, the two torch methods,
     * onAttachedToWindow and getPromoContainer all reach their views through it.
     */
    public ActivityViewBinding views;

    /**
     * A null context does nothing. NEW_TASK lets a non-activity context start this screen, and
     * CLEAR_TOP clears activities above an existing instance. The fade transition is applied only
     * when the caller is an Activity, because overridePendingTransition is an Activity method.
     */
    public static void launch(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ActivityFlashLight.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
            }
        }
    }

    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    /**
     * Returns at once unless torchOn is true. With a flash unit it turns off the torch of the
     * first camera id, and turnOffResult becomes 1 only when that call returns without throwing.
     * Without a flash unit the off state is shown instead: the cover view drops to 0.7 alpha and
     * the background image turns gray.
     */
    public final void turnOffTorch() {
        if (!torchOn) {
            return;
        }

        int turnOffResult = 0;
        boolean hasDeviceFlash = getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH);
        if (hasDeviceFlash) {
            try {
                // Fallback id for when the id list cannot be read, for example when it is empty
                // and indexing element 0 throws.
                String cameraId = "0";
                try {
                    cameraId = cameraManager.getCameraIdList()[0];
                } catch (Exception ignored) {
                }
                cameraManager.setTorchMode(cameraId, false);
                turnOffResult = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A failure on a device that reports a flash gets a toast. A device with no flash gets no
        // toast and goes on to the view-only branch below.
        if (hasDeviceFlash && turnOffResult == 0) {
            Toast.makeText(getApplicationContext(), StringResourceIds.lec_msg_not_support_function,
                    Toast.LENGTH_SHORT).show();
        }

        // In practice this runs only without a flash: with a flash, turnOffResult is 0 only on
        // failure, and then the repeated feature check is false.
        if (turnOffResult == 0) {
            if (!getApplicationContext().getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA_FLASH)) {
                torchOn = false;
                ((View) views.leaveCallbacks).setAlpha(0.7f);
                setGrayscale(true);
            }
        }
    }

    /**
     * Mirrors turnOffTorch, with two additions: on API 33 and above it may pass a strength level,
     * and it shows the install dialog while the recommend-tips preference is still true. Without a
     * flash unit it sets torchOn, clears the cover alpha to 0 and removes the grayscale filter.
     */
    public final void turnOnTorch() {
        if (torchOn) {
            return;
        }

        int turnOnResult = 0;
        boolean hasDeviceFlash = getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH);
        if (hasDeviceFlash) {
            try {
                String cameraId = "0";
                try {
                    cameraId = cameraManager.getCameraIdList()[0];
                } catch (Exception ignored) {
                }
                // Stays 0 when the characteristic cannot be read. hasTorchStrength then stays
                // false and setTorchMode is used.
                int strength = 0;
                boolean hasTorchStrength = false;
                // Strength levels exist only from API 33. The maximum strength level of the flash
                // unit is used only when it is above 1. For example, a value of 1
                // or a missing key falls back to setTorchMode, while 5 passes 5 to
                // turnOnTorchWithStrengthLevel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        CameraCharacteristics characteristics =
                                cameraManager.getCameraCharacteristics(cameraId);
                        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL;
                        if (characteristics.get(key) != null) {
                            try {
                                strength = characteristics.get(key);
                            } catch (Exception ignored) {
                            }
                            // Only use a strength level when the torch supports more than one
                            hasTorchStrength = strength > 1;
                        }
                    } catch (Exception ignored) {

                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && hasTorchStrength) {
                    cameraManager.turnOnTorchWithStrengthLevel(cameraId, strength);
                } else {
                    cameraManager.setTorchMode(cameraId, true);
                }
                // Reached only after the torch call returns. An exception from setTorchMode or
                // turnOnTorchWithStrengthLevel leaves this at 0, which leads to the toast below.
                turnOnResult = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (hasDeviceFlash && turnOnResult == 0) {
            Toast.makeText(getApplicationContext(), StringResourceIds.lec_msg_not_support_function, Toast.LENGTH_SHORT).show();
        }

        // The preference defaults to true and showInstallDialog writes false to it. The dialog
        // therefore appears on the first turn-on attempt only, whether or not the torch call
        // succeeded.
        if (AppPreferences2.instance.store.preferences.getBoolean("IsFlashlightRecommendTipsEnabled", true)) {
            showInstallDialog();
        }

        if (turnOnResult == 0) {
            if (!getApplicationContext().getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA_FLASH)) {
                torchOn = true;
                ((View) views.leaveCallbacks).setAlpha(0f);
                setGrayscale(false);
            }
        }
    }

    /**
     * A saturation of 0 renders the background image in gray. Passing false removes the filter
     * entirely rather than setting saturation back to 1.
     */
    public final void setGrayscale(boolean isGray) {
        ColorMatrix matrix = new ColorMatrix();
        if (isGray) {
            matrix.setSaturation(0f);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            ((ImageView) views.forgetting).setColorFilter(filter);
        } else {
            ((ImageView) views.forgetting).setColorFilter(null);
        }
    }

    /**
     * Builds a non-cancelable dialog whose message is two strings joined by a blank line; the
     * first string has the flashlight name inserted into it. Right after showing it, false is
     * stored under the key that turnOnTorch reads, so later turn-on attempts skip the dialog.
     */
    public final void showInstallDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.iconRes = ButtonIconIds.button_icon_68;
        builder.setTitle(StringResourceIds.lec_flashlight);
        String message1 = getString(StringResourceIds.lec_msg_install_app,
                getString(StringResourceIds.lec_flashlight));
        String message2 = getString(StringResourceIds.lec_flashlight_features);
        builder.setMessage(AppHelper.formatLocalized(this, "%1$s\n\n%2$s", message1, message2));
        builder.setCancelable(false);
        builder.setNegativeButton(android.R.string.no, new InsetsListener(20));
        builder.setPositiveButton(StringResourceIds.lec_nv_button_view_in_google_play,
                new InsetsListener(21), true);
        builder.show(getSupportFragmentManager(), "install app dialog");
        AppPreferences2.instance.store.putBoolean("IsFlashlightRecommendTipsEnabled", false);
    }

    /**
     * On API 29 and above, returns a context whose configuration is forced to night mode, wrapped
     * in the full-screen short-edges theme. On older APIs, or if building that context throws, the
     * activity itself is returned.
     */
    @Override
    public final Context getAdContext() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Configuration originalConfig = getResources().getConfiguration();
                // The configuration is copied so the activity's own resources keep theirs. The
                // mask clears only the night bits before UI_MODE_NIGHT_YES is OR-ed in, so the
                // other uiMode bits are kept.
                Configuration newConfig = new Configuration(originalConfig);
                // Always render this screen in night mode
                newConfig.uiMode = (newConfig.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) |
                        Configuration.UI_MODE_NIGHT_YES;
                final Context configContext = createConfigurationContext(newConfig);
                return new ContextThemeWrapper(configContext,
                        StyleRes.AppMainTheme_NoTitleBar_Fullscreen_ShortEdges);
            } catch (Exception ignored) {
                return this;
            }
        }
        return this;
    }

    @Override
    public final ViewGroup getPromoContainer() {
        // This is the luna_group layout, which onCreate stores in groupSlots.
        return (RelativeLayout) views.groupSlots;
    }

    @Override
    public final String getScreenName() {
        return "Flashlight";
    }

    /**
     * Insets are read here because the decor view is attached by now. On API 28 and above, the
     * cutout margin view becomes visible only when the display reports a cutout.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (getWindow().getDecorView().getRootWindowInsets().getDisplayCutout() != null) {
                ((View) views.sortIndices).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every later step runs only after each required view is found. The binding is built first;
     * then the screen either hands off to the other app or sets up the torch callback, listeners,
     * system bars and badge.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        // Each required view is looked up in turn. missingId holds the id being checked, so the
        // error at the end names the first one missing.
        View inflate = getLayoutInflater().inflate(LayoutRes.act_flashlight_main, null, false);
        int missingId = ResourceIds.background;
        ImageView background = (ImageView) ViewFinder.findChildViewById(missingId, inflate);
        if (background != null) {
            missingId = ResourceIds.badge;
            TextView badge = (TextView) ViewFinder.findChildViewById(missingId, inflate);
            if (badge != null) {
                missingId = ResourceIds.brightness_cover;
                View bricovStrCover = ViewFinder.findChildViewById(missingId, inflate);
                if (bricovStrCover != null) {
                    missingId = ResourceIds.close;
                    ImageView close = (ImageView) ViewFinder.findChildViewById(missingId, inflate);
                    if (close != null) {
                        missingId = ResourceIds.cutout_margin;
                        View cutoutMargin = ViewFinder.findChildViewById(missingId, inflate);
                        if (cutoutMargin != null) {
                            missingId = ResourceIds.download;
                            ImageView download = (ImageView) ViewFinder.findChildViewById(missingId, inflate);
                            if (download != null) {
                                missingId = ResourceIds.download_group;
                                RelativeLayout download_group = (RelativeLayout) ViewFinder.findChildViewById(missingId, inflate);
                                if (download_group != null) {
                                    missingId = ResourceIds.luna_group;
                                    RelativeLayout luna_group = (RelativeLayout) ViewFinder.findChildViewById(missingId, inflate);
                                    if (luna_group != null) {
                                        // The inflated root itself is cast to RelativeLayout and
                                        // stored as both rootView and pendingFuture.
                                        RelativeLayout scroll_view = (RelativeLayout)inflate;
                                        missingId = ResourceIds.new_version;
                                        TextView new_version = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                                        if (new_version != null) {
                                            missingId = ResourceIds.remove_empty_btn;
                                            TextView remove_empty_btn = (TextView) ViewFinder.findChildViewById(missingId, inflate);
                                            if (remove_empty_btn != null) {
                                                ActivityViewBinding binding = new ActivityViewBinding();
                                                binding.rootView = scroll_view;
                                                binding.forgetting = background;
                                                binding.autoMetadata = badge;
                                                binding.leaveCallbacks = bricovStrCover;
                                                binding.sortKeys = close;
                                                binding.sortIndices = cutoutMargin;
                                                binding.slots = download_group;
                                                binding.groupSlots = luna_group;
                                                binding.pendingFuture = scroll_view;
                                                binding.pendingRemovals = new_version;
                                                views = binding;
                                                setContentView(scroll_view);
                                                // If the other app's launch intent resolves, this
                                                // screen forwards to it with adsEnabled set to false
                                                // and finishes. Returning skips the camera setup.
                                                // Because finish is called inside onCreate, onResume
                                                // and onPause do not run, so neither torch method is
                                                // called.
                                                Intent intent = null;
                                                try {
                                                    intent = getPackageManager()
                                                            .getLaunchIntentForPackage("com.obvania.flashlight");
                                                } catch (Exception ignored) {
                                                }
                                                if (intent != null) {
                                                    intent.putExtra("adsEnabled", false);
                                                    startActivity(intent);
                                                    finish();
                                                    return;
                                                }
                                                ((ImageView) views.forgetting).setImageResource(DrawableIds2.flashlight_open);
                                                torchCallback = new FlashLightTorchCallback(this, 0);
                                                // A null manager shows the unsupported toast and
                                                // finishes. The listener, system-bar and badge setup
                                                // below still runs in that case.
                                                cameraManager = (CameraManager)getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
                                                if (cameraManager != null) {
                                                    // With a null handler, the callbacks arrive on the
                                                    // current thread's looper, which here is the main
                                                    // thread.
                                                    cameraManager.registerTorchCallback(torchCallback, null);
                                                } else {
                                                    Toast.makeText(getApplicationContext(),
                                                            StringResourceIds.lec_msg_not_support_function,
                                                            Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }
                                                ((RelativeLayout) views.rootView).setOnClickListener(new FlashLightClickListener(this, 0));
                                                ((ImageView) views.sortKeys).setOnClickListener(new FlashLightClickListener(this, 1));
                                                ((RelativeLayout) views.slots).setOnClickListener(new FlashLightClickListener(this, 2));
                                                AppHelper.hideSystemBars(this);

                                                // OR-ing in LAYOUT_STABLE keeps the flags already
                                                // set on the decor view.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                                                }

                                                // While the badge should still show, the badge text
                                                // pulses: fade_out repeats in reverse forever at 700
                                                // ms per pass, so each fade out and back takes 1400
                                                // ms. Each onCreate that shows it increments the
                                                // stored view count. Otherwise both the badge and
                                                // the new-version label are hidden.
                                                if (BadgeRecord.shouldShowBadge(AppHelper.appContext,
                                                        "BADGE_FLASHLIGHT_RC_TIPS")) {
                                                    Animation animation =
                                                            AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
                                                    animation.setRepeatMode(Animation.REVERSE);
                                                    animation.setRepeatCount(Animation.INFINITE);
                                                    animation.setInterpolator(new AccelerateDecelerateInterpolator());
                                                    animation.setDuration(700L);
                                                    ((TextView) views.autoMetadata).startAnimation(animation);
                                                    BadgeRecord.incrementViewCount(AppHelper.appContext,
                                                            "BADGE_FLASHLIGHT_RC_TIPS");
                                                } else {
                                                    ((TextView) views.autoMetadata).setVisibility(View.GONE);
                                                    ((TextView) views.pendingRemovals).setVisibility(View.GONE);
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. The resource name of missingId is logged
        // and no content view is set.
        Logger2.error("Missing required view with ID: ".concat(inflate
                .getResources()
                .getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Failures while unregistering are ignored. Setting cameraManager to null makes a second
        // call skip this block.
        if (cameraManager != null) {
            try {
                cameraManager.unregisterTorchCallback(torchCallback);
            } catch (Exception ignored) {
            }
            cameraManager = null;
        }
    }

    @Override
    public final void onPause() {
        // Paired with onResume, so the torch is switched off whenever the screen leaves the
        // foreground.
        super.onPause();
        turnOffTorch();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground; if torchOn is already true, turnOnTorch returns
        // at once.
        turnOnTorch();
    }
}
