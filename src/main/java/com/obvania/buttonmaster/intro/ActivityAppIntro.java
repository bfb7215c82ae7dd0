/*
 * Runs the onboarding flow on top of AppIntro. onCreate adds seven slides, styles the pager, picks
 * a parallax transformer by orientation, and registers finishReceiver for a finish-intro
 * broadcast; onDestroy unregisters it. onPageSelected logs each page as an analytics screen and
 * turns the skip button and indicator on or off; selecting page 0 also resets the default floating
 * button's settings. Both Done and Skip write false under "Intro" and open the main page. Skip
 * also sets a preference flag and starts the floating buttons.
 */
package com.obvania.buttonmaster.intro;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.model.SliderPage;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.ui.ActivityMainPage;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AccessibilityHelper;
import unnamed.AnalyticsUtil;
import unnamed.AppBroadcastReceiver;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.AppSettingsHub;
import unnamed.AppDrawables;
import unnamed.BroadcastQueue;
import unnamed.ContextRegistry;
import unnamed.ImageTextFragment;
import unnamed.OverlaySettings;
import unnamed.SettingsProvider;
import unnamed.ThemeRegistry;
import unnamed.ColorResources2;
import unnamed.CustomActionFragment;
import unnamed.DrawableIds;
import unnamed.DrawableInfoFragment;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.OverlayController;
import unnamed.PermissionSlideFragment;
import unnamed.Scaffold;
import unnamed.SlideTransformer;
import unnamed.StringRes;
import unnamed.TextStyle;
import unnamed.TransformerConfig;
import unnamed.TryItSlideFragment;
import unnamed.ValueSupplier;

public final class ActivityAppIntro extends AppIntro {

    public static final int STABLE = 0;

    /**
     * Returned by getLayoutId, so AppIntro inflates this layout instead of its default one.
     */
    public final int layoutId = LayoutRes.act_app_intro;

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    /**
     * Built with this activity and 0. It is registered in onCreate and unregistered in onDestroy
     * through BroadcastQueue.
     */
    public final AppBroadcastReceiver finishReceiver = new AppBroadcastReceiver(this, 0);
    /**
     * Set to true the first time page 5 is selected and never reset in this class.
     */
    public boolean lastPageReached;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that AppIntro's views inflate with it.
        ThemeRegistry.applyTo(this);
        super.onCreate(savedInstanceState);

        AtomicBoolean overlayRunning = OverlayController.initialized;

        ValueSupplier int5 = new ValueSupplier(5);
        TextStyle.apply(this, int5, new ValueSupplier(5));

        // The first slide puts the app name (fetched with argument true) into its title and the
        // floating button's title into its description.
        String introTitle1 = getString(StringRes.lec_onboarding_title_1, AppHelper.getAppName(true));
        String introDesc1 = getString(StringRes.lec_onboarding_desc_1, getString(StringRes.lec_title_floating_button));

        // Only slides 1 and 6 pass an image resource in their SliderPage; slides 3 to 5 pass 0 for
        // it.
        SliderPage page1 = new SliderPage(introTitle1, introDesc1,
                AppDrawables.ic_launcher, 0, 0, 0,
                ColorResources2.intro_background_1, ColorResources2.intro_title_text_1, ColorResources2.intro_content_text_1,
                0, 0, null, null, 0);

        // Each SliderPage becomes the argument Bundle of a custom fragment. Slide 1 also gets
        // "drawable_type" set to 1 for DrawableInfoFragment.
        Fragment intro1Fragment = new DrawableInfoFragment();
        Bundle bundle1 = page1.toBundle();
        bundle1.putInt("drawable_type", 1);
        intro1Fragment.setArguments(bundle1);
        addSlide(intro1Fragment);

        String introTitle2 = getString(StringRes.lec_title_floating_button);
        String introDesc2 = getString(StringRes.lec_onboarding_desc_2);
        // Slides 2 and 7 are built by Scaffold.createSlide from a title, description, drawable and
        // three colours, with no SliderPage bundle.
        addSlide(Scaffold.createSlide(
                introTitle2,
                introDesc2,
                DrawableIds.floating_button_tips,
                ColorResources2.intro_background_2,
                ColorResources2.intro_title_text_2,
                ColorResources2.intro_content_text_2
        ));

        String introTitle3 = getString(StringRes.lec_onboarding_title_3, getString(StringRes.lec_title_floating_button));
        String introDesc3 = getString(StringRes.lec_onboarding_desc_3, getString(StringRes.lec_title_floating_button));

        SliderPage page3 = new SliderPage(introTitle3, introDesc3, 0, 0, 0, 0,
                ColorResources2.intro_background_3, ColorResources2.intro_title_text_3, ColorResources2.intro_content_text_3,
                0, 0, null, null, 0);

