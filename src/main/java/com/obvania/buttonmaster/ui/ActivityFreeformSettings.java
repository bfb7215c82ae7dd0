/*
 * Lets the user choose a freeform window size and position for a ButtonItem's app as four
 * percentage sliders, and can launch that app in a freeform window with those bounds. onCreate
 * must run first, because it builds the binding and reads the ButtonItem from the launching
 * intent, and both fields are read by every later step. Reading either field before it is set
 * throws through Intrinsics instead of returning null. Slider values flow in two directions:
 * onCreate seeds them from the item's stored freeform values or from defaults, and
 * launchFreeformWindow turns them back into pixel bounds. One shared update runnable and one
 * PreviewWindowHelper are handed to the change listener of every slider.
 */
package com.obvania.buttonmaster.ui;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.item.ButtonItem;

import java.util.WeakHashMap;

import unnamed.AppHelper;
import unnamed.FreeformSettingsBinding;
import unnamed.FreeformSettingsClickListener;
import unnamed.InsetsListener;
import unnamed.LayoutResourceIds;
import unnamed.Logger2;
import unnamed.PreviewWindowHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewRegistry;
import unnamed.ResourceIds;
import unnamed.SliderCallback;
import unnamed.StringResourceIds;
import unnamed.SwitchRunnable2;
import unnamed.ViewFinder;
import androidx.core.view.ViewCompat;

