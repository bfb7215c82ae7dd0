/*
 * Base activity for the app's screens. During creation it sets the theme, locale, injected
 * component and a retained view-model holder; onPostCreate then decides which banner, leave-app
 * and promo ads to load. A Compose MutableState holds the premium flag. The flag is seeded from
 * the application in onCreate, checked against the injected repository on every resume, and any
 * change goes through applyPremiumState, which tears ads down with clearAds. Subclasses control ad
 * placement through hooks such as getBannerContainer, getPromoContainer, getBannerAdConfig and
 * shouldShowLeaveAppBanner, which default to null or false here. Presenters, jobs and dialogs are
 * kept in fields so that onPause, onResume and onDestroy can pause, resume or release them.
 */
package com.obvania.buttonmaster.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityComponents;
import unnamed.ActivityInitCoroutine;
import unnamed.AdController;
import unnamed.AdFormat2;
import unnamed.AdHelper;
import unnamed.AdPresenter;
import unnamed.AdSlotController;
import unnamed.AdSlotTask;
import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsUtil;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.AttrIds;
import unnamed.BackPressedCallback;
import unnamed.BindingHolder;
import unnamed.BroadcastQueue;
import unnamed.ComponentOwner;
import unnamed.ConfigKeyMap;
import unnamed.ConfigMaps;
import unnamed.ConfigSource;
import unnamed.ConstantFactory;
import unnamed.ContextListener;
import unnamed.CoroutineLauncher;
import unnamed.DelayedActionCoroutine;
import unnamed.DeviceHelper;
import unnamed.DimenIds;
import unnamed.DispatcherHolder2;
import unnamed.DrawableIds2;
import unnamed.ErrorUtils;
import unnamed.ExifInterfaceUtils;
import unnamed.ExtractorFactoryHolder;
import unnamed.GestureListener;
import unnamed.InjectingViewModelFactory;
import unnamed.KeySetHolder;
import unnamed.LayoutRes;
import unnamed.LeaveAppCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.ListenerRegistrationImpl;
import unnamed.LocaleHelper;
import unnamed.Logger3;
import unnamed.MaterialAttrIds;
import unnamed.MultiActionTask;
import unnamed.NetworkChecker;
import unnamed.ObjectHolder;
import unnamed.OverlayController;
import unnamed.PermissionHelper;
import unnamed.PremiumStateRepository;
import unnamed.PremiumStateRepositoryImpl;
import unnamed.PromoConfig;
import unnamed.PromoListener;
import unnamed.ResourceIds;
import unnamed.SafeDialogFragment;
import unnamed.SafeLazy;
import unnamed.ServiceHolder;
import unnamed.SignatureProvider;
import unnamed.SlowJoggingPromo;
import kotlin.text.StringsKt;
import unnamed.StringResourceIds;
import unnamed.StyleRes;
import unnamed.ThemeRegistry;
import unnamed.TimeoutCoroutine;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHolder;
import unnamed.ViewModelWrapper;

/**
 * ComponentOwner is satisfied through generatedComponent, which delegates to the lazily built
 * ActivityComponents returned by getComponentManager.
 */
public abstract class BaseActivity extends AppCompatActivity implements ComponentOwner {

    public static final int primaryColorAttr = AttrIds.colorPrimary;
    public static final int surfaceColorAttr = MaterialAttrIds.colorSurface;
    /**
     * Assigned in setupViewModel. Its extras are cleared again in releaseViewModel, so it only
     * carries extras while this activity is alive.
     */
    public ViewModelHolder viewModelHolder;

    /**
     * Declared volatile so the double-checked locking in getComponentManager publishes a fully
     * built instance to other threads.
     */
    public volatile ActivityComponents componentManager;
    public final Object lock = new Object();
    /**
     * Makes injectDependencies a one-shot call; the second and later calls return before touching
     * the component.
     */
    public boolean injected = false;

    /**
     * Read in onResume without a null check, so injectDependencies must have run before the first
     * resume.
     */
    public PremiumStateRepository premiumStateRepository;

    /**
     * Uses structural equality, so writing a value equal to the current one is not treated as a
     * state change by Compose readers.
     */
    public final MutableState premiumState;

    public BaseActivity() {
        // Registered in the constructor so the listener is already in place when the framework
        // reports that a context is available, before onCreate.
        addOnContextAvailableListener(new ContextListener(this, 1));
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.premiumState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        // The three request flags start false. The matching loaders flip them with
        // getAndSet(true), so each load is attempted at most once per activity instance.
        this.bannerRequested = new AtomicBoolean(false);
        this.promoRequested = new AtomicBoolean(false);
        this.leaveAppRequested = new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.backPressedCallback = new BackPressedCallback(this, 0);
        // Stays true unless a subclass overrides isInjectionEnabled, and onCreate only enables
        // edge-to-edge when that method returns true.
        this.injectionEnabled = true;
        this.activityLazy = new SafeLazy(new GestureListener(this, 1));
        this.defaultLazy = new SafeLazy(new ConstantFactory(1));
    }

    /**
     * Type checks like this decide which subclasses get the force-update checks in onCreate and
     * onResume, and which one takes the banner and leave-app path in loadAds.
     */
    public boolean isAccBtnSettings() {
        return (this instanceof ActivityAccBtnSettings);
    }

    public boolean isEdgePanelSettings() {
        return (this instanceof ActivityEdgePanelSettings);
    }
    /**
     * Cleared in onPause, onStop and onDestroy and set only in onResume. destroyed is set at the
     * end of onDestroy and stops updateLoadingDialog from touching dialogs afterwards.
     */
    public boolean resumed;
    public boolean destroyed;