        // The order of addSlide calls fixes the indices in onPageSelected: this third slide is
        // index 2, the first page where Skip is enabled.
        Fragment intro3Fragment = new PermissionSlideFragment();
        intro3Fragment.setArguments(page3.toBundle());
        addSlide(intro3Fragment);

        String introTitle4 = getString(StringRes.lec_onboarding_title_4);
        String introDesc4 = getString(StringRes.lec_onboarding_desc_4, getString(StringRes.lec_title_floating_button));

        SliderPage page4 = new SliderPage(introTitle4, introDesc4, 0, 0, 0, 0,
                ColorResources2.intro_background_4, ColorResources2.intro_title_text_4, ColorResources2.intro_content_text_4,
                0, 0, null, null, 0);

        Fragment intro4Fragment = new ImageTextFragment();
        intro4Fragment.setArguments(page4.toBundle());
        addSlide(intro4Fragment);

        String introTitle5 = getString(StringRes.lec_onboarding_title_5);
        String introDesc5 = getString(StringRes.lec_onboarding_desc_5, getString(StringRes.lec_title_floating_button));

        // Slide 5 reuses slide 4's colour set (the intro_*_4 colours), so the colour transition
        // between these two pages has nothing to blend.
        SliderPage page5 = new SliderPage(introTitle5, introDesc5, 0, 0, 0, 0,
                ColorResources2.intro_background_4, ColorResources2.intro_title_text_4, ColorResources2.intro_content_text_4,
                0, 0, null, null, 0);

        Fragment intro5Fragment = new CustomActionFragment();
        intro5Fragment.setArguments(page5.toBundle());
        addSlide(intro5Fragment);

        String introTitle6 = getString(StringRes.lec_onboarding_title_6);
        String introDesc6 = getString(StringRes.lec_onboarding_desc_6, getString(StringRes.lec_title_floating_button));

        SliderPage page6 = new SliderPage(introTitle6, introDesc6, DrawableIds.ic_finger_click, 0, 0, 0,
                ColorResources2.intro_background_6, ColorResources2.intro_title_text_6, ColorResources2.intro_content_text_6,
                0, 0, null, null, 0);

        Fragment intro6Fragment = new TryItSlideFragment();
        intro6Fragment.setArguments(page6.toBundle());
        addSlide(intro6Fragment);

        String introTitle7 = getString(StringRes.lec_onboarding_title_7);
        String introDesc7 = getString(StringRes.lec_onboarding_desc_7, getString(StringRes.lec_title_floating_button));

        addSlide(Scaffold.createSlide(
                introTitle7,
                introDesc7,
                DrawableIds.onboarding_final,
                ColorResources2.intro_background_7,
                ColorResources2.intro_title_text_7,
                ColorResources2.intro_content_text_7
        ));

        // A colour int of 0 is fully transparent, which hides the separator.
        setSeparatorColor(0);
        setNextArrowColor(getColor(ColorResources2.intro_next));
        setColorSkipButton(getColor(ColorResources2.intro_skip));
        setColorDoneText(getColor(ColorResources2.intro_next));
        setIndicatorColor(
                getColor(ColorResources2.intro_indicator_active),
                getColor(ColorResources2.intro_indicator_inactive)
        );
        // With colour transitions on, each slide's background colour blends into the next during a
        // page change.
        setColorTransitionsEnabled(true);
        // Back is locked and swiping is disabled, so the user moves only with the next, skip and
        // done buttons.
        setSystemBackButtonLocked(true);
        setSwipeLock(true);
        setDoneText(StringRes.lec_onboarding_finish);
        setSkipText(StringRes.lec_onboarding_skip);
        setImmersiveMode();