public final class ActivityFreeformSettings extends BaseActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Filled in onCreate from the "extra_button_item" intent extra and read again by
     * launchFreeformWindow, so it must be set before any button can trigger a launch.
     */
    public ButtonItem buttonItem;

    /**
     * Opens the item's package as a new task with launch bounds taken from the current slider
     * percentages of the display size. A null or empty package name, or a package with no launch
     * intent, ends in the invalid-app toast. Any exception inside the try block is caught and
     * shown as a toast with its message. The uninitialized-field checks for buttonItem and binding
     * sit outside that handling and still throw.
     */
    public static void launchFreeformWindow(ActivityFreeformSettings activityFreeformSettings) {
        ButtonItem buttonItem = activityFreeformSettings.buttonItem;
        if (buttonItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonItem");
            throw null;
        }
        String packageName = buttonItem.getPackageName();
        if (packageName != null && packageName.length() != 0) {
            try {
                Intent launchIntentForPackage = activityFreeformSettings.getPackageManager().getLaunchIntentForPackage(packageName);
                // getLaunchIntentForPackage returns null when the package has no launcher entry or
                // is not installed; that case falls through to the invalid-app toast after this
                // block.
                if (launchIntentForPackage != null) {
                    ActivityOptions options = ActivityOptions.makeBasic();
                    // The bounds below are fractions of these display metrics, not of this
                    // activity's own window.
                    int widthPixels = activityFreeformSettings.getResources().getDisplayMetrics().widthPixels;
                    int heightPixels = activityFreeformSettings.getResources().getDisplayMetrics().heightPixels;
                    FreeformSettingsBinding widthBinding = activityFreeformSettings.binding;
                    if (widthBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Slider values are floats, and the cast drops any fraction, so 74.9 becomes
                    // 74.
                    int widthPercent = (int) ((Slider) widthBinding.widthSlider).getValue();
                    FreeformSettingsBinding heightBinding = activityFreeformSettings.binding;
                    if (heightBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int heightPercent = (int) ((Slider) heightBinding.heightSlider).getValue();
                    FreeformSettingsBinding posXBinding = activityFreeformSettings.binding;
                    if (posXBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int posXPercent = (int) ((Slider) posXBinding.posXSlider).getValue();
                    FreeformSettingsBinding posYBinding = activityFreeformSettings.binding;
                    if (posYBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int posYPercent = (int) ((Slider) posYBinding.posYSlider).getValue();
                    // Integer division truncates. On a 1080 x 2400 display with width 75, height
                    // 75, X 12 and Y 12, this gives width 810, height 1800, left 129 and top 288,
                    // so the Rect is (129, 288, 939, 2088).
                    int width = (widthPixels * widthPercent) / 100;
                    int height = (heightPercent * heightPixels) / 100;
                    int left = (widthPixels * posXPercent) / 100;
                    int top = (heightPixels * posYPercent) / 100;
                    // This method does not clamp anything. The bounds stay on screen only if
                    // position plus size is at most 100 percent on each axis, and onCreate
                    // enforces that only for the initial slider values.
                    options.setLaunchBounds(new Rect(left, top, left + width, top + height));
                    Bundle bundle = options.toBundle();
                    // If the options produce no bundle, a new one still carries the windowing mode
                    // below, but not the launch bounds set above.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    // 5 is the freeform windowing mode
                    bundle.putInt("android.activity.windowingMode", 5);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_MULTIPLE_TASK
                    launchIntentForPackage.addFlags(402653184);
                    // The bundle is passed as the activity options, so both the bounds and the
                    // windowing mode key reach the system together with the intent.
                    activityFreeformSettings.startActivity(launchIntentForPackage, bundle);
                    return;
                }
                // The package name was present but yielded no launch intent.
                AppHelper.showShortToast(activityFreeformSettings, activityFreeformSettings.getString(StringResourceIds.lec_msg_invalid_app));
                return;
            } catch (Exception e) {
                // Covers failures from the package manager and from startActivity. The user sees
                // the raw exception message after the "Error: " prefix.
                AppHelper.showShortToast(activityFreeformSettings, "Error: " + e.getMessage());
                return;
            }
        }
        // Reached when the item has a null or empty package name, before any launch is tried.
        AppHelper.showShortToast(activityFreeformSettings, activityFreeformSettings.getString(StringResourceIds.lec_msg_invalid_app));
    }

    /**
     * Holds the views found in onCreate. It stays null if any required view is missing, and every
     * later read then throws.
     */
    public FreeformSettingsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent; setContentView below attaches the root only
        // after every lookup has succeeded.
        View root = getLayoutInflater().inflate(LayoutResourceIds.act_freeform_settings, null, false);
        // id is reassigned before each lookup, so when a lookup returns null the log at the end
        // names exactly the view that was missing. Lookups run in a fixed order, and the first
        // missing view skips all the rest.
        int id = ResourceIds.btn_confirm_apply;
        MaterialButton confirmApplyButton = (MaterialButton) ViewFinder.find(id, root);
        if (confirmApplyButton != null) {
            id = ResourceIds.btn_test_launch;
            MaterialButton testLaunchButton = (MaterialButton) ViewFinder.find(id, root);
            if (testLaunchButton != null) {
                id = ResourceIds.freeform_compatibility_tip;
                // The compatibility tip, the description and the preview container are only
                // checked for presence; none of them is stored in the binding.
                if (((TextView) ViewFinder.find(id, root)) != null) {
                    id = ResourceIds.freeform_desc;
                    if (((TextView) ViewFinder.find(id, root)) != null) {
                        id = ResourceIds.height_label;
                        TextView heightLabel = (TextView) ViewFinder.find(id, root);
                        if (heightLabel != null) {
                            id = ResourceIds.height_slider;
                            Slider heightSlider = (Slider) ViewFinder.find(id, root);
                            if (heightSlider != null) {
                                id = ResourceIds.pos_x_label;
                                TextView posXLabel = (TextView) ViewFinder.find(id, root);
                                if (posXLabel != null) {
                                    id = ResourceIds.pos_x_slider;
                                    Slider posXSlider = (Slider) ViewFinder.find(id, root);
                                    if (posXSlider != null) {
                                        id = ResourceIds.pos_y_label;
                                        TextView posYLabel = (TextView) ViewFinder.find(id, root);
                                        if (posYLabel != null) {
                                            id = ResourceIds.pos_y_slider;
                                            Slider posYSlider = (Slider) ViewFinder.find(id, root);
                                            if (posYSlider != null) {
                                                id = ResourceIds.preview_container;
                                                if (((FrameLayout) ViewFinder.find(id, root)) != null) {
                                                    id = ResourceIds.preview_window;
                                                    View previewWindow = ViewFinder.find(id, root);
                                                    if (previewWindow != null) {
                                                        id = ResourceIds.topAppBar;
                                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.find(id, root);
                                                        if (materialToolbar != null) {
                                                            id = ResourceIds.width_label;
                                                            TextView widthLabel = (TextView) ViewFinder.find(id, root);
                                                            if (widthLabel != null) {
                                                                id = ResourceIds.width_slider;
                                                                Slider widthSlider = (Slider) ViewFinder.find(id, root);
                                                                if (widthSlider != null) {
                                                                    // Built only once all thirteen views have been
                                                                    // found, with the root cast to RelativeLayout.
                                                                    this.binding = new FreeformSettingsBinding((RelativeLayout) root, confirmApplyButton, testLaunchButton, heightLabel, heightSlider, posXLabel, posXSlider, posYLabel, posYSlider, previewWindow, materialToolbar, widthLabel, widthSlider);
                                                                    setContentView(root);
                                                                    FreeformSettingsBinding insetsBinding = this.binding;
                                                                    if (insetsBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    WeakHashMap viewMap = ViewRegistry.viewMap;
                                                                    // The insets listener goes on the root view, so it
                                                                    // applies to the whole screen.
                                                                    ViewCompat.setOnApplyWindowInsetsListener(insetsBinding.root, new InsetsListener(25));
                                                                    // Without the extra the activity closes at once, and
                                                                    // the toolbar, sliders and listeners below are never
                                                                    // set up.
                                                                    ButtonItem parcelableExtra = (ButtonItem) getIntent().getParcelableExtra("extra_button_item");
                                                                    if (parcelableExtra == null) {
                                                                        finish();
                                                                        return;
                                                                    }
                                                                    buttonItem = parcelableExtra;
                                                                    FreeformSettingsBinding actionBarBinding = this.binding;
                                                                    if (actionBarBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // The bound toolbar becomes the support action bar
                                                                    // before getSupportActionBar is read, so the up
                                                                    // arrow and title below apply to it.
                                                                    setSupportActionBar((MaterialToolbar) actionBarBinding.toolbar);
                                                                    androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
                                                                    if (supportActionBar != null) {
                                                                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                        supportActionBar.setTitle(StringResourceIds.lec_freeform_settings);
                                                                    }
                                                                    FreeformSettingsBinding navigationBinding = this.binding;
                                                                    if (navigationBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((MaterialToolbar) navigationBinding.toolbar).setNavigationOnClickListener(new FreeformSettingsClickListener(this, 0));
                                                                    // Converts two sizes, 184 and 340
                                                                    // density-independent units, into pixels for the
                                                                    // preview helper. At density 2.75 they become 506
                                                                    // and 935 pixels, with the casts truncating any
                                                                    // fraction.
                                                                    float density = getResources().getDisplayMetrics().density;
                                                                    PreviewWindowHelper previewWindowHelper = new PreviewWindowHelper((int) (184.0f * density), (int) (340.0f * density), 0, this);
                                                                    ButtonItem buttonItem = this.buttonItem;
                                                                    if (buttonItem == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("buttonItem");
                                                                        throw null;
                                                                    }
                                                                    // Stored width and height are used only when greater
                                                                    // than 0; otherwise each falls back to 75 percent.
                                                                    int freeformWidth = buttonItem.getFreeformWidth();
                                                                    int heightPercent = 75;
                                                                    int widthPercent = freeformWidth > 0 ? this.buttonItem.getFreeformWidth() : 75;
                                                                    ButtonItem heightItem = this.buttonItem;
                                                                    if (heightItem == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("buttonItem");
                                                                        throw null;
                                                                    }
                                                                    if (heightItem.getFreeformHeight() > 0) {
                                                                        ButtonItem heightValueItem = this.buttonItem;
                                                                        if (heightValueItem == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("buttonItem");
                                                                            throw null;
                                                                        }
                                                                        heightPercent = heightValueItem.getFreeformHeight();
                                                                    }
                                                                    ButtonItem posXItem = this.buttonItem;
                                                                    if (posXItem == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("buttonItem");
                                                                        throw null;
                                                                    }
                                                                    // Unlike the sizes, positions accept 0 and fall back
                                                                    // to 12 only when negative, so a stored 0 keeps the
                                                                    // window at the left or top edge.
                                                                    int freeformPosX = posXItem.getFreeformPosX();
                                                                    int posYPercent = 12;
                                                                    int posXPercent;
                                                                    if (freeformPosX >= 0) {
                                                                        ButtonItem posXValueItem = this.buttonItem;
                                                                        if (posXValueItem == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("buttonItem");
                                                                            throw null;
                                                                        }
                                                                        posXPercent = posXValueItem.getFreeformPosX();
                                                                    } else {
                                                                        posXPercent = 12;
                                                                    }
                                                                    // Keeps the window's right edge within 100 percent.
                                                                    // With a width of 90 and a stored X of 20, maxPosX
                                                                    // is 10, so X becomes 10.
                                                                    int maxPosX = 100 - widthPercent;
                                                                    if (posXPercent > maxPosX) {
                                                                        posXPercent = maxPosX;
                                                                    }
                                                                    ButtonItem posYItem = this.buttonItem;
                                                                    if (posYItem == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("buttonItem");
                                                                        throw null;
                                                                    }
                                                                    if (posYItem.getFreeformPosY() >= 0) {
                                                                        ButtonItem posYValueItem = this.buttonItem;
                                                                        if (posYValueItem == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("buttonItem");
                                                                            throw null;
                                                                        }
                                                                        posYPercent = posYValueItem.getFreeformPosY();
                                                                    }
                                                                    // The same rule applies vertically. With the default
                                                                    // height of 75 and a stored Y of 30, maxPosY is 25,
                                                                    // so Y becomes 25.
                                                                    int maxPosY = 100 - heightPercent;
                                                                    if (posYPercent > maxPosY) {
                                                                        posYPercent = maxPosY;
                                                                    }
                                                                    // All four initial values are set before any change
                                                                    // listener is attached, so seeding the sliders does
                                                                    // not trigger the SliderCallback handlers.
                                                                    FreeformSettingsBinding widthValueBinding = this.binding;
                                                                    if (widthValueBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((Slider) widthValueBinding.widthSlider).setValue(widthPercent);
                                                                    FreeformSettingsBinding heightValueBinding = this.binding;
                                                                    if (heightValueBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((Slider) heightValueBinding.heightSlider).setValue(heightPercent);
                                                                    FreeformSettingsBinding posXValueBinding = this.binding;
                                                                    if (posXValueBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((Slider) posXValueBinding.posXSlider).setValue(posXPercent);
                                                                    FreeformSettingsBinding posYValueBinding = this.binding;
                                                                    if (posYValueBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((Slider) posYValueBinding.posYSlider).setValue(posYPercent);
                                                                    // This runnable runs once now, so it reflects the
                                                                    // seeded values, and is then shared by all four
                                                                    // slider callbacks, which reuse the same instance on
                                                                    // each change.
                                                                    SwitchRunnable2 updateRunnable = new SwitchRunnable2(this, 9);
                                                                    updateRunnable.run();
                                                                    FreeformSettingsBinding previewBinding = this.binding;
                                                                    if (previewBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // Posted to the preview view instead of run
                                                                    // directly, so the helper's work is queued and runs
                                                                    // after onCreate returns.
                                                                    previewBinding.previewWindow.post(new SwitchRunnable2(previewWindowHelper, 10));
                                                                    // Each slider gets its own SliderCallback with a
                                                                    // different last argument: 2 for width, 3 for
                                                                    // height, 0 for X and 1 for Y. All of them share
                                                                    // this activity, the update runnable and the preview
                                                                    // helper.
                                                                    FreeformSettingsBinding widthListenerBinding = this.binding;
                                                                    if (widthListenerBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((Slider) widthListenerBinding.widthSlider).addOnChangeListener(new SliderCallback(this, updateRunnable, previewWindowHelper, 2));
                                                                    FreeformSettingsBinding heightListenerBinding = this.binding;
                                                                    if (heightListenerBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((Slider) heightListenerBinding.heightSlider).addOnChangeListener(new SliderCallback(this, updateRunnable, previewWindowHelper, 3));
                                                                    FreeformSettingsBinding posXListenerBinding = this.binding;
                                                                    if (posXListenerBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((Slider) posXListenerBinding.posXSlider).addOnChangeListener(new SliderCallback(this, updateRunnable, previewWindowHelper, 0));
                                                                    FreeformSettingsBinding posYListenerBinding = this.binding;
                                                                    if (posYListenerBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((Slider) posYListenerBinding.posYSlider).addOnChangeListener(new SliderCallback(this, updateRunnable, previewWindowHelper, 1));
                                                                    // The test-launch and confirm buttons get
                                                                    // FreeformSettingsClickListener with arguments 1 and
                                                                    // 2; the toolbar's navigation click uses 0.
                                                                    FreeformSettingsBinding testLaunchBinding = this.binding;
                                                                    if (testLaunchBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((MaterialButton) testLaunchBinding.testLaunchButton).setOnClickListener(new FreeformSettingsClickListener(this, 1));
                                                                    FreeformSettingsBinding confirmBinding = this.binding;
                                                                    if (confirmBinding != null) {
                                                                        confirmBinding.confirmApplyButton.setOnClickListener(new FreeformSettingsClickListener(this, 2));
                                                                        return;
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. The activity then has no content view, no
        // binding and no ButtonItem, and only the missing view's resource name is logged.
        Logger2.error("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
