/*
 * Hosts the wallpaper picker in Compose and offers a lazily resolved root view as its promo
 * container. Banner loading is deferred: while deferring is true, loadBanner only records the
 * request in pendingFinish. endDeferral turns deferral off and runs the base loadBanner if a
 * request was recorded. Injection happens once, through the context-available listener, and fills
 * premiumStateRepository.
 */
package com.obvania.buttonmaster.newversion.wallpaper;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.obvania.buttonmaster.ui.BaseActivity;

import unnamed.ActivityComponentImpl;
import unnamed.ActivitySetup;
import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.ComposeHost;
import unnamed.ComposeLambdaDispatcher;
import unnamed.ContextAvailableInjector;
import unnamed.PremiumStateRepository;
import unnamed.RootViewSupplier;
import unnamed.SafeLazy;
import unnamed.ScreenNameSupplier;
import unnamed.WallpaperPickerActivityInjector;

public final class WallpaperPickerActivity extends BaseActivity {
    public static final int RESULT_CODE = 0;
    /** The "imageSource" the picker returns for an image of the photo service: 0, crop the imageUri. */
    public static final int sourceMarker = 0;
    /**
     * Guard that lets injectDependencies fetch the repository only on its first call.
     */
    public boolean injected5 = false;
    public final MutableState state;
    public boolean deferring;
    public boolean pendingFinish;
    public final SafeLazy title;
    public final SafeLazy rootView;

    public WallpaperPickerActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this, 5));
        state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // Every new instance, including a re-created one, starts with deferral on and holds banner
        // loads until endDeferral.
        deferring = true;
        title = new SafeLazy(new ScreenNameSupplier(24));
        // Root view resolved on first read through RootViewSupplier index 6; getPromoContainer
        // hands it to the base class.
        rootView = new SafeLazy(new RootViewSupplier(this, 6));
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected5) {
            this.injected5 = true;
            WallpaperPickerActivityInjector entryPoint = (WallpaperPickerActivityInjector) this.generatedComponent();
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
    public final boolean isEdgePanelSettings() {
        return true;
    }

    @Override
    public final ViewGroup getPromoContainer() {
        ViewGroup container = (ViewGroup) this.rootView.getValue();
        return container;
    }

    @Override
    public final AdController getBannerAdConfig() {
        return AdHelper.createEmptyAdList(this);
    }

    // While deferring, the call is remembered and replayed by endDeferral().
    @Override
    public final void loadBanner() {
        if (!this.deferring) {
            super.loadBanner();
        } else {
            this.pendingFinish = true;
        }

    }

    /**
     * Trace: loadBanner while deferring sets pendingFinish. endDeferral then sets deferring to
     * false and calls the base loadBanner once. Any later loadBanner goes to the base class
     * directly.
     */
    public final void endDeferral() {
        this.deferring = false;
        if (this.pendingFinish) {
            super.loadBanner();
        }

    }

    @Override
    public final void onCreate(Bundle inState) {
        ActivitySetup.beforeCreate(this);
        super.onCreate(inState);
        // The picker's composable body comes from a ComposeLambdaDispatcher bound to this
        // activity.
        ComposeLambdaDispatcher content = new ComposeLambdaDispatcher(this, 11);
        ComposeHost.setContent(this, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1860142593, true, content));
    }

}