    /**
     * Moves a language stored in app preferences into AppCompat's per-app locale setting, on API
     * 28 or higher only. Below that level, attachBaseContext applies the locale through a
     * configuration override instead.
     */
    public final void migrateAppLanguage() {
        if (LocaleHelper.IS_API_28_OR_HIGHER) {
            String languageTag = AppPreferences2.instance.getLanguage();
            // Nothing happens when the stored tag is empty or equals the system default's
            // toString, and the stored value is then left in place.
            if (!TextUtils.isEmpty(languageTag) && !languageTag.equalsIgnoreCase(LocaleHelper.SYSTEM_DEFAULT.toString())) {
                ArrayList<Locale> list = new ArrayList<>();
                list.add(LocaleHelper.CHINA);
                list.add(LocaleHelper.TAIWAN);
                list.add(LocaleHelper.JAPANESE);
                list.add(LocaleHelper.ENGLISH);
                list.add(LocaleHelper.ARABIC);
                list.add(LocaleHelper.PERSIAN);
                list.add(LocaleHelper.DANISH);
                list.add(LocaleHelper.GERMAN);
                list.add(LocaleHelper.SPANISH);
                list.add(LocaleHelper.FRENCH);
                list.add(LocaleHelper.ITALIAN);
                list.add(LocaleHelper.KOREAN);
                list.add(LocaleHelper.HINDI);
                list.add(LocaleHelper.BENGALI);
                list.add(LocaleHelper.TELUGU);
                list.add(LocaleHelper.PORTUGUESE);
                list.add(LocaleHelper.RUSSIAN);
                list.add(LocaleHelper.URDU);
                list.add(LocaleHelper.THAI);
                list.add(LocaleHelper.TURKISH);
                list.add(LocaleHelper.VIETNAMESE);
                list.add(LocaleHelper.INDONESIAN);
                list.add(LocaleHelper.HUNGARIAN);
                list.add(LocaleHelper.GREEK);
                list.add(LocaleHelper.DUTCH);
                list.add(LocaleHelper.NORWEGIAN);
                list.add(LocaleHelper.POLISH);
                list.add(LocaleHelper.CZECH);
                list.add(LocaleHelper.MALAY);
                list.add(LocaleHelper.SWEDISH);
                list.add(LocaleHelper.ROMANIAN);
                list.add(LocaleHelper.FILIPINO);
                list.add(LocaleHelper.UKRAINIAN);
                list.add(LocaleHelper.FINNISH);
                list.add(LocaleHelper.PORTUGUESE_BRAZIL);
                list.add(LocaleHelper.HEBREW);
                // A match needs the stored tag to equal Locale.toString ignoring case, in
                // language_COUNTRY form. For example, a stored tag equal to that of the second
                // entry selects that locale. A tag that matches none of the listed locales changes
                // nothing and stays stored.
                for (Locale locale : list) {
                    if (languageTag.equalsIgnoreCase(locale.toString())) {
                        LocaleListCompat localeList = LocaleListCompat.create(locale);
                        // The preference is emptied before the locale is applied, so the
                        // TextUtils.isEmpty check makes later calls return early and the migration
                        // happens once.
                        AppPreferences2.instance.store.putString("AppLanguage", "");
                        AppCompatDelegate.setApplicationLocales(localeList);
                        // The locale has already been applied at this point, so an early return
                        // here only skips the service refresh.
                        if(getApplicationContext() == null) return;
                        AppHelper.refreshBackgroundServices("migrate_lang",false);
                        break;
                    }
                }
            }
        }
    }

    public final boolean isPremium() {
        // Compose state stores a boxed Boolean. applyPremiumState and onCreate always write
        // non-null values, so the unboxing here relies on that.
        return ((Boolean) ((MutableState) this.premiumState).getValue()).booleanValue();
    }