        int orientation = getResources().getConfiguration().orientation;
        // The two branches differ only in their five factors, and landscape uses smaller
        // magnitudes (for example -1.0 against -2.0 for the first). The same five view ids are
        // passed in both.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setCustomTransformer(
                    new SlideTransformer(
                            new TransformerConfig(-1.0,
                                    -0.80,
                                    -0.80,
                                    -0.50,
                                    -0.80,
                                    IdRes.title,
                                    IdRes.image,
                                    IdRes.section_3_group,
                                    IdRes.action_button,
                                    IdRes.description)));
        } else {
            setCustomTransformer(
                    new SlideTransformer(
                            new TransformerConfig(-2.0,
                                    -1.50,
                                    -1.50,
                                    -1.00,
                                    -0.50,
                                    IdRes.title,
                                    IdRes.image,
                                    IdRes.section_3_group,
                                    IdRes.action_button,
                                    IdRes.description)));
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obvania.buttonmaster.free.FloatingBallBuilder.action.FINISH_INTRO");
        // Registration goes through BroadcastQueue rather than the activity's own
        // registerReceiver, and onDestroy unregisters through the same kind of instance.
        BroadcastQueue from = BroadcastQueue.getInstance(this);
        from.registerReceiver(finishReceiver, intentFilter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BroadcastQueue from = BroadcastQueue.getInstance(this);
        from.unregisterReceiver(finishReceiver);
    }

    @Override
    public final void onDonePressed(@Nullable Fragment currentFragment) {
        // Writes false under "Intro" before opening the main page, and finish() then removes the
        // intro from the back stack.
        super.onDonePressed(currentFragment);
        SettingsProvider.getInstance().store.putBoolean("Intro", false);
        Intent intent = new Intent(this, ActivityMainPage.class);
        // NEW_TASK with CLEAR_TOP means that if the main page already exists in the task, the
        // activities above it are cleared and it is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Indices 0 to 6 follow the order in which slides were added in onCreate, and each case
        // logs its own screen name.
        switch (position) {
            case 0:
                String SCREEN_0 = "Intro0";
                AnalyticsUtil.trackScreenStart(SCREEN_0);

                setSkipButtonEnabled(false);
                // With the service active, overlapping-system-UI mode stops the floating buttons
                // outright; otherwise a RESET_DATA intent is sent to the foreground service.
                if (ContextRegistry.isServiceActive()) {
                    if (OverlaySettings.settingsHub.isOverlappingSystemUi()) {
                        AccessibilityHelper.stopFloatingButtons();
                    } else {
                        if (ContextRegistry.isServiceActive()) {
                            Intent resetIntent = new Intent(this, ServiceFloatingBall.class);
                            resetIntent.setAction("com.obvania.buttonmaster.free.ServiceFloatingBall.action.RESET_DATA");
                            try {
                                // startForegroundService can throw, for example when background
                                // service starts are not allowed. The exception is ignored so the
                                // intro carries on.
                                ContextCompat.startForegroundService(this, resetIntent);
                            } catch (Exception ignored) {}
                        }
                    }
                }

                AppSettingsHub prefs = OverlaySettings.settingsHub;
                // The default button settings for (1, 2) are fetched twice: one instance supplies
                // the ButtonItem, whose icon scale is set to 100.0, and the other saves it.
                OverlaySettings defaultButton = AppSettingsHub.getSettingsFor(prefs, 1, 2);
                ButtonItem buttonItem = AppSettingsHub.getSettingsFor(prefs, 1, 2).getButtonItem();
                buttonItem.getOrCreateIcon(true).scale = 100.0f;
                defaultButton.saveButtonItem(buttonItem);

                // Overlapping system UI is turned off only after the service branch above has read
                // its previous value.
                prefs.setOverlappingSystemUi(false);

                // Records the current time under "RatingRequestLaunchTime"; in this putLong the
                // value comes before the key.
                AppPreferences2.instance.store.putLong(System.currentTimeMillis(), "RatingRequestLaunchTime");
                return;

            case 1:
                String SCREEN_1 = "Intro1";
                AnalyticsUtil.trackScreenStart(SCREEN_1);
                setSkipButtonEnabled(false);
                return;

            case 2:
                String SCREEN_2 = "Intro2";
                AnalyticsUtil.trackScreenStart(SCREEN_2);
                // Skip stays disabled on pages 0 and 1 and is enabled from page 2 on. The later
                // cases leave it as it is.
                setSkipButtonEnabled(true);
                return;

            case 3:
                String SCREEN_3 = "Intro3";
                AnalyticsUtil.trackScreenStart(SCREEN_3);
                return;

            case 4:
                String SCREEN_4 = "Intro4";
                AnalyticsUtil.trackScreenStart(SCREEN_4);
                return;

            case 5:
                String SCREEN_5 = "Intro5";
                AnalyticsUtil.trackScreenStart(SCREEN_5);
                // Page 5 is the only case that breaks instead of returning, though both end the
                // method.
                if (!lastPageReached) {
                    lastPageReached = true;
                }
                break;

            case 6:
                String SCREEN_6 = "Intro6";
                AnalyticsUtil.trackScreenStart(SCREEN_6);
                // On the last page, the progress indicator is turned off.
                setIndicatorEnabled(false);
                return;
        }

    }

    @Override
    public final void onSkipPressed(@Nullable Fragment currentFragment) {
        // Unlike Done, Skip first sets AppPreferences2 flag 1 and starts the floating buttons
        // directly, then writes the same "Intro" value and opens the main page.
        super.onSkipPressed(currentFragment);
        AppPreferences2.instance.setFlag(1, true);
        ContextRegistry.startFloatingButtons(this, null, false, 0, 0);
        SettingsProvider.getInstance().store.putBoolean("Intro", false);
        Intent intent = new Intent(this, ActivityMainPage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // This persistable-state overload applies the theme the same way. Android calls it only
        // for activities declared to persist across reboots.
        ThemeRegistry.applyTo(this);
        super.onCreate(savedInstanceState, persistentState);
    }
}
