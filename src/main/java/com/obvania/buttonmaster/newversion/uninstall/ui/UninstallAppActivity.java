/*
 * Hosts the uninstall-app screen as Compose content from UninstallScreenContent. The
 * context-available listener calls injectDependencies once, which fills premiumStateRepository
 * from the singleton component. The screen name comes from a ScreenNameSupplier, read on first
 * use.
 */
package com.obvania.buttonmaster.newversion.uninstall.ui;

import android.os.Bundle;

import com.obvania.buttonmaster.ui.BaseActivity;

import unnamed.ActivityComponentImpl;
import unnamed.ActivitySetup;
import unnamed.ComposeHost;
import unnamed.ContextAvailableInjector;
import unnamed.PremiumStateRepository;
import unnamed.SafeLazy;
import unnamed.ScreenNameSupplier;
import unnamed.UninstallAppActivityInjector;
import unnamed.UninstallScreenContent;

public final class UninstallAppActivity extends BaseActivity {
    public static final int RESULT_CODE = 0;
    /**
     * Set on the first injectDependencies call, so repeated calls leave the repository as it is.
     */
    public boolean injected4 = false;
    public final SafeLazy title;

    public UninstallAppActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this, 4));
        ScreenNameSupplier screenName = new ScreenNameSupplier(22);
        title = new SafeLazy(screenName);
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected4) {
            this.injected4 = true;
            UninstallAppActivityInjector entryPoint = (UninstallAppActivityInjector) this.generatedComponent();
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
        // Runs before super.onCreate, the same order the other activities here use.
        ActivitySetup.beforeCreate(this);
        super.onCreate(inState);
        UninstallScreenContent content = new UninstallScreenContent(this, 0);
        ComposeHost.setContent(this, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2096131243, true, content));
    }

}
