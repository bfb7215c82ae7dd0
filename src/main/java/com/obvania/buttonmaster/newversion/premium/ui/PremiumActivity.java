/*
 * Shows the premium upgrade screen as Compose content. On creation it reads three launch extras: a
 * coffee-mode flag, a feature name and a source. It stores the source in
 * ResolvedAction.purchaseSource and logs a page-open analytics event with it. If a feature name
 * was given, it shows a dialog saying that feature needs premium, then records the launch time in
 * preferences. Injection runs through the context-available listener registered in the
 * constructor, which calls injectDependencies to fill premiumStateRepository from the singleton
 * component.
 */
package com.obvania.buttonmaster.newversion.premium.ui;

import android.content.Context;
import android.os.Bundle;

import com.obvania.buttonmaster.ui.BaseActivity;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.ActivityComponentImpl;
import unnamed.ActivitySetup;
import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsUtil;
import unnamed.AppPreferences2;
import unnamed.ComposeHost;
import unnamed.ContextAvailableInjector;
import unnamed.DialogButtonListener;
import unnamed.DialogUtil;
import unnamed.PremiumActivityInjector;
import unnamed.PremiumScreenContent;
import unnamed.PremiumStateRepository;
import unnamed.ResolvedAction;
import unnamed.SafeLazy;
import unnamed.ScreenNameSupplier;
import unnamed.StringResourceIds;

public final class PremiumActivity extends BaseActivity {
    public static final int RESULT_CODE = 0;
    /** Class-initialization markers the decompiled callers read (no meaning of their own). */
    public static final int INIT_MARKER = 0;
    public static final int REQUEST_CODE = 0;
    public static final int staticState = 0;
    /**
     * Guard that lets injectDependencies fetch the repository only on its first call; later calls
     * do nothing.
     */
    public boolean injected2 = false;
    /**
     * Holds the screen-name string, computed from a ScreenNameSupplier on first read;
     * getScreenName returns it.
     */
    public final SafeLazy title;

    public PremiumActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this, 2));
        ScreenNameSupplier screenName = new ScreenNameSupplier(4);
        title = new SafeLazy(screenName);
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected2) {
            this.injected2 = true;
            PremiumActivityInjector entryPoint = (PremiumActivityInjector) this.generatedComponent();
            PremiumStateRepository repo = (PremiumStateRepository) ((ActivityComponentImpl) entryPoint)
                    .singletonComponent.premiumStateRepositoryProvider.get();
            this.premiumStateRepository = repo;
        }
    }

    @Override
    public final String getScreenName() {
        String screenName = (String) this.title.getValue();
        return screenName;
    }

    @Override
    public final void onCreate(Bundle inState) {
        // Called before super.onCreate, so whatever it sets up is in place before the base class
        // initializes.
        ActivitySetup.beforeCreate(this);
        super.onCreate(inState);

        boolean isCoffeeMode = getIntent().getBooleanExtra("KEY_IS_COFFEE_MODE", false);
        String featureName = getIntent().getStringExtra("KEY_FEATURE_NAME");
        String source = getIntent().getStringExtra("KEY_SOURCE_NAME");
        // A missing or empty source both become "unknown": "" is turned into null, and null into
        // "unknown". A non-empty value such as "settings" passes through unchanged.
        if (source != null) {
            if (source.length() <= 0) {
                source = null;
            }
            if (source == null) {
                source = "unknown";
            }
        } else {
            source = "unknown";
        }

        // A static field, so the source stays available after this activity ends and is
        // overwritten by the next launch.
        ResolvedAction.purchaseSource = source;

        AnalyticsUtil.logEvent("bm_premium_page_open", MapsKt.mapOf(new Pair("source", source)));

        // The dialog appears only for a non-null, non-empty feature name, which is formatted into
        // the message string.
        if (featureName != null && featureName.length() != 0) {
            AlertDialogBuilder dialog = new AlertDialogBuilder();
            dialog.setTitle(StringResourceIds.lec_title_premium_upgrade);
            String message = this.getString(StringResourceIds.lec_premium_not_support, featureName);
            dialog.setMessage(message);
            // The OK button uses the platform string resource and the listener built with index
            // 11.
            dialog.setPositiveButton(android.R.string.ok, new DialogButtonListener(11), true);
            dialog.show(this.getSupportFragmentManager(), "premium_feature_prompt");
        }

        PremiumScreenContent content = new PremiumScreenContent(this, isCoffeeMode);
        ComposeHost.setContent(this, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(956349394, true, content));
        // Saves the current time in milliseconds under "PremiumLastLaunchTime" on every creation,
        // including when the activity is re-created.
        AppPreferences2.instance.store.putLong(System.currentTimeMillis(), "PremiumLastLaunchTime");
    }

    public static final void showMessage(Context context, String title, String message) {
        DialogUtil.showMessageDialog(context, title, message);
    }

}
