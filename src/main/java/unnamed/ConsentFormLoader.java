/*
 * Builds a consent form from stored form resources and either loads it for the caller or prepares
 * it for caching. Both paths read the same resources from formRef, take the component providers
 * from the ConsentInfo's request data, and wire a request-scope provider, a FormCallback and a
 * ConfigSource into one graph. A DeferredHolder is then given that config provider and produces
 * the ConsentForm. load must run on the main thread and reports to the caller's listeners.
 * loadAndCache instead marks the form cache-only and posts a runnable to the main handler.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormLoader {
    /**
     * Holds the form resources (a StringPair). Both methods read it, and while it is null neither
     * method builds a form.
     */
    public final AtomicReference formRef = new AtomicReference();
    public final AtomicReference callbackRef = new AtomicReference();
    public final ConsentInfo provider;
    public final Executor executor;

    public ConsentFormLoader(ConsentInfo provider, Executor executor) {
        this.provider = provider;
        this.executor = executor;
    }

    public final void load(
            UserMessagingPlatform.OnConsentFormLoadSuccessListener successListener,
            UserMessagingPlatform.OnConsentFormLoadFailureListener failureListener,
            boolean forceLoad) {
        // load must be called on the main thread. loadAndCache has no such check, but it posts its
        // last step to the main handler.
        MainThread.checkMainThread();
        StringPair formData = (StringPair)formRef.get();
        if (formData == null) {
            // Missing resources are reported to the failure listener as a zzg error with code 3,
            // converted by d(). No exception is thrown.
            zzg error = new zzg(3, "No available form can be built.");
            failureListener.onConsentFormLoadFailure(error.d());
            return;
        }
        ConsentRequestData requestData = (ConsentRequestData) provider.zzb();

        FormComponents components = (FormComponents) requestData.components;

        FormHolder formHolder =(FormHolder)components.formHolder;

        // This one provider is shared by the callback, its event detail and the config source, so
        // they all see the same ConsentRequestData.
        Provider3 requestScopeProvider = Provider3.of(new ConsentRequestData(formHolder));

        FormHolder localFormHolder = new FormHolder(formData);
        // The holder is handed to EventDetail while it is still empty. The config provider is
        // assigned to it further down, so the event detail and this method reach the form through
        // the same holder.
        DeferredHolder deferred = new DeferredHolder();
        FormCallback formCallback =
                new FormCallback(
                        11,
                        requestScopeProvider,
                        new EventDetail(
                                (FormHolder)components.formHolder,
                                requestScopeProvider,
                                (Provider3)components.infoProvider,
                                (FormSettings)components.settings,
                                deferred,
                                (Provider3)components.loaderProvider));

        Provider3 configProvider =
                Provider3.of(
                        new ConfigSource(
                                (FormHolder)components.formHolder,
                                (Provider3) components.configProvider,
                                requestScopeProvider,
                                (Provider3) components.loaderProvider,
                                localFormHolder,
                                formCallback,
                                (Provider3) components.callbackProvider));
        // The form is built only while the holder is still unset. Otherwise
        // com.appodeal.ads.r4.e() is called and no listener is notified.
        if (deferred.value == null) {
            deferred.value = configProvider;
            ConsentForm form = (ConsentForm) deferred.zzb();
            // Copies the caller's forceLoad flag onto the form before loading starts.
            form.forced = forceLoad;
            form.load(successListener, failureListener);
            return;
        }
        com.appodeal.ads.r4.e();
    }

    /**
     * Repeats load's wiring, but a missing resource is only logged, and the form is never loaded
     * with listeners here.
     */
    public final void loadAndCache() {
        StringPair formData = (StringPair) formRef.get();
        if (formData == null) {
            Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
        } else{
        ConsentRequestData requestData = (ConsentRequestData) provider.zzb();

        FormComponents components = (FormComponents) requestData.components;

        FormHolder formHolder =(FormHolder)components.formHolder;

        Provider3 requestScopeProvider = Provider3.of(new ConsentRequestData(formHolder));

        FormHolder localFormHolder = new FormHolder(formData);
        DeferredHolder deferred = new DeferredHolder();
        FormCallback formCallback =
                new FormCallback(
                        11,
                        requestScopeProvider,
                        new EventDetail(
                                (FormHolder)components.formHolder,
                                requestScopeProvider,
                                (Provider3)components.infoProvider,
                                (FormSettings)components.settings,
                                deferred,
                                (Provider3)components.loaderProvider));

        Provider3 configProvider =
                Provider3.of(
                        new ConfigSource(
                                (FormHolder)components.formHolder,
                                (Provider3) components.configProvider,
                                requestScopeProvider,
                                (Provider3) components.loaderProvider,
                                localFormHolder,
                                formCallback,
                                (Provider3) components.callbackProvider));
        if (deferred.value == null) {
            deferred.value = configProvider;
            ConsentForm form = (ConsentForm) deferred.zzb();
            // The form is flagged cache-only. The work is then posted as a PostFormRunnable with
            // code 27, carrying this loader and the form, to run on the main handler.
            form.cacheOnly = true;
            MainThread.mainHandler.post(new PostFormRunnable(
                        27, this,form));
            return;
        }
            com.appodeal.ads.r4.e();
        }
    }
}
