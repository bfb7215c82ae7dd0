/*
 * Shows a black, dimmed activity that stands in for a switched-off screen, optionally with a clock
 * and unlock tips, and closes it on a volume key, a double tap, a biometric prompt or a finish
 * broadcast. onCreate builds the clock fragment, tips, gesture detector, prompt and receivers from
 * preferences. onStart lowers the system screen-off timeout to 1 and brightness to 0, remembering
 * the old timeout, and onPause and dismissScreen put it back. savedScreenTimeout links these
 * steps, and the FakeScreenOffShowing flag is set in onStart and cleared only in a finishing
 * onPause.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;
import java.util.concurrent.Executor;

import kotlin.reflect.KClass;

import unnamed.AppBroadcastReceiver;
import unnamed.AppHelper;
import unnamed.BroadcastQueue;
import unnamed.ColorClockFragment;
import unnamed.DigitalClockFragment;
import unnamed.FlipClockFragment;
import unnamed.AnalogClockFragment;
import unnamed.WordClockFragment;
import unnamed.ClockViewFragment;
import unnamed.ContextRegistry;
import unnamed.SimpleClockFragment;
import unnamed.ErrorHelper;
import unnamed.FakeScreenOffPrefs;
import unnamed.FakeScreenOffViewModel;
import unnamed.InsetsChangeListener;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Reflection;
import unnamed.LayoutRes;
import unnamed.ScreenSettings;
import unnamed.Logger3;
import unnamed.ResourceIds;
import unnamed.RootTouchListener;
import unnamed.ScreenStateReceiver;
import unnamed.ServiceMessageHandler;
import unnamed.StringResourceIds;
import unnamed.SwitchRunnable2;
import unnamed.SystemUiVisibilityListener;
import unnamed.TapGestureDetector;
import unnamed.ClockTypeFragment;
import unnamed.UnlockAuthenticationCallback;
import androidx.lifecycle.ViewModelProvider;
import unnamed.WrapperAdapter;

public class ActivityFakeScreenOff extends BaseActivity {

    public static final int classHash = ActivityFakeScreenOff.class.hashCode();
    public TapGestureDetector doubleTapDetector;
    public BiometricPrompt biometricHolder;
    public FakeScreenOffViewModel lockViewModel;
    public ServiceMessageHandler handler;
    /**
     * Holds -1 when no user timeout is waiting to be restored, and any other value is the user's
     * screen_off_timeout in milliseconds.
     */
    public int savedScreenTimeout = -1;
    /**
     * Read once in onCreate and used again by getScreenName, so a preference change takes effect
     * only for a new instance.
     */
    public boolean clockEnabled = true;
    /**
     * Set in onStop and never reset, so any later onStart finishes the activity instead of showing
     * it again.
     */
    public boolean isStopped = false;

    public final SwitchRunnable2 timeoutRunnable = new SwitchRunnable2(this, 8);
    public final WrapperAdapter gestureListener = new WrapperAdapter(this);
    public final AppBroadcastReceiver finishReceiver = new AppBroadcastReceiver(this, 3);
    public final ScreenStateReceiver screenStateReceiver = new ScreenStateReceiver(this);
    public final SystemUiVisibilityListener systemUiListener = new SystemUiVisibilityListener(this, 0);

    /**
     * A status or navigation bar becoming visible means the bars were pulled back, so a delayed
     * re-hide through the handler is requested.
     */
    public static void handleWindowInsets(final ActivityFakeScreenOff activity, final WindowInsets insets) {
        if(insets.isVisible(WindowInsets.Type.statusBars()) || insets.isVisible(WindowInsets.Type.navigationBars())) {
            activity.applyAutoLock(false);
        }
    }

    /**
     * Undoes onStart in order: hide the view, restore the timeout, detach the bar listener for
     * this API level, cancel any running prompt, then finish.
     */
    public final void dismissScreen() {
        hideRootView();
        restoreScreenTimeout();
        if(Build.VERSION.SDK_INT >= 30) {
            getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        }
        else {
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        }

        BiometricPrompt bioHolder = this.biometricHolder;
        if(bioHolder != null) {
            bioHolder.cancelAuthentication();
            // Cleared, so a second call skips the cancel.
            this.biometricHolder = null;
        }

        finish();
    }

    public final void hideRootView() {
        // The layout keeps its space while nothing is drawn.
        findViewById(ResourceIds.fake_power_off_root).setVisibility(View.INVISIBLE);
        findViewById(ResourceIds.fake_power_off_root).setAlpha(0f);
    }

    /**
     * When true, hides the system bars at once. When false, queues message 1001 after 200 ms,
     * removing any pending one first, so a burst of insets events yields one message.
     */
    public final void applyAutoLock(boolean enabled) {
        if(enabled) {
            AppHelper.hideSystemBars(this);
            // From API 31 the platform no longer lets ordinary apps send CLOSE_SYSTEM_DIALOGS, so
            // the broadcast is limited to older releases.
            if(Build.VERSION.SDK_INT < 31) {
                sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
            }
        }
        else {
            this.handler.removeMessages(1001);
            this.handler.sendEmptyMessageDelayed(1001, 200L);
        }
    }

    public final void restoreScreenTimeout() {
        // Without this check, a second call after a restore would write -1 into the system
        // setting.
        if(this.savedScreenTimeout != -1) {
            try {
                // Writing system settings needs the WRITE_SETTINGS grant, and any exception is
                // logged, not thrown.
                Settings.System.putInt(getContentResolver(), "screen_off_timeout", this.savedScreenTimeout);
            }
            catch(Exception e) {
                Logger3.error("ActivityFakeScreenOff", e.getMessage());
            }
            // Reset even when the write failed, so each saved value is written back at most once.
            this.savedScreenTimeout = -1;
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Passing 0 for both animations closes the activity with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.clockEnabled = FakeScreenOffPrefs.getInstance().store.preferences.getBoolean("ClockEnabled", true);
        setContentView(LayoutRes.act_fake_screen_off);
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction("android.intent.action.SCREEN_ON");
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        // SCREEN_ON and SCREEN_OFF are delivered only to receivers registered at runtime, which is
        // why this is not done in the manifest.
        this.registerReceiver(this.screenStateReceiver, screenFilter);
        if(this.clockEnabled) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Maps the style to a fragment: 0 simple, 1 and 2 one ClockTypeFragment with the style
            // as its "type" argument, 3 ClockViewFragment, 5 color, 6 digital, 7 flip, 8 analog, 9
            // word. Any other value, such as 4, adds nothing, and the empty transaction is still
            // committed.
            int clockStyle = FakeScreenOffPrefs.getInstance().store.preferences.getInt("ClockStyle", 0);
            if(clockStyle == 0) {
                transaction.replace(ResourceIds.time_group, new SimpleClockFragment(), null);
            }
            else if(clockStyle != 1 && clockStyle != 2) {
                if(clockStyle != 3) {
                    if(clockStyle != 5) {
                        if(clockStyle != 6) {
                            if(clockStyle != 7) {
                                if(clockStyle != 8) {
                                    if(clockStyle == 9) {
                                        transaction.replace(ResourceIds.time_group,new WordClockFragment(),null);
                                    }
                                }
                                else {
                                    transaction.replace(ResourceIds.time_group,new AnalogClockFragment(),null);
                                }
                            }
                            else {
                                transaction.replace(ResourceIds.time_group,new FlipClockFragment(),null);
                            }
                        }
                        else {
                            transaction.replace(ResourceIds.time_group,new DigitalClockFragment(),null);
                        }
                    }
                    else {
                        transaction.replace(ResourceIds.time_group,new ColorClockFragment(),null);
                    }
                }
                else {
                    transaction.replace(ResourceIds.time_group,new ClockViewFragment(),null);
                }
            }
            else {
                int timeGroup = ResourceIds.time_group;
                Fragment typedFragment = new ClockTypeFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("type", clockStyle);
                typedFragment.setArguments(arguments);
                transaction.replace(timeGroup, typedFragment, null);
            }
            transaction.commit();
            // PageViews counts only views with the clock enabled, so tips appear on stored counts
            // 0, 1 and 2 and never after.
            long pageViews = FakeScreenOffPrefs.getInstance().store.preferences.getLong("PageViews", 0L);
            // Unlock tips are only shown on the first few views
            if(pageViews < 3L) {
                boolean biometricUnlock = FakeScreenOffPrefs.getInstance().isBiometricUnlockEnabled();
                String tips;
                // The text starts empty here, so this newline check never adds anything.
                if(biometricUnlock) {
                    tips = "";
                    if(!TextUtils.isEmpty(tips)) {
                        tips += "\n";
                    }
                    Locale.getDefault();
                    tips = new StringBuilder().append(tips).append("* ").append(this.getString(StringResourceIds.lec_fake_screen_off_fingerprint_unlock)).toString();
                }
                else {
                    tips = "";
                }
                // The defaults used here (volume key true, double tap false) must match the ones
                // in onKeyDown, the settings screen and the double-tap setup below.
                if(FakeScreenOffPrefs.getInstance().store.preferences.getBoolean("VolumeKeyUnlockEnabled", true)) {
                    if(!TextUtils.isEmpty(tips)) {
                        tips = new StringBuilder().append(tips).append("\n").toString();
                    }

                    Locale.getDefault();
                    // Each enabled method adds a "* " line joined by "\n". With the default volume
                    // key and double tap on, the text is "* <volume text>\n* <double-tap text>".
                    tips = new StringBuilder().append(tips).append("* ").append(this.getString(StringResourceIds.lec_fake_screen_off_volume_key_unlock)).toString();
                }

                if(FakeScreenOffPrefs.getInstance().store.preferences.getBoolean("DoubleTapUnlockEnabled", false)) {
                    if(!TextUtils.isEmpty(tips)) {
                        tips = new StringBuilder().append(tips).append("\n").toString();
                    }

                    Locale.getDefault();
                    tips = new StringBuilder().append(tips).append("* ").append(this.getString(StringResourceIds.lec_fake_screen_off_double_tap_unlock)).toString();
                }

                // With no unlock method enabled, the tip
                // view is removed. When tips are skipped entirely, the view keeps its layout
                // visibility.
                if(TextUtils.isEmpty(tips)) {
                    findViewById(ResourceIds.unlock_tips).setVisibility(View.GONE);
                }
                else {
                    findViewById(ResourceIds.unlock_tips).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(ResourceIds.unlock_tips)).setText(tips);
                }

                // Orientation 1 is portrait, so timeoutRunnable is posted with a 20000 ms delay
                // only on a portrait view that also showed tips.
                if(this.getResources().getConfiguration().orientation == 1) {
                    this.postDelayed2(20000L, this.timeoutRunnable);
                }
            }

            FakeScreenOffPrefs.getInstance().store.putLong(pageViews + 1L, "PageViews");
            // Both views fade in over 1000 ms, and only when the clock is enabled.
            AppHelper.fadeInView(findViewById(ResourceIds.fake_power_off_root), 1000L, null);
            AppHelper.fadeInView(findViewById(ResourceIds.locking_txt), 1000L, null);
        }

        // Taps reach the detector only through the touch listener set on root_view, so the two are
        // created together.
        if(FakeScreenOffPrefs.getInstance().store.preferences.getBoolean("DoubleTapUnlockEnabled", false)) {
            WrapperAdapter listener = this.gestureListener;
            this.doubleTapDetector = new TapGestureDetector(this, listener, true);
            findViewById(ResourceIds.root_view).setOnTouchListener(new RootTouchListener(this, 1));
        }

        if(FakeScreenOffPrefs.getInstance().isBiometricUnlockEnabled()) {
            // The key below matches the default key of ViewModelProvider.get(Class), so the same
            // view model survives a configuration change and promptStarted persists across
            // rotations.
            ViewModelProvider viewModelResolver = new ViewModelProvider(this.getViewModelStore(), this.getDefaultViewModelProviderFactory(), this.getDefaultViewModelCreationExtras());
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(FakeScreenOffViewModel.class);
            String viewModelName = viewModelClass.getQualifiedName();
            if(viewModelName == null) {
                ErrorHelper.illegalArgument("Local and anonymous classes can not be ViewModels");
                // Returning here also skips the finish-receiver registration and handler creation
                // that follow.
                return;
            }

            this.lockViewModel = (FakeScreenOffViewModel)viewModelResolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + viewModelName, viewModelClass);
            Executor executor = ContextCompat.getMainExecutor(this);
            // The callback runs on the main-thread executor, so it may touch views directly.
            UnlockAuthenticationCallback callback = new UnlockAuthenticationCallback(this);
            // The prompt is kept so dismissScreen can cancel it.
            this.biometricHolder = new BiometricPrompt(this, executor, callback);
            String title = this.getString(StringResourceIds.lec_locking);
            String subtitle = this.getString(StringResourceIds.lec_fake_screen_off_fingerprint_unlock);
            String negativeText = this.getString(StringResourceIds.lec_nv_button_close);
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(title).setSubtitle(subtitle).setNegativeButtonText(negativeText).build();
            FakeScreenOffViewModel viewModel = this.lockViewModel;
            // The prompt is started only once per view model
            if(!viewModel.promptStarted) {
                viewModel.promptStarted = true;
                this.biometricHolder.authenticate(promptInfo);
            }
        }

        IntentFilter finishFilter = new IntentFilter();
        finishFilter.addAction("com.obvania.buttonmaster.free.ActivityFakeScreenOff.action.FINISH_ACTIVITY");
        // The finish action is registered with BroadcastQueue and removed in onDestroy.
        BroadcastQueue.getInstance(this).registerReceiver(this.finishReceiver, finishFilter);
        if(this.handler == null) {
            this.handler = new ServiceMessageHandler(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(this.handler != null) {
            // A null token removes every pending callback and message, including any queued 1001
            // re-hide.
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }

        if(Build.VERSION.SDK_INT >= 30) {
            this.getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        }
        else {
            this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        }

        try {
            // unregisterReceiver throws if the receiver is not registered, and that exception is
            // swallowed here.
            this.unregisterReceiver(this.screenStateReceiver);
        }
        catch(Exception ignored) {}

        BroadcastQueue.getInstance(this).unregisterReceiver(this.finishReceiver);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if(!FakeScreenOffPrefs.getInstance().store.preferences.getBoolean("VolumeKeyUnlockEnabled", true)) {
            return super.onKeyDown(keyCode, event);
        }

        // 24 and 25 are the platform key codes for volume up and volume down. Returning true
        // consumes the press, so the system volume is left unchanged.
        if(25 == keyCode || 24 == keyCode) {
            this.dismissScreen();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.hideRootView();
        this.restoreScreenTimeout();
        if(Build.VERSION.SDK_INT >= 30) {
            this.getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        }

        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        if(this.isFinishing()) {
            // The "showing" state the air gestures read: cleared only when finishing, set in onStart.
            ScreenSettings.getDisplaySettings().store.putBoolean("FakeScreenOffShowing", false);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A stopped instance that comes back is closed instead of shown again, after the same
        // teardown as onPause.
        if(this.isStopped) {
            this.hideRootView();
            this.restoreScreenTimeout();
            if(Build.VERSION.SDK_INT >= 30) {
                this.getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
            }

            this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
            this.finish();
            return;
        }

        Window window = this.getWindow();
        // Force the shortest screen timeout and remember the user's value
        try {
            // getInt without a default throws when the setting is absent. For example, a user
            // value of 30000 is kept in the field and in ScreenOffTimeout, then the system value
            // becomes 1.
            int timeout = Settings.System.getInt(getContentResolver(), "screen_off_timeout");
            if(timeout != 1) {
                this.savedScreenTimeout = timeout;
                FakeScreenOffPrefs.getInstance().store.putInt(timeout, "ScreenOffTimeout");
                Settings.System.putInt(this.getContentResolver(), "screen_off_timeout", 1);
            }
            else {
                int savedScreenTimeout = FakeScreenOffPrefs.getInstance().store.preferences.getInt("ScreenOffTimeout", -1);
                if(savedScreenTimeout != -1) {
                    this.savedScreenTimeout = savedScreenTimeout;
                }
            }
        }
        catch(Exception e) {
            Logger3.error("ActivityFakeScreenOff", e.getMessage());
        }
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Brightness 0 applies only while this window is in front and does not change the system
        // brightness setting.
        attrs.screenBrightness = 0f;
        window.setAttributes(attrs);
        this.applyAutoLock(true);
        if(Build.VERSION.SDK_INT >= 30) {
            // Insets are watched on API 30 and later, and the system UI visibility callback is
            // used below that.
            this.getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsChangeListener(this, 0));
        }
        else {
            this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this.systemUiListener);
        }

        ScreenSettings.getDisplaySettings().store.putBoolean("FakeScreenOffShowing", true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.isStopped = true;
    }

    @Override
    public final String getScreenName() {
        // Orientation 2 is landscape and adds the "L" suffix, giving four names, for example
        // FakeScreenOffClockL for the clock in landscape.
        if(this.clockEnabled) {
            return this.getResources().getConfiguration().orientation == 2 ? "FakeScreenOffClockL" : "FakeScreenOffClock";
        }

        return this.getResources().getConfiguration().orientation == 2 ? "FakeScreenOffL" : "FakeScreenOff";
    }

}
