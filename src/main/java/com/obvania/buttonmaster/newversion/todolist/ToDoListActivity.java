package com.obvania.buttonmaster.newversion.todolist;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.lifecycle.ViewModelLazy;

import com.obvania.buttonmaster.ui.BaseActivity;

import kotlin.jvm.internal.Reflection;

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
import unnamed.ToDoListActivityInjector;
import unnamed.ToDoViewModelProducer;
import unnamed.TodoViewModel;

public final class ToDoListActivity extends BaseActivity {
    public static final int RESULT_CODE = 0;
    /**
     * Guard that lets injectDependencies fetch the repository only on its first call.
     */
    public boolean injected3 = false;
    public final MutableState state;
    public boolean deferring;
    public boolean pendingFinish;

    public final ViewModelLazy viewModel;
    public final SafeLazy title;
    public final SafeLazy rootView;

    public ToDoListActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this, 3));
        // Compose snapshot state that starts at null and uses structural equality, so writing an
        // equal value does not count as a change.
        state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // Starts true, so any loadBanner call made before endDeferral is held instead of run.
        deferring = true;
        ToDoViewModelProducer factoryProducer = new ToDoViewModelProducer(this, 0);
        // ViewModelLazy gets the class plus three producers, indexes 1, 0 and 2, in store, factory
        // and extras order. The view model itself is built on the first getValue.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TodoViewModel.class),
                new ToDoViewModelProducer(this, 1), factoryProducer, new ToDoViewModelProducer(this, 2));
        title = new SafeLazy(new ScreenNameSupplier(this, 18));
        // Root view resolved on first use; getPromoContainer returns it as the container for
        // promotional content.
        rootView = new SafeLazy(new RootViewSupplier(this, 3));
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected3) {
            this.injected3 = true;
            ToDoListActivityInjector entryPoint = (ToDoListActivityInjector) this.generatedComponent();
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
     * Clears deferring before the replay, so later loadBanner calls go straight to the base class.
     * If loadBanner was never called, nothing is loaded here.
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
        // Reading the lazy value creates the view model, or reuses a retained one, so the launch
        // intent is handled before the content is set.
        TodoViewModel todoViewModel = (TodoViewModel) this.viewModel.getValue();
        todoViewModel.handleLaunchIntent(this.getIntent());
        ComposeLambdaDispatcher content = new ComposeLambdaDispatcher(this, 9);
        ComposeHost.setContent(this, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1735141425, true, content));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TodoViewModel todoViewModel = (TodoViewModel) this.viewModel.getValue();
        // Intents delivered to an existing instance go through the same handler, so a relaunch
        // updates the list without a new activity.
        todoViewModel.handleLaunchIntent(intent);
    }

}