    /**
     * Performs the framework's super.onCreate and then resolves the retained ViewModelHolder.
     * Because super.onCreate runs here, onCreate applies the theme and edge-to-edge before this
     * call.
     */
    public final void setupViewModel(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentOwner) {
            // Nothing is resolved unless the Application also implements ComponentOwner, and
            // viewModelHolder then stays null.
            ActivityComponents retained = (ActivityComponents) getComponentManager().target;
            BaseActivity activity = retained.activity;
            BaseActivity owner = (BaseActivity) retained.target;
            ViewModelFactory factory = new ViewModelFactory(owner, 0);
            ViewModelStore viewModelStore = activity.getViewModelStore();
            CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
            ViewModelProvider resolver = new ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(ViewModelWrapper.class);
            String className = viewModelClass.getQualifiedName();
            if (className != null) {
                // The key repeats ViewModelProvider's default-key format, so this lookup finds the
                // same stored instance that a plain get(class) call would return.
                ViewModelHolder holder = ((ViewModelWrapper) resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), viewModelClass)).holder;
                viewModelHolder = holder;
                // Extras are only filled when empty. releaseViewModel nulls them on destroy, so a
                // holder that survives a configuration change is given the new activity's extras
                // on the next create.
                if ((CreationExtras) holder.extras == null) {
                    holder.extras = getDefaultViewModelCreationExtras();
                }
            } else {
                // Reached only when Kotlin reflection returns no qualified name, as it does for
                // local or anonymous classes.
                ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
            }
        }
    }

    /**
     * Cancels the leave-app timeout job if one is running and always clears the field, so
     * loadLeaveAppBanner starts from a clean state.
     */
    public final void cancelLeaveAppJob() {
        Job job = this.leaveAppJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        this.leaveAppJob = null;
    }

    /**
     * No-op hook for subclasses. Nothing in this class calls it.
     */
    public void onLeaveAppReady() {
    }

    /**
     * Holds the framework's super.onDestroy call. onDestroy calls this first, before clearAds and
     * the handler cleanup.
     */
    public final void releaseViewModel() {
        super.onDestroy();
        ViewModelHolder holder = this.viewModelHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    public final boolean isBannerShown() {
        return this.bannerShown;
    }

    /**
     * Same pattern as cancelLeaveAppJob, but for the banner timeout that loadBanner starts.
     */
    public void cancelBannerJob() {
        Job job = this.bannerJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        this.bannerJob = null;
    }

    /**
     * Called by loadBanner after the container's minimum height has been set and before the
     * AdPresenter is created.
     */
    public void onBannerReady() {
    }

    /**
     * Ignores fromUser and fromRestore and forwards only the new flag.
     */
    public void onPremiumStateChanged(boolean premium, boolean fromUser, boolean fromRestore) {
        this.applyPremiumState(premium);
    }

    /**
     * Updates the premium state and, for premium users, collapses every ad area. A false value
     * only updates the state; no ads are reloaded here.
     */
    public void applyPremiumState(boolean premium) {
        ((MutableState) this.premiumState).setValue(Boolean.valueOf(premium));
        if (premium) {
            this.clearAds();
            View bannerContainer = this.getBannerContainer();
            if (bannerContainer != null) {
                // Minimum height 0 together with INVISIBLE drops any height reserved for an ad.
                // INVISIBLE alone would keep the view's measured space.
                bannerContainer.setMinimumHeight(0);
                bannerContainer.setVisibility(View.INVISIBLE);
            }
            View promoContainer = this.getPromoContainer();
            if (promoContainer != null) {
                promoContainer.setMinimumHeight(0);
                promoContainer.setVisibility(View.INVISIBLE);
            }
            BindingHolder binding = this.leaveAppBinding;
            if (binding != null) {
                ((RelativeLayout) binding.body).setMinimumHeight(0);
                binding.getClass();
                ((RelativeLayout) binding.body).setVisibility(View.INVISIBLE);
            }
        }
        // Logged on every call whatever the argument is, chosen by AppHelper's level checks. The
        // level-50 check wins when both would be true.
        if (AppHelper.isPremiumLevel50()) {
            DispatcherHolder2.getInstance().logEvent("payment", "sub");
        } else if (AppHelper.isPremiumLevel75()) {
            DispatcherHolder2.getInstance().logEvent("payment", "premium");
        } else {
            DispatcherHolder2.getInstance().logEvent("payment", "free");
        }
    }

    /**
     * Builds an OverlayController for the subclass's banner container and, when allowed, starts an
     * ad request inside it through an AdSlotController.
     */
    public final void loadAppodealBanner() {
        // Stops when ads are off for this user, when the v1_luna_appodeal_b flag is false, or when
        // the subclass supplies no banner container.
        if (!shouldShowAds() || !ServiceHolder.getInstance().getConfigBoolean("v1_luna_appodeal_b", true)) return;
        ViewGroup container = getBannerContainer();
        if (container == null) return;

        AdFormat2 adType = getAdFormat();
        OverlayController controller = new OverlayController(this, container, adType,
                new MultiActionTask(0, this, container), new GestureListener(this, 0));

        // The request is only made for non-premium users with the v1_luna_appodeal flag on.
        // Otherwise the controller is still stored below, but no AdSlotController is attached to
        // it.
        if (!AppHelper.isPremiumUser() && ServiceHolder.getInstance().getConfigBoolean("v1_luna_appodeal", true)) {
            // Request Appodeal banner
            AdFormat2 appodealFormat;
            // The subclass's format is mapped by ordinal position: ordinal 0 gives BANNER, 1 MREC,
            // 2 NATIVE and 3 REWARDED. Any other ordinal throws.
            switch (adType.ordinal()) {
                case 0: appodealFormat = AdFormat2.BANNER; break;
                case 1: appodealFormat = AdFormat2.MREC; break;
                case 2: appodealFormat = AdFormat2.NATIVE; break;
                case 3: appodealFormat = AdFormat2.REWARDED; break;
                default: throw new kotlin.NoWhenBranchMatchedException();
            }
            ConfigSource builder = new ConfigSource(this);
            builder.format = appodealFormat;
            builder.parentView = container;
            String adLabel = getString(StringResourceIds.lec_ad);
            builder.adLabel = adLabel;
            String actionLabel = getString(StringResourceIds.lec_get_app);
            builder.actionLabel = actionLabel;
            builder.listener = controller;
            if ((ViewGroup) builder.parentView == null) {
                ErrorUtils.fail("parentView must be set before calling build()");
                return;
            }
            AdSlotController adController = new AdSlotController(builder);
            // Linking the slot controller here lets onPause, onResume and clearAds reach it
            // through appodealBanner.overlay.
            controller.overlay = adController;
            adController.execute(new AdSlotTask(adController, 0));
        }

        // Stored even when no request was made. onResume only shows the self promo when this field
        // is null, so its presence blocks the promo.
        this.appodealBanner = controller;
    }

    /**
     * Posts to the main-thread handler. onDestroy nulls mainHandler, so calls made after destroy
     * are silently dropped.
     */
    public final void postDelayed2(long delayMillis, Runnable runnable) {
        Handler handler = this.mainHandler;
        if (handler == null) return;
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Entry point for ad loading, run from both onPostCreate overloads after onCreate has
     * finished.
     */
    public final void loadAds() {
        if (!this.shouldShowAds()) {
            // Without ads, only the promo container is collapsed. The banner container is left as
            // it is.
            View promoContainer = this.getPromoContainer();
            if (promoContainer != null) {
                promoContainer.setMinimumHeight(0);
                promoContainer.setVisibility(View.INVISIBLE);
            }
        } else {
            if (this instanceof ActivityMainPage) {
                // The main page gets a registration bound to its lifecycle scope, and its callback
                // is nulled in onDestroy. The other ad loaders are not used on this path.
                ListenerRegistrationImpl loader = new ListenerRegistrationImpl(this, LifecycleOwnerKt.getLifecycleScope(this));
                loader.callback = new ObjectHolder(this, 2);
                ListenerRegistrationImpl.register(loader, this);
                this.mainPageAdLoader = loader;
            } else {
                // Only the edge-panel settings screen loads the promo banner and the leave-app
                // banner. Each loader is guarded by its own once-only flag.
                if (this.isEdgePanelSettings()) {
                    this.loadBanner();
                    if (!this.promoRequested.getAndSet(true)) {
                        ExifInterfaceUtils.isLunaEnabled();
                    }
                    this.loadLeaveAppBanner();
                }
                // Every screen except the main page, the edge-panel settings screen included, also
                // tries the banner built by loadAppodealBanner.
                this.loadAppodealBanner();
            }
        }
    }

    public ListenerRegistrationImpl mainPageAdLoader;

    /**
     * Default of null makes loadBanner return without doing anything. Subclasses that want the
     * promo banner must override this.
     */
    public AdController getBannerAdConfig() {
        return null;
    }

    /**
     * Default format given to loadAppodealBanner. Subclasses may return another value that its
     * ordinal switch handles.
     */
    public AdFormat2 getAdFormat() {
        return AdFormat2.BANNER;
    }

    /**
     * The helper is created on first use and reused, so onRequestPermissionsResult can forward
     * results to the same instance that made the request.
     */
    public final void requestAppPermissions(boolean showRationale, String[] permissions) {
        if (this.permissionHelper == null) {
            this.permissionHelper = new PermissionHelper(this);
        }
        PermissionHelper helper = this.permissionHelper;
        helper.request(showRationale, permissions);
    }

    /**
     * Replaces any current loading dialog and optionally shows a new one. When the activity is
     * finishing or destroyed, the call does nothing at all.
     */
    public final void updateLoadingDialog(String message, boolean show) {
        if (!isFinishing() && !this.destroyed) {
            try {
                DialogFragment previous = this.loadingDialog;
                if (previous != null) {
                    // dismissNow removes the fragment synchronously, so the old dialog is gone
                    // before a new one is shown with the same tag.
                    previous.dismissNow();
                    this.loadingDialog = null;
                }
            } catch (Exception e) {}
            if (show) {
                try {
                    AlertDialogBuilder dialog = new AlertDialogBuilder();
                    View view = LayoutInflater.from(this).inflate(LayoutRes.dialog_main_loading, null);
                    dialog.styleRes = StyleRes.AppLoadingDialog;
                    dialog.setCancelable(false);
                    dialog.contentView = view;
                    // A null or empty message falls back to the generic loading string.
                    if (TextUtils.isEmpty(message)) {
                        message = getString(StringResourceIds.lec_loading);
                    }
                    // "empty" shows the dialog without a message line
                    if (!"empty".equalsIgnoreCase(message)) {
                        TextView messageView = (TextView) view.findViewById(ResourceIds.message);
                        messageView.setVisibility(View.VISIBLE);
                        messageView.setText(message);
                    }
                    // The field is set before showNow. If showing throws, the field still points
                    // at this dialog, and the next call's dismiss attempt runs inside its own try
                    // block.
                    this.loadingDialog = dialog;
                    dialog.showNow(getSupportFragmentManager(), "loading dialog");
                } catch (Exception e) {
                    Logger3.error("a", e.getMessage());
                }
            }
        }
    }

    /**
     * Shows the cross-promotion card in the given container, for non-premium users only, replacing
     * any card already on screen.
     */
    public final void showSlowJoggingPromo(ViewGroup container) {
        if (!this.isNotPremium()) {
            return;
        }
        // Only one promo is kept: the previous one is dismissed before the field is overwritten,
        // and clearAds dismisses whichever is current.
        SlowJoggingPromo previous = this.slowJoggingPromo;
        if (previous != null) {
            previous.dismiss();
        }
        PromoConfig config = new PromoConfig();
        // The counts and texts are passed to the promo as they are. Their meaning lies in
        // SlowJoggingPromo.
        config.total = 100;
        config.threshold = 50;
        config.title = getString(StringResourceIds.lec_title_slow_jogging);
        config.description = getString(StringResourceIds.lec_slow_jogging_desc);
        config.iconRes = DrawableIds2.ic_slow_jogging_128;
        config.url = "https://play.google.com/store/apps/details?id=com.example.slowjogging.metronome&referrer=utm_source%3DBM";
        config.adLabel = getString(StringResourceIds.lec_ad);
        config.actionLabel = getString(StringResourceIds.lec_get_app);
        config.subtitle = getString(StringResourceIds.lec_new_app_from_moz_studio);
        SlowJoggingPromo promo = new SlowJoggingPromo();
        this.slowJoggingPromo = promo;
        // The listener gets both the promo and the container so it can act on the shown card.
        PromoListener listener = new PromoListener(this, promo, container);
        promo.activity = this;
        promo.config = config;
        promo.container = container;
        promo.listener = listener;
        promo.show();
    }

    /**
     * Reads this activity's label resource from the package manager and routes it through
     * setTitle, which also updates the toolbar when one is present.
     */
    public final void applyActivityLabel() {
        try {
            ComponentName componentName = getComponentName();
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(componentName, 0);
            // A labelRes of 0 means the label has no resource id, and the title is then left
            // unchanged.
            if (activityInfo.labelRes > 0) {
                String label = getResources().getString(activityInfo.labelRes);
                setTitle(label);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the leave-app dialog and its ad presenter. The getAndSet comes first in the
     * condition, so the flag is set even when the later checks fail, and no later call retries.
     */
    public final void loadLeaveAppBanner() {
        if (!this.leaveAppRequested.getAndSet(true) && ExifInterfaceUtils.isLunaEnabled() && this.shouldShowLeaveAppBanner()) {
            // An interval of 0 or less, the value used when the key holds nothing, turns the
            // banner off.
            long leaveAppInterval = ServiceHolder.getInstance().getConfigLong(0L, "v1_la");
            AdController config;
            if (leaveAppInterval <= 0L) {
                config = null;
            } else if (System.currentTimeMillis() - AppPreferences2.instance.store.prefs.getLong("LeaveLunaTime", 0L) > leaveAppInterval) {
                config = new AdController();
                config.items = new ArrayList<>();
            } else {
                config = null;
            }
            if (config == null) return;
            // The binding is stored before the dialog is built, because applyPremiumState later
            // hides binding.body through this field.
            this.leaveAppDialog = this.createLeaveAppDialog(this.leaveAppBinding = BindingHolder.inflate(this.getLayoutInflater()));
            BindingHolder binding = this.leaveAppBinding;
            binding.getClass();
            View view = (RelativeLayout) binding.body;
            // Set before the timeout branch. A timeout of 0 clears it at once, and a negative
            // timeout leaves it set with no job started.
            this.leaveAppBannerShown = true;
            long timeout = this.getBannerTimeout();
            Job job = this.leaveAppJob;
            // An earlier job is cancelled before a new one is launched, so at most one timeout job
            // runs.
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            if (timeout > 0L) {
                this.leaveAppJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new TimeoutCoroutine(timeout, this, 0), 3);
            } else if (timeout == 0L) {
                this.leaveAppBannerShown = false;
                this.cancelLeaveAppJob();
            }
            // Reserves the large banner height so the layout does not jump once the ad arrives.
            view.setMinimumHeight(this.getResources().getDimensionPixelSize(DimenIds.ads_banner_large_min_height));
            // The context comes from getAdContext, which is this activity unless a subclass
            // overrides it.
            BindingHolder presenterConfig = new BindingHolder(this.getAdContext(), config);
            presenterConfig.parent = view;
            presenterConfig.extra = new ListenerRegistrationImpl(4, this, view);
            this.leaveAppAdPresenter = new AdPresenter(presenterConfig);
        }
    }

    /**
     * Loads the promo banner into getPromoContainer. It returns early if already requested, if
     * isLunaEnabled is false, or if the subclass gives no config or container.
     */
    public void loadBanner() {
        // The flag is set before the other checks, so a call that stops at a later check still
        // blocks every retry on this instance.
        if (this.bannerRequested.getAndSet(true)) return;
        if (!ExifInterfaceUtils.isLunaEnabled()) return;
        AdController config = this.getBannerAdConfig();
        if (config == null) return;
        ViewGroup container = this.getPromoContainer();
        if (container == null) return;
        this.bannerShown = true;
        long timeout = this.getBannerTimeout();
        Job job = this.bannerJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // A timeout job only starts for positive timeouts. Unlike loadLeaveAppBanner, a zero
        // timeout leaves bannerShown true here.
        if (timeout > 0L) {
            this.bannerJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                    new DelayedActionCoroutine(timeout, this, container, null), 3);
        }
        // The minimum height is applied before the presenter exists, so space is reserved while
        // the ad loads.
        container.setMinimumHeight(this.getResources().getDimensionPixelSize(DimenIds.ads_banner_min_height));
        this.onBannerReady();
        BindingHolder presenterConfig = new BindingHolder(this.getAdContext(), config);
        presenterConfig.parent = container;
        presenterConfig.extra = new DeviceHelper(this, container);
        this.bannerAdPresenter = new AdPresenter(presenterConfig);
    }

    /**
     * Brings AppCompat's default night mode in line with preferences, writing only when the value
     * differs.
     */
    public final void applyNightMode() {
        int currentNightMode = AppCompatDelegate.getDefaultNightMode();
        AppPreferences2 preferences = AppPreferences2.instance;
        int selectedNightMode = preferences.getNightMode();
        if (preferences.isAutoNight()) {
            // Value 2 is AppCompatDelegate.MODE_NIGHT_YES, so auto-night forces dark mode here.
            if (currentNightMode != 2) {
                AppCompatDelegate.setDefaultNightMode(2);
            }
        } else {
            if (currentNightMode != selectedNightMode) {
                AppCompatDelegate.setDefaultNightMode(selectedNightMode);
            }
            // Only on the non-auto path, and only when online with consent given, is the network
            // check with callback run.
            if (NetworkChecker.isOnline() && preferences.isConsentGiven()) {
                NetworkChecker.checkWithCallback(this, new SignatureProvider(3));
            }
        }
    }

    /**
     * Pulls the premium repository from the singleton component once. The injected flag is set
     * before the lookup, so a failing lookup is not retried.
     */
    public void injectDependencies() {
        if (this.injected) return;
        this.injected = true;
        this.premiumStateRepository = ((ActivityComponentImpl) generatedComponent()).singletonComponent.premiumStateRepositoryProvider.get();
    }

    public final boolean isNotPremium() {
        return !this.isPremium();
    }

    /**
     * True only for non-premium users with at least one ad source enabled. Either isLunaEnabled or
     * the v1_luna_appodeal flag, which defaults to true, is enough.
     */
    public final boolean shouldShowAds() {
        if (!this.isNotPremium()) {
            return false;
        }
        return ExifInterfaceUtils.isLunaEnabled() ||
                ServiceHolder.getInstance().getConfigBoolean("v1_luna_appodeal", true);
    }

    /**
     * Null by default, so loadBanner stops early and loadAds only skips hiding when the subclass
     * defines no container.
     */
    public ViewGroup getPromoContainer() {
        return null;
    }

    /**
     * Default false means onResume never tries the self promo unless a subclass opts in.
     */
    public boolean supportsPromo() {
        return false;
    }

    public Handler mainHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The premium flag is seeded from the application before any view exists, so the first
        // isPremium and shouldShowAds checks in onPostCreate already see it.
        Context appCtx = this.getApplicationContext();
        boolean premium = appCtx instanceof MainApplication ? ((MainApplication) appCtx).isPremiumState() : false;
        ((MutableState) this.premiumState).setValue(Boolean.valueOf(premium));
        // Theme and edge-to-edge are applied before setupViewModel, because that method is what
        // calls the framework's super.onCreate.
        ThemeRegistry.applyTo(this);
        if (this.isInjectionEnabled()) {
            EdgeToEdge.enable(this);
        }
        this.setupViewModel(savedInstanceState);
        // Fills AppHelper's shared context only if attachBaseContext has not already done so.
        if (AppHelper.appContext == null && this.getBaseContext() != null) {
            Context context = this.getApplicationContext();
            if (context != null) {
                AppHelper.appContext = context;
            }
        }
        // Passing this activity as the lifecycle owner ties the back callback to the activity's
        // lifecycle.
        this.getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
        // The init coroutine runs in the lifecycle scope and is cancelled with it when the
        // activity is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new ActivityInitCoroutine(this, null, 1), 3);
        this.applyActivityLabel();
        this.migrateAppLanguage();
        // The remaining checks run only for the accessibility-button settings screen and may send
        // the user to ActivityForceUpdate.
        if (this.isAccBtnSettings()) {
            long fType = ExifInterfaceUtils.getFTypeValue();
            // A value of 1 launches the update screen but keeps this activity. A value of 2
            // launches it and finishes this one. Other values go on to the string and flag checks.
            if (fType == 1L) {
                ActivityForceUpdate.launch(this);
                return;
            } else if (fType == 2L) {
                ActivityForceUpdate.launch(this);
                this.finish();
                return;
            } else if (!TextUtils.isEmpty(ExifInterfaceUtils.getRemoteString())) {
                String remoteStr = ExifInterfaceUtils.getRemoteString();
                remoteStr.getClass();
                if (StringsKt.contains(remoteStr, "5.7", false)) {
                    ActivityForceUpdate.launch(this);
                    this.finish();
                    return;
                }
            }
            // A false v1_kk flag, whose default is true, also forces the update screen and
            // finishes.
            if (!ServiceHolder.getInstance().getConfigBoolean("v1_kk", true)) {
                ActivityForceUpdate.launch(this);
                this.finish();
            }
        }
    }

    /**
     * The teardown order matters: releaseViewModel calls super.onDestroy first, then ads are
     * released and queued handler work is dropped before destroyed is set.
     */
    @Override
    public void onDestroy() {
        this.resumed = false;
        this.releaseViewModel();
        this.clearAds();
        if (this.mainHandler != null) {
            // Removing every callback before nulling the handler stops delayed runnables from
            // firing against a destroyed activity.
            this.mainHandler.removeCallbacksAndMessages(null);
            this.mainHandler = null;
        }
        AlertDialogBuilder loadingDlg = this.loadingDialog;
        if (loadingDlg != null) {
            loadingDlg.dismiss();
            this.loadingDialog = null;
        }
        ListenerRegistrationImpl adLoader = this.mainPageAdLoader;
        if (adLoader != null) {
            // The callback is nulled so the registration no longer calls back into this activity.
            adLoader.callback = null;
            this.mainPageAdLoader = null;
        }
        this.destroyed = true;
        Context appCtx = this.getApplicationContext();
        // Ends the ExitApp screen that onStop starts when the application reports it is in the
        // background.
        if (appCtx instanceof MainApplication && ((MainApplication) appCtx).isAppInBackground()) {
            AnalyticsUtil.trackScreenEnd("ExitApp");
        }
    }

    /**
     * Mirrors onResume: ends the screen's analytics session and pauses every live ad component.
     */
    @Override
    public void onPause() {
        this.resumed = false;
        super.onPause();
        AnalyticsUtil.trackScreenEnd(this.getScreenName());
        OverlayController banner = this.appodealBanner;
        if (banner != null) {
            AdSlotController overlay = banner.overlay;
            if (overlay != null) {
                overlay.execute(new AdSlotTask(overlay, 11));
            }
        }
        if (this.bannerAdPresenter != null) {
            this.bannerAdPresenter.pause();
        }
        // Both presenters are null after clearAds, so pausing after a switch to premium does
        // nothing.
        if (this.leaveAppAdPresenter != null) {
            this.leaveAppAdPresenter.pause();
        }
    }

    /**
     * Runs after onCreate, so containers set up by subclass onCreate can be found by the getters
     * loadAds relies on.
     */
    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.applyNightMode();
        this.loadAds();
    }

    /**
     * The helper handles the result first, and the local broadcast then lets any other registered
     * component know about it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (this.permissionHelper != null) {
            this.permissionHelper.handleResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent broadcast = new Intent("com.obvania.buttonmaster.free.ActivityBase.action.NOTIFY_PERMISSION_RESULT");
        BroadcastQueue.getInstance(this).sendBroadcast(broadcast);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Each resume compares the repository's premium value with the local state and applies any
     * difference, so purchases made elsewhere take effect here.
     */
    @Override
    public void onResume() {
        this.resumed = true;
        super.onResume();
        // Unboxes the repository state directly, so it must already hold a non-null Boolean.
        boolean premiumEnabled = (Boolean) ((PremiumStateRepositoryImpl) this.premiumStateRepository).holder.state.getValue();
        if (this.isPremium() != premiumEnabled) {
            this.applyPremiumState(premiumEnabled);
        }
        // Same v1_mm style check as in onCreate, repeated on every resume so a flag change can
        // close an open settings screen.
        if (this.isAccBtnSettings()) {
            if (!ServiceHolder.getInstance().getConfigBoolean("v1_mm", true)) {
                ActivityForceUpdate.launch(this);
                this.finish();
            }
        }
        AnalyticsUtil.trackScreenStart(this.getScreenName());
        if (this.isNotPremium()) {
            OverlayController banner = this.appodealBanner;
            if (banner != null) {
                AdSlotController overlay = banner.overlay;
                if (overlay != null) {
                    overlay.execute(new AdSlotTask(overlay, 20));
                }
            }
        }
        // The self promo is considered only for non-premium users on screens whose supportsPromo
        // returns true.
        if (!this.isNotPremium() || !this.supportsPromo()) {
            return;
        }
        ViewGroup bannerContainer = this.getBannerContainer();
        if (bannerContainer != null) {
            // Shown only when no appodealBanner controller exists, which happens when
            // loadAppodealBanner returned early, and when AdHelper allows it.
            if (this.appodealBanner == null) {
                if (AdHelper.shouldShowSelfPromo(this)) {
                    this.showSlowJoggingPromo(bannerContainer);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        this.resumed = false;
        super.onStop();
        Context appCtx = this.getApplicationContext();
        // When the whole app goes to the background, an ExitApp screen is started. onDestroy ends
        // it under the same condition.
        if (appCtx instanceof MainApplication && ((MainApplication) appCtx).isAppInBackground()) {
            AnalyticsUtil.trackScreenStart("ExitApp");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

    /**
     * Default false keeps loadLeaveAppBanner from doing anything unless a subclass opts in.
     */
    public boolean shouldShowLeaveAppBanner() {
        return false;
    }

    public boolean leaveAppBannerShown;
    public boolean bannerShown;
    public Job bannerJob;
    public Job leaveAppJob;

    public boolean isInjectionEnabled() {
        return this.injectionEnabled;
    }

    public ViewGroup getBannerContainer() {
        return null;
    }

    /**
     * Read from remote config on every call. Positive values start a timeout job in the two banner
     * loaders.
     */
    public long getBannerTimeout() {
        return ServiceHolder.getInstance().getConfigLong(1L, "v1_luna_timeout");
    }

    public final BackPressedCallback backPressedCallback;
    public final AtomicBoolean bannerRequested;
    public final AtomicBoolean promoRequested;

    public AlertDialogBuilder loadingDialog;
    public AlertDialogBuilder leaveAppDialog;
    public final AtomicBoolean leaveAppRequested;
    public BindingHolder leaveAppBinding;
    public AdPresenter bannerAdPresenter;
    public AdPresenter leaveAppAdPresenter;
    public SlowJoggingPromo slowJoggingPromo;

    public PermissionHelper permissionHelper;

    public final boolean injectionEnabled;
    public OverlayController appodealBanner;

    /**
     * Both lazies are created in the constructor and evaluated on first access.
     */
    public final SafeLazy activityLazy;
    public final SafeLazy defaultLazy;

    /**
     * Empty by default, so subclasses that don't override it report an empty screen name to the
     * analytics calls in onResume and onPause.
     */
    public String getScreenName() {
        return "";
    }

    /**
     * Context given to both AdPresenters. Overriding it changes where presenter resources come
     * from.
     */
    public Context getAdContext() {
        return (Context)this;
    }

    public int getToolbarId() {
        return ResourceIds.topAppBar;
    }

    /**
     * Returns RESULT_CANCELED to the caller and swaps the default transition for a fade before
     * finishing.
     */
    public void finishWithFade() {
        this.setResult(RESULT_CANCELED);
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        this.finish();
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        Toolbar toolbar = (MaterialToolbar) this.findViewById(this.getToolbarId());
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        if (AppHelper.appContext == null && newBase != null) {
            AppHelper.appContext = newBase;
        }
        // On API 28 or higher the plain base context is attached and the locale comes from
        // AppCompat's per-app setting that migrateAppLanguage writes.
        if (LocaleHelper.IS_API_28_OR_HIGHER) {
            super.attachBaseContext(newBase);
            LocaleHelper.wrapContext(newBase);
        } else {
            // Below API 28, the localized configuration is applied before attaching, because an
            // override configuration has to be set before resources are first used.
            super.applyOverrideConfiguration(LocaleHelper.getLocalizedConfiguration(newBase));
            super.attachBaseContext(newBase);
        }
        // Second attempt after attaching, now through getApplicationContext, in case newBase was
        // null.
        if (AppHelper.appContext == null) {
            if (getBaseContext() != null) {
                Context context = getApplicationContext();
                if (context != null) {
                    AppHelper.appContext = context;
                }
            }
        }
        // Lets this activity use code and resources from split install modules loaded through Play
        // Core.
        SplitCompat.installActivity(this);
    }

    /**
     * Double-checked locking: the unlocked read avoids taking the lock once the field is set, and
     * the second read under the lock stops two threads from building two instances.
     */
    public final ActivityComponents getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponents(this, 0);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Wraps the framework's default factory in an injecting factory, so view models whose keys are
     * in the set are built from this activity's component and all others fall back to the default.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        ActivityComponentImpl holder = (ActivityComponentImpl) generatedComponent();
        Boolean enabled = Boolean.TRUE;
        ConfigKeyMap keys = ConfigMaps.of("xv6", enabled, "tg7", enabled, "rz8", enabled, "yo9", enabled);
        KeySetHolder keySet = new KeySetHolder(keys);
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(3, holder.singletonComponent, holder);
        return new InjectingViewModelFactory(keySet, Objects.requireNonNull(factory), builder);
    }

    /**
     * Builds the leave-app dialog from the inflated binding. Dismissal and both buttons are
     * handled by LeaveAppCallback instances bound to this activity.
     */
    public final AlertDialogBuilder createLeaveAppDialog(BindingHolder binding) {
        ((TextView) binding.extra).setText(StringResourceIds.lec_leave_app_message);
        AlertDialogBuilder dialog = new AlertDialogBuilder();
        dialog.contentView = (ScrollView) binding.root;
        dialog.setTitleRes(StringResourceIds.lec_leave_app_title);
        dialog.setCancelable(true);
        dialog.dismissListener = new LeaveAppCallback(this);
        dialog.setNegativeButton(android.R.string.no, new LeaveAppCallback(this));
        // The trailing true is a flag passed along with the positive button; its effect lies in
        // AlertDialogBuilder.
        dialog.setPositiveButton(android.R.string.yes, new LeaveAppCallback(this), true);
        return dialog;
    }

    /**
     * Releases every ad component and nulls its field, so later onPause and onResume calls skip
     * them and loaders see a clean state.
     */
    public final void clearAds() {
        OverlayController banner = this.appodealBanner;
        if (banner != null) {
            AdSlotController overlay = banner.overlay;
            if (overlay != null) {
                overlay.execute(new AdSlotTask(overlay, 19));
            }
            // The slot controller is detached from the banner as well, in case another reference
            // to the banner is still held.
            banner.overlay = null;
        }
        this.appodealBanner = null;
        SlowJoggingPromo promo = this.slowJoggingPromo;
        if (promo != null) {
            promo.dismiss();
        }
        this.slowJoggingPromo = null;
        AdPresenter bannerPresenter = this.bannerAdPresenter;
        if (bannerPresenter != null) {
            bannerPresenter.destroy();
            this.bannerAdPresenter = null;
        }
        AdPresenter leaveAppPresenter = this.leaveAppAdPresenter;
        if (leaveAppPresenter != null) {
            leaveAppPresenter.destroy();
            this.leaveAppAdPresenter = null;
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        this.applyNightMode();
        this.loadAds();
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        Toolbar toolbar = (MaterialToolbar) this.findViewById(this.getToolbarId());
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
        }
    }

    @Override
    public final void setTitle(int titleId) {
        this.setTitle(this.getString(titleId));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        // Also sets the title on the toolbar view itself. When called before setContentView, no
        // toolbar is found and only the window title changes.
        Toolbar toolbar = (MaterialToolbar) this.findViewById(this.getToolbarId());
        if (toolbar != null) {
            toolbar.setTitle(charSequence);
        }
    }

    @Override
    public final void setContentView(View contentView, ViewGroup.LayoutParams params) {
        super.setContentView(contentView, params);
        Toolbar toolbar = (MaterialToolbar) this.findViewById(this.getToolbarId());
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
        }
    }

    /**
     * Only makes the container visible again and does not undo the minimum height set to 0 in
     * applyPremiumState.
     */
    public void showBannerContainer() {
        View bannerContainer = this.getBannerContainer();
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        Context appCtx = getApplicationContext();
        boolean premium = (appCtx instanceof MainApplication)
                ? ((MainApplication) appCtx).isPremiumState()
                : false;
        ((MutableState) premiumState).setValue(premium);
        ThemeRegistry.applyTo(this);
        if (isInjectionEnabled()) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState, persistentState);
        if (AppHelper.appContext == null && getBaseContext() != null) {
            Context context = getApplicationContext();
            if (context != null) {
                AppHelper.appContext = context;
            }
        }
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new ActivityInitCoroutine(this, null, 1), 3);
        applyActivityLabel();
        migrateAppLanguage();
        // The same force-update checks as the single-argument onCreate, in the same order.
        if (isAccBtnSettings()) {
            long fType = ExifInterfaceUtils.getFTypeValue();
            if (fType == 1L) {
                ActivityForceUpdate.launch(this);
                return;
            } else if (fType == 2L) {
                ActivityForceUpdate.launch(this);
                finish();
                return;
            } else {
                if (!TextUtils.isEmpty(ExifInterfaceUtils.getRemoteString())) {
                    String remoteStr = ExifInterfaceUtils.getRemoteString();
                    remoteStr.getClass();
                    if (StringsKt.contains(remoteStr, "5.7", false)) {
                        ActivityForceUpdate.launch(this);
                        finish();
                        return;
                    }
                }
                if (!ServiceHolder.getInstance().getConfigBoolean("v1_kk", true)) {
                    ActivityForceUpdate.launch(this);
                    finish();
                }
            }
        }
    }
}
