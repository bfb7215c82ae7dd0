package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.BaseActivity;

import java.util.LinkedHashSet;

import kotlinx.coroutines.CoroutineScope;

/**
 * One class for several small registrations, told apart by kind:
 * 0 - the main page's ad loader: it lives in the activity's lifecycle scope and, once registered,
 *     tells its callback (a ConsentCallback) that consent is settled, so the screen loads its ads;
 * 4 - the listener of a screen's leave-app banner (view is the banner's container);
 * 29 - a remote-config update listener added to a ConfigUpdateRegistry; remove() takes it out;
 * 30 - the accessibility service's button overlay registration.
 */
public final class ListenerRegistrationImpl implements ListenerRegistration, AdEventListener {
    public final int kind;
    public final BaseActivity activity;
    public final CoroutineScope scope;
    public final View view;
    public final Object helper;
    public Object callback;
    public final boolean active;
    public final ServiceAppAccessibility service;

    public ListenerRegistrationImpl(BaseActivity activity, CoroutineScope scope) {
        this(0, activity, scope, null, null, null, false, null);
    }

    public ListenerRegistrationImpl(int kind, BaseActivity activity, View view) {
        this(kind, activity, null, view, null, null, false, null);
    }

    public ListenerRegistrationImpl(ConfigUpdateRegistry helper, ConfigCallback callback, boolean active, int kind) {
        this(kind, null, null, null, helper, callback, active, null);
    }

    public ListenerRegistrationImpl(ServiceAppAccessibility service) {
        this(30, null, null, null, null, null, false, service);
    }

    private ListenerRegistrationImpl(int kind, BaseActivity activity, CoroutineScope scope, View view, Object helper,
                                     Object callback, boolean active, ServiceAppAccessibility service) {
        this.kind = kind;
        this.activity = activity;
        this.scope = scope;
        this.view = view;
        this.helper = helper;
        this.callback = callback;
        this.active = active;
        this.service = service;
    }

    /**
     * Starts the main page's loader. Consent goes through the consent stand-in, which needs no
     * form, so the callback hears at once (on the main thread) that consent is initialised and
     * the form is done. A callback cleared in onDestroy in the meantime hears nothing.
     */
    public static void register(ListenerRegistrationImpl loader, BaseActivity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object callback = loader.callback;
            if (callback instanceof ConsentCallback && !activity.isFinishing()) {
                ((ConsentCallback) callback).onConsentInit();
                ((ConsentCallback) callback).onDismiss();
            }
        });
    }

    /** Kind 29: stops delivering remote-config updates to the callback. */
    public void remove() {
        if (this.kind != 29) {
            return;
        }
        ConfigUpdateRegistry registry = (ConfigUpdateRegistry) this.helper;
        synchronized (registry) {
            ((LinkedHashSet) registry.listeners).remove(this.callback);
        }
    }

    // Kind 4: the leave-app banner, the counterpart of the screen banner's listener.

    /** The banner ad was clicked. */
    @Override
    public void logScreenView() {
        AnalyticsUtil.logAdClick(screenKey());
    }

    /** The banner failed or timed out: its container collapses and the timeout job stops. */
    @Override
    public void hideBanner() {
        BaseActivity activity = this.activity;
        if (activity.leaveAppBannerShown) {
            this.view.setMinimumHeight(0);
            this.view.setVisibility(View.GONE);
            activity.leaveAppBannerShown = false;
            activity.cancelLeaveAppJob();
        }
    }

    /** The user tapped the ad label: the banner shakes sideways to draw attention. */
    @Override
    public void showAdPromo() {
        this.view.animate().cancel();
        this.view.setTranslationX(0f);
        this.view.animate().translationX(AppHelper.getDensity() * 16f).setDuration(500L)
                .setInterpolator(new android.view.animation.CycleInterpolator(7f)).start();
    }

    /** The banner is on screen: the timeout stops and the screen shows its leave-app content. */
    @Override
    public void onResume() {
        BaseActivity activity = this.activity;
        if (activity.leaveAppBannerShown) {
            activity.leaveAppBannerShown = false;
            activity.cancelLeaveAppJob();
        }
        activity.onLeaveAppReady();
        AnalyticsUtil.logAdImpression(screenKey());
    }

    /** The user closed the banner: the container is emptied and hidden. */
    @Override
    public void onClosed() {
        if (this.view instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) this.view).removeAllViews();
        }
        this.view.setVisibility(View.GONE);
    }

    /** Analytics key of the screen: "la_Main" for the main page, else "la_" and the screen name. */
    private String screenKey() {
        BaseActivity activity = this.activity;
        return activity instanceof ActivityMainPage ? "la_Main" : "la_" + activity.getScreenName();
    }
}
